/*
 * Carries one category entry of a search suggestion, with ids for three category levels, mapped by
 * Gson from its JSON keys.
 */
package app.search.suggestion

import com.google.gson.annotations.SerializedName

/**
 * Key casing differs between fields, such as categoryName beside CategoryId, so each annotation
 * must match the JSON key exactly or that field keeps its default.
 */
data class CategorySuggestion(
    @SerializedName("categoryNameEng")
    var categoryNameEng: String? = "",
    @SerializedName("ProductCount")
    var productCount: Int = 0,
    @SerializedName("RoutingName")
    var routingName: String? = "",
    @SerializedName("categoryName")
    var categoryName: String? = "",
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("CategoryId")
    var categoryId: String? = "",
    @SerializedName("SubCategoryId")
    var subCategoryId: String? = "",
    @SerializedName("SubSubCategoryId")
    var subSubCategoryId: String? = "",
    @SerializedName("text")
    var text: String? = ""
)
