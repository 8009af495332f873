package app.remote.model

class CourierDistrictResponse(
    val MessageCode: Int,
val MessageText: String,
val DatabseTracking: Boolean,
val Data: AreaData
) {
    inner class AreaData(private val Area: List<Area>,
                         private val ThanaShundarban: List<Thana>) {
        fun getArea(): List<Area> = Area

        fun getThanaShundarban(): List<Thana> = ThanaShundarban
    }
}
