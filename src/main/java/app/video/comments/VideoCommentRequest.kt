package app.video.comments

import com.google.gson.annotations.SerializedName

data class VideoCommentRequest(
    @SerializedName("CustomerId")
    var customerId: Int = 0,
    @SerializedName("Comment")
    var comment: String? = null,
    @SerializedName("InsertedOn")
    var insertedOn: String? = null,
    @SerializedName("CatalogId")
    var catalogId: Int = 0
)
