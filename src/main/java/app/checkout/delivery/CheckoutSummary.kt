/*
 * Holds the running totals and chosen options of a checkout as mutable fields with defaults. An
 * empty instance has zero amounts, empty strings and an empty deal list. CheckoutStepThreeFragment
 * reads totalPrice, totalQuantity, deliveryDistrict and dealIds from it for coupon checks, and
 * totalCharge as its delivery charge.
 */
package app.checkout.delivery

import app.checkout.ordertype.OrderType

data class CheckoutSummary(
    var cartType: OrderType = OrderType.SINGLE,
    var paymentType: String = "",
    var cardType: String = "",
    var orderType: String = "",
    var paymentMediumName: String = "",
    var paymentMediumLogo: String = "",
    var paymentMediumId: Int = 0,
    var paymentMediumType: String = "",
    var deliveryCharge: Int = 0,
    var localDeliveryCharge: Int = 0,
    var extraDeliveryCharge: Int = 0,
    var singleFreeDeliveryLimit: Int = 0,
    var cartFreeDeliveryLimit: Int = 0,
    var imageUrl: String = "",
    var prescriptionImagePath: String = "",
    var addressSummary: String = "",
    var deliveryDistrict: Int = 0,
    var isSameDayActive: Boolean = false,
    var totalPrice: Double = 0.0,
    var totalCharge: Int = 0,
    var totalDiscount: Int = 0,
    var totalQuantity: Int = 0,
    var totalCollection: Int = 0,
    var sameDayCharge: Int = 0,
    var grandTotal: Double = 0.0,
    var hasMerchantOrder: Boolean = false,
    var isCouponRemoved: Boolean = false,
    var dealIds: ArrayList<Int> = arrayListOf()
)
