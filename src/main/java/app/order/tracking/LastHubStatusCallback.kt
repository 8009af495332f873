/*
 * Handles the last hub status response for the order tracking screen. When the status carries a
 * usable customer address, it geocodes the address and shows a map. The tracking list is refreshed
 * first on every outcome. Then the first status entry is checked, the address is searched, and the
 * first place's coordinates are stored on the fragment before the map is set up or location
 * permission is requested.
 */
package app.order.tracking

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import app.checkout.coupon.ApiResponse
import app.hub.place.LastHubStatusModel
import app.hub.place.PlacesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LastHubStatusCallback(private val fragment: OrderTrackingFragment) :
    Callback<ApiResponse<List<LastHubStatusModel>>> {

    override fun onResponse(
        call: Call<ApiResponse<List<LastHubStatusModel>>>,
        response: Response<ApiResponse<List<LastHubStatusModel>>>
    ) {
        fragment.orderTrackingAdapter.notifyDataSetChanged()
        val hubStatus = response.body()?.data?.firstOrNull()
        // Checks that the fragment is still attached, since the reply can arrive after the
        // fragment has left its activity.
        if (!response.isSuccessful || hubStatus == null || !fragment.isAdded) return
        if (hubStatus.isFeaturedOff || hubStatus.customerAddress.isEmpty()) return

        // The second argument is true unless postalCode is the string "0".
        fragment.barikoiApiInterface.searchPlace(hubStatus.customerAddress, hubStatus.postalCode != "0")
            .enqueue(object : Callback<PlacesResponse> {
                override fun onResponse(call: Call<PlacesResponse>, response: Response<PlacesResponse>) {
                    val place = response.body()?.places?.firstOrNull() ?: return
                    if (!fragment.isAdded) return
                    fragment.destinationLat = place.latitude.toDoubleOrNull() ?: 0.0
                    fragment.destinationLng = place.longitude.toDoubleOrNull() ?: 0.0
                    // Unparseable coordinates become 0.0 and stop here, as do negative ones. For
                    // example, latitude 23.8 with longitude abc ends at this check.
                    if (fragment.destinationLat <= 0 || fragment.destinationLng <= 0) return
                    fragment.mapLayout.visibility = View.VISIBLE
                    val context = fragment.requireContext()
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        fragment.setupMap()
                    } else {
                        fragment.requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            fragment.REQUEST_LOCATION_PERMISSION
                        )
                    }
                }

                override fun onFailure(call: Call<PlacesResponse>, t: Throwable) {
                }
            })
    }

    override fun onFailure(call: Call<ApiResponse<List<LastHubStatusModel>>>, t: Throwable) {
        fragment.orderTrackingAdapter.notifyDataSetChanged()
    }
}
