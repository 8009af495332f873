/*
 * Lets the user pick a service day and time slot, then opens checkout, sending them through
 * sign-in first when they are not logged in. Public fields set by the caller (ids, coordinates,
 * breakdown, district, thana and others) feed the vendor-times request made when the view is
 * created and the checkout fragment opened at the end. The response fills dateSlots. The date
 * strip shows eight days generated on the device, and tapping one copies the matching day's slots
 * into timeSlots, which the time grid shows against allSlots. Choosing an available time enables
 * Proceed, and scheduleDate, scheduleTime and apiTime carry the choice to checkout.
 */
package app.schedule

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.data.RetrofitSingleton
import app.model.services.BreakdownModel
import app.model.services.ScheduleServiceDataModel
import app.model.services.ScheduleServiceMainModel
import app.model.services.TimeSlot
import app.network.api.VendorApi
import app.sheba.checkout.ShebaCheckoutFragment
import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.facebook.shimmer.ShimmerFrameLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class ScheduleFragment: Fragment() {
    /**
     * Handed to checkout as its breakdown items; being lateinit, it must be assigned before
     * Proceed opens checkout.
     */
    lateinit var breakdown: List<BreakdownModel>
    private var firstDate: String = ""
    /**
     * The eight "EEE dd MMM yyyy" strings shown in the date strip; positions reported by the date
     * adapter index into this list.
     */
    private lateinit var systemDateList: ArrayList<String>
    /**
     * Request code matched in onActivityResult to recognise the return from sign-in.
     */
    private val signInRequestCode: Int = 132
    private var selectedDay: String = ""
    var district: String = ""
    var thana: String = ""
    /**
     * Every slot the time grid lays out, taken from the response's second day, or its first when
     * only one exists; grid positions index this list, not timeSlots.
     */
    private var allSlots: ArrayList<TimeSlot> = ArrayList()
    private lateinit var titleTV: TextView
    private lateinit var backBtn: ImageView
    private lateinit var mContext: Context
    private lateinit var mActivity: FragmentActivity
    private lateinit var scheduleTimeAdapter: TimeScheduleAdapter
    private lateinit var scheduleDateAdapter: DateScheduleAdapter
    var pageNumber: Int = 0
    private lateinit var shimmerLayout: ShimmerFrameLayout
    private lateinit var scheduleServiceProvoderTimeRv: RecyclerView
    private lateinit var scheduleServiceDateRv: RecyclerView
    /**
     * Slots open on the selected day; a grid item can be picked only if its key appears here.
     */
    private var timeSlots: ArrayList<TimeSlot> = ArrayList()
    private lateinit var shebaInterface: VendorApi
    /**
     * Per-day entries from the vendor-times response, each with a dash-separated date and its
     * slots.
     */
    private var dateSlots: ArrayList<ScheduleServiceDataModel> = ArrayList()
    var servicesJson: String = ""
    /**
     * serviceId and providerId go into the request made from onViewCreated, so the caller must set
     * them before the view is created.
     */
    var serviceId: Int = 0
    var providerId: Int = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var imgUrl: String = ""
    var title: String = ""
    private lateinit var btnEnterProceed: Button
    private lateinit var scheduleServiceAvailable: ImageView
    private var scheduleDate: String = ""
    private var scheduleTime: String = ""
    /**
     * Key of the chosen slot, passed to checkout as its district id, while scheduleTime holds the
     * slot's value.
     */
    private var apiTime: String = ""
    /**
     * Gates the Proceed click; only updateProceedButton changes it.
     */
    private var proceedEnabled = false
    private lateinit var scheduleServiceReload: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_schedule, container, false)
        backBtn = root.findViewById(R.id.customToolbarBackBtn)
        titleTV = root.findViewById(R.id.customToolbarTitleTV)
        shimmerLayout = root.findViewById(R.id.sheba_partner_shimmer)
        scheduleServiceProvoderTimeRv = root.findViewById(R.id.schedule_service_provoder_time_rv)
        scheduleServiceDateRv = root.findViewById(R.id.schedule_service_date_rv)
        btnEnterProceed = root.findViewById(R.id.btn_enter_proceed)
        scheduleServiceAvailable = root.findViewById(R.id.schedule_service_available)
        scheduleServiceReload = root.findViewById(R.id.schedule_service_reload)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        backBtn.setOnClickListener{
            mActivity.onBackPressed()
        }
        titleTV.text = "সার্ভিস শিডিউল করুন"
        // Initialize current API interface
        val shebaRetrofit = RetrofitSingleton.getRetrofit(mContext, "sheba")
        shebaInterface = shebaRetrofit.create(VendorApi::class.java)
        // The request runs asynchronously, and on Android Retrofit delivers its callback on the
        // main thread after this method returns, so systemDateList and both adapters set below are
        // ready when the callback uses them.
        loadPartnerList()

        //Get date from system
        val dates = ArrayList<String>()
        val formatter = SimpleDateFormat("EEE dd MMM yyyy", Locale.US)

        // The inclusive range gives eight dates: today plus the next seven.
        for (i in 0..7) {
            val calendar = GregorianCalendar()
            calendar.add(Calendar.DATE, i)
            val date = formatter.format(calendar.time)
            dates.add(date)
        }
        systemDateList = dates//compare with dateSlots
        scheduleDateAdapter = DateScheduleAdapter(mContext, dates)
        scheduleServiceDateRv.setHasFixedSize(true)
        scheduleServiceDateRv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        scheduleServiceDateRv.adapter = scheduleDateAdapter

        // Both lists are handed to the adapter, and the code below clears and refills them in
        // place and then calls notifyDataSetChanged to refresh the grid.
        scheduleTimeAdapter = TimeScheduleAdapter(mContext, timeSlots, allSlots)
        scheduleServiceProvoderTimeRv.setHasFixedSize(true)
        scheduleServiceProvoderTimeRv.layoutManager = GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false)
        scheduleServiceProvoderTimeRv.adapter = scheduleTimeAdapter
        scheduleDateAdapter.dateClickListener = (object : DateScheduleAdapter.OnDateClickListener{
            override fun onDateClick(position: Int) {
                val selectedDateText = systemDateList[position]
                // Tokens are weekday, two-digit day, month abbreviation and year, so index 1 is
                // the day, e.g. "05".
                val dateParts = selectedDateText.split(" ").map { it.trim() }
                val dayNumber = dateParts[1]
                val slots = ArrayList<TimeSlot>()
                for (dateSlot in dateSlots) {
                    val slotDateParts = dateSlot.date.split("-").map { it.trim() }// day is the third part
                    // Matching uses the day of month only: "05" from the strip equals the third
                    // part of an API date ending "-05", and the first match wins.
                    if (dayNumber == slotDateParts[2]) {
                        slots.clear()
                        slots.addAll(dateSlot.slots)     // Use the actual slots
                        break
                    }
                }
                val parts = systemDateList[position].split(" ").map { it.trim() }
                // Rebuilds the date as year, month abbreviation and day: tokens [weekday, "05",
                // month, year] become year + "-" + month + "-05".
                scheduleDate = parts[3]+"-"+parts[2]+"-"+parts[1]
                selectedDay = parts[0]
                // Both branches select the tapped date and clear any chosen time, which disables
                // Proceed until a new time is picked; they differ only in whether slots are
                // loaded.
                if (slots.isNotEmpty()) {
                    scheduleDateAdapter.setSelectedPosition(position)
                    scheduleDateAdapter.notifyDataSetChanged()
                    scheduleTime = ""
                    updateProceedButton("")
                    timeSlots.clear()
                    timeSlots.addAll(slots)
                    scheduleTimeAdapter.notifyDataSetChanged()
                    // -1 leaves no grid item highlighted.
                    scheduleTimeAdapter.setSelectedPosition(-1)
                    // The unavailable-service image, if showing, gives way to the time grid once
                    // the day has slots.
                    if(scheduleServiceAvailable.visibility == View.VISIBLE){
                        scheduleServiceAvailable.visibility = View.GONE
                        scheduleServiceProvoderTimeRv.visibility = View.VISIBLE
                    }
                } else {
                    scheduleDateAdapter.setSelectedPosition(position)
                    scheduleDateAdapter.notifyDataSetChanged()
                    scheduleTime = ""
                    updateProceedButton("")
                    timeSlots.clear()
                    scheduleTimeAdapter.notifyDataSetChanged()
                    scheduleTimeAdapter.setSelectedPosition(-1)
                }
            }
        })
        scheduleTimeAdapter.listener = (object : TimeScheduleAdapter.OnTimeClickListener {
            override fun onTimeSelected(longPosition: Int) {
                // longPosition indexes allSlots; the tap counts only when that slot's key is among
                // the selected day's timeSlots, so slots missing from that day are ignored.
                val positionKey = allSlots[longPosition].key
                val clickedItemExists = timeSlots.any { it.key == positionKey }
                if(clickedItemExists){
                    scheduleTimeAdapter.setSelectedPosition(longPosition)
                    scheduleTimeAdapter.notifyDataSetChanged()
                    scheduleTime = allSlots[longPosition].value
                    apiTime = allSlots[longPosition].key
                    // Passing the non-empty scheduleDate enables Proceed; scheduleDate was already
                    // set by the initial load or a date tap.
                    updateProceedButton(scheduleDate)
                }
            }
        })
        btnEnterProceed.setOnClickListener {
            // Taps are ignored until a time is selected.
            if (proceedEnabled) {
                val context = AppPrefs.getInstance(mContext)
                val isLogin = context.isLoggedIn()
                if (isLogin) {
                    openCheckout()
                } else {
                    // not authenticated
                    val i = Intent(mContext, SignInNewActivity::class.java)
                    // The result comes back in onActivityResult with this request code.
                    startActivityForResult(i, signInRequestCode)
                }
            }
        }
        scheduleServiceReload.setOnClickListener {
            // Shows the loading placeholder again before the request; loadPartnerList also hides
            // this reload button while it runs.
            shimmerLayout.visibility = View.VISIBLE
            loadPartnerList()
            if(scheduleServiceAvailable.visibility == View.VISIBLE){
                scheduleServiceAvailable.visibility = View.GONE
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful sign-in continues to checkout; any other result leaves the user on
        // this screen.
        if (requestCode == signInRequestCode && resultCode == Activity.RESULT_OK) {
            openCheckout()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // mActivity is set only when an activity is attached; the back button relies on it.
        activity?.let {
            mActivity = it
        }
    }
    override fun onDetach() {
        super.onDetach()
    }
    /**
     * The parameter only acts as a flag: any non-empty string, in practice scheduleDate, enables
     * Proceed, and an empty one disables it and greys the button.
     */
    private fun updateProceedButton(scheduleTime: String) {
        if (scheduleTime.isNotEmpty()) {
            proceedEnabled = true
            btnEnterProceed.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor("#2193D2") // Enabled color
            )
        } else {
            proceedEnabled = false
            btnEnterProceed.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor("#EBEBEB") // Gray when disabled
            )
        }
    }
    private fun openCheckout() {
        // Copies the caller-set fields and the chosen date, time, slot key and weekday onto the
        // checkout fragment before showing it.
        val fragment = ShebaCheckoutFragment()
        fragment.quantity = providerId
        fragment.latitude = latitude
        fragment.longitude = longitude
        fragment.partnerId = servicesJson
        fragment.orderDate = scheduleDate
        fragment.orderTime = scheduleTime
        fragment.serviceNote = imgUrl
        fragment.providerName = title
        fragment.completedOrders = 0
        fragment.breakdownItems = breakdown
        fragment.districtId = apiTime
        fragment.dayName = selectedDay
        fragment.districtName = district
        fragment.thanaName = thana

        val fragmentManager: FragmentManager =
            activity!!.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // add, not replace, keeps this fragment under checkout, and the back-stack entry lets Back
        // return to it.
        transaction.add(R.id.containerHome, fragment, "")
        transaction.addToBackStack("shebaCheckOutFragment")
        transaction.commit()
        // The event name joins the chosen date and the slot's display value.
        AnalyticsTracker.logEvent(mContext, "Sheba_Schedule_"+scheduleDate+"_"+scheduleTime)
    }
    private fun loadPartnerList() {
        // Shows the placeholder and hides reload while the request is in flight; every callback
        // path stops the shimmer, and the error paths show reload again.
        shimmerLayout.visibility = View.VISIBLE
        scheduleServiceReload.visibility = View.GONE
        shimmerLayout.startShimmer()
        val page = pageNumber.toString()
        val loc = providerId.toString()
        val qty = 8
        // Call the API
        val call = shebaInterface.getVendorTimes(serviceId, providerId, qty)
        call.enqueue(object : Callback<ScheduleServiceMainModel> {
            override fun onResponse(
                call: Call<ScheduleServiceMainModel>,
                response: Response<ScheduleServiceMainModel>
            ) {
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
                // isAdded skips the UI updates when the response arrives after the fragment has
                // left its activity.
                if (response.isSuccessful && response.body() != null && isAdded) {
                    "onResponse: loadPartnerList Body: ${response.body()}"
                    val providerResponse = response.body()
                    if (providerResponse?.data != null) {
                        timeSlots.clear()
                        dateSlots.clear()
                        dateSlots.addAll(providerResponse.data)
                        // The first day becomes the selected day's slots, while allSlots takes the
                        // grid layout from the second day if there is one.
                        timeSlots.addAll(dateSlots[0].slots)

                        // firstDate's day of month picks the strip position to preselect: an API
                        // date ending "-05" selects the entry whose day token is "05" and sets
                        // scheduleDate and selectedDay from it, as a date tap would.
                        firstDate = dateSlots[0].date
                        allSlots.addAll((dateSlots.getOrNull(1) ?: dateSlots[0]).slots) // all time list
                        scheduleTimeAdapter.notifyDataSetChanged()
                        val parts = firstDate.split("-").map { it.trim() }
                        val dayfromdateSlots = parts[2]
                        for (i in systemDateList.indices) {
                            val values = systemDateList[i]
                            val dateParts = values.split(" ").map { it.trim() }
                            if(dayfromdateSlots == dateParts[1]){
                                scheduleDateAdapter.setSelectedPosition(i)
                                scheduleDate = dateParts[3]+"-"+dateParts[2]+"-"+dateParts[1]
                                selectedDay = dateParts[0]
                                break
                            }
                        }
                    } else {
                        // A successful reply without data offers a retry instead of an empty grid.
                        scheduleServiceReload.visibility = View.VISIBLE
                    }
                } else {
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                    scheduleServiceReload.visibility = View.VISIBLE
                }
            }

            // Network or conversion failures end the same way as an unsuccessful reply: the
            // placeholder is hidden and reload is shown.
            override fun onFailure(call: Call<ScheduleServiceMainModel>, t: Throwable) {
                t.message
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
                scheduleServiceReload.visibility = View.VISIBLE
            }
        })
    }
}
