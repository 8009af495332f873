/*
 * Handles the wishlist heart button. The button's checked state decides whether the deal is
 * removed from or added to the wishlist manager. Either way, the heart drawable and the
 * HomeActivity's wishlist count are updated to match. Adding also sends an add-to-wishlist
 * analytics event and stores an expiry time under "wishTimeOut" in the same "cartPreferences"
 * store that the cart listener uses.
 */
package app.dealdetails

import android.content.Context
import android.view.View
import androidx.core.content.edit
import app.utils.AnalyticsConstants
import app.analytics.AnalyticsTracker
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity

class WishToggleListener(private val fragment: DealDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val wishButton = fragment.wishlistButton

        // The branch is chosen from the button's current checked state, not from what the wishlist
        // manager holds.
        if (!wishButton.isChecked) {
            wishButton.setBackgroundResource(R.drawable.heartassh)
            (fragment.context as HomeActivity).updateWishlistCount(-1)
            // The count is lowered even when the deal is not stored. The deletion only runs when
            // findDealId returns a positive value.
            if (fragment.wishlistManager.findDealId(fragment.dealId) > 0) {
                fragment.wishlistManager.deleteByDealId(fragment.dealId)
            }
        } else {
            wishButton.setBackgroundResource(R.drawable.redheart)
            (fragment.context as HomeActivity).updateWishlistCount(1)

            val ctx = fragment.mContext
            AnalyticsTracker.trackAddToWishlist(
                ctx,
                fragment.dealId,
                fragment.dealTitle,
                fragment.eventId,
                fragment.dealPrice,
                AnalyticsConstants.CURRENCY
            )

            // The insert only runs when findDealId returns a negative value, which avoids a
            // duplicate entry. The count above still goes up in every case.
            if (fragment.wishlistManager.findDealId(fragment.dealId) < 0) {
                fragment.wishlistManager.insertDealId(fragment.dealId)
            }

            fragment.requireActivity().getSharedPreferences("cartPreferences", Context.MODE_PRIVATE).edit {
                // wishlist entry expires after 48 hours
                putLong("wishTimeOut", System.currentTimeMillis() + 172800000)
            }
        }
    }
}
