/*
 * Requests lives through repository.mainApi with the given id, then moves to the main dispatcher
 * to end the loading state in liveListState. It then fills the caller-supplied result LiveData on
 * success, or posts one fixed message per failure kind.
 */
package app.live.list

import androidx.lifecycle.MutableLiveData
import app.analytics.ViewState
import app.live.model.LiveRequest
import app.remote.model.live.LiveItem
import com.haroldadmin.cnradapter.NetworkResponse
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the live entry by id, then hides the progress and publishes the list or an error message on the main thread.
suspend fun LiveListViewModel.FetchLiveByIdCoroutine(liveId: Int, result: MutableLiveData<List<LiveItem>>) {
    // The request runs on the caller's dispatcher; only the LiveData writes below move to Main,
    // because setting a LiveData value off the main thread throws.
    val repoResult = repository.mainApi.loadAllLives(LiveRequest(0, 2, liveId))
    withContext(Dispatchers.Main) {
        // Progress is cleared before branching, so every outcome ends the loading state, including
        // a success that carries no data.
        liveListState.value = ViewState.ProgressState(false)
        when (repoResult) {
            is NetworkResponse.Success -> {
                val list = repoResult.body.data
                // A null data body leaves result untouched, so observers keep their previous list
                // and no message is shown.
                if (list != null) {
                    result.value = list
                }
            }
            is NetworkResponse.ServerError -> {
                liveListState.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন")
            }
            is NetworkResponse.NetworkError -> {
                liveListState.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
            }
            is NetworkResponse.UnknownError -> {
                liveListState.value = ViewState.ShowMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                // Only unknown errors are logged; server and network errors just show their
                // message.
                Timber.e(repoResult.error)
            }
        }
    }
}
