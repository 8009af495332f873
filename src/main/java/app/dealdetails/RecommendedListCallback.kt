/*
 * Shows a recommended products list under the deal when the response is successful and non-empty,
 * building a vertical list with a new adapter; otherwise the container is hidden, while a network
 * failure leaves it as it was.
 */
package app.dealdetails

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.deal.viewer.DealViewerAdapter
import app.product.model.Product
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecommendedListCallback(private val fragment: DealDetailsFragment) : Callback<List<Product?>?> {
    override fun onResponse(call: Call<List<Product?>?>, response: Response<List<Product?>?>) {
        val code: Int = response.raw().code
        val message: String = response.raw().message
        if (response.isSuccessful) {
            val products: List<Product?>? = response.body()
            if (products != null && products.size > 0) {
                fragment.recommendedContainer.visibility = View.VISIBLE
                fragment.recommendedList.setHasFixedSize(true)
                fragment.recommendedList.isNestedScrollingEnabled = false
                fragment.recommendedList.layoutManager = LinearLayoutManager(fragment.mContext, LinearLayoutManager.VERTICAL, false)
                // Null entries are dropped before reaching the adapter.
                val adapter = DealViewerAdapter(fragment.mContext, products.filterNotNull())
                fragment.recommendedList.adapter = adapter
                // The OR adds underline to the original price's existing paint flags without
                // clearing the others.
                fragment.originalPriceView.paintFlags = fragment.originalPriceView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                fragment.originalPriceView.visibility = View.VISIBLE
                // Returning here skips the hide below, which every other path reaches.
                return
            }
        }

        fragment.recommendedContainer.visibility = View.GONE
    }

    override fun onFailure(call: Call<List<Product?>?>, t: Throwable) {
        t.message
    }
}
