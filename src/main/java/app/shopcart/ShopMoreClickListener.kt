package app.shopcart

import android.view.View
import app.analytics.AnalyticsTracker

/**
 * ShopMoreClickListener - Handles "continue shopping" / "shop more" button click
 */
class ShopMoreClickListener(private val fragment: ShopCartFragment) : View.OnClickListener {
    
    override fun onClick(view: View) {
        // The event is logged before popping, so it is recorded even if no pop happens.
        AnalyticsTracker.logEvent(fragment.requireContext(), "Cart_moreShopping")
        fragment.popBackStackIfNeeded()
    }
}
