/*
 * Name and phone read by Gson, each empty when its key is missing.
 */
package app.order.tracking2

import com.google.gson.annotations.SerializedName

data class DeliveryInfo(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("phone")
    var phone: String = ""
)
