/*
 * Describes one payment option with its id, name, icon, integer flags, delivery type and delivery
 * charges, parsed by Gson.
 */
package app.payment.medium

import com.google.gson.annotations.SerializedName

data class PaymentMediumModel(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("Name")
    var name: String = "",
    @SerializedName("Icon")
    var icon: String = "",
    @SerializedName("IsActive")
    var isActive: Int = 0,
    @SerializedName("DeliveryType")
    var deliveryType: String = "",
    @SerializedName("IsMajor")
    var isMajor: Int = 0,
    @SerializedName("deliveryCharges")
    var deliveryCharges: CheckoutDefaults = CheckoutDefaults(),
    var isMore: Boolean = false
)
