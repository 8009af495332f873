package app.dealdetails

import android.view.View
import app.analytics.AnalyticsTracker

class MerchantIconClickListener(private val fragment: DealDetailsFragment, private val merchantId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        DealDetailsFragment.openMerchant(fragment, merchantId, fragment.merchantKey)
        AnalyticsTracker.logEvent(DealDetailsFragment.getAppContext(fragment), "Merchant_Icon")
    }
}
