/*
 * Receives the next page of classified deals for a ClassifiedDealManageFragment and appends the
 * returned models to the fragment's deals list. It then notifies the adapter of the inserted
 * range. The loadingMore flag is cleared on success, on error and on failure so that another page
 * can be requested. currentOffset moves forward by pageSize only when a non-empty page arrives.
 */
package app.classified

import app.checkout.coupon.ApiResponse
import classified.ClassifiedDetailsResponseV
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClassifiedPaginationCallback(
    private val fragment: ClassifiedDealManageFragment,
    private val pageSize: Int
    ) : Callback<ApiResponse<ClassifiedDetailsResponseV>> {

    override fun onResponse(
        call: Call<ApiResponse<ClassifiedDetailsResponseV>>?,
        response: Response<ApiResponse<ClassifiedDetailsResponseV>>?
    ) {
        "loadMoreClassifiedData onResponse ${response?.raw()?.code} ${response?.raw()?.message}"
        // Cleared before any checks, so an error response or an empty body also unblocks the next
        // load.
        fragment.loadingMore = false
        // The isAdded check skips updates to a fragment that is no longer attached to its
        // activity.
        if (response?.isSuccessful == true && response.body() != null && fragment.isAdded) {
            val models = response.body()?.data?.classifiedDetailsModel
            if (!models.isNullOrEmpty()) {
                // The insert starts at the list size before adding; for example, 20 existing deals
                // plus 10 new ones notifies positions 20 to 29.
                val startPosition = fragment.deals.size
                fragment.deals.addAll(response.body()?.data?.classifiedDetailsModel!!)
                fragment.dealAdapter.notifyItemRangeInserted(
                    startPosition,
                    response.body()?.data?.classifiedDetailsModel!!.size
                )
                // An empty page leaves the offset unchanged, so the next load asks for the same
                // offset again.
                fragment.currentOffset += pageSize
            }
        }
    }

    /**
     * A failed request only clears the flag; deals and offset stay as they were.
     */
    override fun onFailure(call: Call<ApiResponse<ClassifiedDetailsResponseV>>?, t: Throwable?) {
        t?.message
        fragment.loadingMore = false
    }
}
