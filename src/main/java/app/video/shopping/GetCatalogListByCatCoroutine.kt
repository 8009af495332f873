/*
 * Fetches one page of video items for a catalog and category with a given sort and page size, and
 * publishes the list into a LiveData supplied by the caller. invoke is a suspend function that
 * calls mainApi directly rather than a repository method. Like GetCatalogInfoCoroutine, every
 * result switches to the main thread, turns progress off on the view model's shared loadingState,
 * and then either publishes data or posts one of three fixed messages. It sets no progress-on
 * state itself, so the caller must do that before starting it.
 */
package app.video.shopping

import androidx.lifecycle.MutableLiveData
import app.analytics.ViewState
import app.data.ResponseHeader
import app.remote.model.VideoItem
import app.remote.model.VideoRequest
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetCatalogListByCatCoroutine(
    private val viewModel: VideoShoppingViewModel,
    private val catalogId: Int,
    private val categoryId: Int,
    private val sortType: Int,
    private val pageSize: Int,
    private val listHolder: MutableLiveData<List<VideoItem>>
) {
    suspend operator fun invoke() {
        // The request is built by position: only catalogId, categoryId, sortType and pageSize come
        // from the constructor, and every other slot is fixed at 0 or null on every call.
        val videoRequest = VideoRequest(
            0,
            catalogId,
            0,
            null,
            categoryId,
            sortType,
            pageSize,
            0
        )

        // Any exception thrown by the call propagates out of invoke, because only the four
        // NetworkResponse subtypes are handled.
        when (val result = viewModel.repository.mainApi.loadVideoShoppingList(videoRequest)) {
            is NetworkResponse.Success<*> -> {
                withContext(Dispatchers.Main) {
                    viewModel.loadingState.value = ViewState.ProgressState(false)
                    val header: ResponseHeader<List<VideoItem>> =
                        result.body as ResponseHeader<List<VideoItem>>
                    val products: List<VideoItem>? = header.data
                    // Unlike GetCatalogInfoCoroutine, only null data is skipped here. For example,
                    // data = [] still sets listHolder.value to an empty list, and its observers
                    // fire.
                    products?.let {
                        listHolder.value = products
                    }
                }
            }

            is NetworkResponse.ServerError -> {
                // A server error leaves listHolder untouched, so earlier data stays visible to
                // observers.
                withContext(Dispatchers.Main) {
                    viewModel.loadingState.value = ViewState.ProgressState(false)
                    viewModel.loadingState.value =
                        ViewState.ShowMessage("\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8")
                }
            }

            is NetworkResponse.NetworkError -> {
                // The network-error message differs from the server-error one, which lets the user
                // tell a local connection problem from a server problem.
                withContext(Dispatchers.Main) {
                    viewModel.loadingState.value = ViewState.ProgressState(false)
                    viewModel.loadingState.value =
                        ViewState.ShowMessage("\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7")
                }
            }

            is NetworkResponse.UnknownError -> {
                withContext(Dispatchers.Main) {
                    viewModel.loadingState.value = ViewState.ProgressState(false)
                    viewModel.loadingState.value =
                        ViewState.ShowMessage("\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8")
                    // The error is logged after the message is posted, so logging cannot delay
                    // what the user sees.
                    Timber.e(result.error)
                }
            }
        }
    }
}
