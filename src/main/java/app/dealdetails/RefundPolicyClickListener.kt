/*
 * Opens the refund policy page in the fragment's web view and logs a "refund_policy" analytics
 * event. Both happen only for logged-in users; otherwise the click does nothing.
 */
package app.dealdetails

import android.view.View
import app.analytics.AnalyticsTracker

class RefundPolicyClickListener(private val fragment: DealDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.sessionManager.isLoggedIn()) {
            val webView = fragment.webView
            // If webView is null, no page opens but the event below is still logged.
            webView?.showLocationPage(
                "https://m.shop.example/RefundPolicy.aspx",
                "Refund Policy"
            )
            AnalyticsTracker.logEvent(fragment.mContext, "refund_policy")
        }
    }
}
