/*
 * Shows the signed-in customer's saved vouchers in a list and lets them add a new code.
 * onViewCreated binds the views and builds a CouponApi client and the adapter, then starts
 * loadCoupons, which refills the shared couponList and tells voucherAdapter to redraw. The apply
 * button sends the typed code through VoucherAddCallback. That callback reads progressBar,
 * layout_coupon_apply, imgCouponArrow, isCouponExpanded and mContext directly and calls
 * loadCoupons again on success, so these must be set before any request goes out. A toolbar button
 * opens a VoucherLandingFragment on the back stack, or pops it if it is already open.
 */
package app.belrirex.ui.listeners

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.checkout.coupon.ApiResponse
import app.checkout.coupon.CustomerVoucher
import app.checkout.coupon.VoucherItem
import app.data.RetrofitSingleton
import app.network.api.CouponApi
import app.util.logd
import app.voucher.payment.VoucherLandingFragment
import com.belrirex.app.android.R
import com.facebook.shimmer.ShimmerFrameLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AmarDiscountVoucherFragment : Fragment() {
    /**
     * Set in onAttach and used as the context for prefs, Retrofit, the adapter and analytics;
     * VoucherAddCallback also uses it for its toasts.
     */
    lateinit var mContext: Context

    // Views
    private lateinit var customToolbarCartBtn: ImageView
    private lateinit var backBtn: ImageView
    private lateinit var titleTV: TextView
    private lateinit var layoutCouponbanner: ConstraintLayout
    lateinit var layout_coupon_apply: LinearLayout
    lateinit var imgCouponArrow: ImageView
    private lateinit var voucherET: EditText
    private lateinit var addVoucherBtn: Button
    private lateinit var recyclerView: RecyclerView
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    lateinit var progressBar: ProgressBar

    // Data
    private var customerId = -1
    /**
     * Tracks whether the apply row is open. The banner click handler and VoucherAddCallback both
     * change it, keeping it in step with the arrow rotation (0 when closed, 180 when open).
     */
    var isCouponExpanded = false
    /**
     * The same list instance is handed to voucherAdapter, so loadCoupons changes it in place
     * rather than replacing it.
     */
    private lateinit var couponList: MutableList<VoucherItem>
    private lateinit var couponInterface: CouponApi
    private lateinit var voucherAdapter: VoucherAdapter
    /**
     * Must be set before the view is created. When it is not empty, onViewCreated puts it in the
     * input and opens the apply row.
     */
    var initialVoucherCode = ""


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        backBtn = view.findViewById(R.id.customToolbarBackBtn)
        titleTV = view.findViewById(R.id.customToolbarTitleTV)
        customToolbarCartBtn = view.findViewById(R.id.custom_toolbar_cart_btn)
        layoutCouponbanner = view.findViewById(R.id.couponbannerLayout)
        layout_coupon_apply = view.findViewById(R.id.coupon_apply_linear_layout)
        imgCouponArrow = view.findViewById(R.id.coupon_arrowImg)
        voucherET = view.findViewById(R.id.checkout_voucher_code_ET)
        addVoucherBtn = view.findViewById(R.id.checkout_voucher_code_apply_btn)
        recyclerView = view.findViewById(R.id.amr_dis_voucher_recyclerView)
        shimmerFrameLayout = view.findViewById(R.id.amr_dis_voucher_shimmer)
        progressBar = view.findViewById(R.id.amr_dis_voucher_progress)
        val infoBtn: ImageView = view.findViewById(R.id.custom_toolbar_info_btn)

        titleTV.text = "আমার ভাউচার"

        backBtn.setOnClickListener { activity?.onBackPressed() }

        // customerId starts at -1 and is replaced here with the stored user id, which both
        // requests send.
        customerId = AppPrefs.getInstance(mContext).userId
        couponInterface = RetrofitSingleton.getRetrofit(
            mContext,
            "apiBase"
        ).create(
            CouponApi::class.java
        )

        couponList = ArrayList()
        voucherAdapter = VoucherAdapter(mContext, couponList)

        recyclerView.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = voucherAdapter

        // UI Interaction Logic
        layoutCouponbanner.setOnClickListener {
            // Toggles the apply row. For example, when the row is closed, a click shows it, turns
            // the arrow to 180 and sets the flag to true.
            if (isCouponExpanded) {
                layout_coupon_apply.visibility = View.GONE
                imgCouponArrow.animate().setDuration(200).rotation(0f).start()
                isCouponExpanded = false
            } else {
                layout_coupon_apply.visibility = View.VISIBLE
                imgCouponArrow.animate().setDuration(200).rotation(180f).start()
                isCouponExpanded = true
            }
        }

        // Prefill the code and expand the voucher input when a code is already set
        if (initialVoucherCode.isNotEmpty()) {
            voucherET.setText(initialVoucherCode)
            // Reuses the banner's click handler so the row, arrow and flag all switch together.
            // This only works because the listener is set above; without it the click would open
            // nothing.
            layoutCouponbanner.performClick()
        }

        // The shimmer stays visible until either callback in loadCoupons stops and hides it.
        shimmerFrameLayout.visibility = View.VISIBLE
        shimmerFrameLayout.startShimmer()
        loadCoupons()

        addVoucherBtn.setOnClickListener {
            val voucherCode = voucherET.text.toString()
            // The field is emptied before the request is sent, so the typed code is kept only in
            // voucherCode.
            voucherET.text.clear()

            try {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // If no view has focus, currentFocus!! throws; the catch only prints the trace and
                // the click goes on to send the code.
                imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Blank input sends nothing and leaves the progress bar hidden.
            if (voucherCode.isNotEmpty()) {
                progressBar.visibility = View.VISIBLE
                val cv = CustomerVoucher(customerId, voucherCode)
                // VoucherAddCallback hides the progress bar again on both success and failure.
                couponInterface.addCustomerVoucher(cv).enqueue(VoucherAddCallback(this))
            }
        }

        customToolbarCartBtn.visibility = View.VISIBLE
        customToolbarCartBtn.setImageResource(R.drawable.ic_voucher_market)
        customToolbarCartBtn.setOnClickListener {
            // Go back if the voucher market page is already open, otherwise open it
            val tag = VoucherLandingFragment::class.java.name

            // The landing fragment is added under its class name as tag. Finding that tag means it
            // was opened from here, and back pops it off the stack.
            val fragment = activity?.supportFragmentManager?.findFragmentByTag(tag)
            if (fragment is VoucherLandingFragment) {
                activity?.onBackPressed()
            } else {
                val amrCouponFragment = VoucherLandingFragment()
                val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
                fragmentTransaction?.add(R.id.containerHome, amrCouponFragment, tag)
                fragmentTransaction?.addToBackStack(tag)
                fragmentTransaction?.commit()
                AnalyticsTracker.logEvent(mContext, "AmrVoucher_MarketPlace")
            }
        }
    }

    fun loadCoupons() {
        couponInterface.getCustomerVouchers(customerId).enqueue(object : Callback<ApiResponse<List<VoucherItem>>> {
            override fun onResponse(
                call: Call<ApiResponse<List<VoucherItem>>>,
                response: Response<ApiResponse<List<VoucherItem>>>
            ) {
                "onResponse: getCoupons: ${response.code()}".logd()
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE

                // The isAdded check skips the list update once the fragment is detached. The
                // shimmer is stopped above in every case.
                if (response.isSuccessful && response.body() != null && isAdded) {
                    val apiResponse = response.body()!!
                    val data = apiResponse.getData()
                    // A null data field keeps the old list; an empty one clears it.
                    if (data != null) {
                        couponList.clear()
                        couponList.addAll(data)
                        voucherAdapter.notifyDataSetChanged()
                    }
                }
            }

            // On failure the list is left as it was and only the shimmer is hidden.
            override fun onFailure(call: Call<ApiResponse<List<VoucherItem>>>, t: Throwable) {
                t.message?.logd()
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_amar_discount_voucher, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Exposes the class name as a tag string for code that adds or finds this fragment.
     */
    object DiscountVoucherTag {
        val fragmentTag = AmarDiscountVoucherFragment::class.java.name
    }
}
