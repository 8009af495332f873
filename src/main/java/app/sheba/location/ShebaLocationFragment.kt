/*
 * Screen that lets the user pick a district and one of its sub-locations before moving on to
 * ShebaCategoryFragment. onAttach stores the context. onViewCreated binds the views, builds the
 * API client, wires the adapter to locationList and sends the request, and its LocationCallback
 * later fills that same list. A tap on a nested row copies the chosen names and coordinates into
 * fields, opens the category screen with them and logs an analytics event. The lateinit fields are
 * public because LocationCallback reads and writes them, so they must be set before the request is
 * queued.
 */
package app.sheba.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.category.ui.ShebaCategoryFragment
import app.data.RetrofitSingleton
import app.model.services.LocationModel
import app.network.api.VendorApi
import com.belrirex.app.android.R
import com.facebook.shimmer.ShimmerFrameLayout

class ShebaLocationFragment : Fragment() {

    lateinit var backBtn: ImageView
    lateinit var titleTV: TextView
    lateinit var shimmerLayout: ShimmerFrameLayout
    lateinit var mContext: Context
    lateinit var mActivity: FragmentActivity
    lateinit var shebaInterface: VendorApi

    lateinit var locationRecyclerView: RecyclerView
    lateinit var shebaLocationAdapter: ShebaLocationAdapter

    /**
     * Shared by reference with shebaLocationAdapter and refilled by LocationCallback, it stays
     * empty until the response arrives.
     */
    lateinit var locationList: MutableList<LocationModel>

    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var districtName: String = ""
    private var thanaName: String = ""

    /**
     * Passed on as categoryId to the next screen, it stays 0 unless set from outside before a tap.
     */
    var selectedIndex = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Stored here because onViewCreated uses mContext for the API client, the adapter and the
        // layout manager.
        this.mContext = context

        activity?.also {
            this.mActivity = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sheba_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        backBtn = view.findViewById(R.id.customToolbarBackBtn)
        titleTV = view.findViewById(R.id.customToolbarTitleTV)
        locationRecyclerView = view.findViewById(R.id.sheba_location_recyclerView)
        shimmerLayout = view.findViewById(R.id.sheba_location_shimmer)

        // set title
        titleTV.text = "জেলা/শহর নির্বাচন করুন"

        // loading objects
        shebaInterface = RetrofitSingleton.getRetrofit(mContext, "sheba").create(VendorApi::class.java)
        // Created before the adapter so that both hold the same instance.
        locationList = ArrayList()
        shebaLocationAdapter = ShebaLocationAdapter(mContext, locationList)

        locationRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            adapter = shebaLocationAdapter
        }


        //click listener
        shebaLocationAdapter.listener = object : ShebaLocationAdapter.OnLocationClickListener {
            override fun onItemClick(view: View, position1: Int, position2: Int) {

                // position1 picks the district and position2 the sub-location inside it; for
                // example, (1, 0) gives the first sub-location of the second district.
                val subCityModel = locationList[position1].locations[position2]

                districtName = locationList[position1].name
                thanaName = subCityModel.name
                latitude = subCityModel.lat
                longitude = subCityModel.lng

                // Go To Services Screen
                val tag= ShebaCategoryFragment::class.java.name
                // Values are set directly on the new instance before it is added, rather than
                // passed as arguments.
                val servicesFragment = ShebaCategoryFragment().apply {
                    latitude = this@ShebaLocationFragment.latitude
                    longitude = this@ShebaLocationFragment.longitude
                    district = districtName
                    thana = thanaName
                    categoryId = selectedIndex
                }

                val transaction = activity?.supportFragmentManager?.beginTransaction()
                // Using add rather than replace keeps this screen under the new one, and the back
                // stack entry lets the back action return here.
                transaction?.add(R.id.containerHome, servicesFragment, tag)
                transaction?.addToBackStack(tag)
                transaction?.commit()

                // analytics
                AnalyticsTracker.logEvent(mContext, "Sheba_location_${districtName}_${thanaName}")
            }
        }


        // back button click
        backBtn.setOnClickListener {
            mActivity.onBackPressed()
        }


        // call server to get data
        shimmerLayout.apply {
            // The shimmer shows before the call is queued, and LocationCallback hides it on both
            // success and failure.
            visibility = View.VISIBLE
            startShimmer()
        }
        // The call is asynchronous; its result lands in LocationCallback, which reaches back into
        // this fragment.
        shebaInterface.getVendorLocations().enqueue(LocationCallback(this))
    }

    override fun onDetach() {
        super.onDetach()
    }

}
