/*
 * Reacts to each value a LiveData emits by first dismissing the progress dialog passed in by the
 * search screen. When the value is a Product, it pushes a deal details screen for a single order
 * onto the home container with back-stack support. It then stores cached preference texts and
 * sends a product-view event plus a search event tagged with the result's position.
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
import timber.log.Timber

class DealOpenObserver <T> (
    private val owner: SearchFragment,
    private val dialog: ProgressDialog,
    private val position: Int) : Observer<T> {

    override fun onChanged (productModel: T) {
        dialog.dismiss()
        // Any non-Product value, including null, only closes the dialog.
        if (productModel !is Product) return

            Timber.d("debugSearch $productModel")

            val tag = DealDetailsFragment::class.java.name
            val fragment = DealDetailsFragment().also {
                it.product = productModel
                it.orderType = OrderType.SINGLE
            }
            // Without an attached activity the transaction is null, so nothing is shown, yet the
            // analytics below still run.
            val transaction = owner.activity?.supportFragmentManager?.beginTransaction()
            transaction?.add(R.id.containerHome, fragment, tag)
            transaction?.addToBackStack(tag)
            transaction?.commit()

            val builder = StringBuilder()
            // Joins the three category ids with underscores; missing details append "null", e.g.
            // "3_7_null".
            builder.append(productModel.productCategoryDetails?.categoryId).append('_')
                .append(productModel.productCategoryDetails?.subCategoryId).append('_')
                .append(productModel.productCategoryDetails?.subSubCategoryId)

            AppPrefs.cachedTextOne = "SearchResult"
            AppPrefs.cachedTextTwo = ""

            AnalyticsTracker.trackProduct(
                owner.mContext,
                productModel.dealId,
                productModel.basicInfo?.dealTitle,
                productModel.productPrice?.appDiscountPrice ?: 0.0,
                builder.toString(),
                productModel.merchantInfo?.profileId ?: 0,
                "SearchDeal")

            // A position of 2 is reported as "deal_position_2".
            AnalyticsTracker.logSearchEvent(
                owner.mContext,
                owner.searchKey,
                "Text",
                productModel.basicInfo?.dealTitle, "deal_position_$position")
    }
}
