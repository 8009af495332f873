/*
 * Request body with a status string and coupon id, serialized by Gson.
 */
package app.order.tracking2

import com.google.gson.annotations.SerializedName

data class TrackingRequest(
    @SerializedName("status")
    var status: String = "",
    @SerializedName("couponid")
    var couponid: Int = 0
)
