package app.checkout.web

import androidx.lifecycle.MutableLiveData
import app.core.common.Resource
import app.remote.model.liveshow.LiveShowRequest
import app.utils.ViewInflater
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
        val liveShowHolder = viewModel.repository.mainApi.getLiveShow(LiveShowRequest(0, pageSize, 0))

        withContext(Dispatchers.Main) {

            ViewInflater.setLoadingState(false, 0, 2, viewModel.loadState)

            when (liveShowHolder) {

                is Resource.Success -> {
                    liveShowHolder.data.getData()?.let { showList ->
                        liveShowLiveData.value = showList
                    }
                }

                is Resource.Loading -> {
                    ViewInflater.showMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন", 0, 2, viewModel.loadState)
                }

                is Resource.NetworkError -> {
                    ViewInflater.showMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে", 0, 2, viewModel.loadState)
                }

                is Resource.Failure -> {
                    ViewInflater.showMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন", 0, 2, viewModel.loadState)
                    Timber.d(liveShowHolder.throwable)
                }
            }
        }
    }
}
