/*
 * Drives a channel screen's two paginated lists through one repository API holder, publishing
 * results and UI state as LiveData. Each fetch shows progress on the calling thread, runs its
 * request in viewModelScope on the IO dispatcher, then switches to the main thread to hide
 * progress and publish either a PagingModel or a fixed error message on stateLiveData.
 * fetchBlockList fills videoListLiveData from loadAllBlogs, and fetchVideoList fills
 * blockListLiveData from loadChannelFeed. Only fetchVideoList consults its end-of-list flag: after
 * an empty page it skips requests until page 0 is asked for again.
 */
package app.channel.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ViewState
import app.data.PagingModel
import app.data.repository.DealRepository
import app.remote.model.VideoRequest
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ChannelHostViewModel(
    val repository: DealRepository,
) : ViewModel() {

    // For handling UI state
    val stateLiveData = MutableLiveData<ViewState>(ViewState.Idle)
    /**
     * Published by fetchVideoList with each loadChannelFeed page; isInitLoad is true only for page
     * 0.
     */
    val blockListLiveData = MutableLiveData<PagingModel>()
    /**
     * Published by fetchBlockList with each loadAllBlogs page, using the same page-0 rule for
     * isInitLoad.
     */
    val videoListLiveData = MutableLiveData<PagingModel>()

    /**
     * Set when a fetchVideoList page comes back empty and cleared only by a fetchVideoList call
     * with page 0; while it is set, later page requests return without a network call.
     */
    private var reachedEnd = false
    private var blockReachedEnd = false
    /**
     * Nothing clears this flag, including the page-0 reset, so the end message appears at most
     * once per view model instance.
     */
    private var endMessageShown = false  // To track if the end message has been shown already

    /**
     * Loads one page of 20 items for the channel id and publishes it on videoListLiveData; it must
     * be called on the main thread because it sets stateLiveData.value directly before launching.
     */
    fun fetchBlockList(page: Int, id: Int) {
        stateLiveData.value = ViewState.ProgressState(isShow = true)
        // The request runs off the main thread, and each call launches its own coroutine, so
        // overlapping calls publish in whatever order their responses arrive.
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.mainApi.loadAllBlogs(page, 20, channelId = id)
            // LiveData.value may only be set on the main thread, so all publishing happens inside
            // this block.
            withContext(Dispatchers.Main) {
                // Progress is hidden before the result is inspected, so it clears for success and
                // for every error branch alike.
                stateLiveData.value = ViewState.ProgressState(isShow = false)
                when (result) {
                    is NetworkResponse.Success -> {
                        // A success whose data is null publishes nothing and leaves the end flag
                        // unchanged.
                        result.body.data?.let {
                            // Page 0 marks a fresh load: page 0 gives isInitLoad = true, while
                            // page 3 gives false.
                            if (page == 0) {
                                Timber.d("PagingDebug pagingState set value with true ${page}")
                                videoListLiveData.value =
                                    PagingModel(
                                        isInitLoad = true,
                                        dataList = it
                                    )
                            } else {
                                Timber.d("PagingDebug pagingState set value with false ${page}")
                                videoListLiveData.value =
                                    PagingModel(
                                        isInitLoad = false,
                                        dataList = it
                                    )
                            }

                            // An empty page, for example page 4 returning no items, is taken as
                            // the end of the list, but the empty page is still published first.
                            if (it.isEmpty()) {
                                blockReachedEnd = true
                            }
                        }

                    }

                    is NetworkResponse.ServerError -> {
                        // Server, network and unknown failures each publish a different fixed
                        // message, and none of them changes the end flags, so the same page can be
                        // requested again.
                        this@ChannelHostViewModel.stateLiveData.value = ViewState.ShowMessage(
                            "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
                        )
                    }

                    is NetworkResponse.NetworkError -> {
                        this@ChannelHostViewModel.stateLiveData.value = ViewState.ShowMessage(
                            "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7")
                    }

                    is NetworkResponse.UnknownError -> {
                        this@ChannelHostViewModel.stateLiveData.value = ViewState.ShowMessage("\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8")
                        // Only the unknown-error branch logs the underlying throwable.
                        Timber.e(result.error)
                    }
                }

            }
        }
    }

    /**
     * Loads one feed page through a VideoRequest and publishes it on blockListLiveData; like
     * fetchBlockList, it must be called on the main thread.
     */
    fun fetchVideoList(page: Int, id: Int) {
        // Resetting before the end check means a page-0 call always goes through. For example,
        // after page 5 came back empty, page 6 is skipped but page 0 fetches again.
        if (page == 0) {
            reachedEnd = false // Reset reachedEnd flag if it's the first page
        }

        if (reachedEnd) {
            if (!endMessageShown) {  // Show message only once
                stateLiveData.value = ViewState.ShowMessage("\u0986\u09aa\u09a8\u09bf \u09b2\u09bf\u09b8\u09cd\u099f\u09c7\u09b0 \u09b6\u09c7\u09b7 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09aa\u09cc\u099b\u09c7 \u0997\u09bf\u09df\u09c7\u099b\u09c7\u09a8")
                // Both values are set synchronously on the main thread, so active observers
                // receive the message and then Idle, while an observer that is not active at this
                // moment only sees Idle.
                stateLiveData.value = ViewState.Idle // Stop further loading
                endMessageShown = true // Set flag to avoid repeating the message
            }
            // Returns whether or not the message was shown, so no progress is displayed and no
            // request is sent.
            return // Prevent further pagination if already reached the end
        }

        stateLiveData.value = ViewState.ProgressState(isShow = true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.mainApi.loadChannelFeed(VideoRequest(id = id, page = page))
            withContext(Dispatchers.Main) {
                stateLiveData.value = ViewState.ProgressState(isShow = false)
                when (result) {
                    is NetworkResponse.Success -> {
                        result.body.data?.let {
                            if (page == 0) {
                                Timber.d("PagingDebug pagingState set value with true ${page}")
                                blockListLiveData.value =
                                    PagingModel(
                                        isInitLoad = true,
                                        dataList = it
                                    )
                            } else {
                                Timber.d("PagingDebug pagingState set value with false ${page}")
                                blockListLiveData.value =
                                    PagingModel(
                                        isInitLoad = false,
                                        dataList = it
                                    )
                            }

                            // Sets the flag checked at the top of this method, so the next call
                            // with a nonzero page returns early.
                            if (it.isEmpty()) {
                                reachedEnd = true
                            }
                        }

                    }

                    is NetworkResponse.ServerError -> {
                        // Uses the same three failure messages as fetchBlockList; reachedEnd is
                        // left untouched, so a failed page can be retried.
                        this@ChannelHostViewModel.stateLiveData.value = ViewState.ShowMessage(
                            "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8"
                        )

                    }

                    is NetworkResponse.NetworkError -> {
                        this@ChannelHostViewModel.stateLiveData.value = ViewState.ShowMessage(
                            "\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7",
                        )

                    }

                    is NetworkResponse.UnknownError -> {
                        this@ChannelHostViewModel.stateLiveData.value = ViewState.ShowMessage(
                            "\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8",
                        )
                        // The throwable is only logged here; the user sees the generic message set
                        // above.
                        Timber.e(result.error)

                    }
                }

            }
        }
    }

}
