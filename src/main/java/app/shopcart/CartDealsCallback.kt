package app.shopcart

import android.view.View
import app.deal.viewer.DealViewerAdapter2
import app.product.model.Product
import app.product.model.ProductsThumbnail
import f0.b0_2
import f0.d
import f0.f_2

/**
 * CartDealsCallback - Retrofit callback for loading "Frequently Bought Together" deals
 */
class CartDealsCallback(
    private val fragment: ShopCartFragment,
    private val adapter: DealViewerAdapter2
) : f_2<ProductsThumbnail<Product>> {
    
    override fun a(call: d<ProductsThumbnail<Product>>, response: b0_2<ProductsThumbnail<Product>>) {
        val responseCode = response.a.k
        val responseMessage = response.a.j
        
        fragment.binding?.secondShimmerLayout?.visibility = View.GONE
        fragment.binding?.secondShimmerLayout?.c()
        
        if (response.a() && response.b != null && fragment.h0()) {
            if (response.b!!.data != null) {
                if (response.b!!.data!!.appProductResponseModel != null && 
                    !response.b!!.data!!.appProductResponseModel.isEmpty()) {
                    
                    fragment.frequentlyBoughtProducts.clear()
                    fragment.frequentlyBoughtProducts.addAll(response.b!!.data!!.appProductResponseModel)
                    adapter.a_4.b()
                    
                    val httpResponseCode = response.a.k
                    val httpResponseMessage = response.a.j
                } else {
                    fragment.binding?.contentLayout?.visibility = View.INVISIBLE
                }
            }
        } else {
            fragment.binding?.contentLayout?.visibility = View.INVISIBLE
        }
    }
    
    override fun b(call: d<ProductsThumbnail<Product>>, throwable: Throwable) {
        fragment.binding?.contentLayout?.visibility = View.INVISIBLE
        fragment.binding?.secondShimmerLayout?.visibility = View.GONE
        fragment.binding?.secondShimmerLayout?.c()
    }
}
