/*
 * Sends one favourite-insert request and publishes its outcome. The request runs on whatever
 * dispatcher calls run. The results then switch to the main thread, where the progress state is
 * cleared and either favLiveData or a view-state message is set.
 */
package app.chat.shopping

import androidx.lifecycle.MutableLiveData
import com.haroldadmin.cnradapter.NetworkResponse
import timber.log.Timber
import app.analytics.ViewState
import app.data.ResponseHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the request/response operation to update favorite status on the server.
 */
class UpdateVideoFavCoroutine(
    private val viewModel: VideoPagerViewModel,
    private val merchantId: Int,
    private val catalogId: Int,
    private val customerId: Int,
    private val videoId: Int,
    private val favLiveData: MutableLiveData<Boolean>
) {

    suspend fun run() {
        val response = viewModel.repository.mainApi.insertFav(
            merchantId,
            catalogId,
            customerId,
            videoId
        )

        withContext(Dispatchers.Main) {
            // Progress is cleared first so that every outcome, errors included, ends the progress
            // state.
            viewModel.liveState.value = ViewState.ProgressState(false)

            when (response) {
                is NetworkResponse.Success -> {
                    val data = (response.body as ResponseHeader<Int>).data
                    // Only a data value of exactly 1 counts as a favourite: 1 gives true, while
                    // null, 0 or 2 give false.
                    if (data == null || data != 1) {
                        favLiveData.value = false
                    } else {
                        favLiveData.value = true
                    }
                }
                is NetworkResponse.ServerError -> {
                    // The error branches set only a message, so favLiveData gets no value and its
                    // observers receive nothing.
                    viewModel.liveState.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন")
                }
                is NetworkResponse.NetworkError -> {
                    viewModel.liveState.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
                }
                is NetworkResponse.UnknownError -> {
                    viewModel.liveState.value = ViewState.ShowMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                    // Only unknown errors are also logged.
                    Timber.e(response.error)
                }
            }
        }
    }
}
