/*
 * Three delivery charge amounts read by Gson, each an Int that stays 0 when its key is absent.
 */
package app.payment.medium

import com.google.gson.annotations.SerializedName

data class CheckoutDefaults(
    @SerializedName("RegularDeliveryCharge")
    var regularDeliveryCharge: Int = 0,
    @SerializedName("ExpressDeliveryCharge")
    var expressDeliveryCharge: Int = 0,
    @SerializedName("SpecialDeliveryCharge")
    var specialDeliveryCharge: Int = 0
)
