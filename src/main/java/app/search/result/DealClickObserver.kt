/*
 * Reacts to a finished product lookup in search results. It closes the progress dialog, then, for
 * a Product value only, opens deal details on the host activity and records a tracking event and a
 * search event for the click.
 */
package app.search.result

import android.app.ProgressDialog
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.checkout.ordertype.OrderType
import app.dealdetails.DealDetailsFragment
import app.product.model.Product
import com.belrirex.app.android.R

class DealClickObserver(
    private val owner: SearchResultFragment,
    private val dialog: ProgressDialog,
    private val position: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        dialog.dismiss()
        // A null or non-Product value stops here, after the dialog is already dismissed, so there
        // is no navigation and no tracking.
        val it = value as? Product ?: return
        val dealDetailsFragment = DealDetailsFragment()
        dealDetailsFragment.product = it
        dealDetailsFragment.orderType = OrderType.SINGLE
        // If the fragment has no activity, the safe-call chain skips the transaction entirely.
        owner.activity
            ?.supportFragmentManager
            ?.run {
                beginTransaction()
            }
            ?.apply {
                // The class name serves as both the fragment tag and the back-stack entry name.
                val backStateName = DealDetailsFragment::class.java.name
                add(
                    R.id.containerHome,
                    dealDetailsFragment,
                    backStateName
                )
                    .addToBackStack(backStateName)
            }
            ?.commit()

        // Builds a category key from three ids, for example 3, 7 and 9 give "3_7_9". A null id
        // appends "null".
        val builder = StringBuilder()
        builder.append(it.productCategoryDetails?.categoryId)
        builder.append('_')
        builder.append(it.productCategoryDetails?.subCategoryId)
        builder.append('_')
        builder.append(it.productCategoryDetails?.subSubCategoryId)
        AppPrefs.cachedTextOne = "SearchResult"
        AppPrefs.cachedTextTwo = ""
        AnalyticsTracker.trackProduct(
            owner.requireContext(),
            it.dealId,
            it.basicInfo?.dealTitle,
            it.productPrice?.appDiscountPrice ?: 0.0,
            builder.toString(),
            it.merchantInfo?.profileId ?: 0,
            "SearchDeal"
        )
        // The stored position becomes the event label, for example position 4 gives
        // "deal_position_4".
        AnalyticsTracker.logSearchEvent(
            owner.requireContext(),
            owner.searchKey,
            "Text",
            it.basicInfo?.dealTitle,
            "deal_position_$position"
        )
    }

}
