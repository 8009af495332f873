/*
 * Holds one blog answer that Gson writes under the capitalized JSON keys.
 */
package app.blog

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so an instance can be built empty and filled in afterwards.
 */
class BlogAnswerRequest(
    @SerializedName("BlogId")
    var blogId: Int = 0,
    @SerializedName("CustomerId")
    var customerId: Int = 0,
    @SerializedName("BlogAnswer")
    var blogAnswer: String = "",
    @SerializedName("BlogAnswerId")
    var blogAnswerId: Int = 0,
    @SerializedName("VSCatalogId")
    var videoCatalogId: Int = 0
)
