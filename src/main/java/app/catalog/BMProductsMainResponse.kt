/*
 * Maps a paged product listing: BMProduct items, pagination metadata, a success string and a
 * message.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

data class BMProductsMainResponse(
    @SerializedName("data") var data: List<BMProduct>,
    @SerializedName("meta") var meta: PaginationMeta,
    @SerializedName("success") var success: String,
    @SerializedName("msg") var msg: String,
)
