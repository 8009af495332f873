/*
 * Holds a reply's integer message code, optional message text and a nested CustomerData payload,
 * each read by Gson from its capitalized key.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName

data class DeliveryResponse(
    @SerializedName("MessageCode")
    var messageCode: Int = 0,
    @SerializedName("MessageText")
    var messageText: String? = null,
    @SerializedName("Data")
    var data: CustomerData? = null
)
