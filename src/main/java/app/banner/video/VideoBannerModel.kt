/*
 * Holds top and footer banner settings, each with an integer active flag, read from the JSON keys
 * named in the annotations by Gson.
 */
package app.banner.video

import com.google.gson.annotations.SerializedName

data class VideoBannerModel(
    @SerializedName("IsTopBannerActive") var isTopBannerActive: Int = 0,
    @SerializedName("BannerTop") var bannerTop: String? = "",
    @SerializedName("IsFooterBannerActive") var isFooterBannerActive: Int = 0,
    @SerializedName("BannerFooter") var bannerFooter: String? = ""
)
