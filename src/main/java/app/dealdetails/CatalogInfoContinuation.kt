/*
 * Loads the videos for one catalog through the view model's repository and publishes the result on
 * the main thread. invokeSuspend makes the repository call in the caller's coroutine context, then
 * switches to Dispatchers.Main because it writes LiveData values directly. catalogInfo in the view
 * model carries the progress flag and any error message. The caller-supplied videos holder
 * receives the video list.
 */
package app.dealdetails

import androidx.lifecycle.MutableLiveData
import app.analytics.ViewState
import app.remote.model.VideoItem
import com.haroldadmin.cnradapter.NetworkResponse
import app.data.ResponseHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * videos is a Ref holder, so the LiveData it points to is read when the result is posted, not when
 * this object is built.
 */
internal class CatalogInfoContinuation(
    private val viewModel: DealDetailsViewModel,
    private val catalogId: Int,
    private val videos: Ref.ObjectRef<MutableLiveData<List<VideoItem>>>
) {

    suspend fun invokeSuspend() {
        val node = Ref.ObjectRef<NetworkResponse<ResponseHeader<List<VideoItem>>, Any>>()
        node.element =
            viewModel.repository.loadCategories(catalogId)
        withContext(Dispatchers.Main) {
            // Progress is turned off before the branching, so it also ends when a Success carries
            // no usable data.
            viewModel.catalogInfo.value = ViewState.ProgressState(false)
            when (node.element) {
                is NetworkResponse.Success<*> -> {
                    val urls = (node.element as NetworkResponse.Success<ResponseHeader<List<VideoItem>>>).body.data
                    // A null or empty list leaves videos untouched, so its observers are not
                    // triggered and no message is shown.
                    if (urls != null && urls.isNotEmpty()) {
                        videos.element.value = urls
                    }
                }

                is NetworkResponse.ServerError<*> -> {
                    // Each failure kind replaces catalogInfo with a fixed message for the user.
                    viewModel.catalogInfo.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন")
                }
                is NetworkResponse.NetworkError -> {
                    viewModel.catalogInfo.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
                }
                is NetworkResponse.UnknownError -> {
                    viewModel.catalogInfo.value = ViewState.ShowMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                    // Only UnknownError carries a throwable, so it is the only branch that also
                    // logs one.
                    Timber.e((node.element as NetworkResponse.UnknownError).error)
                }
            }
        }
    }
}
