/*
 * Shows the reseller income screen for customerId: a custom toolbar, the user's name and email
 * from UserPrefs, a round profile image and the total balance. onViewCreated builds the
 * ResellingApi client and enqueues getResellerReport with a BalanceCallback. That callback later
 * calls updateBalanceViews, which shows the balance and attaches ReportClickListener and
 * BankDetailsClickListener to the two buttons. customerId must be set before the view is created,
 * since both the image path and the request read it there.
 */
package app.earnmoney

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.analytics.ConfigPrefs
import app.analytics.PriceFormatter
import app.analytics.UserPrefs
import app.blog.IncomeRequest
import app.data.RetrofitSingleton
import app.network.api.ResellingApi
import com.belrirex.app.android.R
import com.belrirex.app.android.utilities.BelriRexWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import retrofit2.Retrofit

class MyIncomeByResellFragment : Fragment() {
    private lateinit var apiService: ResellingApi
    @JvmField var customerId: Int=0
    private lateinit var toolbarTV: TextView
    private lateinit var backBtn: ImageView
    private lateinit var infoBtn: ImageView
    private lateinit var userSessionStore: UserPrefs
    private lateinit var appConfig: ConfigPrefs
    private var webView: BelriRexWebView? = null
    private lateinit var retrofit: Retrofit
    /**
     * Public because ReportClickListener overwrites it with a request using 20 instead of 5 before
     * opening the report screen.
     */
    lateinit var incomeRequest: IncomeRequest
    private lateinit var mContext:Context
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_income_by_re_sell, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the Glide call and for the analytics call, which runs later in the info button
        // listener.
        this.mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbarTV = view.findViewById(R.id.custom_appbar_toolbar_title_tv)
        backBtn = view.findViewById(R.id.custom_appbar_toolbar_back_btn)
        infoBtn = view.findViewById(R.id.custom_appbar_toolbar_info_btn)
        retrofit = RetrofitSingleton
            .getRetrofit(requireActivity(), "apiBase")
        apiService = retrofit.create(ResellingApi::class.java)
        toolbarTV.text = "\u0986\u09df \u0995\u09b0\u09c1\u09a8"
        // Created once per view and reused on every tap of the info button.
        webView = BelriRexWebView(context)
        userSessionStore = UserPrefs(activity)
        appConfig = ConfigPrefs(context!!)

        val userDetailsMap: HashMap<String, String> = userSessionStore.getUserDetails()
        val nameTv: TextView = view.findViewById<View>(R.id.user_nameId) as TextView
        val emailTv: TextView = view.findViewById<View>(R.id.user_emailId) as TextView
        nameTv.setText(userDetailsMap["name"])
        emailTv.setText(userDetailsMap["email"])

        // Disk and memory caches are both turned off, so the image is fetched again each time the
        // view is built; the placeholder shows while it loads.
        val rOption = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .circleCrop()
            .placeholder(R.drawable.profile_image)
        // The path is the image base URL, then customers/customersimage/, then customerId, then
        // _1.jpg. For example, customerId 42 gives customers/customersimage/42_1.jpg after the
        // base. thumbnail(0.1f) shows a tenth-size version first.
        Glide.with(mContext).load(appConfig.getImageBaseUrl() + "customers/customersimage/" + customerId + "_" + 1 + ".jpg").thumbnail( 0.1f ).apply(rOption).into(
            view.findViewById<ImageView>(R.id.imagePP))

        val baseUrl = appConfig.getImageBaseUrl()

        // Same shape as the request in ReportClickListener but with 5 in place of 20; only the
        // balance and payment numbers of the reply are used here.
        incomeRequest = IncomeRequest(customerId, 0, 5, "", "", "", "", "desc")
        val userId = customerId

        // Runs asynchronously. BalanceCallback receives this view and updates it on reply or
        // failure, so nothing below waits for the balance.
        apiService
            .getResellerReport(incomeRequest)
            .enqueue(BalanceCallback(this, view, userId))


        infoBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                webView?.showLocationPage(
                    "https://m.marketplace.example/earningpolicyforapp.aspx",
                    "\u0995\u09bf\u09ad\u09be\u09ac\u09c7 \u0986\u09df \u0995\u09b0\u09ac\u09c7\u09a8"
                )
                AnalyticsTracker.logEvent(mContext, "EarnMoney_HowToEarn")
            }
        })
        backBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                activity?.onBackPressed()
            }
        })
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        /**
         * Finds every view through the given root rather than through fields, so BalanceCallback
         * can call it with only the fragment and view. totalTakaLayout may be absent, but
         * totalTakaTv, statMntBtn and bankDetailsBtn are dereferenced directly.
         */
        fun updateBalanceViews(
            parentFrag:MyIncomeByResellFragment,
            customerId: Int,
            balance: Int,
            bkashNumber: String,
            rocketNumber: String,
            view: View
        ) {
            val r = view.findViewById<RelativeLayout>(R.id.totalTakaLayout)
            r?.visibility = View.VISIBLE
            val tv = view.findViewById<TextView>(R.id.totalTakaTv)
            tv.text = PriceFormatter.format(balance)
            // Listeners are replaced on each call, so the last balance and numbers passed decide
            // what the buttons do.
            view.findViewById<Button>(R.id.statMntBtn).setOnClickListener(
                ReportClickListener(parentFrag,balance, customerId)
            )
            view.findViewById<Button>(R.id.bankDetailsBtn).setOnClickListener(
                    BankDetailsClickListener(parentFrag,bkashNumber, rocketNumber)
            )
        }
    }
}
