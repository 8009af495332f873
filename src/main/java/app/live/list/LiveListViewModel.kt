/*
 * Loads live items through repository.mainApi on the IO dispatcher and publishes the outcome
 * through LiveData. liveListState carries progress and error messages, and pagedLiveState carries
 * each successfully loaded page. Both public methods set liveListState before launching, so they
 * must be called on the main thread.
 */
package app.live.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ViewState
import app.data.PagingModel
import app.data.repository.DealRepository
import app.remote.model.live.LiveItem
import app.live.model.LiveRequest
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LiveListViewModel(val repository: DealRepository) : ViewModel() {

    val liveListState = MutableLiveData<ViewState>(ViewState.Idle)
    val pagedLiveState = MutableLiveData<PagingModel>()

    fun fetchAllLives(page: Int) {
        liveListState.value = ViewState.ProgressState(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.mainApi.loadAllLives(LiveRequest(page))
            // Switches back to Main because LiveData.value may only be set there; progress is
            // turned off before any outcome is handled.
            withContext(Dispatchers.Main) {
                liveListState.value = ViewState.ProgressState(false)
                when (result) {
                    is NetworkResponse.Success -> {
                        val data = result.body.data
                        // A success with null data leaves pagedLiveState unchanged, with only
                        // progress cleared.
                        if (data != null) {
                            // The first PagingModel argument is true only for page 0, which lets
                            // observers tell the first page from later ones.
                            if (page == 0) {
                                Timber.d("PagingDebug pagingState set value with true $page")
                                pagedLiveState.value = PagingModel(true, data)
                            } else {
                                Timber.d("PagingDebug pagingState set value with false $page")
                                pagedLiveState.value = PagingModel(false, data)
                            }
                        }
                    }
                    is NetworkResponse.ServerError -> {
                        // Server, network and unknown failures each publish their own message
                        // through ShowMessage; only unknown errors are also logged.
                        liveListState.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন")
                    }
                    is NetworkResponse.NetworkError -> {
                        liveListState.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
                    }
                    is NetworkResponse.UnknownError -> {
                        liveListState.value = ViewState.ShowMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                        Timber.e(result.error)
                    }
                }
            }
        }
    }

    /**
     * Each call returns a new LiveData at once and hands it, with liveId, to
     * FetchLiveByIdCoroutine on the IO dispatcher, so callers observe the returned object.
     */
    fun fetchLiveByPaymentType(liveId: Int): MutableLiveData<List<LiveItem>> {
        val result = MutableLiveData<List<LiveItem>>()
        liveListState.value = ViewState.ProgressState(true)
        viewModelScope.launch(Dispatchers.IO) {
            FetchLiveByIdCoroutine(liveId, result)
        }
        return result
    }
}
