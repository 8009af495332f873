package app.shopcart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.ViewState
import app.data.repository.DealRepository

class ShopCartViewModel(val repository: DealRepository) : ViewModel() {
    val _cartState: MutableLiveData<ViewState> = MutableLiveData<ViewState>(ViewState.Idle)
}
