/*
 * On the UI thread, zeroes the static cart count, then passes the number of deal ids to
 * updateCartCount.
 */
package app.checkout.web

import com.belrirex.app.android.home.HomeActivity

class ItemCountUpdater(private val activity: HomeActivity) : (List<Int>) -> Unit {
    override fun invoke(dealIds: List<Int>) {
        activity.runOnUiThread {
            HomeActivity.cartCount = 0
            activity.updateCartCount(dealIds.size)
        }
    }
}
