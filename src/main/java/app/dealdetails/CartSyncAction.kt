/*
 * Runs with a Long once an item has been added to the cart. It raises the cart badge by one, shows
 * a one-time toast if the fragment asked for one, and refreshes the cart. It then records
 * add-to-cart analytics for the fragment's current deal and quantity.
 */
package app.dealdetails

import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.data.RetrofitSingleton

internal class CartSyncAction(private val fragment: DealDetailsFragment) : (Long) -> Unit {
    override fun invoke(aLong: Long) {
        // Safe call, so the badge is left unchanged when no cart listener is attached.
        fragment.cartInteractionListener?.updateCartCount(1)
        if (fragment.pendingToast) {
            // The flag is cleared before the toast, so a single request shows at most one toast
            // even if this runs again.
            fragment.pendingToast = false
            fragment.context?.let { context ->
                RetrofitSingleton.showToast(context, "প্রোডাক্ট টি আপনার কার্ট এ সফল ভাবে যোগ করা হয়েছে")
            }
        }
        fragment.refreshCart()

        // track add to cart
        AnalyticsTracker.trackAddToCart(fragment.mContext,fragment.dealId, fragment.dealTitle,
            fragment.dealPrice, fragment.quantity, AppPrefs.cachedTextOne)
        AnalyticsTracker.logEvent(fragment.mContext,"DealCart")
    }
}
