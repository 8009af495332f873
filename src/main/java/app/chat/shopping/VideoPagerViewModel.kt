/*
 * Holds a view-state LiveData and starts background work for the video pager. Each fetching method
 * sets liveState to progress on the calling thread and launches its work on the IO dispatcher
 * inside viewModelScope. It then returns a fresh LiveData at once, which the coroutine fills
 * later. Running work stops when the view model is cleared.
 */
package app.chat.shopping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ViewState
import app.data.repository.DealRepository
import app.remote.model.DealItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model for interacting with repository and holding states required for the
 * operation.
 */
class VideoPagerViewModel(val repository: DealRepository) : ViewModel() {
    // current view state
    val liveState = MutableLiveData<ViewState>(ViewState.Idle)

    fun updateVideoFavorite(channelId: Int, customerId: Int, catalogId: Int, isFav: Int): LiveData<Boolean> {
        val favLiveData = MutableLiveData<Boolean>()
        // Setting value directly requires the main thread, so these methods must be called from
        // it.
        liveState.value = ViewState.ProgressState(true)
        viewModelScope.launch(Dispatchers.IO) {
            UpdateVideoFavCoroutine(this@VideoPagerViewModel, channelId, customerId, catalogId, isFav, favLiveData).run()
        }
        // The LiveData is returned still empty. Each call makes a new one, so observers of an
        // earlier call never see later results.
        return favLiveData
    }

    fun getDeals(catalogId: Int): LiveData<List<DealItem>> {
        val deals = MutableLiveData<List<DealItem>>()
        liveState.value = ViewState.ProgressState(true)
        viewModelScope.launch(Dispatchers.IO) {
            catalogDetailsCoroutine(catalogId, deals)
        }
        return deals
    }

    fun getFavStatus(channelId: Int, customerId: Int, catalogId: Int): LiveData<Int> {
        val favStatus = MutableLiveData<Int>()
        liveState.value = ViewState.ProgressState(true)
        viewModelScope.launch(Dispatchers.IO) {
            fetchFavStatusCoroutine(channelId, customerId, catalogId, favStatus)
        }
        return favStatus
    }

    /**
     * Fire-and-forget: no progress state is set and no result is returned.
     */
    fun videoViewCount(catalogId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            ViewUpdateCoroutine(this@VideoPagerViewModel, catalogId).run()
        }
    }
}
