/*
 * Handles the reply to a district request made for one row. On success it stores the first
 * district's thanas in the adapter, rebinds that row, brings back the drop arrow and hides the
 * progress bar.
 */
package app.checkout.coupon2

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.remote.model.DistrictListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DistrictResponseCallback (
    val adapter: DistrictAdapter,
    val position: Int,
    val dropImage: ImageView,
    val progressBar: ProgressBar
): Callback<DistrictListResponse> {
    override fun onResponse(call: Call<DistrictListResponse>, response: Response<DistrictListResponse>) {
        if(response.isSuccessful)
            if (response.body()!=null) {
                 // Only message code 200 replaces thanaList; any other code leaves the list and
                 // both views as they were.
                 if (response.body()!!.messageCode == 200) {
                     adapter.thanaList = response.body()!!.data.districtInfo[0].thanaHome
                     adapter.notifyItemChanged(position)
                     dropImage.visibility = View.VISIBLE
                     progressBar.visibility = View.GONE
                }
            }
        // The loading flag is cleared after every response, successful or not, and also on
        // failure.
        adapter.loading = false
    }

    override fun onFailure(call: Call<DistrictListResponse>, t: Throwable) {
        dropImage.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        adapter.loading = false
    }
}
