/*
 * Handles the Retrofit reply to a deal-details request: when the response is successful and
 * carries at least one product model, it opens a DealDetailsClassifiedFragment for the first model
 * on top of the current screen. The progress dialog passed in is dismissed on every outcome,
 * whether success, empty data, HTTP error or network failure.
 */
package app.classified

import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import app.checkout.coupon.ApiResponse
import classified.ClassifiedProductResponse
import com.belrirex.app.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DealDetailsCallback(
    private val refFragment: FavoriteClassifiedFragment,
    private val progressDialog: ProgressDialog
) : Callback<ApiResponse<ClassifiedProductResponse>> {

    override fun onResponse(
        call: Call<ApiResponse<ClassifiedProductResponse>>,
        response: Response<ApiResponse<ClassifiedProductResponse>>
    ) {
        if (response.isSuccessful) {
            val body = response.body()
            // Non-2xx replies, a null body, null data or an empty model list all skip navigation;
            // only index 0 of the list is ever shown.
            if (body != null && body.data != null &&
                body.data!!.classifiedProductResponseModel.isNotEmpty()
            ) {
                response.body().toString()
                val productResponseModel =
                    response.body()!!.data!!.classifiedProductResponseModel[0]

                val TAG = FavoriteClassifiedFragment.INITIAL_COUNT
                val newFragmentTag =
                    DealDetailsClassifiedFragment::class.java.getName()
                val orderdConfirmationFragment =
                    DealDetailsClassifiedFragment()
                orderdConfirmationFragment.productResponseModel =
                    productResponseModel
                (refFragment.mContext as FragmentActivity)
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .add(
                        R.id.containerHome,
                        orderdConfirmationFragment,
                        newFragmentTag
                    )
                    .addToBackStack(newFragmentTag)
                    .commit()
            }
        }
        // Runs after the navigation branch, whichever of the checks passed or failed.
        progressDialog.dismiss()
    }

    override fun onFailure(
        call: Call<ApiResponse<ClassifiedProductResponse>>,
        t: Throwable
    ) {
        t.toString()
        // Failure only closes the dialog; nothing is shown to the user.
        progressDialog.dismiss()
    }
}
