/*
 * Retrofit callback for the "who viewed this" section. A successful response with a body, received
 * while the fragment is attached, replaces whoViewedList with the returned products, shows the
 * layout and notifies the adapter. An empty product list hides the layout. A failed call is only
 * logged.
 */
package app.dealdetails

import android.view.View
import app.product.model.Product
import app.product.model.ProductsThumbnail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class WhoViewedThisCallback(private val fragment: DealDetailsFragment) : Callback<ProductsThumbnail<Product>> {

    override fun onResponse(call: Call<ProductsThumbnail<Product>>, response: Response<ProductsThumbnail<Product>>) {
        val code = response.raw().code
        Timber.i("Graphql execution response: hit $code")

        if (response.isSuccessful && response.body() != null && fragment.isAdded) {
            val model = response.body()!!
            if (model.data != null) {
                // A null product list skips this block and leaves visibility unchanged; only an
                // empty list hides the section.
                model.data?.appProductResponseModel?.let { whoViewed ->
                    if (whoViewed.isNotEmpty()) {
                        fragment.whoViewedLayout.visibility = View.VISIBLE

                        fragment.whoViewedList.clear()
                        fragment.whoViewedList.addAll(whoViewed)
                        fragment.whoViewedAdapter.notifyDataSetChanged()
                    } else {
                        fragment.whoViewedLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The layout's visibility is not touched here, so whatever the section showed before the call
     * stays on screen.
     */
    override fun onFailure(call: Call<ProductsThumbnail<Product>>, t: Throwable) {
        Timber.e("Failure ${t.message}")
    }
}
