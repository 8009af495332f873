/*
 * Handles each later page for BrandWiseProductFragment. On any outcome it clears isLoading and
 * hides the progress bar, so scrolling can request again. On success it appends the page to
 * products and advances offset.
 */
package app.brand.product

import android.view.View
import app.product.model.Product
import app.checkout.coupon.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NextPageCallback(
    private val fragment: BrandWiseProductFragment,
    private val pageSize: Int
) : Callback<ApiResponse<List<Product>>> {

    override fun onResponse(
        call: Call<ApiResponse<List<Product>>>,
        response: Response<ApiResponse<List<Product>>>
    ) {
        fragment.isLoading = false
        fragment.progressBar?.visibility = View.GONE

        val apiResponse = response.body()
        if (response.isSuccessful && apiResponse != null && fragment.isAdded) {
            val newProducts = apiResponse.data ?: return
            val start = fragment.products.size
            fragment.products.addAll(newProducts)
            // Notifies only the new range: with 21 items already shown and 21 received, start is
            // 21 and the count is 21.
            fragment.classifiedAdapter.notifyItemRangeInserted(start, newProducts.size)

            // offset moves by pageSize rather than by the number received, and only on success, so
            // a failed page is requested again at the same index on the next qualifying scroll.
            fragment.offset += pageSize
        }
    }

    override fun onFailure(call: Call<ApiResponse<List<Product>>>, t: Throwable) {
        fragment.isLoading = false
        fragment.progressBar?.visibility = View.GONE
    }
}
