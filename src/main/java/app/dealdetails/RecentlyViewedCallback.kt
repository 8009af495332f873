/*
 * Retrofit callback that fills the fragment's recently viewed section. On a successful response
 * with data, it rebuilds the list in the order of fragment.recentlyViewedIds, then shows the
 * section and refreshes its adapter. An empty product list hides the section, and so does a failed
 * call.
 */
package app.dealdetails

import android.view.View
import app.product.model.Product
import app.product.model.ProductsThumbnail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class RecentlyViewedCallback(private val fragment: DealDetailsFragment) : Callback<ProductsThumbnail<Product>> {

    override fun onResponse(call: Call<ProductsThumbnail<Product>>, response: Response<ProductsThumbnail<Product>>) {
        val code = response.raw().code
        Timber.i("Graphql execution response: hit $code")

        // An unsuccessful HTTP code, or a fragment that is no longer attached, leaves the section
        // exactly as it was.
        if (response.isSuccessful && fragment.isAdded) {
            val model = response.body()
            // A null data or a null product list also leaves visibility unchanged.
            if (model?.data != null) {
                model?.data?.appProductResponseModel?.let { recently ->
                    if (recently.isNotEmpty()) {

                        fragment.recentlyViewedList.clear()
                        // keep the order of the recently viewed ids
                        fragment.recentlyViewedIds.forEach { id ->
                            val roomId = id.toInt()
                            // Example: ids ["7","3"] with returned products 3 and 7 give the list
                            // [7, 3]. An id with no match is skipped, and a repeated dealId in the
                            // response contributes only its first product.
                            recently.filter { it.dealId == roomId }.firstOrNull()?.let {
                                fragment.recentlyViewedList.add(it)
                            }
                        }

                        fragment.recentlyViewedLayout.visibility = View.VISIBLE
                        fragment.recentlyViewedAdapter.notifyDataSetChanged()
                    } else {

                        fragment.recentlyViewedLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<ProductsThumbnail<Product>>, t: Throwable) {
        Timber.e("Failure ${t.message}")
        fragment.recentlyViewedLayout.visibility = View.GONE
    }
}
