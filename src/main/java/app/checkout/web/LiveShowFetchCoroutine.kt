/*
 * Loads the first page of live shows from the view model's repository and turns the outcome into
 * UI state. The show list goes to the supplied LiveData, and each non-success result becomes a
 * fixed message on the view model's load state. fetch suspends on the repository call on the
 * caller's dispatcher. It then switches to Dispatchers.Main so that both LiveData values are set
 * on the main thread.
 */
package app.checkout.web

import androidx.lifecycle.MutableLiveData
import app.analytics.ViewState
import app.data.Resource
import app.live.model.LiveRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Fetches the live shows and handles the result on the main thread.
 */
class LiveShowFetchCoroutine(
    private val viewModel: HomeFragmentViewModel,
    private val pageSize: Int,
    private val liveShowLiveData: MutableLiveData<List<Any>>
) {

    suspend fun fetch() {
        val liveShowHolder = viewModel.repository.getLiveShow(LiveRequest(0, pageSize, 0))

        withContext(Dispatchers.Main) {

            // Progress is turned off before the branch, so it clears for every outcome, including
            // Loading.
            viewModel.loadState.value = ViewState.ProgressState(false)

            when (liveShowHolder) {

                is Resource.Success -> {
                    // Null data leaves the LiveData unchanged, but an empty list is still posted.
                    liveShowHolder.data.getData()?.let { showList ->
                        liveShowLiveData.value = showList
                    }
                }

                is Resource.Loading -> {
                    // A Loading result at this point gets a message like the error branches
                    // instead of keeping progress visible.
                    viewModel.loadState.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন")
                }

                is Resource.NetworkError -> {
                    viewModel.loadState.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
                }

                is Resource.Failure -> {
                    viewModel.loadState.value = ViewState.ShowMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                    // Only the failure branch logs its throwable, at debug level.
                    Timber.d(liveShowHolder.throwable)
                }
            }
        }
    }
}
