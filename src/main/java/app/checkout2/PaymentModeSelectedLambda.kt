/*
 * Selection callback for a payment medium. It marks the checkout ready and takes the shipping
 * charge from the medium's regular delivery charge. It then maps the medium id to the orderNote
 * and extraInfo values that OrderResultObserver later switches on.
 */
package app.checkout2

import app.payment.medium.PaymentMediumModel

class PaymentModeSelectedLambda(val owner : PaymentMediumObserver) : Function2<Int, PaymentMediumModel, Unit> {
    override fun invoke(position: Int, model: PaymentMediumModel) {
        owner.activity.isReady = true
        owner.activity.shippingCharge = model.deliveryCharges.regularDeliveryCharge
        // Ids outside 1 to 6 leave orderNote and extraInfo as they were, although isReady and
        // shippingCharge are still updated.
        when (model.id) {
            1 -> {
                owner.activity.orderNote = "bKashGateway"
                owner.activity.extraInfo = "MPS"
            }
            2 -> {
                owner.activity.orderNote = "Internal"
                owner.activity.extraInfo = "ADC"
            }
            3 -> {
                owner.activity.orderNote = "Card"
                owner.activity.extraInfo = "OPS"
            }
            4 -> {
                owner.activity.orderNote = "Manual"
                owner.activity.extraInfo = "MPD"
            }
            5 -> {
                owner.activity.orderNote = "EMI"
                owner.activity.extraInfo = "EMI"
            }
            6 -> {
                owner.activity.orderNote = "ROCKET"
                owner.activity.extraInfo = "MPS"
            }
        }
    }
}
