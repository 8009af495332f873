/*
 * Holds a hub status record that Gson fills from the JSON keys named in each annotation.
 */
package app.hub.place

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class can be built with no arguments; postalCode defaults
 * to the string "0", not an empty one.
 */
data class LastHubStatusModel(
    @SerializedName("Status")
    var status: Int = 0,
    @SerializedName("PostalCode")
    var postalCode: String = "0",
    @SerializedName("CustomerAddress")
    var customerAddress: String = "",
    @SerializedName("IsFeaturedOff")
    var isFeaturedOff: Boolean = false,
    @SerializedName("DeliveryDistrict")
    var deliveryDistrict: Int = 0
)
