/*
 * Holds the video-shopping screen's loading state and loads paged catalogs, categories and catalog
 * details. Each public method sets loadingState on the calling thread and then launches work in
 * viewModelScope on Dispatchers.IO. Results are published back on Dispatchers.Main. loadingState
 * is shared with the coroutine helper classes, which write to it through the view model they
 * receive. Paged results go to the long-lived catalogs LiveData, while category and catalog-detail
 * requests each return a new LiveData per call.
 */
package app.video.shopping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ViewState
import app.data.PagingModel
import app.data.ResponseHeader
import app.data.repository.DealRepository
import app.remote.model.VideoItem
import app.remote.model.VideoRequest
import app.video.category.VideoCategory
import kotlin.jvm.internal.Ref
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class VideoShoppingViewModel(val repository: DealRepository) : ViewModel() {

    /**
     * Starts Idle. Each request sets ProgressState(true), and its completion sets
     * ProgressState(false), followed by a ShowMessage on failure.
     */
    val loadingState = MutableLiveData<ViewState>(ViewState.Idle)

    /**
     * Each emission carries a flag that is true only for page 0 results and false for later pages.
     */
    val catalogs: MutableLiveData<PagingModel> =
        MutableLiveData<PagingModel>()

    /**
     * Set when a successful response has null data. Only a page 0 request clears it.
     */
    var endReached = false

    fun loadCatalogList(
        page: Int,
        categoryId: Int,
        subCategoryId: Int,
        subSubCategoryId: Int
    ) {
        // Starting over at page 0 always clears the flag. For example, after the end is hit at
        // page 3, a request for page 4 returns at once, but a request for page 0 fetches again.
        if (page == 0)
            endReached = false

        if (endReached)
            return

        // Progress is shown synchronously before the coroutine starts, so this method must be
        // called on the main thread.
        loadingState.value = ViewState.ProgressState(true)
        viewModelScope.launch(Dispatchers.IO) {
            // offset receives the page number itself, not page times limit. For example, page 2
            // sends limit 20 and offset 2.
            val videoRequest = VideoRequest(
                catId = categoryId,
                limit = 20,
                offset = page
            )

            when (val result = repository.mainApi.loadVideoShoppingList(videoRequest)) {
                is NetworkResponse.Success<*> -> {
                    withContext(Dispatchers.Main) {
                        loadingState.value = ViewState.ProgressState(false)
                        val header: ResponseHeader<List<VideoItem>> =
                            result.body as ResponseHeader<List<VideoItem>>
                        val products: List<VideoItem>? = header.data
                        // Null data marks the end of paging. An empty list is still posted and
                        // does not set endReached.
                        products?.let {
                            if (page == 0) {
                                Timber.d(
                                    "PagingDebug " +
                                            "pagingState set value with " + "true " + page
                                )
                                catalogs.value = PagingModel(true, products)
                            } else {
                                Timber.d(
                                    "PagingDebug " +
                                            "pagingState set value with " + "false " + page
                                )
                                catalogs.value = PagingModel(false, products)
                            }
                        } ?: run {
                            endReached = true
                        }
                    }
                }

                is NetworkResponse.ServerError -> {
                    // Error branches leave endReached unchanged, so the same page can be requested
                    // again.
                    withContext(Dispatchers.Main) {
                        loadingState.value = ViewState.ProgressState(false)
                        loadingState.value =
                            ViewState.ShowMessage("\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8")
                    }
                }

                is NetworkResponse.NetworkError -> {
                    withContext(Dispatchers.Main) {
                        loadingState.value = ViewState.ProgressState(false)
                        loadingState.value =
                            ViewState.ShowMessage("\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7")
                    }
                }

                is NetworkResponse.UnknownError -> {
                    withContext(Dispatchers.Main) {
                        loadingState.value = ViewState.ProgressState(false)
                        loadingState.value =
                            ViewState.ShowMessage("\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8")
                        Timber.e(result.error)
                    }
                }
            }
        }
    }

    fun loadCategoryList(): LiveData<List<VideoCategory>> {
        // The new LiveData is wrapped in a Ref so that loadVideoCategory receives a holder rather
        // than the LiveData itself. Every call creates its own holder.
        val categoryHolder = Ref.ObjectRef<MutableLiveData<List<VideoCategory>>>()
        categoryHolder.element = MutableLiveData()
        loadingState.value = ViewState.ProgressState(true)
        viewModelScope.launch(Dispatchers.IO) {
            loadVideoCategory(categoryHolder)
        }
        // Returns before the load finishes. The categories arrive later through the returned
        // LiveData.
        return categoryHolder.element
    }

    fun getCatalogInfo(catalogId: Int): LiveData<List<VideoItem>> {
        // Each call gets a separate LiveData, so concurrent detail requests for different catalogs
        // do not overwrite each other's results.
        val listHolder = MutableLiveData<List<VideoItem>>()
        loadingState.value = ViewState.ProgressState(true)
        viewModelScope.launch(Dispatchers.IO) {
            // The helper's invoke operator runs right away inside this coroutine. It clears
            // progress, and it fills listHolder only when the list is non-empty.
            GetCatalogInfoCoroutine(this@VideoShoppingViewModel, catalogId, listHolder)()
        }
        return listHolder
    }
}
