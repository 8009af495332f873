package app.category.selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.ViewState
import app.data.repository.DealRepository

class NewCategoryViewModel(val repository: DealRepository) : ViewModel() {
    val uiState = MutableLiveData<ViewState>(ViewState.Idle)
}
