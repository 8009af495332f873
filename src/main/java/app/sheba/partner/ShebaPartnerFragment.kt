/*
 * Lists the service providers returned for the chosen services and location, lets the user select
 * one, and then opens `ScheduleFragment` with that provider's details. The caller sets the public
 * fields before the view is created, because `onViewCreated` starts the request with
 * `servicesJson`, `latitude` and `longitude`. `onAttach` must run first so that `mContext` exists
 * when Retrofit and the adapter are built. `partnerList` is the same list object the adapter draws
 * from, and `loadPartnerList` refills it and clears both selection markers. `clickedPosition`
 * mirrors the adapter's `selectedPosition` and decides whether the proceed button does anything.
 */
package app.sheba.partner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsTracker
import app.data.RetrofitSingleton
import app.model.services.PartnerDataModel
import app.model.services.PartnerModel
import app.network.api.VendorApi
import app.schedule.ScheduleFragment
import com.belrirex.app.android.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShebaPartnerFragment : Fragment() {

    /**
     * Assigned in `onAttach`. It is used to build the Retrofit client and the adapter, and to log
     * analytics events.
     */
    private lateinit var mContext: Context
    private lateinit var mActivity: FragmentActivity

    private lateinit var backBtn: ImageView
    private lateinit var titleTV: TextView
    private lateinit var btnEnterProceed: Button
    private lateinit var errorLoading: ImageView

    private lateinit var partnerRecyclerView: RecyclerView
    private lateinit var shimmerLayout: ShimmerFrameLayout
    private lateinit var swipeRefresh: SwipeRefreshLayout

    private lateinit var shebaPartnerAdapter: ShebaPartnerAdapter
    /**
     * The same list is handed to the adapter, so clearing or refilling it followed by a notify
     * call is how the rows change.
     */
    private lateinit var partnerList: MutableList<PartnerModel>
    private lateinit var shebaInterface: VendorApi

    /**
     * These are set by the caller. `divisionId` is forwarded to the next screen as `pageNumber`,
     * and `districtId` as `serviceId`.
     */
    var divisionId: Int = 0
    var districtId: Int = 0
    /**
     * `servicesJson`, `latitude` and `longitude` are the request parameters, and they are also
     * forwarded to `ScheduleFragment`.
     */
    var servicesJson: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    var district: String = ""
    var thana: String = ""

    /**
     * A value of -1 means nothing is chosen, so the proceed button does nothing. A successful
     * response with non-null data sets it back to -1.
     */
    private var clickedPosition = -1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sheba_partner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        backBtn = view.findViewById(R.id.customToolbarBackBtn)
        titleTV = view.findViewById(R.id.customToolbarTitleTV)
        partnerRecyclerView = view.findViewById(R.id.sheba_partner_recyclerView)
        shimmerLayout = view.findViewById(R.id.sheba_partner_shimmer)

        btnEnterProceed = view.findViewById(R.id.btn_enter_proceed)

        errorLoading = view.findViewById(R.id.error_loading)

        swipeRefresh = view.findViewById(R.id.swipe_refresh)

        titleTV.text = "সার্ভিস প্রোভাইডার সিলেক্ট করুন"


        // Gets the API from the Retrofit instance that `RetrofitSingleton` provides for the name
        // "sheba".
        shebaInterface =
            RetrofitSingleton.getRetrofit(mContext, "sheba").create(VendorApi::class.java)

        GsonBuilder().create()

        partnerList = mutableListOf()

        // The adapter starts with an empty list, and rows appear only after `loadPartnerList`
        // fills `partnerList` and notifies.
        shebaPartnerAdapter = ShebaPartnerAdapter(mContext, partnerList)
        partnerRecyclerView.setHasFixedSize(true)
        partnerRecyclerView.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        partnerRecyclerView.adapter = shebaPartnerAdapter

        shebaPartnerAdapter.setOnItemClickListener(object :
            ShebaPartnerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                shebaPartnerAdapter.apply {
                    // The old selection is read before it is overwritten, so that row can be
                    // rebound without its highlight. Rebinding runs on a later layout pass, after
                    // the assignment below. For example, if row 2 is selected and row 5 is
                    // clicked, rows 5 and 2 are both rebound with `selectedPosition` equal to 5.
                    // Clicking the selected row again notifies it twice, and it stays selected.
                    val previouslySelectedPosition = shebaPartnerAdapter.selectedPosition
                    shebaPartnerAdapter.notifyItemChanged(position)
                    if (previouslySelectedPosition >= 0) {
                        shebaPartnerAdapter.notifyItemChanged(previouslySelectedPosition)
                    }
                    shebaPartnerAdapter.selectedPosition = position
                }

                clickedPosition = position

                // The button label and tint change on the first selection, marking it as ready to
                // proceed.
                btnEnterProceed.apply {
                    text = "শিডিউল করুন"
                    backgroundTintList = ColorStateList.valueOf(Color.parseColor("#2193D2"))
                }

            }
        })

        loadPartnerList()

        backBtn.setOnClickListener {
            mActivity.onBackPressed()
        }

        btnEnterProceed.setOnClickListener {

            // The proceed button opens the next screen only once a row has been clicked. A reload
            // with non-null data resets the selection, and a reload with null data leaves the list
            // unchanged, so this index stays within the list.
            if (clickedPosition >= 0) {
                val providerId = partnerList[clickedPosition].id

                val nextFragment = ScheduleFragment()
                // All of the fields on `ScheduleFragment` are set before the transaction commits,
                // so they are in place when its lifecycle starts.
                nextFragment.apply {
                    pageNumber = divisionId
                    serviceId = districtId
                    servicesJson = this@ShebaPartnerFragment.servicesJson
                    latitude = this@ShebaPartnerFragment.latitude
                    longitude = this@ShebaPartnerFragment.longitude
                    this.providerId = providerId
                    imgUrl = partnerList[clickedPosition].logo
                    title = partnerList[clickedPosition].name
                    this.breakdown = partnerList[clickedPosition].breakdown
                    this.district = this@ShebaPartnerFragment.district
                    this.thana = this@ShebaPartnerFragment.thana
                }

                // The new screen is added rather than replaced, so this fragment stays underneath.
                // The back-stack entry makes Back return to this list.
                val frManager = activity!!.supportFragmentManager
                frManager.beginTransaction()
                    .add(R.id.containerHome, nextFragment, "")
                    .addToBackStack("shebaCheckOutFragment")
                    .commit()

                // The event name is a fixed prefix plus the chosen partner's name.
                AnalyticsTracker.logEvent(
                    mContext,
                    "Sheba_partner_" + partnerList[clickedPosition].name.toString()
                )
            }

        }


        //Swipe Refresh
        swipeRefresh.setOnRefreshListener {
            // Hides the list and the error image while reloading. `loadPartnerList` shows the
            // shimmer, and the list reappears only on success.
            partnerRecyclerView.visibility = View.GONE
            errorLoading.visibility = View.GONE
            loadPartnerList()
        }

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // `mActivity` is assigned only when `activity` is non-null at attach time.
        activity?.let {
            mActivity = it
        }
    }


    /**
     * Shows the shimmer, then sends the request asynchronously. Retrofit on Android delivers these
     * callbacks on the main thread, so they can touch views. Every outcome hides the shimmer and
     * stops the refresh spinner if it is running.
     */
    private fun loadPartnerList() {
        shimmerLayout.visibility = View.VISIBLE
        shimmerLayout.startShimmer()

        shebaInterface.getVendorPartners(servicesJson, latitude, longitude)
            .enqueue(object : Callback<PartnerDataModel> {

                override fun onResponse(
                    call: Call<PartnerDataModel>,
                    response: Response<PartnerDataModel>?
                ) {
                    "onResponse: loadPartnerList: ${response?.code()} ${response?.message()}"
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE

                    // A missing or unsuccessful response, an empty body, or a fragment no longer
                    // added all take the error branch.
                    if (response != null && response.isSuccessful && response.body() != null && isAdded) {
                        "onResponse: loadPartnerList Body: ${response.body()}"
                        val res = response.body()!!
                        val partners = res.data

                        // When `data` is null, the previous list and selection are kept, so
                        // whether the error image shows depends on that old list.
                        if (partners != null) {
                            partnerList.clear()
                            partnerList.addAll(partners)
                            clickedPosition = -1
                            shebaPartnerAdapter.selectedPosition = -1

                            partnerRecyclerView.visibility = View.VISIBLE
                            shebaPartnerAdapter.notifyDataSetChanged()
                        }

                        // A successful response with no partners shows the error image in place of
                        // an empty list.
                        if (partnerList.size < 1) {
                            errorLoading.visibility = View.VISIBLE
                        } else {
                            errorLoading.visibility = View.GONE
                        }

                        if (swipeRefresh.isRefreshing) {
                            swipeRefresh.isRefreshing = false
                        }

                    } else {
                        errorLoading.visibility = View.VISIBLE
                        if (swipeRefresh.isRefreshing) {
                            swipeRefresh.isRefreshing = false
                        }
                    }
                }

                // On a network failure, only the error image is shown. The list keeps whatever
                // visibility it had before.
                override fun onFailure(call: Call<PartnerDataModel>, t: Throwable?) {
                    t?.message
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                    errorLoading.visibility = View.VISIBLE
                    if (swipeRefresh.isRefreshing) {
                        swipeRefresh.isRefreshing = false
                    }
                }

            })
    }

}
