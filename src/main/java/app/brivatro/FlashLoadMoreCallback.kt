package app.brivatro

import app.checkout.coupon.ApiResponse
import app.remote.model.brivatro.DealListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FlashLoadMoreCallback(
    private val fragment: BrivaTroFragment,
    private val pageSize: Int
) : Callback<ApiResponse<DealListResponse>> {

    override fun onResponse(
        call: Call<ApiResponse<DealListResponse>>?,
        response: Response<ApiResponse<DealListResponse>>?
    ) {
        L.e("loadMoreFlashData onResponse ${response?.raw()?.code} ${response?.raw()?.message}")
        fragment.isLoadingMore = false
        val body = response?.body()
        if (response != null && response.isSuccessful && body != null && fragment.isAttached()) {
            val responseData = body.data?.responseData
            if (!responseData.isNullOrEmpty()) {
                val oldSize = fragment.dealList.size
                fragment.dealList.addAll(body.data?.responseData!!)
                fragment.dealAdapter.notifyItemRangeInserted(oldSize, body.data?.responseData!!.size)
                fragment.currentOffset += pageSize
            }
        }
    }

    override fun onFailure(call: Call<ApiResponse<DealListResponse>>?, t: Throwable?) {
        val message = t?.message
        L.e(message)
        fragment.isLoadingMore = false
    }
}
