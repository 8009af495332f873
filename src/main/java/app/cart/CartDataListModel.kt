/*
 * Holds one cart entry's deal data parsed from JSON by Gson, together with the size, color,
 * quantity and grouping chosen on the device, with price, discount and delivery charge details as
 * nested objects.
 */
package app.cart

import com.google.gson.annotations.SerializedName

import app.product.model.ProductPrice
import app.product.model.ProductPriceDiscount

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson uses;
 * keys missing from the JSON keep these defaults. Flag-like fields are Ints that start at 0, while
 * qtnAfterBooking starts at -1 and dealOptions at the string "0". The last five properties have no
 * SerializedName, so Gson matches them by their own field names. As a data class, equals, hashCode
 * and copy cover all constructor properties, the local selections included, so two entries for the
 * same deal with different sizes or colors are not equal.
 */
data class CartDataListModel(@SerializedName("IsDealLive") var isDealLive: Int=0,
                             @SerializedName("DealId") var dealId: Int = 0,
                             @SerializedName("EventId") var eventId: Int = 0,
                             @SerializedName("EventType") var eventType: Int = 0,
                             @SerializedName("DealTitle") var dealTitle: String? = "",
                             @SerializedName("CommissionPerCoupon") var commissionPerCoupon: Int = 0,
                             @SerializedName("QtnLimitPerUser") var qtnLimitPerUser: Int = 0,
                             @SerializedName("Sizes") var sizes: String? = "",
                             @SerializedName("Colors") var colors: String?="",
                             @SerializedName("ImageLink") var imageLink: String?="",
                             @SerializedName("ProfileId") var profileId: Int = 0,
                             @SerializedName("DeliveryType") var deliveryType: Int = 0,
                             @SerializedName("DeliveryChargeInfo") var deliveryChargeInfo: DeliveryChargeInfo = DeliveryChargeInfo(),
                             @SerializedName("ProductPrice") var productPrice: ProductPrice = ProductPrice(),
                             @SerializedName("ProductPriceDiscount") var productPriceDiscount: ProductPriceDiscount = ProductPriceDiscount(),
                             @SerializedName("UnlockCommission") var unlockCommission: Int = 0,
                             @SerializedName("IsActiveInEvent") var isActiveInEvent: Int = 0,
                             @SerializedName("Message") var message: String? = "",
                             @SerializedName("MerchantName") var merchantName: String? = "",
                             @SerializedName("CollectionChargePercentage") var collectionChargePercentage: Int = 0,
                             @SerializedName("QtnAfterBooking") var qtnAfterBooking: Int = -1,
                             @SerializedName("IsDealPerishable") var isDealPerishable:Int = 0 ,
                             @SerializedName("IsHoursAvailable") var isHoursAvailable:Int = 0 ,
                             @SerializedName("DealOptions") var dealOptions: String = 0.toString(),
                             @SerializedName("DistrictExists") var districtExists :Int=0,
                             var cartDealQuantity: Int = 0,
                             var selectedSize: String = "",
                             var isMerchant:Boolean=false,
                             var selectedColor: String = "" ,
                             var cardGroup :Int=0
)
