/*
 * Loads one page of video-shopping items for a category and publishes them through the LiveData
 * held by targetHolder. The network call runs on the caller's dispatcher. The handling then
 * switches to the main thread so the LiveData value and the uiState loading flag can be set
 * directly. Each of the four response kinds sets a value exactly once, so observers always get one
 * update per call.
 */
package app.category.selection

import androidx.lifecycle.MutableLiveData
import app.remote.model.VideoRequest
import app.util.SelectionHolder
import app.util.setLoading
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun CategoryViewModel.fetchVideoShoppingData(
    catId: Int,
    limit: Int,
    offset: Int,
    targetHolder: SelectionHolder<MutableLiveData<List<Any>>>
) {
    val response = repository.mainApi.loadVideoShoppingList(
        VideoRequest(catId = catId, limit = limit, offset = offset)
    )
    withContext(Dispatchers.Main) {
        // Loading is cleared before the branch, so it ends on success and on every error alike.
        setLoading(false, uiState)
        when (response) {
            is NetworkResponse.Success -> {
                // The safe cast turns a payload that is not a List into null, which then falls
                // into the empty-list branch.
                val items = response.body.data as? List<Any>
                if (items.isNullOrEmpty()) {
                    targetHolder.element.value = emptyList()
                } else {
                    targetHolder.element.value = items
                }
            }
            is NetworkResponse.ServerError -> {
                targetHolder.element.value = emptyList()
            }
            is NetworkResponse.NetworkError -> {
                targetHolder.element.value = emptyList()
            }
            is NetworkResponse.UnknownError -> {
                // Only unknown errors are logged; server and network errors just publish an empty
                // list.
                Timber.e(response.error)
                targetHolder.element.value = emptyList()
            }
        }
    }
}
