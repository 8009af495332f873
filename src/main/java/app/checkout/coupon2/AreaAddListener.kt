/*
 * Forwards an area picked in the thana list to the district adapter's click callback, passing all
 * three values unchanged.
 */
package app.checkout.coupon2

import app.remote.model.Area
import app.remote.model.Thana

class AreaAddListener(private val owner: DistrictAdapter) : ThanaAdapter.ThanaClickCallback {
    override fun onLocationSelected(area: Area,nameThana: Thana,nameDist: String) {
        owner.clickCallback.onSelected(area,nameThana,nameDist)
    }
}
