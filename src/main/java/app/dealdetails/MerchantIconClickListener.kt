/*
 * On click, opens the merchant whose id was fixed at construction, then logs a "Merchant_Icon"
 * analytics event with the fragment's context.
 */
package app.dealdetails

import android.view.View
import app.analytics.AnalyticsTracker

class MerchantIconClickListener(private val fragment: DealDetailsFragment, private val merchantId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.openMerchant(merchantId)
        AnalyticsTracker.logEvent(fragment.mContext, "Merchant_Icon")
    }
}
