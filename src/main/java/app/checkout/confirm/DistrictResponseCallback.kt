/*
 * Receives the district list reply for DistrictSelectionFragment and hides the progress bar on any
 * outcome. On success it stores the districts and restricted thana ids in
 * DistrictSelectionFragment's shared fields, which AreaSelectCallback reads later. It then
 * refreshes the expandable district adapter.
 */
package app.checkout.confirm

import android.view.View
import android.widget.ProgressBar
import app.remote.model.DistrictListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DistrictResponseCallback(
    private val host: DistrictSelectionFragment,
    private val progressBar: ProgressBar
) : Callback<DistrictListResponse?> {

    override fun onResponse(
        call: Call<DistrictListResponse?>,
        response: Response<DistrictListResponse?>
    ) {
        progressBar.visibility = View.GONE
        if (!(!response.isSuccessful || response.body() == null) && host.isAdded) {
            // Besides HTTP success, the body's own messageCode must be 200. Any other code leaves
            // the stored lists and the adapter unchanged.
            if (response.body()!!.messageCode == 200) {
                DistrictSelectionFragment.districtList = response.body()!!.data.districtInfo
                DistrictSelectionFragment.restrictedThanaIds = response.body()!!.data.specialDeliveryThana
                // The adapter gets the same list just stored in the shared field, so both refer to
                // the latest reply.
                host.districtExpandableAdapter.fullDistrictList = DistrictSelectionFragment.districtList
                host.districtExpandableAdapter.notifyDataSetChanged()
                response.body()!!.data.specialDeliveryThana.toString()
            }
        }
    }

    override fun onFailure(call: Call<DistrictListResponse?>, t: Throwable) {
        progressBar.visibility = View.GONE
    }
}
