package app.chat.shopping

import app.data.ResponseHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the favourite status and publishes it, or an error message, on the main thread.
suspend fun VideoViewModel.fetchFavStatusCoroutine (
    id: Int,
    fp: Int,
    ty: Int,
    favStatus: Any
) {
    when (val userLike = repository.getVideoFavStatus(id,fp,ty)) {
        is f.k.a.d.c -> withContext(Dispatchers.Main){
            liveState.stopLoading()
            (favStatus as u.r.s<Int>).k((userLike.a_4 as ResponseHeader<*>).data as Int? ?: 0)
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
            h0.a.a.d.b(userLike.a_4)
        }
    }
}
