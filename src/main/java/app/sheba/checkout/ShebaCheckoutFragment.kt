/*
 * Shows an order checkout screen built from fields the caller sets on the fragment before its view
 * exists: breakdown items, date, time, day, provider and area names. onViewCreated fills the
 * product list, sums prices, joins item names, reads the phone and name from stored preferences
 * and turns the date and day abbreviations into full words. The click listeners get this fragment,
 * and the companion placeOrder sends the order as a multipart request whose result goes to
 * SebaOrderCallback. totalPrice and itemNames grow with +=, so running onViewCreated again on the
 * same instance adds to the earlier values.
 */
package app.sheba.checkout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppPrefs
import app.analytics.PhoneValidator
import app.analytics.PriceFormatter
import app.analytics.UserPrefs
import app.data.RetrofitSingleton
import app.model.services.BreakdownModel
import app.model.services.ThirdPartyOrderReqBody
import app.network.api.VendorApi
import com.belrirex.app.android.R
import com.belrirex.app.android.utilities.BelriRexWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

/**
 * A simple [Fragment] subclass.
 *
 */
class ShebaCheckoutFragment : Fragment() {
    /**
     * Sum of discountedPrice over breakdownItems, built in onViewCreated; it starts at 0 and is
     * never reset.
     */
    var totalPrice = 0
    var quantity = 0
    var latitude = 0.0
    var longitude = 0.0
    var completedOrders = 0
    var orderApi: VendorApi? = null
    /**
     * Assigned only inside placeOrder, so reading it before an order is placed throws.
     */
    private lateinit var retrofit: Retrofit
    var retrofitSecondary: Retrofit? = null
    private var userPrefs: AppPrefs?=null
    /**
     * Must be set before the view is created, because onViewCreated dereferences it with !! and a
     * null list throws.
     */
    var breakdownItems: List<BreakdownModel>? = null
    private lateinit var productRecyclerView: RecyclerView
    private lateinit var adapter: ProductAdapter
    /**
     * Set in onAttach; placeOrder uses it as the context for its error toast.
     */
    private lateinit var context: Context
    var checkoutModel: ThirdPartyOrderReqBody? = null
    var profileManager: UserPrefs? = null
    var partnerId: String = ""
    /**
     * Read as hyphen-separated parts: index 0 is shown as the year, index 1 is a three-letter
     * month abbreviation and index 2 is shown as the day.
     */
    var orderDate: String = ""
    var orderTime: String = ""
    var serviceNote: String = ""
    var providerName: String = ""
    var mobileNumber: String = ""
    var customerName: String = ""
    var thanaId: String = ""
    var districtId: String = ""
    /**
     * Three-letter day abbreviation; any value the when in onViewCreated does not match shows an
     * empty day label.
     */
    var dayName: String = ""
    var districtName: String = ""
    var thanaName: String = ""
    /**
     * Stays -1 until onViewCreated reads the stored user id.
     */
    var userId: Int = -1
    /**
     * Comma-joined breakdown item names with no trailing comma.
     */
    var itemNames = ""
    var webView: BelriRexWebView? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.customToolbarTitleTV).text="চেকআউট"
        //recyclerview
        productRecyclerView = view.findViewById<View>(R.id.sheba_partner_recyclerView) as RecyclerView
        // activity!! requires the fragment to be attached, and the adapter gets breakdownItems
        // cast to a mutable list.
        adapter = ProductAdapter(activity!!, breakdownItems as MutableList<BreakdownModel>)
        productRecyclerView.layoutManager = LinearLayoutManager(activity)
        productRecyclerView.adapter = adapter
        //order btn visibility
        val placeOrderBtn = view.findViewById<Button>(R.id.placeOrderToolbarbtn)
        placeOrderBtn?.visibility = View.VISIBLE

        // Each listener gets this fragment. The two order-submit listeners also get the root view
        // so placeOrder can read the phone field and show the progress bar.
        view.findViewById<View>(R.id.customToolbarBackBtn).setOnClickListener(ActivityBackClickListener(this))
        view.findViewById<View>(R.id.scheduleChangeBtn).setOnClickListener(ActivityBackClickListenerAlt(this))
        view.findViewById<View>(R.id.sProviderBtn).setOnClickListener(PopBackStackClickListener(this))
        view.findViewById<View>(R.id.placeOrderToolbarbtn).setOnClickListener(AddressSubmitClickListener(this, view))

        view.findViewById<View>(R.id.check_order_confirm_button).setOnClickListener(AddressSubmitClickListenerAlt(this, view))

        activity?.let {
            // Loads serviceNote as the image source for the provider picture, using the logo as
            // placeholder and on error; this is skipped when there is no activity.
            Glide.with(it)
                .load(serviceNote)
                .apply(RequestOptions().placeholder(R.drawable.ic_sheba_logo).error(R.drawable.ic_sheba_logo))
                .into(view.findViewById<ImageView>(R.id.sProviderImage))
        }

        //Adding item price and names

        for(i in breakdownItems!!.indices){
            // Example: items priced 100 and 250 named A and B give totalPrice 350 and itemNames
            // "A,B", because only the last index skips the comma.
            totalPrice += breakdownItems!![i].discountedPrice
            if(i == breakdownItems!!.size-1)
                itemNames += breakdownItems!![i].name
            else
                itemNames += breakdownItems!![i].name +","
        }



        view.findViewById<TextView>(R.id.totalPriceTv).text="৳"+totalPrice.toString()
        userPrefs = AppPrefs(activity)
        // The credentials map must contain "phoneKey", or the !! on the next line throws.
        val userPhn = userPrefs!!.getCredentials()
        userId = userPrefs!!.getUserId()
        mobileNumber = userPhn["phoneKey"]!!
        view.findViewById<EditText>(R.id.mobileTv).setText(mobileNumber)
        // name of user
        profileManager = UserPrefs(activity)
        val user: HashMap<String?, String?> = profileManager!!.getUserDetails()
        // The stored user details must hold a "name" entry, or !! throws.
        customerName = user["name"]!!

        view.findViewById<TextView>(R.id.customerNameTv).text = customerName


        PriceFormatter.toServerDate(orderDate)
        // dropLastWhile drops empty strings left by a trailing hyphen; fewer than three parts
        // makes the index reads below throw.
        val splitDate = orderDate.split("-").dropLastWhile(String::isEmpty).toTypedArray()
        view.findViewById<TextView>(R.id.dateTv).text = splitDate[2]
        var monthName=""
        // An abbreviation outside the twelve cases leaves monthName empty, so yearTv shows only a
        // space and the year.
        when(splitDate[1]){
            "Jan"->{
                monthName ="January"
            }

            "Feb"->{
                monthName ="February"
            }

            "Mar"->{
                monthName ="March"
            }

            "Apr"->{
                monthName ="April"
            }

            "May"->{
                monthName ="May"
            }

            "Jun"->{
                monthName ="June"
            }

            "Jul"->{
                monthName ="July"
            }

            "Aug"->{
                monthName ="August"
            }

            "Sep"->{
                monthName ="September"
            }

            "Oct"->{
                monthName ="October"
            }

            "Nov"->{
                monthName ="November"
            }

            "Dec"->{
                monthName ="December"
            }
        }

        view.findViewById<TextView>(R.id.yearTv).text=monthName+" "+splitDate[0]

        // Splitting on " PM" turns "5:00 PM" into "5:00", while an AM time has no match and is
        // shown whole, such as "9:00 AM".
        val timeOfDay = orderTime.split(" PM").dropLastWhile(String::isEmpty).toTypedArray()
        view.findViewById<TextView>(R.id.timeTv).text=timeOfDay[0]

        var dayNameFull=""

        when(dayName){
            "Sat"->{
                dayNameFull="Saturday"
            }

            "Sun"->{
                dayNameFull="Sunday"
            }

            "Mon"->{
                dayNameFull="Monday"
            }

            "Tue"->{
                dayNameFull="Tuesday"
            }

            "Wed"->{
                dayNameFull="Wednesday"
            }

            "Thu"->{
                dayNameFull="Thursday"
            }

            "Fri"->{
                dayNameFull="Friday"
            }

        }

        view.findViewById<TextView>(R.id.dayTv).text=dayNameFull

        view.findViewById<TextView>(R.id.sProviderNameTv).text =providerName
        // completedOrders is formatted through PriceFormatter with the true flag, then followed by
        // a fixed suffix.
        view.findViewById<TextView>(R.id.sProviderOrderTv).text =PriceFormatter.format(completedOrders, true)+" টি "+"অর্ডার কমপ্লিট হয়েছে"

        //set district and thana name
        view.findViewById<TextView>(R.id.districtNameTv).text=districtName
        view.findViewById<TextView>(R.id.thanaNameTv).text = thanaName
    }

    @Override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so placeOrder can build its toast from this fragment's attached context.
        this.context = context
    }
    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sheba_check_out, container, false)
    }
    @Override
    override fun onDetach() {
        super.onDetach()

    }

    /**
     * Static so the click listener classes can start an order by passing the fragment instance.
     */
    companion object {
        @JvmStatic
        fun placeOrder(k: ShebaCheckoutFragment, view: View) {
            //for instant keyboard hide
            try {
                // currentFocus!! or activity!! can throw when nothing has focus; the catch prints
                // the trace and the order continues.
                val inputManager = k!!.activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(k!!.activity!!.currentFocus!!.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val progressBar = view.findViewById<ProgressBar>(R.id.sebaPb)
            progressBar?.visibility = View.VISIBLE
            // A Retrofit instance keyed "sheba" is fetched again on every call, and the API is
            // recreated from it.
            k.retrofit = RetrofitSingleton.getRetrofit(k.activity,"sheba")
            k.orderApi = k.retrofit.create(VendorApi::class.java!!)
            // Reads the phone from the edit field, so a number the user typed replaces the one
            // loaded from preferences.
            k.mobileNumber =  view.findViewById<EditText>(R.id.mobileTv).text.toString()
            // An invalid number shows a toast and refocuses the field, and no request is sent.
            if(!PhoneValidator.isValidNumber(k.mobileNumber)){
                Toast.makeText(
                    k.context,
                    k.getString(R.string.write_proper_phone_number),
                    Toast.LENGTH_SHORT
                ).show()
                view.findViewById<EditText>(R.id.mobileTv).requestFocus()
            }
            else{
                val mediaType = "multipart/form-data".toMediaTypeOrNull()
                val textType = "text/plain".toMediaTypeOrNull()

                // Every field goes out as a text/plain part, with numbers sent through toString,
                // for example latitude 23.7 becomes "23.7".
                val partLatitude = k.latitude.toString().toRequestBody(textType)
                val partLongitude = k.longitude.toString().toRequestBody(textType)
                val partPartnerId = k.partnerId.toRequestBody(textType)
                val partQuantity = k.quantity.toString().toRequestBody(textType)
                val partMobileNumber = k.mobileNumber.toRequestBody(textType)
                // The date is sent in PriceFormatter's server form, not the display form split in
                // onViewCreated.
                val partOrderDate = PriceFormatter.toServerDate(k.orderDate).toRequestBody(textType)
                val partDistrictId = k.districtId.toRequestBody(textType)
                val partThanaId = k.thanaId.toRequestBody(textType)
                val partCustomerName = k.customerName.toRequestBody(textType)

                // The call runs asynchronously and SebaOrderCallback gets the fragment and view to
                // handle the response.
                k.orderApi!!.createVendorOrder(partLatitude, partLongitude, partPartnerId, partQuantity, partMobileNumber, partOrderDate, partDistrictId, partThanaId, partCustomerName).enqueue(SebaOrderCallback(k, view))
            }
        }
    }
}
