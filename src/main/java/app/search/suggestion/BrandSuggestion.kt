/*
 * Carries one brand entry of a search suggestion, mapped by Gson from its JSON keys.
 */
package app.search.suggestion

import com.google.gson.annotations.SerializedName

/**
 * The strings default to empty but are nullable, so an explicit JSON null still reaches them; only
 * productCount is non-null.
 */
data class BrandSuggestion(
    @SerializedName("BrandName")
    var brandName: String? = "",
    @SerializedName("ProductCount")
    var productCount: Int = 0,
    @SerializedName("BrandNameEng")
    var brandNameEng: String? = "",
    @SerializedName("BrandRoutingName")
    var brandRoutingName: String? = "",
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("BrandId")
    var brandId: String? = "",
    @SerializedName("text")
    var text: String? = ""
)
