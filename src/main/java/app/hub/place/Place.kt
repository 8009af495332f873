/*
 * Describes one place, with coordinates, address parts and two codes, read from JSON by Gson using
 * lower camel-case keys.
 */
package app.hub.place

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude are kept as strings and need parsing before any numeric use, while
 * postCode is an Int defaulting to 0.
 */
data class Place(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("latitude")
    var latitude: String = "",
    @SerializedName("longitude")
    var longitude: String = "",
    @SerializedName("address")
    var address: String = "",
    @SerializedName("city")
    var city: String = "",
    @SerializedName("area")
    var area: String = "",
    @SerializedName("postCode")
    var postCode: Int = 0,
    @SerializedName("pType")
    var pType: String = "",
    @SerializedName("uCode")
    var uCode: String = ""
)
