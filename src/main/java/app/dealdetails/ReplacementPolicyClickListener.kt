/*
 * On click, shows the replacement policy page in the fragment's web view, but only for a logged-in
 * session with a non-null web view.
 */
package app.dealdetails

import android.view.View
import app.analytics.AnalyticsTracker

class ReplacementPolicyClickListener(private val fragment: DealDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.sessionManager.isLoggedIn()) {
            fragment.webView?.showLocationPage(
                "https://m.shop.example/replacementpolicy.aspx",
                "Replacement Policy"
            )
        }
        // The analytics event is logged on every click, whether or not the page was shown.
        AnalyticsTracker.logEvent(fragment.mContext, "replacement_policy")
    }
}
