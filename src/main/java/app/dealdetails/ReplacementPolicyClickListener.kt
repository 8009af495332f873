package app.dealdetails

import android.view.View
import app.analytics.AnalyticsTracker

class ReplacementPolicyClickListener(private val fragment: DealDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.isLoggedIn) {
            fragment.webView?.showLocationPage(
                "https://m.shop.example/replacementpolicy.aspx",
                "Replacement Policy"
            )
        }
        AnalyticsTracker.logEvent(DealDetailsFragment.getAppContext(fragment), "replacement_policy")
    }
}
