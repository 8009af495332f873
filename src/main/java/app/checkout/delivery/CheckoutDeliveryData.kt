/*
 * Mutable holder for a checkout's delivery and payment choices, with charges, minimum order
 * amounts and free-delivery limits as whole numbers. Every field has a default, so an instance can
 * be built empty and filled later.
 */
package app.checkout.delivery

data class CheckoutDeliveryData(
    var deliveryCharge: Int = 0,
    var deliveryType: String = "normal",
    var paymentType: String = "",
    var cardType: String = "",
    var paymentName: String = "",
    var paymentImageUrl: String = "",
    var minimumSingleOrderAmount: Int = 0,
    var minimumCartOrderAmount: Int = 0,
    var merchantSecondaryDeliveryCharge: Int = 0,
    var cartFreeDeliveryLimit: Int = 0,
    var singleFreeDeliveryLimit: Int = 0,
    var banglaMedsDeliveryCharge: Int = 0,
    var actualDeliveryCharge: Int = 0,
    var otherMerchantDeliveryCharge: Int = 0,
    var sameDayDeliveryCharge: Int = 0,
    var paymentMediumId: Int = 0,
    var paymentMediumType: String = "",
)
