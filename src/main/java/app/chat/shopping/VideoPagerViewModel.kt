package app.chat.shopping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.ViewState
import app.data.repository.DealRepository

/**
 * View model for interacting with repository and holding states required for the
 * operation.
 */
class VideoPagerViewModel(val repository: DealRepository) : ViewModel() {
    // current view state
    val liveState = MutableLiveData<ViewState>(ViewState.Idle)
}
