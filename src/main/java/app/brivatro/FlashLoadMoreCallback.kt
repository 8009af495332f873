/*
 * Handles the reply to a request for the next page of flash deals and appends any deals it returns
 * to the fragment's list and adapter. The fragment's isLoadingMore flag is cleared on success, on
 * error and on failure.
 */
package app.brivatro

import app.checkout.coupon.ApiResponse
import app.remote.model.brivatro.DealListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class FlashLoadMoreCallback(
    private val fragment: BrivaTroFragment,
    private val pageSize: Int
) : Callback<ApiResponse<DealListResponse>> {

    override fun onResponse(
        call: Call<ApiResponse<DealListResponse>>?,
        response: Response<ApiResponse<DealListResponse>>?
    ) {
        Timber.e("loadMoreFlashData onResponse ${response?.raw()?.code} ${response?.raw()?.message}")
        // This is cleared before any check, so an unsuccessful or late response still lets the
        // next load-more request start.
        fragment.isLoadingMore = false
        val body = response?.body()
        if (response != null && response.isSuccessful && body != null && fragment.isAdded) {
            val responseData = body.data?.responseData
            if (!responseData.isNullOrEmpty()) {
                // The size before appending marks where the new rows start. For example, with 20
                // deals held and 10 returned, rows 20 to 29 are announced as inserted.
                val oldSize = fragment.dealList.size
                fragment.dealList.addAll(body.data?.responseData!!)
                fragment.dealAdapter.notifyItemRangeInserted(oldSize, body.data?.responseData!!.size)
                // The offset moves by the requested page size, not by the returned count, and only
                // when the page had items.
                fragment.currentOffset += pageSize
            }
        }
    }

    override fun onFailure(call: Call<ApiResponse<DealListResponse>>?, t: Throwable?) {
        val message = t?.message
        Timber.e(message)
        fragment.isLoadingMore = false
    }
}
