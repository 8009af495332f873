/*
 * Reports a review upload's result to ReviewUploadSrvice: status 200 for a successful response
 * with a body, and 500 otherwise or on a network failure. The service is stopped in every case.
 */
package app.review.upload

import app.remote.model.CouponReliveResponse
import com.belrirex.app.android.my_ajker_deal.services.ReviewUploadSrvice
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewUploadCallback(private val service: ReviewUploadSrvice) : Callback<CouponReliveResponse> {
    override fun onResponse(call: Call<CouponReliveResponse>, response: Response<CouponReliveResponse>) {
        // A successful status code with a null body still counts as 500.
        if (response.isSuccessful && response.body() != null) {
            this.service.setStatus(200)
            this.service.stopSelf()
        } else {
            this.service.setStatus(500)
            this.service.stopSelf()
        }
    }

    override fun onFailure(call: Call<CouponReliveResponse>,t: Throwable) {
        this.service.stopSelf()
        this.service.setStatus(500)
    }
}
