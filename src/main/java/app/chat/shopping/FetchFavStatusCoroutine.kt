/*
 * Requests a favourite status from repository.mainApi, passing id, fp and ty through unchanged,
 * and reports the outcome on the main dispatcher. The success branch posts an Int into the
 * caller-supplied favStatus holder, which must be a MutableLiveData<Int> or the cast throws. The
 * three failure branches show the same messages as the catalog loader, and only UnknownError is
 * logged.
 */
package app.chat.shopping

import androidx.lifecycle.MutableLiveData
import app.analytics.ViewState
import app.data.ResponseHeader
import com.haroldadmin.cnradapter.NetworkResponse
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the favourite status and publishes it, or an error message, on the main thread.
suspend fun VideoPagerViewModel.fetchFavStatusCoroutine (
    id: Int,
    fp: Int,
    ty: Int,
    favStatus: Any
) {
    when (val userLike = repository.mainApi.loadFavCustomerWise(id, fp, ty)) {
        is NetworkResponse.Success -> withContext(Dispatchers.Main){
            // Progress is cleared before posting. A null data field is posted as 0 rather than
            // skipped, unlike the catalog loader, so observers still get a value on success.
            liveState.value = ViewState.ProgressState(false)
            (favStatus as MutableLiveData<Int>).postValue((userLike.body as ResponseHeader<*>).data as Int? ?: 0)
        }
        is NetworkResponse.ServerError -> withContext(Dispatchers.Main) {
            liveState.value = ViewState.ProgressState(false)
            liveState.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন")
        }
        is NetworkResponse.NetworkError -> withContext(Dispatchers.Main) {
            liveState.value = ViewState.ProgressState(false)
            liveState.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
        }
        is NetworkResponse.UnknownError -> withContext(Dispatchers.Main) {
            liveState.value = ViewState.ProgressState(false)
            liveState.value = ViewState.ShowMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
            Timber.e(userLike.error)
        }
    }
}
