/*
 * Holds an order reply's coupon id, message, shop cart id and point total. Missing keys leave the
 * ids and the total at 0 and the message null.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName

data class OrderResponse(
    @SerializedName("CouponId")
    var couponId: Int = 0,
    @SerializedName("OrderMessage")
    var orderMessage: String? = null,
    @SerializedName("ShopCartId")
    var shopCartId: Int = 0,
    @SerializedName("TotalPoint")
    var totalPoint: Int = 0
)
