/*
 * Two district values from JSON. The options string defaults to empty and the other to null.
 */
package app.remote.model.delivery

import com.google.gson.annotations.SerializedName

data class DeliveryAddressInfo(
    @SerializedName("DistrictOptions")
    var districtOptions: String = "",
    @SerializedName("DistrictBng")
    var districtBng: String? = null
)
