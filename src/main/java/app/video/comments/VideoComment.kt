package app.video.comments

import com.google.gson.annotations.SerializedName

/**
 * replyComments defaults to an empty list, so a comment whose JSON has no ReplyComments key still
 * gives a non-null list.
 */
data class VideoComment(
    @SerializedName("CommentId")
    var commentId: Int = 0,
    @SerializedName("CustomerName")
    var customerName: String? = null,
    @SerializedName("Comment")
    var comment: String? = null,
    @SerializedName("InsertedOn")
    var insertedOn: String? = null,
    @SerializedName("ReplyComments")
    var replyComments: List<VideoComment> = ArrayList()
)
