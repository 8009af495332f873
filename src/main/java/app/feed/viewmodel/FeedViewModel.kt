/*
 * ViewModel that launches API calls in viewModelScope, so they are cancelled when the ViewModel is
 * cleared. loadVideoList publishes a successful page into videoList. loadFeedDetails sends a
 * likeBlog request and only logs the outcome. Error results of either call are logged with Timber
 * and change no state.
 */
package app.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.DealRepository
import app.remote.model.VideoItem
import app.remote.model.VideoRequest
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.launch
import timber.log.Timber

class FeedViewModel(private val repository: DealRepository) : ViewModel() {

    val videoList = MutableLiveData<List<VideoItem>>()

    fun loadVideoList(page: Int) {
        viewModelScope.launch {
            // Requests 20 items per page; a success with null data posts an empty list, and each
            // result replaces the previous value rather than appending to it.
            when (val response = repository.mainApi.loadVideoShoppingList(VideoRequest(page = page, limit = 20))) {
                is NetworkResponse.Success -> videoList.value = response.body.data ?: emptyList()
                is NetworkResponse.ServerError -> Timber.d("loadVideoList server error ${response.code}")
                is NetworkResponse.NetworkError -> Timber.d(response.error)
                is NetworkResponse.UnknownError -> Timber.d(response.error)
            }
        }
    }

    fun loadFeedDetails(blogId: Int, videoCatalogId: Int, customerId: Int) {
        viewModelScope.launch {
            // Nothing from this call is stored, so observers see no change either way.
            when (val response = repository.mainApi.likeBlog(blogId, videoCatalogId, customerId)) {
                is NetworkResponse.Success -> Timber.d("likeBlog ${response.body.messageText}")
                is NetworkResponse.ServerError -> Timber.d("likeBlog server error ${response.code}")
                is NetworkResponse.NetworkError -> Timber.d(response.error)
                is NetworkResponse.UnknownError -> Timber.d(response.error)
            }
        }
    }
}
