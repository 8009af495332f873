/*
 * Retrofit callback for a request that returns an integer count: it dismisses the progress dialog
 * on every outcome and asks the host fragment to reload its deals only when the count is positive.
 * Failures show a generic toast instead.
 */
package app.classified

import android.app.ProgressDialog
import android.widget.Toast

import app.checkout.coupon.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductCountCallback(
    private val host: ClassifiedDealManageFragment,
    private val progressDialog: ProgressDialog
) :
    Callback<ApiResponse<Int>?> {
    override fun onResponse(
        call: Call<ApiResponse<Int>?>,
        response: Response<ApiResponse<Int>?>,
    ) {
        val responseCode = response.code()
        val message = response.message()
        progressDialog.dismiss()
        if (response.isSuccessful) {
            val responseBody = response.body()
            // The isAdded check keeps a fragment that has been detached from reloading after the
            // request returns late.
            if (responseBody != null && host.isAdded) {
                // A null, zero or negative count leaves the list as it is; for example, data = 3
                // triggers fetchDeals, data = 0 does not.
                if (responseBody.data != null && responseBody.data!! > 0) {
                    host.fetchDeals()
                }
            }
        }
    }

    override fun onFailure(call: Call<ApiResponse<Int>?>, t: Throwable) {
        val errorMsg = t.message
        Toast.makeText(
            host.mContext,
            "Something went wrong!",
            Toast.LENGTH_SHORT
        ).show()
        progressDialog.dismiss()
    }
}
