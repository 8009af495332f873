package app.checkout.coupon2

import app.remote.model.Area
import app.remote.model.Thana

class AreaAddListener(private val owner: DistrictAdapter) : ThanaAdapter.AreaAddHandler {
    override fun onLocationSelected(area: Area,nameThana: Thana,nameDist: String) {
        owner.userDistAdd.onSelected(area,nameThana,nameDist)
    }
}
