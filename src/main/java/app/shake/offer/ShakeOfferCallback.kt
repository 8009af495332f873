/*
 * Handles the Retrofit response that lists shake offers. It replaces the fragment's spinDataList
 * with the returned list, picks one entry at random and makes it the pending offer by setting the
 * fragment's webUrl, eventName and title text.
 */
package app.shake.offer

import android.widget.TextView
import app.checkout.coupon.ApiResponse
import app.remote.model.ShakeInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Random

class ShakeOfferCallback(
    private val fragment: ShakeOfferFragment,
    private val titleTV: TextView
) : Callback<ApiResponse<List<ShakeInfo>>> {

    override fun onResponse(call: Call<ApiResponse<List<ShakeInfo>>>, response: Response<ApiResponse<List<ShakeInfo>>>) {
        // The isAdded check keeps the code from writing to the fragment, or to its title view,
        // after the fragment has been removed.
        if (response.isSuccessful && response.body() != null && fragment.isAdded) {
            if (response.body()?.data != null && response.body()?.data?.isNotEmpty() == true) {
                    fragment.spinDataList.clear()
                    fragment.spinDataList.addAll(response.body()?.data!!)
                    // The non-empty check above keeps the bound positive; with three entries the
                    // index is 0, 1 or 2.
                    val random = Random().nextInt(fragment.spinDataList.size)
                    val ds =   fragment.spinDataList[random]
                        fragment.webUrl = ds.webUrl
                        fragment.eventName = ds.eventName
                        titleTV.text = ds.eventName
                }
            }
        }

    /**
     * A failed call leaves the previous offer, if any, in place.
     */
    override fun onFailure(call: Call<ApiResponse<List<ShakeInfo>>>, t: Throwable) {
    }
}
