/*
 * Runnable that sets the activity's isUserDataLoaded flag back to false.
 */
package app.checkout

import com.belrirex.app.android.checkout.CheckoutActivity

class ClearFlagRunnable(private val activity : CheckoutActivity) : Runnable {
    override fun run() {
        activity.isUserDataLoaded = false
    }
}
