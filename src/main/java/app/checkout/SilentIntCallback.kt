/*
 * Sends nothing back from an integer API call: success and failure alike change no state, so the
 * caller gets no feedback.
 */
package app.checkout

import app.checkout.coupon.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SilentIntCallback : Callback<ApiResponse<Int?>?> {
    override fun onResponse(call: Call<ApiResponse<Int?>?>, response: Response<ApiResponse<Int?>?>) {
        response.isSuccessful
    }

    override fun onFailure(call: Call<ApiResponse<Int?>?>, t: Throwable) {
    }
}
