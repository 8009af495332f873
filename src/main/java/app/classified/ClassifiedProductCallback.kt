/*
 * Handles one page request for AllClassifiedFragment. Both outcomes clear isLoading and hide the
 * progress bar. Rows are appended and currentPage advances only when the response is successful,
 * its body, data and list are non-null, and the fragment is still added.
 */
package app.classified

import android.view.View
import app.checkout.coupon.ApiResponse
import classified.ClassifiedProductResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Appends the next page of classified products to the list on success.
 */
internal class AllClassifiedCallback(
    private val host: AllClassifiedFragment,
    private val pageIncrement: Int
) : Callback<ApiResponse<ClassifiedProductResponse>> {

    override fun onResponse(
        call: Call<ApiResponse<ClassifiedProductResponse>>,
        response: Response<ApiResponse<ClassifiedProductResponse>>
    ) {
        host.isLoading = false
        host.progressBar?.visibility = View.GONE
        // host.isAdded keeps the callback from touching the list after the fragment has been
        // detached.
        if (response.isSuccessful && response.body() != null && host.isAdded &&
            response.body()!!.data != null &&
            response.body()!!.data!!.classifiedProductResponseModel != null
        ) {
            // With 20 rows already shown and 10 returned, rows 20 through 29 are announced as
            // inserted and currentPage grows by pageIncrement.
            val prevCount = host.classifiedList.size
            host.classifiedList.addAll(response.body()!!.data!!.classifiedProductResponseModel!!)
            host.classifiedAdapter.notifyItemRangeInserted(
                prevCount,
                response.body()?.data?.classifiedProductResponseModel?.size!!
            )
            host.currentPage += pageIncrement
        }
    }

    /**
     * currentPage is left unchanged on failure.
     */
    override fun onFailure(call: Call<ApiResponse<ClassifiedProductResponse>>, t: Throwable) {
        host.isLoading = false
        host.progressBar?.visibility = View.GONE
    }
}
