/*
 * Holds the home screen's load state and its lists of live shows and video categories; each fetch
 * first marks loading, then runs a fetch helper on the IO dispatcher, handing it this view model
 * and the LiveData list it targets.
 */
package app.checkout.web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ViewState
import app.data.repository.DealRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragmentViewModel(
    val repository: DealRepository
) : ViewModel() {

    val loadState = MutableLiveData<ViewState>()
    val liveShowList = MutableLiveData<List<Any>>()
    val videoCategoryList = MutableLiveData<List<Any>>()

    fun fetchLiveShows(pageSize: Int) {
        // Set with value rather than postValue, so each fetch must be called on the main thread;
        // only the coroutine below runs off it.
        loadState.value = ViewState.ProgressState(true)
        viewModelScope.launch(Dispatchers.IO) {
            LiveShowFetchCoroutine(this@HomeFragmentViewModel, pageSize, liveShowList).fetch()
        }
    }

    fun fetchVideoCategories() {
        loadState.value = ViewState.ProgressState(true)
        viewModelScope.launch(Dispatchers.IO) {
            VideoCategoryFetchCoroutine(this@HomeFragmentViewModel, videoCategoryList).fetch()
        }
    }
}
