/*
 * Runnable that, depending on kind, either opens the wishlist screen or the cart on a
 * HomeActivity, then logs an analytics event naming the alert as the source. Only kind 0 and kind
 * 1 are handled, and target must be a HomeActivity or the cast fails.
 */
package com.belrirex.app.android.home

import android.widget.TextView
import app.analytics.AnalyticsTracker
import com.belrirex.app.android.R
import com.belrirex.app.android.categorywise_product.fragments.WishlistFragment

class AlertNavigationTask(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        // Any kind other than 0 or 1 throws NullPointerException.
        if (this.kind != 0) {
            if (this.kind == 1) {
                val activity = this.target as HomeActivity
                activity.openCart()
                val lockCartUpdate: TextView? = HomeActivity.headerTitle
                AnalyticsTracker.logEvent(activity, "Cart_from_alert")
            } else {
                throw NullPointerException()
            }
        } else {
            val activity = this.target as HomeActivity
            val fragment = WishlistFragment::class.java.name
            // The two calls differ only in the second argument, which mirrors the login state.
            val wishlistFragment = if (activity.mSessionManager.isLoggedIn()) {
                WishlistFragment.newInstance(activity.userId, true, true)
            } else {
                WishlistFragment.newInstance(activity.userId, false, true)
            }
            val beginTransaction = activity.supportFragmentManager.beginTransaction()
            // The class name is both the fragment tag and the back-stack name, so Back removes the
            // added wishlist fragment and reveals the screen below it.
            beginTransaction.add(R.id.containerHome, wishlistFragment, fragment)
            beginTransaction.addToBackStack(fragment)
            beginTransaction.commit()
            val lockCartUpdate: TextView? = HomeActivity.headerTitle
            val lockWishlistUpdate: TextView? = WishlistFragment.totalCountView
            AnalyticsTracker.logEvent(activity, "WishList_from_alert")
        }
    }
}
