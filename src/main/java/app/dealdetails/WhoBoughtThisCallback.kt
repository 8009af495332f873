/*
 * Retrofit callback for the "who bought this" section. A successful response with a body, received
 * while the fragment is attached, replaces whoBoughtList with the returned products, shows the
 * layout and notifies the adapter. An empty product list hides the layout. A failed call is only
 * logged, so the section stays as it was.
 */
package app.dealdetails

import android.view.View
import app.product.model.Product
import app.product.model.ProductsThumbnail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class WhoBoughtThisCallback(private val fragment: DealDetailsFragment) : Callback<ProductsThumbnail<Product>> {

    override fun onResponse(call: Call<ProductsThumbnail<Product>>, response: Response<ProductsThumbnail<Product>>) {
        val code = response.raw().code
        Timber.i("Graphql execution response: hit $code")

        if (response.isSuccessful && response.body() != null && fragment.isAdded) {
            val model = response.body()!!
            if (model.data != null) {
                // orEmpty turns a null product list into an empty one, so a null list also hides
                // the section.
                model.data?.appProductResponseModel.orEmpty().let {whoBought->
                    if (whoBought.isNotEmpty()) {
                        fragment.whoBoughtLayout.visibility = View.VISIBLE

                        // The list contents are replaced in place rather than by assigning a new
                        // list object.
                        fragment.whoBoughtList.clear()
                        fragment.whoBoughtList.addAll(whoBought)
                        fragment.whoBoughtAdapter.notifyDataSetChanged()
                    } else {
                        fragment.whoBoughtLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<ProductsThumbnail<Product>>, t: Throwable) {
        Timber.e("Failure ${t.message}")
    }
}
