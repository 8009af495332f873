/*
 * Gson-mapped pair of a product size and a numeric delivery payment type, defaulting to an empty
 * string and 0.
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class DeliveryChargeInfo(@SerializedName("ProductSize") var productSize: String? = "",
                              @SerializedName("DeliveryPaymentType") var deliveryPaymentType: Int = 0
)
