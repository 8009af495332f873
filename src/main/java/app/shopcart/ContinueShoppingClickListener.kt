/*
 * Logs the Cart_moreShopping analytics event, then asks the fragment to pop its back stack when
 * needed.
 */
package app.shopcart

import android.view.View
import app.analytics.AnalyticsTracker

/**
 * ContinueShoppingClickListener - Handles "continue shopping" button click
 */
class ContinueShoppingClickListener(private val fragment: ShopCartFragment) : View.OnClickListener {
    
    override fun onClick(view: View) {
        AnalyticsTracker.logEvent(fragment.requireContext(), "Cart_moreShopping")
        fragment.popBackStackIfNeeded()
    }
}
