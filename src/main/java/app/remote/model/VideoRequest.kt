/*
 * Request body of nine numeric and text values with Gson key names. The defaults of 0 and null let
 * a caller set only what a given query needs.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName

data class VideoRequest(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("CatalogId")
    var catalogId: Int = 0,
    @SerializedName("CustomerId")
    var customerId: Int = 0,
    @SerializedName("SearchText")
    var searchText: String? = null,
    @SerializedName("CatId")
    var catId: Int = 0,
    @SerializedName("SortType")
    var sortType: Int = 0,
    @SerializedName("Limit")
    var limit: Int = 0,
    @SerializedName("Offset")
    var offset: Int = 0,
    @SerializedName("Page")
    var page: Int = 0
)
