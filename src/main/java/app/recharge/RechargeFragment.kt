/*
 * Shows the screen for choosing how to pay for a balance recharge of a preset amount, and then
 * either confirms an internal-cash payment or opens a web view fragment for other methods. The
 * host sets rechargeAmount, userId, rechargeLimits and the two paymentData fields before the
 * fragment is shown. onAttach stores the context, onCreateView binds the views, and
 * onActivityCreated wires the adapter and button before loading payment types. Payment types come
 * from a prefs cache and from a one-shot Firebase read. updatePaymentTypes filters them into the
 * list that the adapter shares, and taps or a single remaining option set paymentMethod and
 * paymentTypeSelected, which the submit button checks.
 */
package app.recharge

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppPrefs
import app.analytics.DeliveryPrefs
import app.analytics.PriceFormatter
import app.checkout.coupon2.PaymentTypeAdapter
import app.checkout.ordertype.OrderType
import app.checkout.ordertype.PaymentMode
import payment.model.PaymentType
import app.checkout.web.CustomWebViewFragment
import com.belrirex.app.android.R
import com.belrirex.app.android.utilities.BelriRexWebView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.util.ArrayList
import java.util.Random

class RechargeFragment : Fragment() {
    private lateinit var rvPaymentType: RecyclerView
    private lateinit var rechargeShimmerViewContainer: ShimmerFrameLayout
    private lateinit var paymentTypeOrderAdapter: PaymentTypeAdapter
    /**
     * Becomes true only when the user taps a type or exactly one type remains after filtering;
     * loadPaymentTypes resets it to false.
     */
    private var paymentTypeSelected = false
    /**
     * Holds a method string mapped from a numeric payment type ID (1 to 5); the submit checks
     * compare it with "Internal".
     */
    private var paymentMethod: String = ""
    /**
     * Passed to the web view fragment as connectionType; the next field is passed as operatorName.
     */
    var paymentData1: String = ""
    var paymentData2: String = ""
    /**
     * Controls filtering in updatePaymentTypes; no line shown here reassigns it, so the default
     * applies.
     */
    private var paymentMode: PaymentMode = PaymentMode.ROCKET
    private var paymentOption = OrderType.SINGLE
    /**
     * The same list instance is given to the adapter, so it is changed in place and the adapter
     * notified, never replaced.
     */
    private var paymentTypes: ArrayList<PaymentType> = ArrayList()
    private lateinit var mContext: Context
    private lateinit var paymentLayManager: LinearLayoutManager
    private lateinit var btnRechargeProceedSubmit: Button
    private lateinit var titleTV: TextView
    private lateinit var backBtn: ImageView

    private var adCashBalance = 0f
    /**
     * Must be non-null by the time onActivityCreated runs, or the assertion below throws.
     */
    var rechargeLimits: RechargeAmountLimit? = null

    var rechargeAmount = 0
    var userId: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        titleTV.text = "ব্যালেন্স রিচার্জ"
        val rechargeAmountTV: TextView = requireView().findViewById(R.id.rechargeAmount)
        rechargeAmountTV.text = "আপনি ${PriceFormatter.format(rechargeAmount, true)} টাকা সিলেক্ট করেছেন"
        backBtn.setOnClickListener {
            activity?.onBackPressed()
        }
        // This needs mContext from onAttach and the views from onCreateView, which the fragment
        // lifecycle has already run at this point.
        paymentTypeOrderAdapter = PaymentTypeAdapter(mContext, paymentTypes, adCashBalance)
        paymentLayManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rvPaymentType.layoutManager = paymentLayManager
        rvPaymentType.adapter = paymentTypeOrderAdapter
        // Checks run in order and the first failure shows a toast. An unselected type wins first,
        // then an amount above adCashBalance, then an amount outside the limits, the last two only
        // for "Internal".
        btnRechargeProceedSubmit.setOnClickListener {
            var paymentRequestStarted = true
            if (!paymentTypeSelected) {
                showToast(getString(R.string.select_payment_type))
                paymentRequestStarted = false
            } else if (rechargeAmount > adCashBalance && paymentMethod == "Internal") {
                showToast(getString(R.string.insufficient_ad_cash))
                paymentRequestStarted = false
            } else if ((rechargeLimits?.lowerLimitADC!! > rechargeAmount || rechargeLimits?.upperLimitADC!! < rechargeAmount) && paymentMethod == "Internal") {
                showToast("দোকানঘর ক্যাশ থেকে রিচার্জ করার জন্য টাকার পরিমাণ ${PriceFormatter.format(rechargeLimits?.lowerLimitADC!!, true)} থেকে ${PriceFormatter.format(rechargeLimits?.upperLimitADC!!, true)} টাকার মধ্যে লিখুন")
                paymentRequestStarted = false
            }
            // Internal payments only get a confirmation dialog, while every other method navigates
            // to the web view flow.
            if (paymentRequestStarted) {
                if (paymentMethod == "Internal") {
                    val rechargeAmountInt = rechargeAmount
                    AlertDialog.Builder(requireContext())
                        .setMessage(Html.fromHtml("আপনি কি সত্যিই \"দোকানঘর ক্যাশ\" দিয়ে ${PriceFormatter.format(rechargeAmountInt) + " টাকা ব্যালেন্স রিচার্জ করতে চান?"}"))
                        .setPositiveButton("হ্যাঁ") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setNegativeButton("না") { dialog, _ -> dialog.dismiss() }
                        .show()

                } else {
                    showRechargeFragment()
                }
            }
        }

        // fails fast when no recharge limits were provided
        rechargeLimits!!
        // GET_FREE makes updatePaymentTypes drop type ID 4 when the mode is neither COD nor INIT.
        paymentOption = OrderType.GET_FREE
        val deliveryPrefs = DeliveryPrefs(mContext)
        var deliveryPaymentTypeList = deliveryPrefs.getDeliveryPaymentTypeModels() ?: ArrayList()
        // With no cache, the shimmer covers the wait for Firebase. With a cache, the list is shown
        // at once and then refreshed, and that refresh clears any single-option auto-selection
        // until the fresh data arrives.
        if (deliveryPaymentTypeList.isEmpty()) {
            rechargeShimmerViewContainer.visibility = View.VISIBLE
            rechargeShimmerViewContainer.startShimmer()
            loadPaymentTypes()
        } else {
            updatePaymentTypes(deliveryPaymentTypeList)
            loadPaymentTypes()
        }

        deliveryPrefs.getDeliveryPaymentTypeModels().toString()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_payment_method_recharge, container, false)
        rechargeShimmerViewContainer = view.findViewById(R.id.recharge_shimmer_view_container)
        rvPaymentType = view.findViewById(R.id.rv_payment_type)

        backBtn = view.findViewById(R.id.customToolbarBackBtn)
        titleTV = view.findViewById(R.id.customToolbarTitleTV)
        btnRechargeProceedSubmit = view.findViewById(R.id.btn_recharge_proceed_submit)
        val ivArrowLeft: ImageView = view.findViewById(R.id.iv_arrow_left)
        val ivArrowRight: ImageView = view.findViewById(R.id.iv_arrow_right)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    fun showToast(msg: String) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG)
            .apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun loadPaymentTypes() {
        // Any earlier selection is invalidated because the list is about to be replaced.
        paymentTypeSelected = false
        val database = FirebaseDatabase.getInstance()
        val myRef: DatabaseReference = database.getReference("rootParents").child("advancedPaymentTypeList").child("key")
        // A single read, not a live listener, so later database changes are not picked up while
        // the screen is open.
        myRef.addListenerForSingleValueEvent(object : ValueEventListener {
            // On a cancelled read the shimmer is hidden without stopping it, and whatever list is
            // already shown stays as it is.
            override fun onCancelled(databaseError: DatabaseError) {
                rechargeShimmerViewContainer.visibility = View.GONE
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    rechargeShimmerViewContainer.stopShimmer()
                    rechargeShimmerViewContainer.visibility = View.GONE
                    val tempPaymentTypes = ArrayList<PaymentType?>()
                    // Children that cannot be mapped to PaymentType come back null and are
                    // skipped.
                    for (paymentTypeDataSnapshot in dataSnapshot.children) {
                        val paymentTypeModel = paymentTypeDataSnapshot.getValue(PaymentType::class.java)
                        if (paymentTypeModel != null) {
                            tempPaymentTypes.add(paymentTypeModel)
                        }
                    }
                    updatePaymentTypes(tempPaymentTypes)

                } else {
                    rechargeShimmerViewContainer.visibility = View.GONE
                }
            }
        })

        // This replaces the adapter's click listener on every call. itemType values outside 1 to 5
        // change nothing, so the previous selection state stays.
        paymentTypeOrderAdapter.setPaymentClickListener(object : PaymentTypeAdapter.PaymentClickListener {
            override fun onPaymentSelected(position: Int, itemType: Int) {
                when (itemType) {
                    1 -> {
                        paymentMethod = "bKashGateway"
                        paymentTypeSelected = true
                    }
                    2 -> {
                        paymentMethod = "Card"
                        paymentTypeSelected = true
                    }
                    3 -> {
                        paymentMethod = "ROCKET"
                        paymentTypeSelected = true
                    }
                    4 -> {
                        paymentMethod = "Internal"
                        paymentTypeSelected = true
                    }
                    5 -> {
                        paymentMethod = "Manual"
                        paymentTypeSelected = true
                    }
                }
            }
        })
    }

    fun updatePaymentTypes(paymentTypeModels: ArrayList<out PaymentType?>) {
        // The submit button is shown as soon as any list is applied, even an empty one.
        if (btnRechargeProceedSubmit.visibility == View.GONE) {
            btnRechargeProceedSubmit.visibility = View.VISIBLE
        }
        paymentTypes.clear()
        // Filtering rules: COD keeps only the first type with ID 5 and stops, INIT keeps all, and
        // other modes drop ID 5 and, under GET_FREE, also ID 4. For example, IDs [1,2,3,4,5] with
        // the default mode and GET_FREE give [1,2,3].
        for (paymentModel in paymentTypeModels) {
            if (paymentModel != null) {
                if (paymentMode == PaymentMode.COD) {
                    if (paymentModel.paymentTypeID == 5) {
                        paymentTypes.add(paymentModel)
                        break
                    }
                } else if (paymentMode == PaymentMode.INIT) {
                    paymentTypes.add(paymentModel)
                } else if (paymentModel.paymentTypeID != 5) {
                    if (paymentOption == OrderType.GET_FREE) {
                        if (paymentModel.paymentTypeID != 4) {
                            paymentTypes.add(paymentModel)
                        }
                    } else {
                        paymentTypes.add(paymentModel)
                    }
                }
            }
        }
        paymentTypes.size
        paymentTypeOrderAdapter.notifyDataSetChanged()

        // A lone remaining type is selected automatically, so the user can submit without tapping.
        // The ID maps to the same strings as the click listener, and an unknown ID keeps the
        // previous paymentMethod.
        if (paymentTypes.size == 1) {
            paymentTypeOrderAdapter.selectedPosition = 0
            paymentTypeOrderAdapter.notifyDataSetChanged()
            paymentMethod = when (paymentTypes[0].paymentTypeID) {
                1 -> "bKashGateway"
                2 -> "Card"
                3 -> "ROCKET"
                4 -> "Internal"
                5 -> "Manual"
                else -> paymentMethod
            }
            paymentTypeSelected = true
        }
        val paymentTypesSummary = "${paymentTypes.size} $paymentTypes $paymentMode"
    }

    private fun showRechargeFragment() {
        // The web view is created only so its context can be cast to FragmentActivity, which needs
        // mContext to be a FragmentActivity.
        val webView = BelriRexWebView(mContext)
        val userPhoneNumber = AppPrefs.getInstance(mContext).userId
        val rand = Random()
        // nextInt(1000000) gives 0 to 999999, so userId "42" and a draw of 123 give
        // "mbl_recharge-42-123". This is not unique across calls.
        val orderId = "mbl_recharge-$userId-${rand.nextInt(1000000)}"
        val rechargeFragment = CustomWebViewFragment().apply {
            // customerId takes the userId stored in AppPrefs, while the order id above uses this
            // fragment's userId field.
            customerId = userPhoneNumber
            this.rechargeAmount = this@RechargeFragment.rechargeAmount
            // The generated order id is passed through the mobileNumber property.
            this.mobileNumber = orderId
            rechargeType = paymentMethod
            pageType = 51
            connectionType = paymentData1
            operatorName = paymentData2
        }

        (webView.context as FragmentActivity).supportFragmentManager
            .beginTransaction()
            .replace(R.id.containerHome, rechargeFragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        /**
         * Lets code outside the class trigger the private navigation on a given instance.
         */
        fun showRechargeFragment(fragment: RechargeFragment) = fragment.showRechargeFragment()
    }
}
