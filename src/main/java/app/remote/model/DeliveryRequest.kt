/*
 * Carries a customer's mobile numbers, first name and optional device identifiers as a JSON
 * request body, with Gson writing each property under its capitalized key.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName

data class DeliveryRequest(
    @SerializedName("CustomerMobile")
    var customerMobile: String = "",
    @SerializedName("MobileNo")
    var mobileNo: String = "",
    @SerializedName("FirstName")
    var firstName: String = "",
    @SerializedName("MobileIdentity")
    var mobileIdentity: String? = null,
    @SerializedName("DeviceId")
    var deviceId: String? = null
)
