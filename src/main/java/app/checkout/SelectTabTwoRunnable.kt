/*
 * Selects the checkout tab at index 2 when run; if that tab does not exist, nothing happens.
 */
package app.checkout

import com.belrirex.app.android.checkout.CheckoutActivity

internal class SelectTabTwoRunnable(private val activity: CheckoutActivity) : Runnable {
    override fun run() {
        activity.tabLayout.getTabAt(2)?.select()
    }
}
