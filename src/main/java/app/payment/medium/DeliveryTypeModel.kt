/*
 * Gson model of one delivery type: an id plus two speed strings that are null when the server
 * omits them.
 */
package app.payment.medium

import com.google.gson.annotations.SerializedName

data class DeliveryTypeModel(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("InsideDhakaSpeed")
    var insideDhakaSpeed: String? = null,
    @SerializedName("OutsideDhakaSpeed")
    var outsideDhakaSpeed: String? = null
)
