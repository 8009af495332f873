/*
 * Maps a JSON response of BMCategory items, pagination metadata and a success string.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

data class BMCatMainResponse(
    @SerializedName("data") var data: List<BMCategory>,
    @SerializedName("meta") var meta: PaginationMeta,
    @SerializedName("success") var success: String,
)
