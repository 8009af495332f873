/*
 * Gson writes this coupon id and update date under the annotated JSON keys.
 */
package app.coupon.update

import com.google.gson.annotations.SerializedName

data class UpdateDeliveryRequest(

    @SerializedName("CouponId") var couponId: Int = 0,
    @SerializedName("UpdateDate") var updateDate: String = ""

)
