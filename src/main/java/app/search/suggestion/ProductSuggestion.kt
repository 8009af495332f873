/*
 * Holds one product search suggestion that Gson fills from the annotated JSON keys; since every
 * parameter has a default, Kotlin emits a no-arg constructor, so any key missing from the JSON
 * keeps its empty-string or 0.0 default.
 */
package app.search.suggestion

import com.google.gson.annotations.SerializedName

data class ProductSuggestion(
    @SerializedName("DealTitle") var dealTitle: String? = "",
    @SerializedName("DealDiscount") var dealDiscount: Double = 0.0,
    @SerializedName("DealTitleEng") var dealTitleEng: String? = "",
    @SerializedName("ImageLink") var imageLink: String? = "",
    @SerializedName("DealPrice") var dealPrice: Double = 0.0,
    @SerializedName("AppPrice") var appPrice: Double = 0.0,
    @SerializedName("AppDiscountPrice") var appDiscountPrice: Double = 0.0,
    @SerializedName("FolderName") var folderName: String? = "",
    @SerializedName("id") var id: String? = "",
    @SerializedName("DealId") var dealId: String? = "",
    @SerializedName("text") var text: String? = ""
)
