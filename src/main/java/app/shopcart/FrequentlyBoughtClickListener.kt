/*
 * Opens the deal-details screen for a tapped item of the cart fragment's frequently-bought list
 * and records the tap. The clicked position indexes frequentlyBoughtProducts, and that item is
 * used to create a new DealDetailsFragment shown over the home container. The same item's fields
 * then feed an analytics product event tagged with a fixed source label.
 */
package app.shopcart

import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.deal.viewer.OnItemClickListener
import app.dealdetails.DealDetailsFragment
import com.belrirex.app.android.R

class FrequentlyBoughtClickListener(
    private val cartFragment: ShopCartFragment,
) : OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        val frequentlyBoughtTogether = cartFragment.frequentlyBoughtProducts[position]
        // Proceeds only while the fragment has a context; requireActivity and requireContext below
        // would throw otherwise.
        if (cartFragment.context != null) {
            val tag = DealDetailsFragment.getFragmentTag()
            val dealDetailsFragment = DealDetailsFragment.newInstance(frequentlyBoughtTogether)

            // Using add rather than replace keeps the cart fragment underneath, and the back-stack
            // entry lets Back remove the details screen.
            cartFragment.requireActivity()
                .supportFragmentManager
                .beginTransaction()
                .add(R.id.containerHome, dealDetailsFragment, tag)
                .addToBackStack(tag)
                .commit()

            // Joins the three category levels with underscores. Ids 3, 7 and 12 give "3_7_12", and
            // a missing productCategoryDetails gives "null_null_null".
            val category = frequentlyBoughtTogether.productCategoryDetails?.categoryId.toString() + "_" +
                    frequentlyBoughtTogether.productCategoryDetails?.subCategoryId + "_" +
                    frequentlyBoughtTogether.productCategoryDetails?.subSubCategoryId
            AppPrefs.cachedTextOne = ("FrequentlyBoughtTogether")
            AppPrefs.cachedTextTwo = ("")

            AnalyticsTracker.trackProduct(
                cartFragment.requireContext(),
                frequentlyBoughtTogether.dealId,
                frequentlyBoughtTogether.basicInfo?.dealTitle,
                frequentlyBoughtTogether.productPrice?.appDiscountPrice?.toDouble() ?: 0.0,
                category,
                frequentlyBoughtTogether.merchantInfo?.profileId ?: 0,
                "FrequentlyBoughtTogether"
            )
        }
    }

}
