/*
 * Runnable that taps the first payment medium row, if its view holder exists.
 */
package app.checkout2

class ScrollFirstPaymentItemRunnable (val owner : PaymentMediumObserver) : Runnable{
    override fun run() {
        owner.activity.binding.paymentMediumRV.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
    }
}
