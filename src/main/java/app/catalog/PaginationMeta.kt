/*
 * Gson model for paging metadata, where every count and page number arrives as a string.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

data class PaginationMeta (
    @SerializedName("total_count")
    var totalCount:String,
    @SerializedName("count")
    var count:String,
    @SerializedName("current_page")
    var currentPage:String,
    @SerializedName("last_page")
    var lastPage:String,
) {
    /**
     * The log label reads MetaData rather than the class name.
     */
    override fun toString(): String =
        "MetaData(totalCount=$totalCount, count=$count, currentPage=$currentPage, lastPage=$lastPage)"
}
