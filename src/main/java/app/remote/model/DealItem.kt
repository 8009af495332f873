package app.remote.model

import app.product.model.ImageInfo
import com.google.gson.annotations.SerializedName

data class DealItem(
    @SerializedName("DealId")
    var dealId: Int = 0,
    @SerializedName("DealTitle")
    var dealTitle: String? = null,
    @SerializedName("ImageLink")
    var imageLink: String? = null,
    @SerializedName("DealPrice")
    var dealPrice: Int = 0,
    @SerializedName("RegularPrice")
    var regularPrice: Int = 0,
    @SerializedName("DealDiscount")
    var dealDiscount: Int = 0,
    @SerializedName("BulletDescription")
    var bulletDescription: String? = null,
    @SerializedName("QtnAfterBooking")
    var qtnAfterBooking: Int = 0,
    @SerializedName("Sizes")
    var sizes: String? = null,
    @SerializedName("PromotionalBanner")
    var promotionalBanner: String? = null,
    @SerializedName("ImageInfo")
    var imageInfo: ImageInfo = ImageInfo(),
    var quantity: Int = 1,
    var selectedSize: String = "",
    @SerializedName("Colors")
    var colors: String? = null,
    @SerializedName("CommissionPerCoupon")
    var commissionPerCoupon: Int = 0,
    @SerializedName("ProfileId")
    var profileId: Int = 0,
    @SerializedName("UnlockCommission")
    var unlockcommission: Int = 0,
    @SerializedName("IsHoursAvailable")
    var isHoursAvailable: Int = 0,
    @SerializedName("IsDealPerishable")
    var isDealPerishable: Int = 0,
    @SerializedName("CollectionChargePercentage")
    var collectionChargePercentage: Int = 0,
    @SerializedName("ReferenceId")
    var referenceId: Int = 0
)
