/*
 * Handles a tap in the area picker by storing the chosen place on the fragment, closing the dialog
 * it was given and opening checkout. An area id of 0 marks a thana pick, which sets savedIndex,
 * thanaId and possibly thanaName. Any other id sets the area name, post code and distId.
 */
package app.checkout.confirm

import android.app.AlertDialog
import app.checkout.coupon2.PostalAreaAdapter
import app.remote.model.Area
import app.checkout.ordertype.PaymentMode
import app.remote.model.Thana

class AreaSelectedCallback(private val fragment: DeliverySpeedChargeFragment,
                           private val dialog: AlertDialog) : PostalAreaAdapter.PostalAreaCallback{

    override fun onSelected(area: Area, thana: Thana) {
        
        // Default name, kept unless a thana pick carries a non-null thanaBng.
        fragment.thanaName = fragment.thanaNameBng

        dialog.dismiss()
        if (area.areaId == 0) {
            fragment.savedIndex = thana.thirdPartyLocationId
            fragment.thanaId = thana.thanaId
            if (thana.thanaBng != null) {
                fragment.thanaName = thana.thanaBng!!
            }
        } else {
            if (area.areaBng != null) {
                fragment.ariaName = area.areaBng!!
            }
            if (area.postalCode != null) {
                fragment.postCode = area.postalCode!!
            }
            fragment.distId = area.areaId
        }

        // Unlike the button listeners, only useInitDelivery is checked here. Without it, COD and
        // BIKASH pass through and every other payment type opens ROCKET.
        if(!fragment.useInitDelivery){
            with(fragment) {
                when (paymentType) {
                    PaymentMode.COD -> openCheckout(dhakaZoneCode, PaymentMode.COD)
                    PaymentMode.BIKASH -> openCheckout(dhakaZoneCode, PaymentMode.BIKASH)
                    else -> openCheckout(dhakaZoneCode, PaymentMode.ROCKET)
                }
            }
        }else fragment.openCheckout(fragment.dhakaZoneCode, PaymentMode.INIT)


    }
}
