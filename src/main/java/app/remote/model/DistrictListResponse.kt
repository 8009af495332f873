/*
 * Wraps a district list reply: a message code and text, plus a DistrictData object that holds
 * every DistrictInfo and a list of strings read from SpecialDeliveryThana.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName

data class DistrictListResponse(
    @SerializedName("MessageCode")
    var messageCode: Int = 0,
    @SerializedName("MessageText")
    var messageText: String? = null,
    @SerializedName("Data")
    var data: DistrictData = DistrictData()
) {
    /**
     * The district list is mutable, so callers can add to it or reorder it after parsing. An
     * explicit JSON null for either list is still stored as null, despite the non-null Kotlin
     * types.
     */
    data class DistrictData(
        @SerializedName("DistrictInfo")
        var districtInfo: MutableList<DistrictInfo> = ArrayList(),
        @SerializedName("SpecialDeliveryThana")
        var specialDeliveryThana: List<String> = ArrayList()
    )
}
