package app.checkout2

class ScrollFirstPaymentItemRunnable (val owner : PaymentMediumObserver) : Runnable{
    override fun run() {
        owner.activity.binding.paymentMediumRV.H(0)?.itemView?.performClick()
    }
}
