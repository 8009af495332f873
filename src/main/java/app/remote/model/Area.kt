/*
 * Immutable Gson model of an area; areaId and the two Int fields default to 0, and the strings
 * default to null, when their keys are absent.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName

data class Area(
    @SerializedName("AreaId")
    val areaId: Int = 0,
    @SerializedName("AreaBng")
    val areaBng: String? = null,
    @SerializedName("PostalCode")
    val postalCode: String? = null,
    @SerializedName("IsPostalAddress")
    val isPostalAddress: Int = 0,
    @SerializedName("HasExpressDelivery")
    val hasExpressDelivery: Int = 0
)
