/*
 * Read-only JSON model for a location entry. Every parameter has a default, so Kotlin generates a
 * no-argument constructor. Gson uses that constructor, so keys missing from the JSON leave 0 or an
 * empty string rather than null. The flag-like values (HasArea, HasExpressDelivery) arrive as
 * ints, not booleans.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName

data class Thana(
    @SerializedName("ThanaId")
    val thanaId: Int = 0,
    @SerializedName("ThanaBng")
    val thanaBng: String = "",
    @SerializedName("ParentId")
    val parentId: Int = 0,
    @SerializedName("PostalCode")
    val postalCode: String = "",
    @SerializedName("ThirdPartyLocationId")
    val thirdPartyLocationId: Int = 0,
    @SerializedName("AppDeliveryCharge")
    val appDeliveryCharge: Int = 0,
    @SerializedName("AppAdvPaymentDeliveryCharge")
    val appAdvPaymentDeliveryCharge: Int = 0,
    @SerializedName("HasArea")
    val hasArea: Int = 0,
    @SerializedName("DeliveryPaymentType")
    val deliveryPaymentType: Int = 0,
    @SerializedName("HasExpressDelivery")
    val hasExpressDelivery: Int = 0,
    @SerializedName("SpecialDeliverySpeed")
    val specialDeliverySpeed: String = ""
)
