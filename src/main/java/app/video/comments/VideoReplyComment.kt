package app.video.comments

import com.google.gson.annotations.SerializedName

data class VideoReplyComment(
    @SerializedName("CustomerName")
    var customerName: String? = null,
    @SerializedName("Comment")
    var replyComment: String? = null,
    @SerializedName("InsertedOn")
    var insertedOn: String? = null
)
