/*
 * Toggles the current deal in the wishlist when the heart button is clicked, based on the button's
 * checked state after the click. When unchecked, it shows the grey heart, lowers the badge and
 * moves the deal from the findId/insertId store to the findDealId/insertDealId store. When
 * checked, it shows the red heart, raises the badge, logs analytics, moves the deal the other way
 * and stores a timeout. Each insert and delete is guarded by a lookup, so repeated clicks neither
 * duplicate nor double-delete an entry.
 */
package app.dealdetails

import android.content.Context
import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity

internal class WishlistClickListener(private val fragment: DealDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!fragment.wishlistButton.isChecked) {
            // The context is cast to HomeActivity for the badge update, so this assumes that host.
            fragment.wishlistButton.setBackgroundResource(R.drawable.heartassh)
            (fragment.context as HomeActivity).updateWishlistCount(-1)
            // A delete happens only when the lookup returns a positive value, and an insert only
            // when it returns a negative one.
            if (fragment.wishlistManager.findId(fragment.dealId) > 0)
                fragment.wishlistManager.deleteById(fragment.dealId)
            if (fragment.wishlistManager.findDealId(fragment.dealId) < 0)
                fragment.wishlistManager.insertDealId(fragment.dealId)

        } else {
            fragment.wishlistButton.setBackgroundResource(R.drawable.redheart)
            (fragment.context as HomeActivity).updateWishlistCount(1)
            // Tracking is wrapped in a try, so an exception there still lets the wishlist stores
            // and the timeout update.
            try {
                AnalyticsTracker.trackRemoveFromCart(
                    fragment.mContext,fragment.dealId, fragment.dealTitle,
                    fragment.dealPrice, fragment.quantity, AppPrefs.cachedTextOne
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (fragment.wishlistManager.findId(fragment.dealId) < 0)
                fragment.wishlistManager.insertId(fragment.dealId)
            if (fragment.wishlistManager.findDealId(fragment.dealId) > 0)
                fragment.wishlistManager.deleteByDealId(fragment.dealId)
            // Written to the cartPreferences file under the key wishTimeOut.
            val sPref = fragment.requireActivity().getSharedPreferences("cartPreferences", Context.MODE_PRIVATE)
            val ed = sPref.edit()
            // wishlist entry times out after two days
            ed.putLong("wishTimeOut", System.currentTimeMillis() + 172800000)
            ed.apply()
        }
    }
}
