/*
 * Turns the coupon-check call into a couponCheckResult value: a successful response with a body
 * posts its data, and every other path, including network failure, posts a fresh
 * CheckCouponResponse so observers always get a value.
 */
package app.checkout

import app.checkout.coupon.ApiResponse
import app.checkout.coupon.CheckCouponResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DataLoadCallback(private val viewModel: CheckoutViewModel) :
    Callback<ApiResponse<CheckCouponResponse?>?> {
    override fun onResponse(
        call: Call<ApiResponse<CheckCouponResponse?>?>,
        response: Response<ApiResponse<CheckCouponResponse?>?>,
    ) {
        if (response.isSuccessful) {
            val mainModel = response.body()
            if (mainModel != null) {
                viewModel.couponCheckResult.value = mainModel.data
                // The return skips the fallback below; without it a good result would be
                // overwritten at once.
                return
            }
        }
        viewModel.couponCheckResult.value = CheckCouponResponse()
    }

    override fun onFailure(call: Call<ApiResponse<CheckCouponResponse?>?>, t: Throwable) {
        val message = t.message ?: ""
        viewModel.couponCheckResult.value = CheckCouponResponse()
    }
}
