/*
 * Fetches deals for a catalog id through repository.mainApi, then switches to the main dispatcher
 * to report the result. Each branch first clears the progress indicator on liveState. A success
 * posts the returned list into the caller's catalog holder, which must be a MutableLiveData or the
 * cast throws. Each failure kind shows its own fixed message, and only UnknownError is also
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

// Loads the catalog's products and publishes them, or an error message, on the main thread.
suspend fun VideoPagerViewModel.catalogDetailsCoroutine(
    id: Int,
    catalog : Any
) {
    when (val productsList = repository.mainApi.loadCatalogDeals(id)) {
        is NetworkResponse.Success -> withContext(Dispatchers.Main){
            liveState.value = ViewState.ProgressState(false)
            // A null or empty data list returns early, so catalog keeps what it held before and no
            // message is shown.
            if ( ((productsList.body as ResponseHeader<*>).data as List<*>?).isNullOrEmpty() ) return@withContext
            (catalog as MutableLiveData<List<*>>).postValue((productsList.body as ResponseHeader<*>).data as List<*>)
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
            Timber.e(productsList.error)
        }
    }
}
