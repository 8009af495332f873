/*
 * Handles the first page's response for BrandWiseProductFragment. It hides the shimmer whatever
 * the result. On a successful response with data, it replaces the fragment's products with that
 * page and records the server's total count, which enables paging.
 */
package app.brand.product

import android.view.View
import app.product.model.Product
import app.checkout.coupon.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FirstPageCallback(
    private val fragment: BrandWiseProductFragment
) : Callback<ApiResponse<List<Product>>> {

    override fun onResponse(
        call: Call<ApiResponse<List<Product>>>,
        response: Response<ApiResponse<List<Product>>>
    ) {
        fragment.shimmerLayout?.stopShimmer()
        fragment.shimmerLayout?.visibility = View.GONE
        val apiResponse = response.body()

        // The isAdded check skips all updates once the fragment has left its activity.
        if (response.isSuccessful && apiResponse != null && fragment.isAdded) {
            // A null data list returns here without setting totalCount, so later pages stay off.
            val list = apiResponse.data ?: return
            fragment.totalCount = apiResponse.totalCount
            fragment.products.clear()
            fragment.products.addAll(list)
            fragment.classifiedAdapter.notifyDataSetChanged()
        }
    }

    override fun onFailure(call: Call<ApiResponse<List<Product>>>, t: Throwable) {
        fragment.shimmerLayout?.stopShimmer()
        fragment.shimmerLayout?.visibility = View.GONE
    }
}
