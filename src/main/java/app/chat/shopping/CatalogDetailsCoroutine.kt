package app.chat.shopping

import app.data.ResponseHeader
import com.haroldadmin.cnradapter.NetworkResponse
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the catalog's products and publishes them, or an error message, on the main thread.
suspend fun VideoViewModel.catalogDetailsCoroutine(
    id: Int,
    catalog : Any
) {
    when (val productsList = repository.getCatalogDetails(id)) {
        is NetworkResponse.Success -> withContext(Dispatchers.Main){
            liveState.stopLoading()
            if ( ((productsList.body as ResponseHeader<*>).data as List<*>?).isNullOrEmpty() ) return@withContext
            (catalog as u.r.s<List<*>>).k((productsList.body as ResponseHeader<*>).data as List<*>)
        }
        is NetworkResponse.ServerError -> withContext(Dispatchers.Main) {
            liveState.stopLoading()
            liveState.showMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন")
        }
        is NetworkResponse.NetworkError -> withContext(Dispatchers.Main) {
            liveState.stopLoading()
            liveState.showMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
        }
        is NetworkResponse.UnknownError -> withContext(Dispatchers.Main) {
            liveState.stopLoading()
            liveState.showMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
            Timber.e(productsList.error)
        }
    }
}
