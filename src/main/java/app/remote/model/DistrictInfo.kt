/*
 * Describes one district by its id, a DistrictBng string and its list of Thana entries, all parsed
 * by Gson.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName

data class DistrictInfo(
    @SerializedName("DistrictId")
    var districtId: Int = 0,
    @SerializedName("DistrictBng")
    var districtBng: String = "",
    @SerializedName("ThanaHome")
    var thanaHome: List<Thana> = ArrayList()
)
