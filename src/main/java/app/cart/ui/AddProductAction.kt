/*
 * Handles a product pick in ProductSelectFragment. It is called as a five-argument function and
 * adds the product to the fragment's shared products list unless an entry with the same id is
 * already there. After adding, it shows the next button and product list, refreshes the adapter
 * and total, and records an add-to-cart event. A duplicate pick only shows a long toast. The
 * fragment's list, views and adapter are changed directly, so the list is updated before the
 * adapter is notified.
 */
package app.cart.ui

import android.util.Log
import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.fenberex.FenbeRexModel
import app.catalog.BMProduct
import com.belrirex.app.android.R

/**
 * position picks the category image attached to each entry added through this action.
 */
class AddProductAction(
    private val fragment: ProductSelectFragment,
    private val position: Int
): (Int, String, Int, Int, BMProduct) -> Unit {
    override fun invoke(
        id: Int,
        name: String,
        qty: Int,
        index: Int,
        bmProduct: BMProduct
    ) {
        Log.e("onItemClick", "$id $qty $index $bmProduct")
        // a product counts as added once an entry with the same id is in the list
        val isAlreadyAdded = fragment.products.any {
            it?.productId!! == bmProduct.productId.toInt()
        }

        if (!isAlreadyAdded) {
            // Only the first added product swaps the category list for the next button; later adds
            // find it visible and change nothing.
            if ( fragment.btnGoNext.visibility == View.GONE) {
                fragment.btnGoNext.visibility = View.VISIBLE
                fragment.rvCategoryList.visibility = View.GONE
            }
            // New entries start with quantity "1" as a string.
            fragment.products.add(
                FenbeRexModel(
                    bmProduct.productId.toInt(),
                    bmProduct.productName,
                    "1",
                    bmProduct.price,
                    bmProduct.companyName,
                    bmProduct.sku
                ).apply {
                    // The address ends in the position number, so position 0 gives 0.png and
                    // position 3 gives 3.png.
                    if (position == 0) {
                        val image =
                            "https://images.shop.example/images/appimages/thirdparty/partnerpharmacy/category/0.png"
                        this.extraInfo = image
                    } else {
                        val image =
                            "https://images.shop.example/images/appimages/thirdparty/partnerpharmacy/category/${position}.png"
                        this.extraInfo = image
                    }
                }
            )
            if (fragment.productListLay.visibility == View.GONE)
                fragment.productListLay.visibility = View.VISIBLE
            // The adapter is notified after the add so it sees the new entry, and then the total
            // is refreshed.
            fragment.bmCOProductListAdpter.notifyDataSetChanged()
            fragment.updateTotal()
            AnalyticsTracker.trackAddToCart(
                context = fragment.context,
                productId = bmProduct.productId.toInt(),
                productName = bmProduct.productName,
                quantity = bmProduct.price.toDoubleOrNull()?.toInt() ?: 0,
                totalCartValue = 0,
                vendor = "PartnerPharmacy"
            )
        } else {
            val context = fragment.context
            val message = fragment.getString(R.string.already_added)
            // The toast is skipped when the fragment has no context.
            if (context != null) {
                Toast.makeText(
                    context,
                    message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
