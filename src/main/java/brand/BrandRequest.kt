/*
 * Gson request body carrying a search text, a paging offset and a limit.
 */
package brand

import com.google.gson.annotations.SerializedName

data class BrandRequest(
    @SerializedName("SearchText")
    var searchText: String,
    @SerializedName("Offset")
    var offset: Int,
    @SerializedName("Limit")
    var limit: Int
)
