/*
 * Passes the last location of each fused-location result to the fragment's updateCurrentLocation
 * and skips null results or results without a location.
 */
package app.order.tracking

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class TrackingLocationCallback(private val fragment: OrderTrackingFragment) : LocationCallback() {

    override fun onLocationResult(result: LocationResult?) {
        val location = result?.lastLocation ?: return
        fragment.updateCurrentLocation(location)
    }
}
