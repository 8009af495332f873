/*
 * Receives the product lookup that starts when a deal in the catalog list is tapped. It first
 * dismisses the waiting dialog. Then, if the reply succeeded, has a body and the fragment is still
 * added, it opens a deal details screen for the first product and records a product analytics
 * event. On failure it only closes the dialog.
 */
package f.a.a.a.catalog.details

import android.app.ProgressDialog
import app.analytics.AppPrefs
import app.analytics.AnalyticsTracker
import app.dealdetails.DealDetailsFragment
import app.checkout.ordertype.OrderType
import app.product.model.Product
import app.product.model.ProductsThumbnail
import com.belrirex.app.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductDetailsCallback(private val fragment: CatalogDetailsFragment, private val dialog: ProgressDialog) : Callback<ProductsThumbnail<Product>> {

        override fun onResponse(
            call: Call<ProductsThumbnail<Product>>,
            response: Response<ProductsThumbnail<Product>>) {

            dialog.dismiss()
            val raw = response.raw()
            val resultCode = raw.code
            val message = raw.message
            if (response.isSuccessful && response.body() != null && fragment.isAdded) {
                val jsonResponse = response.body()
                val productData = jsonResponse!!.getData()
                if (productData?.appProductResponseModel != null) {
                    val productList = productData.appProductResponseModel
                    // An empty product list ends here, and nothing is opened.
                    val product = productList.firstOrNull() ?: return
                    val tag = DealDetailsFragment.getFragmentTag()
                    val orderType = OrderType.EARN_MONEY
                    val id: Int
                    // Throws if the fragment's catalog is null. The catalog is set before any deal
                    // can be tapped, because the list is built only from it.
                    id = fragment.catalog?.catalogId!!
                    val dealDetailsFragment =
                        DealDetailsFragment.newInstance(orderType, product, id)
                    val fm = fragment.mActivity.supportFragmentManager
                    val fragmentTransaction = fm.beginTransaction()
                    fragmentTransaction.setCustomAnimations(
                        R.animator.fragment_slide_left_enter,
                        R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter,
                        R.animator.fragment_slide_right_exit
                    )
                    // The new screen is added on top of the catalog screen rather than replacing
                    // it, and pushed onto the back stack under the same tag, so Back returns to
                    // the catalog.
                    fragmentTransaction.add(R.id.containerHome, dealDetailsFragment, tag)
                    fragmentTransaction.addToBackStack(tag)
                    fragmentTransaction.commit()
                    val segmentBuilder = StringBuilder()
                    val mainCategoryIds =
                        product.productCategoryDetails
                    // Builds categoryId_subCategoryId_subSubCategoryId, where missing parts print
                    // as null. For example, 3, 12 and null give 3_12_null.
                    segmentBuilder
                        .append(mainCategoryIds?.categoryId)
                        .append("_")
                        .append(
                            mainCategoryIds?.subCategoryId
                        )
                        .append("_")
                        .append(
                            mainCategoryIds?.subSubCategoryId
                        )
                    val categorySegment = segmentBuilder.toString()
                    AppPrefs.cachedTextOne = "EarnMoney"
                    AppPrefs.cachedTextTwo = ""
                    // A missing price is sent as 0.0 and a missing merchant profile as 0.
                    AnalyticsTracker.trackProduct(
                        fragment.activity, product.dealId, product.basicInfo?.dealTitle,
                        product.productPrice?.appDiscountPrice ?: 0.0, categorySegment, (product.merchantInfo?.profileId ?: 0),
                        "EarnMoney"
                    )
                }
            }
        }

        override fun onFailure(call: Call<ProductsThumbnail<Product>>, t: Throwable) {
            dialog.dismiss()
            val message = t.message
        }
}
