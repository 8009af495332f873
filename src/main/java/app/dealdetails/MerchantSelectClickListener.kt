/*
 * Click handler that opens the merchant whose id was fixed at construction, with no analytics
 * event.
 */
package app.dealdetails

import android.view.View

class MerchantSelectClickListener(private val fragment: DealDetailsFragment, private val merchantId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.openMerchant(merchantId)
    }
}
