/*
 * Holds one customer's billing and delivery address together with two delivery charges. Gson maps
 * it to and from JSON using the PascalCase keys given in the SerializedName annotations.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

/**
 * No constructor parameter has a default, so Gson cannot call a no-argument constructor here. Int
 * fields whose key is missing therefore come out as 0, and String fields come out as null.
 */
data class CustomerBillingAddress(
    @SerializedName("AppDeliveryCharge")
    var appDeliveryCharge: Int,
    @SerializedName("AppAdvanceDeliveryCharge")
    var appAdvanceDeliveryCharge: Int,
    @SerializedName("DistId")
    var distId: Int,
    @SerializedName("DistName")
    var distName: String?,
    @SerializedName("ThanaName")
    var thanaName: String?,
    @SerializedName("ThanaId")
    var thanaId: Int,
    @SerializedName("Address")
    var address: String?,
    @SerializedName("CustomerMobile")
    var customerMobile: String?,
    @SerializedName("CustomerAlternateMobile")
    var customerAlternateMobile: String?,
    @SerializedName("ParentId")
    var parentId: Int,
    @SerializedName("AreaId")
    var areaId: Int,
    @SerializedName("AreaName")
    var areaName: String?,
    @SerializedName("PostalCode")
    var postalCode: String?

)
