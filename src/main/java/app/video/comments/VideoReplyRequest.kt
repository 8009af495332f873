package app.video.comments

import com.google.gson.annotations.SerializedName

data class VideoReplyRequest(
    @SerializedName("CommentId")
    var commentId: Int = 0,
    @SerializedName("CustomerId")
    var customerId: Int = 0,
    @SerializedName("Comment")
    var replyComment: String? = null,
    @SerializedName("InsertedOn")
    var insertedOn: String? = null
)
