/*
 * Handles the reply to the frequently-bought-together request that CartListObserver sends. Every
 * reply or failure first ends the loading shimmer. A successful reply with products replaces the
 * contents of fragment.frequentlyBoughtProducts, the list the DealViewerAdapter2 was built over,
 * and refreshes the adapter. An error, a failure or an empty product list hides the content
 * section instead.
 */
package app.shopcart

import android.view.View
import app.deal.viewer.DealViewerAdapter2
import app.product.model.Product
import app.product.model.ProductsThumbnail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * CartDealsCallback - Retrofit callback for loading "Frequently Bought Together" deals
 */
class CartDealsCallback(
    private val fragment: ShopCartFragment,
    private val adapter: DealViewerAdapter2
) : Callback<ProductsThumbnail<Product>> {
    
    override fun onResponse(call: Call<ProductsThumbnail<Product>>, response: Response<ProductsThumbnail<Product>>) {
        val responseCode = response.raw().code
        val responseMessage = response.raw().message
        
        fragment.binding?.secondShimmerLayout?.visibility = View.GONE
        fragment.binding?.secondShimmerLayout?.stopShimmer()
        
        // The fragment.isAdded check drops replies that arrive after the fragment has left its
        // activity, and those replies go to the else branch.
        if (response.isSuccessful && response.body() != null && fragment.isAdded) {
            if (response.body()!!.data != null) {
                if (response.body()!!.data!!.appProductResponseModel != null && 
                    !response.body()!!.data!!.appProductResponseModel.isEmpty()) {
                    
                    // Clearing before addAll means the adapter shows only the newest reply, so a
                    // repeated request never duplicates products.
                    fragment.frequentlyBoughtProducts.clear()
                    fragment.frequentlyBoughtProducts.addAll(response.body()!!.data!!.appProductResponseModel)
                    adapter.notifyDataSetChanged()
                    
                    val httpResponseCode = response.raw().code
                    val httpResponseMessage = response.raw().message
                } else {
                    // INVISIBLE rather than GONE keeps the section's space in the layout.
                    fragment.binding?.contentLayout?.visibility = View.INVISIBLE
                }
            }
        } else {
            fragment.binding?.contentLayout?.visibility = View.INVISIBLE
        }
    }
    
    override fun onFailure(call: Call<ProductsThumbnail<Product>>, throwable: Throwable) {
        fragment.binding?.contentLayout?.visibility = View.INVISIBLE
        fragment.binding?.secondShimmerLayout?.visibility = View.GONE
        fragment.binding?.secondShimmerLayout?.stopShimmer()
    }
}
