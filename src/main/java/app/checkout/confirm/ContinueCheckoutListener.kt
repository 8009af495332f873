package app.checkout.confirm

import android.app.AlertDialog
import android.view.View
import app.checkout.ordertype.PaymentMode

class ContinueCheckoutListener(private val fragment: DeliverySpeedChargeFragment, private val dialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            thanaName = thanaNameBng
            thanaId = savedAmount
            savedIndex = areaCode
        }

        with(fragment) {
            if(useInitDelivery && deliveryPaymentType != 1 && deliveryPaymentPref != 1){
                openCheckout(dhakaZoneId, PaymentMode.INIT)
            }
            else {
                when (paymentType) {
                    PaymentMode.COD -> openCheckout(dhakaZoneId, PaymentMode.COD)
                    PaymentMode.BIKASH -> openCheckout(dhakaZoneId, PaymentMode.BIKASH)
                    else -> openCheckout(dhakaZoneId, PaymentMode.ROCKET)
                }
            }
            shouldReset = false
        }
        dialog.dismiss()
    }
}
