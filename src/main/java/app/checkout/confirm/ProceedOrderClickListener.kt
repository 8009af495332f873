/*
 * Proceeds with the order from a dialog. It restores thanaName, thanaId and savedIndex from the
 * saved values, opens checkout with INIT or a mode mapped from paymentType, clears shouldReset and
 * dismisses the dialog.
 */
package app.checkout.confirm

import android.app.AlertDialog
import android.view.View
import app.checkout.ordertype.PaymentMode

class ProceedOrderClickListener(private val fragment: DeliverySpeedChargeFragment, private val dialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            thanaName = thanaNameBng
            thanaId = savedThanaId
            savedIndex = areaCode
        }

        with(fragment) {
            // INIT needs useInitDelivery and neither preference equal to 1. Otherwise COD and
            // BIKASH map to themselves and any other type maps to ROCKET.
            if(useInitDelivery && deliveryPaymentType != 1 && deliveryPaymentPref != 1){
                openCheckout(dhakaZoneCode, PaymentMode.INIT)
            }
            else{
                when (paymentType) {
                    PaymentMode.COD -> openCheckout(dhakaZoneCode, PaymentMode.COD)
                    PaymentMode.BIKASH -> openCheckout(dhakaZoneCode, PaymentMode.BIKASH)
                    else -> openCheckout(dhakaZoneCode, PaymentMode.ROCKET)
                }
            }
            shouldReset = false
        }
        dialog.dismiss()
    }
}
