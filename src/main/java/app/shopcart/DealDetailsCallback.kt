package app.shopcart

import android.app.ProgressDialog
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.dealdetails.DealDetailsFragment
import app.product.model.Product
import app.product.model.ProductsThumbnail
import com.belrirex.app.android.R
import f0.b0_2
import f0.d
import f0.f_2

/**
 * DealDetailsCallback - Retrofit callback for navigating to deal details
 */
class DealDetailsCallback(
    private val fragment: ShopCartFragment,
    private val progressDialog: ProgressDialog
) : f_2<ProductsThumbnail<Product>> {
    
    override fun a(call: d<ProductsThumbnail<Product>>, response: b0_2<ProductsThumbnail<Product>>) {
        progressDialog.dismiss()
        
        if (response.a()) {
            val productsThumbnail = response.b!!
            if (!productsThumbnail.data.appProductResponseModel.isEmpty()) {
                val product = productsThumbnail.data.appProductResponseModel[0]
                
                val tag = DealDetailsFragment.getFragmentTag()
                val fragmentToShow = DealDetailsFragment.newInstance(product)
                val activity = fragment.a1()
                val fragmentManager = activity.P()
                
                val transaction = u.o.c.a(fragmentManager)
                transaction.n(
                    R.animator.fragment_slide_left_enter,
                    R.animator.fragment_slide_left_exit,
                    R.animator.fragment_slide_right_enter,
                    R.animator.fragment_slide_right_exit
                )
                transaction.j(R.id.containerHome, fragmentToShow, tag, 1)
                transaction.f(tag)
                transaction.g()
                
                val fullCategoryPath = "${product.productCategoryDetails?.categoryId}_${product.productCategoryDetails?.subCategoryId}_${product.productCategoryDetails?.subSubCategoryId}"
                AppPrefs.cachedTextOne = "Cart"
                AppPrefs.cachedTextTwo = ""
                
                AnalyticsTracker.trackProduct(
                    fragment.N(),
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
    
    override fun b(call: d<ProductsThumbnail<Product>>, throwable: Throwable) {
        progressDialog.dismiss()
    }
}
