/*
 * Retrofit callback for checkout data: a successful response's data is pushed into the view
 * model's LiveData, and a failed request shows a toast with the error message.
 */
package app.checkout

import app.payment.medium.CheckoutData
import android.app.Application
import app.checkout.coupon.ApiResponse
import app.data.RetrofitSingleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResponseDataCallback(private val viewModel: CheckoutViewModel) :
    Callback<ApiResponse<CheckoutData>> {
    override fun onResponse(
        call: Call<ApiResponse<CheckoutData>>,
        response: Response<ApiResponse<CheckoutData>>,
    ) {
        // Non-2xx responses and null bodies leave the LiveData unchanged, so observers get no
        // update.
        if (response.isSuccessful) {
            val mainModel = response.body()
            if (mainModel != null) {
                viewModel.checkoutDataLiveData.value = mainModel.data
            }
        }
    }

    override fun onFailure(call: Call<ApiResponse<CheckoutData>>, t: Throwable) {
        // A null message is replaced by an empty string.
        val message = t.message ?: ""
        RetrofitSingleton.showToast(viewModel.getApplication<Application>(), message)
    }
}
