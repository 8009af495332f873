/*
 * On tap, reloads the deal and then its sections using the fragment's current ids. An exception
 * from either call is printed, and if loadDeal throws, the sections load is skipped.
 */
package app.dealdetails

import android.view.View

class ReloadClickListener(private val fragment: DealDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            fragment.loadDeal(false)
            fragment.loadDealSections(fragment.dealId, fragment.categoryId, fragment.sellerId, fragment.variantId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
