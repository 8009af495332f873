/*
 * Owns the comments view state that fetchVideoComments writes progress and message states into,
 * and posts new comments. postComment sends an insert request, then on the main thread reports
 * success to the caller's LiveData or an error message to commentsLiveData.
 */
package app.comment.sheet

import app.analytics.ViewState
import app.network.api.VideoShoppingApi
import app.video.comments.VideoCommentRequest
import com.haroldadmin.cnradapter.NetworkResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VideoCommentsViewModel(val repository : VideoShoppingApi):ViewModel() {
    val commentsLiveData = MutableLiveData<ViewState>(ViewState.Idle)

    /**
     * The result goes to whatever LiveData responseData.element holds when the response arrives,
     * not when the call starts.
     */
    suspend fun postComment(
        customerId: Int,
        comment: String,
        insertedOn: String,
        vsCatalogId: Int,
        responseData: Ref.ObjectRef<MutableLiveData<Boolean>>
    ) {
        val response = repository.insertComment(VideoCommentRequest(customerId, comment, insertedOn, vsCatalogId))
        withContext(Dispatchers.Main) {
            // Success reports true only when the returned data is above zero, so 1 gives true and
            // 0 or null gives false. The error branches never touch responseData.
            when (response) {
                is NetworkResponse.Success -> responseData.element.value = (response.body.data ?: 0) > 0
                is NetworkResponse.ServerError -> commentsLiveData.value = ViewState.ShowMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                is NetworkResponse.NetworkError -> commentsLiveData.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
                is NetworkResponse.UnknownError -> commentsLiveData.value = ViewState.ShowMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
            }
        }
    }
}
