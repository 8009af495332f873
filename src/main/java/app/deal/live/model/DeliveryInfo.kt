/*
 * Gson model for a deal's delivery settings: a product size, a payment type, an image link, and
 * integer price limits and delivery charges split by the InsideDhaka, OutsideDhaka and Saradesh
 * names and by Adv versus Cod. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor and absent JSON keys keep those defaults. The merchant mobile flag is
 * private and is read back as an Int, not a Boolean.
 */
package app.deal.live.model

import com.google.gson.annotations.SerializedName

data class DeliveryInfo(
    @SerializedName("ProductSize")
    var productSize: String? = "",
    @SerializedName("DeliveryPaymentType")
    var deliveryPaymentType: Int = 0,
    @SerializedName("DeliveryImageLink")
    var deliveryImageLink: String? = null,
    @SerializedName("BkashPaymentMaxPriceLimit")
    var bkashPaymentMaxPriceLimit: Int = 0,
    @SerializedName("ProductMaxPriceLimit")
    var productMaxPriceLimit: Int = 0,
    @SerializedName("ProductMaxPriceDeliveryCharge")
    var productMaxPriceDeliveryCharge: Int = 0,
    @SerializedName("InsideDhakaAdvPaymentDeliveryCharge")
    var insideDhakaAdvPaymentDeliveryCharge: Int = 0,
    @SerializedName("InsideDhakaCodPaymentDeliveryCharge")
    var insideDhakaCodPaymentDeliveryCharge: Int = 0,
    @SerializedName("OutsideDhakaAdvPaymentDeliveryCharge")
    var outsideDhakaAdvPaymentDeliveryCharge: Int = 0,
    @SerializedName("OutsideDhakaCodPaymentDeliveryCharge")
    var outsideDhakaCodPaymentDeliveryCharge: Int = 0,
    @SerializedName("SaradeshAdvanceDeliveryCharge")
    var saradeshAdvanceDeliveryCharge: Int = 0,
    @SerializedName("SaradeshCODDeliveryCharge")
    var saradeshCODDeliveryCharge: Int = 0,
    @SerializedName("IsMerchantMobileNumberShow")
    private var merchantMobileNumberShow: Int = 0
) {
    fun isMerchantMobileNumberShow(): Int = merchantMobileNumberShow
}
