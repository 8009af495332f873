/*
 * Fetches video categories from the remote API and publishes the result on the main thread. A
 * success with a non-empty list is written into the LiveData held by categoryHolder. Every outcome
 * first clears the progress state, and each failure kind sets a user message on loadingState.
 */
package app.video.shopping

import androidx.lifecycle.MutableLiveData
import com.haroldadmin.cnradapter.NetworkResponse
import app.data.ResponseHeader
import app.analytics.ViewState
import app.video.category.VideoCategory
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun VideoShoppingViewModel.loadVideoCategory(categoryHolder: Ref.ObjectRef<MutableLiveData<List<VideoCategory>>>){
    val ref = Ref.ObjectRef<NetworkResponse<ResponseHeader<List<VideoCategory>>, Any>>()
    ref.element = repository.mainApi.loadCategories()
    withContext(Dispatchers.Main) {
        loadingState.value = ViewState.ProgressState(false)
        // A success with null or empty data leaves the holder's current value unchanged.
        when (val t = ref.element) {
            is NetworkResponse.Success -> {
                if (!t.body.data.isNullOrEmpty()) {
                    categoryHolder.element.value = t.body.data
                }
            }

            is NetworkResponse.ServerError -> {
                loadingState.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন")
            }

            is NetworkResponse.NetworkError -> {
                loadingState.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
            }

            is NetworkResponse.UnknownError -> {
                loadingState.value = ViewState.ShowMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                // Only unknown errors are logged, because they carry a Throwable.
                Timber.e(t.error)
            }
        }
    }

}
