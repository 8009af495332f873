/*
 * Looks up one order's tracking history by booking id or POD number, shows it in a list with a
 * product header, and can mark the parcel's and the user's positions on a map. onCreate reads the
 * arguments, and onViewCreated binds views, builds both Retrofit interfaces, runs a first search
 * if an id or POD number was given, and wires the search button and adapter callbacks.
 * fetchOrderTracking fills orderTrackingList and the header, then asks for the last hub status
 * through LastHubStatusCallback. On the map side, setupMap loads the map once, onMapReady
 * configures it and reads the last known device location, and updateCurrentLocation passes that to
 * drawRoute together with destinationLat and destinationLng, which other code must set.
 */
package app.order.tracking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import androidx.core.os.bundleOf
import android.os.RemoteException
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.data.RetrofitSingleton
import app.network.api.PlaceSearchApi
import app.network.api.TrackOrderApi
import app.checkout.coupon.ApiResponse
import app.order.tracking2.OrderTrackingResponse
import app.order.tracking2.TrackingInfo
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderTrackingFragment : Fragment(), OnMapReadyCallback {

    /**
     * Request code that onRequestPermissionsResult matches; a permission request for the map must
     * use this same value or its result is ignored.
     */
    val REQUEST_LOCATION_PERMISSION = 1234

    companion object {
        /**
         * The full class name, used as a tag when this fragment is added or looked up.
         */
        @JvmField val TAG: String = OrderTrackingFragment::class.java.name

        @JvmStatic
        fun newInstance(bookingId: Int, podNumber: String): OrderTrackingFragment {
            val fragment = OrderTrackingFragment()
            // These keys must match the ones read back in onCreate.
            fragment.arguments = bundleOf("bookingId" to bookingId, "podNumber" to podNumber)
            return fragment
        }
    }

    private lateinit var titleTV: TextView
    private lateinit var backBtn: ImageView
    private lateinit var searchET: EditText
    private lateinit var searchBtn: LinearLayout
    private lateinit var orderInfoLayout: LinearLayout

    private lateinit var orderImage: ImageView
    private lateinit var orderName: TextView
    private lateinit var orderBooking: TextView
    private lateinit var orderTrackingRV: RecyclerView

    private lateinit var orderTrackApiInterface: TrackOrderApi
    lateinit var barikoiApiInterface: PlaceSearchApi

    private val orderTrackingList = mutableListOf<TrackingInfo>()

    /**
     * Set to 1 only when the fragment opens with a POD number and no booking id; the search button
     * reuses whatever value is current.
     */
    private var searchType = 0 // 0 for booking id, 1 for POD number
    private var searchText = ""

    lateinit var orderTrackingAdapter: OrderTrackingAdapter

    private var bookingId = 0
    /**
     * The string "0" means no POD number was given, which onViewCreated tests before searching by
     * it.
     */
    private var podNumber = "0"

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null
    private var locationRequest: LocationRequest? = null
    lateinit var mapLayout: LinearLayout
    private var googleMap: GoogleMap? = null
    private var currentLat = 0.0
    private var currentLng = 0.0
    var destinationLat = 0.0
    var destinationLng = 0.0
    /**
     * Becomes true after the first location callback, even one with no location, so that setupMap
     * redraws only once coordinates have been stored.
     */
    private var locationReceived = false
    private var progressBar: ProgressBar? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Only the first grant result is checked; a denial or an empty result does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // With permission granted but both GPS and network providers off, the user is sent
                // to system location settings instead of the map being loaded.
                if (isLocationEnabled()) {
                    setupMap()
                } else {
                    Toast.makeText(requireContext(), "Turn on location", Toast.LENGTH_LONG).show()
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops any location updates registered with locationCallback once the fragment is no
        // longer visible.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mapLayout = view.findViewById(R.id.map_layout)
        backBtn = view.findViewById(R.id.customToolbarBackBtn)
        titleTV = view.findViewById(R.id.customToolbarTitleTV)
        searchET = view.findViewById(R.id.orderTrackBookingCode)
        searchBtn = view.findViewById(R.id.orderTrackSearchBtn)

        orderInfoLayout = view.findViewById(R.id.order_tracking_order_info_layout)

        orderImage = view.findViewById(R.id.order_image)
        orderName = view.findViewById(R.id.order_info_name)
        orderBooking = view.findViewById(R.id.order_info_booking)
        orderTrackingRV = view.findViewById(R.id.order_tracking_rv)
        progressBar = view.findViewById(R.id.progressBar)

        titleTV.text = "আপনার অর্ডারের তথ্য"
        backBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        orderTrackApiInterface = RetrofitSingleton.getRetrofit(activity, "apiBase").create(
            TrackOrderApi::class.java
        )
        barikoiApiInterface = RetrofitSingleton.getRetrofit(activity, "barikoi").create(
            PlaceSearchApi::class.java
        )

        // A positive booking id takes precedence over a POD number. The fetch is asynchronous and
        // its callback arrives later on the main thread, so the adapter created below already
        // exists when the response is handled.
        if (bookingId > 0) {
            searchET.setText("" + bookingId)
            searchType = 0
            fetchOrderTracking("" + bookingId, searchType)
        } else if (podNumber != "0") {
            searchET.setText(podNumber)
            searchType = 1
            fetchOrderTracking(podNumber, searchType)
        }

        orderTrackingAdapter = OrderTrackingAdapter(orderTrackingList)
        orderTrackingRV.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(orderTrackingRV.context, RecyclerView.VERTICAL, false)
        orderTrackingRV.layoutManager = layoutManager
        orderTrackingRV.adapter = orderTrackingAdapter

        // Opens the status bottom sheet only for statuses outside this fixed set; a blank status
        // is excluded too.
        orderTrackingAdapter.onItemClick = { _, info ->
            if (info.status != "productarrivaltodestination" && info.status != "deliveredtocourier" && info.status != "" && info.status != "refunddonetocustomer") {
                val orderTrackingBottomSheet = OrderTrackingBottomSheet()
                orderTrackingBottomSheet.orderStatus = info
                orderTrackingBottomSheet.statusId = bookingId
                orderTrackingBottomSheet.show(
                    childFragmentManager,
                    OrderTrackingBottomSheet.TAG
                )

            }
        }

        // Resetting and clearing a selection both put the adapter back to its starting selection
        // state.
        orderTrackingAdapter.onSelectionReset = { _, _ ->
            resetAdapter()
        }

        orderTrackingAdapter.onSelectionCleared = { _, _ ->
            resetAdapter()
        }

        searchBtn.setOnClickListener {
            (activity)?.let { mActivity ->
                val imm: InputMethodManager =
                    mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager;
                //Find the currently focused view, so we can grab the correct window token from it.
                val view: View? = mActivity.currentFocus;
                // Hiding the keyboard needs a window token, taken from whichever view has focus;
                // with none focused the keyboard is left alone.
                if (view != null) imm.hideSoftInputFromWindow(view.windowToken, 0);
            }

            searchText = searchET.text.toString()
            if (searchText.isNotEmpty()) {
                // Non-numeric text such as a POD number gives bookingId 0, so "ABC12" is searched
                // with the current searchType but stores no id.
                bookingId = searchText.toIntOrNull() ?: 0
                fetchOrderTracking(searchText, searchType)
            } else {

                if (context != null) {
                    Toast.makeText(context, "অর্ডার আইডি দিয়ে সার্চ করুন", Toast.LENGTH_SHORT)
                        .show()
                }

            }
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.uiSettings.apply {
            try {
                // Each settings change is wrapped so that a RemoteException from the map service
                // surfaces as the unchecked RuntimeRemoteException.
                isZoomControlsEnabled = false
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                isCompassEnabled = true
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                isMyLocationButtonEnabled = false
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                isZoomGesturesEnabled = true
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                isScrollGesturesEnabled = true
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        map.apply {
            try {
                isTrafficEnabled = false
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                setIndoorEnabled(false)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                isBuildingsEnabled = true
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        // The client is created only once the map is ready; reading lastLocation needs location
        // permission, which the permission result path confirms before it calls setupMap.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        locationCallback = TrackingLocationCallback(this)
        val locationResult = fusedLocationClient?.lastLocation
        // lastLocation may deliver null, for example when no fix is cached; updateCurrentLocation
        // then stores 0.0 for both coordinates.
        locationResult?.addOnSuccessListener { location: Location? ->
            updateCurrentLocation(location)
        }
        // The map becomes visible here, and every later tracking response or failure hides it
        // again.
        mapLayout.visibility = View.VISIBLE
    }

    // What newInstance was given, kept in the arguments so that a fragment the system recreates has it too
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bookingId = it.getInt("bookingId")
            // A missing key falls back to "0", the no-POD value, while a missing bookingId reads
            // as 0.
            podNumber = it.getString("podNumber", "0")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_track_new, container, false)
    }

    fun fetchOrderTracking(searchText: String, searchType: Int) {

        // The spinner is hidden again in both onResponse and onFailure, so every request clears
        // it.
        progressBar?.visibility = View.VISIBLE

        orderTrackApiInterface.getTrackInformation(searchText, searchType)
            .enqueue(object : Callback<ApiResponse<OrderTrackingResponse>> {
                override fun onResponse(
                    call: Call<ApiResponse<OrderTrackingResponse>>,
                    response: Response<ApiResponse<OrderTrackingResponse>>
                ) {
                    progressBar?.visibility = View.GONE
                    mapLayout.visibility = View.GONE
                    // isAdded guards against updating views after the fragment has been detached
                    // while the request was running.
                    if (response.isSuccessful && response.body() != null && this@OrderTrackingFragment.isAdded) {

                        val orderTrackingResponse = response.body()!!

                        val productInfo = orderTrackingResponse.data.productInfo
                        Glide.with(orderImage).load(productInfo.productImage).into(
                            orderImage
                        )
                        orderName.text = productInfo.productTitle
                        // The booking code passes through PriceFormatter and is wrapped in bold
                        // tags, which HtmlCompat turns into styled text.
                        orderBooking.text = HtmlCompat.fromHtml(
                            "বুকিং কোডঃ " + "<b>" + PriceFormatter.format(
                                productInfo.bookingCode.toString()
                            ) + "</b>",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                        orderInfoLayout.visibility = View.VISIBLE

                        // Old entries are cleared first so that a new search replaces the list
                        // rather than appending to it.
                        orderTrackingList.clear()
                        orderTrackingList.addAll(orderTrackingResponse.data.trakingInfo)

                        // The id for the hub query is read again from the search field, not from
                        // the searchText argument, so a POD search such as "ABC12" sends "0" as
                        // the booking id.
                        this@OrderTrackingFragment.searchText = searchET.text.toString()
                        if (this@OrderTrackingFragment.searchText.isNotEmpty()) {
                            bookingId = this@OrderTrackingFragment.searchText.toIntOrNull() ?: 0
                            orderTrackApiInterface.getLastHubStatus(
                                bookingId.toString()
                            ).enqueue(
                                LastHubStatusCallback(this@OrderTrackingFragment)
                            )
                        }


                    } else {
                        // Covers an HTTP error, an empty body, or a fragment no longer added, and
                        // clears the list and header so no stale order stays on screen.
                        orderTrackingList.clear()
                        orderTrackingAdapter.notifyDataSetChanged()
                        orderInfoLayout.visibility = View.GONE
                        mapLayout.visibility = View.GONE
                        if (context != null) {
                            Toast.makeText(context, "কোন তথ্য পাওয়া যায়নি", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }

                // Network failures only hide the spinner and map; the previous list and header
                // stay and no message is shown.
                override fun onFailure(call: Call<ApiResponse<OrderTrackingResponse>>, t: Throwable) {
                    progressBar?.visibility = View.GONE
                    mapLayout.visibility = View.GONE
                }
            })
    }

    /**
     * Callers pass the destination as the from point and the device location as the to point, so
     * the default marker labeled as the parcel sits at the destination and the person icon sits at
     * the user.
     */
    fun drawRoute(fromLatitude: Double, fromLongitude: Double, toLatitude: Double, toLongitude: Double) {

        googleMap?.apply {
            // Removes earlier markers so each call shows only the current pair.
            clear()

            // The test uses the fields, not the parameters: both destination coordinates must be
            // above zero, so an unset destination of 0.0 hides the map instead of drawing.
            if (destinationLat > 0 && destinationLng > 0) {
                var startLatLng = LatLng(fromLatitude, fromLongitude)
                val sMarkerOptions = MarkerOptions()
                sMarkerOptions.position(startLatLng)
                sMarkerOptions.title("Your parcel is here")
                addMarker(sMarkerOptions)

                var endLatLng = LatLng(toLatitude, toLongitude)
                val marker = MarkerOptions().apply {
                    position(endLatLng)
                    title("You are here")
                    // The marker API takes a bitmap, so the drawable is drawn onto an ARGB_8888
                    // bitmap at its intrinsic size, for example 48 by 64 pixels if that is its
                    // size.
                    val drawable = ContextCompat.getDrawable(context!!, R.drawable.ic_marker_person_color)
                    drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    drawable.draw(canvas)
                    icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                }
                addMarker(marker)

                // Bounds built from both points let the camera fit parcel and user together, with
                // 100 pixels of padding on every side.
                var latLngBuilder = LatLngBounds.Builder()
                latLngBuilder.include(startLatLng)
                latLngBuilder.include(endLatLng)
                var bounds: LatLngBounds = latLngBuilder.build()
                var padding = 100
                var cameraUpdate: CameraUpdate = CameraUpdateFactory
                    .newLatLngBounds(bounds, padding)
                moveCamera(cameraUpdate)
            } else {
                mapLayout.visibility = View.GONE
            }
        }
    }

    fun setupMap() {
        // The map is requested only once; the child fragment with id map must be a
        // SupportMapFragment or the cast throws.
        if (googleMap == null) {
            (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(
                this
            )
        }
        // When a location is already stored the route is drawn right away; otherwise drawing waits
        // for onMapReady to deliver the last location.
        if (locationReceived) {
            drawRoute(
                destinationLat,
                destinationLng,
                currentLat,
                currentLng
            )
        }
    }

    fun isLocationEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either the GPS or the network provider being on counts as location enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Puts both selection indices back to their start values, no radio row checked and position 0,
     * and redraws every row.
     */
    private fun resetAdapter() {
        orderTrackingAdapter.apply {
            lastCheckedRadioPos = RecyclerView.NO_POSITION
            lastCheckedPosition = 0
            notifyDataSetChanged()
        }
    }

    fun updateCurrentLocation(currentLocation: Location?) {
        // A null location stores 0.0 for both coordinates yet still marks the location as received
        // and draws the route.
        currentLat = currentLocation?.let { it.latitude } ?: 0.0
        currentLng = currentLocation?.let { it.longitude } ?: 0.0
        locationReceived = true

        drawRoute(destinationLat, destinationLng, currentLat, currentLng)
    }
}
