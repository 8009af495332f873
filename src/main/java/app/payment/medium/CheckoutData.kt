/*
 * Gson model of checkout settings; paymentMediums starts as an empty list when its key is absent,
 * while the other two may be null.
 */
package app.payment.medium

import com.google.gson.annotations.SerializedName

data class CheckoutData(
    @SerializedName("CheckoutLimits")
    var checkoutLimits: CheckoutLimits? = null,
    @SerializedName("DeliveryTypes")
    var deliveryTypes: List<DeliveryTypeModel>? = null,
    @SerializedName("PaymentMediums")
    var paymentMediums: List<PaymentMediumModel> = ArrayList()
)
