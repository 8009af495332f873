/*
 * Receives the courier area reply for DistrictSelectionFragment and hides the progress bar on
 * every outcome. On a usable reply it fills PostalAreaAdapter with the area and thana lists and
 * redraws it.
 */
package app.checkout.confirm

import android.view.View
import android.widget.ProgressBar
import app.checkout.coupon2.PostalAreaAdapter
import app.remote.model.CourierDistrictResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AreaResponseCallback(
    private val host: DistrictSelectionFragment,
    private val progressBar: ProgressBar,
    private val adapter: PostalAreaAdapter
) : Callback<CourierDistrictResponse?> {

    override fun onResponse(
        call: Call<CourierDistrictResponse?>,
        response: Response<CourierDistrictResponse?>
    ) {
        progressBar.visibility = View.GONE
        // Goes on only for an HTTP success with a non-null body while the fragment is still added.
        // In any other case the adapter's lists stay as they were.
        if (!(!response.isSuccessful || response.body() == null) && host.isAdded) {
            adapter.areaList = response.body()!!.data.area
            adapter.thanaList = response.body()!!.data.thanaShundarban
            adapter.notifyDataSetChanged()
            response.body()!!.data.area.size.toString()
        }
    }

    override fun onFailure(call: Call<CourierDistrictResponse?>, t: Throwable) {
        progressBar.visibility = View.GONE
    }
}
