/*
 * Gson reads a point amount and update status from the annotated JSON keys.
 */
package app.coupon.update

import com.google.gson.annotations.SerializedName

data class UpdateDeliveryResponse(

    @SerializedName("PointAmount") var pointAmount: Int = 0,
    @SerializedName("UpdateStatus") var updateStatus: Boolean = false

)
