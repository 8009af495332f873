/*
 * Handles the network reply for the deal section of the home page by updating the row at
 * fragment.brivaTroPosition in fragment.items and notifying mHomePageAdapter. A usable, non-empty
 * deal list replaces fragment.flashDeals and clears the row's loading flag. If the reply also has
 * an event sequence, the first event's id and image are copied into the row. Any other outcome
 * marks the row failed and removes it. The fragment's items list, position index and adapter are
 * shared state read and written here, so brivaTroPosition must point at this section's row when
 * the reply arrives.
 */
package app.home.adapter2

import app.checkout.coupon.ApiResponse
import app.remote.model.brivatro.DealListResponse
import com.belrirex.app.android.home.page_home.HomeNewFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class BrivaTroCallback(
    private val fragment: HomeNewFragment
) : Callback<ApiResponse<DealListResponse>> {

    override fun onResponse(
        call: Call<ApiResponse<DealListResponse>>?,
        response: Response<ApiResponse<DealListResponse>>?
    ) {
        val loggerMessage = "fetchBrivaTro onResponse " +
                response?.raw()?.code + " " + response?.raw()?.message
        // All four conditions must hold for the deal branch. A null or unsuccessful response, a
        // missing body, or a fragment that is not added all go to the else branch, which removes
        // the row.
        if (response != null && response.isSuccessful && response.body() != null && fragment.isAdded) {
            val data = response.body()
            val responseList = data?.data

            // A null body, null data, null responseData and an empty responseData are all treated
            // as failure.
            if (data == null ||
                responseList == null ||
                responseList.responseData == null ||
                responseList.responseData!!.isEmpty()
            ) {
                // The same index is used for removeAt and notifyItemRemoved so the adapter stays
                // in step with items. Every later row shifts up by one.
                fragment.items[fragment.brivaTroPosition].isFailed = true
                fragment.items.removeAt(fragment.brivaTroPosition)
                fragment.mHomePageAdapter.notifyItemRemoved(fragment.brivaTroPosition)
            } else {
                // Clearing first makes flashDeals hold only this reply's deals rather than adding
                // them to an earlier load.
                fragment.flashDeals.clear()
                fragment.flashDeals.addAll(response.body()!!.data!!.responseData!!)
                fragment.items[fragment.brivaTroPosition].isLoading = false
                fragment.mHomePageAdapter.notifyItemChanged(fragment.brivaTroPosition)
            }

            // Only a non-empty deal list passes this check, so the banner fields are written to a
            // row that was kept, not one just removed.
            if (responseList?.responseData?.isNotEmpty() == true &&
                response.body() != null &&
                response.body()!!.data != null &&
                response.body()!!.data!!.listOfEventSequence != null &&
                response.body()!!.data!!.listOfEventSequence!!.isNotEmpty()
            ) {
                // Only the first event is used; with three events in the sequence, the row gets
                // event 0's id and image.
                fragment.items[fragment.brivaTroPosition].brivaTroEventID =
                    response.body()!!.data!!.listOfEventSequence!![0].eventId
                fragment.items[fragment.brivaTroPosition].brivaTroBannerImage =
                    response.body()!!.data!!.listOfEventSequence!![0].eventImage
            }
        } else {
            fragment.items[fragment.brivaTroPosition].isFailed = true
            fragment.items.removeAt(fragment.brivaTroPosition)
            fragment.mHomePageAdapter.notifyItemRemoved(fragment.brivaTroPosition)
        }
    }

    override fun onFailure(call: Call<ApiResponse<DealListResponse>>?, t: Throwable?) {
        t?.message
        // On a network failure, the list is touched only while the fragment is still attached.
        if (fragment.isAdded) {
            fragment.items[fragment.brivaTroPosition].isFailed = true
            fragment.items.removeAt(fragment.brivaTroPosition)
            fragment.mHomePageAdapter.notifyItemRemoved(fragment.brivaTroPosition)
        }
    }
}
