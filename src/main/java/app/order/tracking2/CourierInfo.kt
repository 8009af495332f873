/*
 * Holds a courier's name, phone and POD number; each is nullable and stays null when its JSON key
 * is absent.
 */
package app.order.tracking2

import com.google.gson.annotations.SerializedName

data class CourierInfo(
    @SerializedName("CourierName")
    var courierName: String? = null,
    @SerializedName("CourierPhoneNo")
    var courierPhoneNo: String? = null,
    @SerializedName("PodNumber")
    var podNumber: String? = null
)
