package app.checkout

class ClearFlagRunnable(private val activity : CheckoutActivity) : Runnable {
    override fun run() {
        activity.isUserDataLoaded = false
    }
}
