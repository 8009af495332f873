package app.chat.shopping

import app.data.ResponseHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the catalog's products and publishes them, or an error message, on the main thread.
suspend fun VideoViewModel.catalogDetailsCoroutine(
    id: Int,
    catalog : Any
) {
    when (val productsList = repository.getCatalogDetails(id)) {
        is f.k.a.d.c -> withContext(Dispatchers.Main){
            liveState.stopLoading()
            if ( ((productsList.a_4 as ResponseHeader<*>).data as List<*>?).isNullOrEmpty() ) return@withContext
            (catalog as u.r.s<List<*>>).k((productsList.a_4 as ResponseHeader<*>).data as List<*>)
        }
        is f.k.a.d.b -> withContext(Dispatchers.Main) {
            liveState.stopLoading()
            liveState.showMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন")
        }
        is f.k.a.d.a -> withContext(Dispatchers.Main) {
            liveState.stopLoading()
            liveState.showMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
        }
        is f.k.a.d.d_2 -> withContext(Dispatchers.Main) {
            liveState.stopLoading()
            liveState.showMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
            h0.a.a.d.b(productsList.a_4)
        }
    }
}
