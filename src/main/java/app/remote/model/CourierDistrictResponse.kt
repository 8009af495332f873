/*
 * Gson model of a courier district response whose Data object holds area and thana lists.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName

class CourierDistrictResponse(
    val MessageCode: Int,
val MessageText: String,
val DatabseTracking: Boolean,
@SerializedName("Data") val data: AreaData
) {
    /**
     * Maps the JSON Area and ThanaShundarban arrays.
     */
    inner class AreaData(@SerializedName("Area") val area: List<Area>,
                         @SerializedName("ThanaShundarban") val thanaShundarban: List<Thana>)
}
