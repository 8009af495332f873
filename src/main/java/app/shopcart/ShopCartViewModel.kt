/*
 * Holds the cart screen state and starts cart loads. Each loadCartProducts call marks progress and
 * launches LoadCartProductsCoroutine on IO in viewModelScope. It returns a new LiveData at once,
 * which that coroutine fills when the request succeeds.
 */
package app.shopcart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ViewState
import app.cart.CartDataListModel
import app.data.repository.DealRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ShopCartViewModel(val repository: DealRepository) : ViewModel() {
    val _cartState: MutableLiveData<ViewState> = MutableLiveData<ViewState>(ViewState.Idle)

    fun loadCartProducts(productIds: List<Int>): MutableLiveData<List<CartDataListModel>> {
        val cartRef = Ref.ObjectRef<MutableLiveData<List<CartDataListModel>>>()
        cartRef.element = MutableLiveData()
        // Set before launch so observers see progress before any result.
        _cartState.value = ViewState.ProgressState(true, 0)
        viewModelScope.launch(Dispatchers.IO) {
            LoadCartProductsCoroutine(this@ShopCartViewModel, productIds, cartRef)()
        }
        return cartRef.element
    }
}
