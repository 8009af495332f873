/*
 * Mutable holder of delivery-charge limits, titles and messages. Every field has a default, so it
 * can be built with no arguments.
 */
package payment.model

data class CartDeliveryCharge(
    var productMaxPriceLimit: Int = 0,
    var productMaxPriceDeliveryCharge: Int = 0,
    var isActive: Boolean = false,
    var title: String = "",
    var message: String = "",
    var bkashPaymentMaxPriceLimit: Int = 0,
    var bkashTitle: String = "",
    var bkashMessage: String = ""
)
