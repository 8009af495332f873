/*
 * Holds one product search result that Gson maps from the annotated JSON keys.
 */
package app.search.suggestion

import com.google.gson.annotations.SerializedName

data class SearchProduct(
    @SerializedName("ProfileID") var profileID: Int = 0,
    @SerializedName("DealId") var dealId: Int = 0,
    @SerializedName("merchantTotalPoint") var merchantTotalPoint: Int = 0,
    @SerializedName("ImageLink") var imageLink: String? = "",
    @SerializedName("ProductRating") var productRating: Int = 0,
    @SerializedName("AppPrice") var appPrice: Double = 0.0,
    @SerializedName("AppDiscountPrice") var appDiscountPrice: Double = 0.0,
    @SerializedName("FolderName") var folderName: String? = "",
    @SerializedName("AwardValue") var awardValue: Int = 0,
    @SerializedName("CompanyName") var companyName: String? = "",
    @SerializedName("DealTitle") var dealTitle: String? = "",
    @SerializedName("DealTitleEng") var dealTitleEng: String? = "",
    @SerializedName("DealPrice") var dealPrice: Double = 0.0,
    @SerializedName("AwardName") var awardName: String? = ""
)
