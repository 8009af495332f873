package payment.model

import com.google.gson.annotations.SerializedName

/**
 * Fields bind to the capitalised JSON keys. data stays null when the response has no Data.
 */
data class OrderConfirmResponse(
    @SerializedName("Data")
    val data: OrderConfirmData? = null,
    @SerializedName("MessageCode")
    val messageCode: Int = 0,
    @SerializedName("MessageText")
    val messageText: String? = null
) {
    data class OrderConfirmData(
        @SerializedName("CouponId")
        val couponId: Int = 0,
        @SerializedName("TotalPoint")
        val totalPoint: Int = 0,
        @SerializedName("PaymentId")
        val paymentId: Int = 0
    )
}
