/*
 * Posts the prescription upload URL from a successful response with a body into
 * prescriptionUploadUrl, and posts an empty string on an unsuccessful response or a failure, so
 * observers always receive a value.
 */
package app.checkout

import app.checkout.coupon.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class StringCallback(private val viewModel: CheckoutViewModel) : Callback<ApiResponse<String>> {
    override fun onResponse(
        call: Call<ApiResponse<String>>,
        response: Response<ApiResponse<String>>,
    ) {
        if (response.isSuccessful) {
            val mainModel = response.body()
            if (mainModel != null) {
                val data = mainModel.data
                viewModel.prescriptionUploadUrl.value = data
                return
            }
        }
        viewModel.prescriptionUploadUrl.value = ""
    }

    override fun onFailure(call: Call<ApiResponse<String>>, t: Throwable) {
        val message = t.message ?: ""
        viewModel.prescriptionUploadUrl.value = ""
    }
}
