/*
 * Holds one deal-liveness response as read by Gson. Each property is filled from the JSON key
 * named in its SerializedName annotation. Nested objects such as price, discount, delivery info
 * and profile content are mapped into their own model types.
 */
package app.deal.live.model

import app.product.model.ProductPrice
import app.product.model.ProductPriceDiscount
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use. Keys missing from the JSON then stay at 0, an empty string or null. An explicit
 * JSON null still replaces a String default, so those fields are typed nullable. Key matching is
 * exact, including the lowercase specialMerchantType.
 */
data class CheckIsDealLiveData(
    @SerializedName("AvailabilityInLiveModel")
    var availabilityInLiveModel: AvailabilityInLiveModel? = null,
    @SerializedName("MerchantId")
    var merchantId: Int = 0,
    @SerializedName("IsDealPerishable")
    var isDealPerishable: Int = 0,
    @SerializedName("IsThirdPartyProductLive")
    var isThirdPartyProductLive: Int = 0,
    @SerializedName("ProductPrice")
    var productPrice: ProductPrice? = null,
    @SerializedName("ProductPriceDiscount")
    var productPriceDiscount: ProductPriceDiscount? = null,
    @SerializedName("DealTitle")
    var dealTitle: String? = "",
    @SerializedName("MerchantName")
    var merchantName: String? = "",
    @SerializedName("UnlockCommission")
    var unlockCommission: Int = 0,
    @SerializedName("WebViewUrl")
    var webViewUrl: String? = "",
    @SerializedName("QuantityAfterBooking")
    var quantityAfterBooking: Int = 0,
    @SerializedName("TotalQuestions")
    var totalQuestions: Int = 0,
    @SerializedName("TotalMicroBlog")
    var totalMicroBlog: Int = 0,
    @SerializedName("DeliveryType")
    var deliveryType: Int = 0,
    @SerializedName("DeliveryInfo")
    var deliveryInfo: DeliveryInfo? = null,
    @SerializedName("CommissionPerCoupon")
    var commissionPerCoupon: Int = 0,
    @SerializedName("ContentMessageImageProfileInfo")
    var contentMessageImageProfileInfo: CustomiseContentModel? = null,
    @SerializedName("DistrictExists")
    var districtExists: Int = 0,
    @SerializedName("DistrictExistsMessage")
    var districtExistsMessage: String? = "",
    @SerializedName("DealOptions")
    var dealOptions: String? = "",
    @SerializedName("CollectionChargePercentage")
    var collectionChargePercentage: Int = 0,
    @SerializedName("CartGroup")
    val cartGroup: Int = 0,
    @SerializedName("IsHoursAvailable")
    val isHoursAvailable: Int = 0,
    @SerializedName("specialMerchantType")
    val specialMerchantType: Int = 0,
    @SerializedName("VSCatalogId")
    val vsCatalogId: Int = 0
)
