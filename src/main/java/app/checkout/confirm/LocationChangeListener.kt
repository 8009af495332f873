/*
 * Receives an address picked elsewhere and writes it into the fragment's active fields. It also
 * keeps the thana id and name in savedThanaId and thanaNameBng, from which the checkout listeners
 * later restore them.
 */
package app.checkout.confirm

import com.belrirex.app.android.home.HomeActivity

class LocationChangeListener(private val fragment: DeliverySpeedChargeFragment) : HomeActivity.AddressSelectionListener {
    override fun onActionSelected(thanaId: Int, thanaName: String, areaId: Int, postCode: String, zelaName: String) {
        fragment.thanaId = thanaId
        fragment.thanaName = thanaName

        fragment.distId = areaId
        fragment.postCode = postCode
        fragment.ariaName = zelaName

        fragment.savedThanaId = thanaId
        fragment.thanaNameBng = thanaName
    }
}
