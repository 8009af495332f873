/*
 * Fills the host fragment's classified list from a Retrofit response by replacing the contents of
 * host.classifiedItems and then calling notifyDataSetChanged on classifiedAdapter so the list
 * redraws. Only a successful reply with a non-empty list changes anything, and onFailure does
 * nothing.
 */
package app.classified

import android.view.View
import app.checkout.coupon.ApiResponse
import classified.ClassifiedProductResponse
import retrofit2.Call
import retrofit2.Response

class ClassifiedListCallback(private val host: DealDetailsClassifiedFragment) : retrofit2.Callback<ApiResponse<ClassifiedProductResponse>> {
    override fun onResponse(
        call: Call<ApiResponse<ClassifiedProductResponse>>,
        response: Response<ApiResponse<ClassifiedProductResponse>>
    ) {
        if (response.isSuccessful == true && response.body() != null) {
            val body = response.body()!!
            // isAdded skips a fragment that is no longer attached, so a late reply does not touch
            // its views. A null or empty list leaves the earlier items and the layout's visibility
            // as they were.
            if (host.isAdded && body.getData() != null) {
                if (body.data.classifiedProductResponseModel != null) {
                    if (!body.data.classifiedProductResponseModel.isEmpty()) {
                        host.allClassifiedMoreLayout.setVisibility(View.VISIBLE)
                        host.classifiedItems.clear()
                        host.classifiedItems.addAll(body.data.classifiedProductResponseModel)
                        host.classifiedAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<ApiResponse<ClassifiedProductResponse>>, t: Throwable) {}

}
