/*
 * Completes the fetch that starts when a cart row's image is tapped. The waiting dialog is closed
 * first in both outcomes. On a successful reply with products, the first product is shown in a
 * DealDetailsFragment added over the cart. The view is then recorded in AppPrefs and
 * AnalyticsTracker with "Cart" as its source.
 */
package app.shopcart

import android.app.ProgressDialog
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.dealdetails.DealDetailsFragment
import app.product.model.Product
import app.product.model.ProductsThumbnail
import com.belrirex.app.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * DealDetailsCallback - Retrofit callback for navigating to deal details
 */
class DealDetailsCallback(
    private val fragment: ShopCartFragment,
    private val progressDialog: ProgressDialog
) : Callback<ProductsThumbnail<Product>> {
    
    override fun onResponse(call: Call<ProductsThumbnail<Product>>, response: Response<ProductsThumbnail<Product>>) {
        progressDialog.dismiss()
        
        if (response.isSuccessful) {
            val productsThumbnail = response.body()!!
            // An empty product list closes the dialog and does nothing else.
            if (!productsThumbnail.data.appProductResponseModel.isEmpty()) {
                val product = productsThumbnail.data.appProductResponseModel[0]
                
                val tag = DealDetailsFragment.getFragmentTag()
                val fragmentToShow = DealDetailsFragment.newInstance(product)
                // If no activity is attached, the method stops before any transaction or
                // analytics.
                val activity = fragment.activity ?: return
                val fragmentManager = activity.supportFragmentManager
                
                val transaction = fragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.animator.fragment_slide_left_enter,
                    R.animator.fragment_slide_left_exit,
                    R.animator.fragment_slide_right_enter,
                    R.animator.fragment_slide_right_exit
                )
                // add rather than replace keeps the cart fragment under the details screen, and
                // addToBackStack with the same tag lets back return to the cart.
                transaction.add(R.id.containerHome, fragmentToShow, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
                
                // Null category parts print as "null" in the template, for example 12_34_null.
                val fullCategoryPath = "${product.productCategoryDetails?.categoryId}_${product.productCategoryDetails?.subCategoryId}_${product.productCategoryDetails?.subSubCategoryId}"
                AppPrefs.cachedTextOne = "Cart"
                AppPrefs.cachedTextTwo = ""
                
                // A missing price is sent as 0.0 and a missing profile id as 0.
                AnalyticsTracker.trackProduct(
                    fragment.activity,
                    product.dealId,
                    product.basicInfo?.dealTitle,
                    product.productPrice?.appDiscountPrice ?: 0.0,
                    fullCategoryPath,
                    product.merchantInfo?.profileId ?: 0,
                    "Cart"
                )
            }
        }
    }
    
    override fun onFailure(call: Call<ProductsThumbnail<Product>>, throwable: Throwable) {
        progressDialog.dismiss()
    }
}
