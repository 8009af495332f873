/*
 * Runs a medicine checkout screen: it binds its views with ButterKnife, shows a horizontal list of
 * payment types, checks the delivery and phone inputs when the confirm button is tapped, and
 * expands or collapses the product details. Payment types come from a list cached in DeliveryPrefs
 * and from a Firebase Realtime Database listener. Both sources go through filterPaymentTypes,
 * which rebuilds the shared paymentTypeModels list that the adapter shows. The
 * isDeliveryZelaSelected flag is set by the adapter's selection callback or by auto-selecting a
 * lone option, and it gates the last validation step. loadPaymentTypes registers two Firebase
 * listeners and onDestroyView removes them, so loadPaymentTypes needs the adapter that
 * onViewCreated creates.
 */
package com.belrirex.app.android.bangla_meds.check_out

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.belrirex.app.android.R
import com.belrirex.app.android.utilities.BelriRexWebView
import com.facebook.shimmer.ShimmerFrameLayout

import app.analytics.AnalyticsTracker
import app.analytics.AppConstants
import app.analytics.AppPrefs
import app.analytics.DeliveryPrefs
import app.analytics.PhoneValidator
import app.checkout.confirm.DeliverySpeedChargeFragment
import app.checkout.coupon2.PaymentTypeAdapter
import app.checkout.ordertype.OrderType
import app.checkout.ordertype.PaymentMode
import payment.model.PaymentType
import app.brivatro.theme.UiUtils
import bangla_meds.checkout_listeners.ArrowVisibilityScrollListener
import bangla_meds.checkout_listeners.ScrollToBottomRunnable
import bangla_meds.checkout_listeners.ScrollToEndListener
import bangla_meds.checkout_listeners.ScrollToStartListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * A single onClick dispatches on the view id. Registered views whose ids have no branch, such as
 * the quantity buttons and the zela, thana and alaka fields, reach the empty else branch.
 */
class BMCheckOutFragment : Fragment(), View.OnClickListener {
    /**
     * Every lateinit view below is filled by ButterKnife.bind in onCreateView. Reading one before
     * that throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.tv_checkout_title)
    lateinit var tvToolbarTitle: TextView

    @BindView(R.id.imageArrowBack)
    lateinit var imageArrowBack: ImageView

    @BindView(R.id.checkout_product_details_layout)
    lateinit var productCartLayout: ConstraintLayout

    @BindView(R.id.checkout_arrow)
    lateinit var cardArrowCo: ImageView

    @BindView(R.id.singleOrderLay)
    lateinit var singleOrderLay: ConstraintLayout

    @BindView(R.id.et_address)
    lateinit var etAddress: EditText

    @BindView(R.id.et_mobile_no)
    lateinit var etMobileNo: EditText

    @BindView(R.id.et_alter_no)
    lateinit var etAlterNo: EditText

    @BindView(R.id.et_zela_town)
    lateinit var etZelaTown: EditText

    @BindView(R.id.et_thana)
    lateinit var etThana: EditText

    @BindView(R.id.et_alaka)
    lateinit var etAlaka: EditText

    @BindView(R.id.check_order_confirm_button)
    lateinit var checkOrderConfirmButton: Button

    @BindView(R.id.rv_card_checkout)
    lateinit var rvCardList: RecyclerView

    @BindView(R.id.ll_delivery_address)
    lateinit var deliveryAddressLay: LinearLayout

    @BindView(R.id.layAddToCard)
    lateinit var layAddToCard: LinearLayout

    @BindView(R.id.nestedScrollView_bar)
    lateinit var gbMainScrollBar: NestedScrollView

    @BindView(R.id.rv_payment_type)
    lateinit var rvPaymentType: RecyclerView

    @BindView(R.id.checkOut_shimmerViewContainer)
    lateinit var checkOutShimmerViewContainer: ShimmerFrameLayout

    @BindView(R.id.rl_dynamic)
    lateinit var dynamicPaymentLay: RelativeLayout

    @BindView(R.id.ll_cash_back_condition)
    lateinit var cashBackConditionLay: LinearLayout

    @BindView(R.id.cash_back_condition)
    lateinit var cashBackCondition: TextView

    @BindView(R.id.iv_arrow_left)
    lateinit var ivArrowLeft: ImageView

    @BindView(R.id.iv_arrow_right)
    lateinit var ivArrowRight: ImageView

    @BindView(R.id.tvQuantityMinus)
    lateinit var tvQuantityMinus: TextView

    @BindView(R.id.tvQuantityPlus)
    lateinit var tvQuantityPlus: TextView


    /**
     * Stays null until onViewCreated creates it, so the cash back click handler depends on that
     * having run.
     */
    var webView: BelriRexWebView? = null

    /**
     * This is the one list instance handed to the adapter. filterPaymentTypes clears and refills
     * it in place, so the adapter keeps reading the same object and only needs
     * notifyDataSetChanged.
     */
    private lateinit var paymentTypeModels: ArrayList<PaymentType>

    var layoutManager: LinearLayoutManager? = null
    private var screenWidth: Int = 0

    var paymentTypeAdapter: PaymentTypeAdapter? = null
    /**
     * Set to the size of paymentTypeModels at the end of every filterPaymentTypes pass.
     */
    var paymentTypeCount: Int = 0

    private var mobileNo = ""
    private var alternateMobileNo = ""
    private var deliveryAddress = "Test order"
    /**
     * Starts true in onViewCreated and is flipped by each tap on the product details header, which
     * also picks the arrow rotation.
     */
    private var isProductDetailsExpanded = false
    /**
     * Must be true before the confirm button gets past its last check. It is set by the adapter
     * callback or when filtering leaves exactly one payment type.
     */
    var isDeliveryZelaSelected = false
    private val emptyText: String = ""
    private val defaultPaymentType: String = "EMI"
    private val defaultRating: Float = -1f

    var fetchedPaymentTypeModels: ArrayList<PaymentType>? = null
    var paymentTypeRepository: DeliveryPrefs? = null
    var selectedPaymentIndex = 0
    private lateinit var mContext: Context
    /**
     * Each reference is kept beside its listener so that onDestroyView can remove exactly the
     * listener that was added to it.
     */
    private var paymentTypeReference: DatabaseReference? = null
    private var paymentTypeListener: ValueEventListener? = null
    private var cashBackReference: DatabaseReference? = null
    private var cashBackListener: ValueEventListener? = null

    /**
     * Keeps the context for later use. Every method below reads mContext, so none of them may run
     * before attachment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bmcheck_out, container, false)
        // Binding must happen before onViewCreated, which uses the bound views immediately.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tvToolbarTitle.text = "মেডিসিন অর্ডার"
        imageArrowBack.setOnClickListener { activity?.onBackPressed() }

        screenWidth = AppPrefs(mContext).getUserId()

        paymentTypeRepository = DeliveryPrefs(mContext)
        webView = BelriRexWebView(mContext)
        paymentTypeModels = ArrayList()
        // Horizontal orientation lays the payment types out side by side. The left and right
        // arrows scroll through them.
        layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        paymentTypeAdapter =
            PaymentTypeAdapter(mContext, paymentTypeModels, defaultRating)

        // Set layout manager and adapter for the RecyclerView
        rvPaymentType.layoutManager = layoutManager
        rvPaymentType.adapter = paymentTypeAdapter

        // The screen opens expanded, with the cart list showing and the single order layout
        // hidden.
        isProductDetailsExpanded = true
        singleOrderLay.visibility = View.GONE
        rvCardList.visibility = View.VISIBLE

        tvQuantityMinus.setOnClickListener(this)
        tvQuantityPlus.setOnClickListener(this)
        deliveryAddressLay.setOnClickListener(this)
        etZelaTown.setOnClickListener(this)
        etThana.setOnClickListener(this)
        cashBackCondition.setOnClickListener(this)
        etAlaka.setOnClickListener(this)


        productCartLayout.setOnClickListener(this)
        layAddToCard.setOnClickListener(this)
        checkOrderConfirmButton.setOnClickListener(this)

        // Reads the cached payment types and drops null entries. A null cache becomes an empty
        // list.
        val paymentTypesModels: ArrayList<PaymentType> =
            ArrayList(paymentTypeRepository!!.getDeliveryPaymentTypeModels()?.filterNotNull() ?: emptyList())
        // With nothing cached, the shimmer placeholder runs until Firebase answers. Otherwise the
        // cached list is shown at once. Both branches still subscribe, so fresher data replaces
        // the cached list.
        if (paymentTypesModels.isEmpty()) {
            checkOutShimmerViewContainer.visibility = View.VISIBLE
            checkOutShimmerViewContainer.startShimmer()

            loadPaymentTypes()
        } else {
            filterPaymentTypes(paymentTypesModels, 0)
            loadPaymentTypes()
        }
    }

    /**
     * Subscribes to the payment type list and to the cash back flag in Firebase, and installs the
     * adapter's selection callback. Each snapshot rebuilds the list through filterPaymentTypes and
     * writes it back to DeliveryPrefs.
     */
    fun loadPaymentTypes() {
        val firebaseDatabase: FirebaseDatabase = FirebaseDatabase.getInstance()
        val databasePaymentTypeReference: DatabaseReference =
            firebaseDatabase.getReference("rootParents").child("advancedPaymentTypeList").child("key")

        paymentTypeReference = databasePaymentTypeReference
        // addValueEventListener delivers the current value once and then fires again on every
        // remote change, so the list may be rebuilt many times while the view lives.
        paymentTypeListener = databasePaymentTypeReference.addValueEventListener(object : ValueEventListener {
            // On a cancelled read the placeholder is hidden, leaving whatever list is already
            // showing.
            override fun onCancelled(databaseError: DatabaseError) {
                val shimmerLayout: ShimmerFrameLayout = checkOutShimmerViewContainer
                shimmerLayout.visibility = View.GONE
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    val shimmerLayout: ShimmerFrameLayout = checkOutShimmerViewContainer
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE

                    // A fresh list is built for each snapshot, and each child is deserialized into
                    // a PaymentType. A child that deserializes to null makes the !! throw.
                    fetchedPaymentTypeModels = java.util.ArrayList<PaymentType>()
                    for (it in dataSnapshot.children) {
                        val paymentTypeModel: PaymentType =
                            it.getValue(PaymentType::class.java)!!
                        fetchedPaymentTypeModels!!.add(paymentTypeModel)
                    }

                    (paymentTypeModels.size.toString())
                    (paymentTypeModels.toString())

                    filterPaymentTypes(fetchedPaymentTypeModels, 0)

                    // Caches the fetched list so the next onViewCreated can show it without
                    // waiting for the network.
                    paymentTypeRepository!!.setDeliveryPaymentTypeModels(ArrayList<PaymentType?>(fetchedPaymentTypeModels!!))

                } else {
                    val shimmerLayout: ShimmerFrameLayout = checkOutShimmerViewContainer
                    shimmerLayout.visibility = View.GONE
                }
            }

        })

        // Codes 1 through 6 mark a payment type as chosen. Any other code leaves the flag
        // unchanged and does not reset it, so code 3 followed by code 9 keeps it true.
        paymentTypeAdapter!!.setPaymentClickListener(object :
            PaymentTypeAdapter.PaymentClickListener {
            override fun onPaymentSelected(position: Int, code: Int) {

                when (code) {
                    1, 2, 3, 4, 5 -> {
                        DEFAULT_CODE
                        isDeliveryZelaSelected = true
                    }

                    6 -> {
                        isDeliveryZelaSelected = true
                    }

                    else -> {
                    }
                }

                DEFAULT_CODE
                OrderType.CART
            }
        })

        // Reads a boolean flag that decides whether the cash back condition row is shown.
        cashBackReference = firebaseDatabase.getReference("rootParents").child("showCashBackCondition").child("key")
        cashBackListener = cashBackReference!!.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (dataSnapshot.exists()) {
                        // The cast throws ClassCastException if the stored value is not a boolean.
                        // This listener only ever makes the row visible.
                        val showCashBackCondition = dataSnapshot.getValue() as Boolean
                        if (showCashBackCondition) {
                            if (OrderType.GROUP_BUY != null) {
                                cashBackConditionLay.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    // The cash back condition simply stays hidden.
                }
            })
    }

    /**
     * For the confirm button, inputs are trimmed and validated in a fixed order, and the keyboard
     * is hidden afterwards. The other branches open the cash back page, toggle product details, or
     * log analytics.
     */
    override fun onClick(view: View) {
        val id: Int = view.id
        when (id) {
            R.id.check_order_confirm_button -> {
                // The predicate trim removes spaces and control characters at both ends, like
                // Java's String.trim.
                mobileNo = etMobileNo.text.toString().trim { it <= ' ' }
                alternateMobileNo = etAlterNo.text.toString().trim { it <= ' ' }
                val zelaThana: String = etZelaTown.text.toString().trim { it <= ' ' }
                deliveryAddress = etAddress.text.toString().trim { it <= ' ' } + ""

                // Only the first failing check shows its message. For example, an empty zela field
                // together with a short address shows only the zela message.
                if (zelaThana.isEmpty()) {
                    val text = getString(R.string.write_everything)
                    Toast.makeText(mContext, text, Toast.LENGTH_LONG).show()
                } else if (deliveryAddress.isEmpty()) {
                    val text = getString(R.string.write_address)
                    Toast.makeText(mContext, text, Toast.LENGTH_LONG).show()
                    etAddress.requestFocus()
                } else if (deliveryAddress.length < 10) {
                    etAddress.requestFocus()
                    val text = getString(R.string.details_address)
                    Toast.makeText(mContext, text, Toast.LENGTH_LONG).show()
                } else if (mobileNo.isEmpty()) {
                    val text = getString(R.string.write_phone_number)
                    Toast.makeText(mContext, text, Toast.LENGTH_LONG).show()
                    etMobileNo.requestFocus()
                } else if (!PhoneValidator.isValidNumber(mobileNo)
                ) {
                    val text = getString(R.string.write_proper_phone_number)
                    Toast.makeText(mContext, text, Toast.LENGTH_LONG).show()
                    etMobileNo.requestFocus()
                } else if (!TextUtils.isEmpty(alternateMobileNo)
                    && !PhoneValidator.isValidNumber(alternateMobileNo)
                ) {
                    val text = getString(R.string.write_proper_phone_number)
                    Toast.makeText(mContext, text, Toast.LENGTH_LONG).show()
                    etAlterNo.requestFocus()
                } else if (!isDeliveryZelaSelected) {
                    val text = getString(R.string.select_payment_type)
                    UiUtils.showMessage(mContext, text)
                    gbMainScrollBar.post(ScrollToBottomRunnable(this))
                    // ofInt on backgroundColor animates the int from red to white. A 1500 ms
                    // duration with repeatCount 8 gives 9 runs, about 13.5 seconds in all.
                    val colorAnim: ObjectAnimator = ObjectAnimator.ofInt(
                        dynamicPaymentLay,
                        "backgroundColor",
                        Color.RED,
                        Color.parseColor("#FFFFFF")
                    )
                    colorAnim.duration = 1500
                    colorAnim.repeatCount = 8
                    // With auto-cancel on, a new animator on the same target and property cancels
                    // a running one, so repeated taps do not stack flashes.
                    colorAnim.setAutoCancel(true)
                    colorAnim.start()
                    UiUtils.hideKeyboard(activity)
                    UiUtils.clearFocus(etAddress)
                    UiUtils.clearFocus(etMobileNo)
                    UiUtils.clearFocus(etAlterNo)

                } else {
                    val text = getString(R.string.select_delivery_zela)
                    Toast.makeText(mContext, text, Toast.LENGTH_LONG).show()
                }

                // Runs after every validation outcome. If there is no activity, the cast to
                // InputMethodManager throws, and the catch absorbs it.
                val activity = getActivity()
                try {
                    val inputMethodManager =
                        activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    var windowToken: IBinder? = null
                    if (activity?.currentFocus != null) {
                        windowToken = activity.currentFocus!!.windowToken
                    }
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            R.id.cash_back_condition -> {
                val webUrl: List<Int> = AppConstants.spanCounts
                // Opens the cash back conditions page in the app's web view, with a short title.
                webView!!.showLocationPage(
                    "https://m.shop.example/CashbackConditionForApp.aspx?Id=1",
                    "শর্ত"
                )
            }

            // Collapsing rotates the arrow to 0 degrees and expanding rotates it to 180, each over
            // 200 ms. The OrderType check decides whether the cart list or the single order layout
            // is toggled.
            R.id.checkout_product_details_layout -> {
                if (isProductDetailsExpanded) {
                    cardArrowCo.animate().setDuration(200).rotation(0f).start()
                    isProductDetailsExpanded = false
                    if (OrderType.CART != null && OrderType.EVENT_CART != null) {
                        rvCardList!!.setVisibility(View.GONE)
                    } else {
                        singleOrderLay!!.setVisibility(View.GONE)
                    }
                } else {
                    cardArrowCo!!.animate().setDuration(200).rotation(180f).start()
                    isProductDetailsExpanded = true
                    if (OrderType.CART != null && OrderType.EVENT_CART != null) {
                        rvCardList!!.setVisibility(View.VISIBLE)
                    } else {
                        singleOrderLay!!.setVisibility(View.VISIBLE)
                    }
                }
            }

            R.id.layAddToCard -> {
                // Only records an analytics event; nothing on screen changes.
                AnalyticsTracker.logEvent(mContext, "Checkout_moreShopping")
            }

            else -> {
            }
        }
    }

    /**
     * Rebuilds paymentTypeModels by keeping or dropping each type by its paymentTypeID, based on
     * PaymentMode and OrderType values, cityExts and
     * DeliverySpeedChargeFragment.lastDeliverySelection. Then it refreshes the adapter and the
     * arrow listeners. Both calls in this class pass 0 for cityExts.
     */
    fun filterPaymentTypes(
        paymentTypes: ArrayList<PaymentType>?,
        cityExts: Int,
    ) {
        paymentTypeModels.clear()

        // A null argument makes the !! throw. Null elements inside the list are skipped one by
        // one.
        for (paymentType in paymentTypes!!) {
            if (paymentType == null) {

            } else if (PaymentMode.COD == null) {
                if (paymentType.paymentTypeID == 5 || paymentType.paymentTypeID == 1) {
                    paymentTypeModels.add(paymentType)
                }
            } else if (PaymentMode.INIT == null) {
                if (cityExts < 0) {
                    if (paymentType.paymentTypeID == 6) {
                    } else if (DeliverySpeedChargeFragment.lastDeliverySelection != 2) {
                        paymentTypeModels.add(paymentType)
                    } else if (paymentType.paymentTypeID != 4) {
                        paymentTypeModels.add(paymentType)
                    }
                } else {
                    if (DeliverySpeedChargeFragment.lastDeliverySelection != 2) {
                        paymentTypeModels.add(paymentType)
                    } else if (paymentType.paymentTypeID != 4) {
                        paymentTypeModels.add(paymentType)
                    }
                }
            } else {
                // ID 5 is never kept in this branch. The later tests decide whether IDs 4 and 6
                // survive.
                if (paymentType.paymentTypeID == 5) {
                } else if (OrderType.GET_FREE == null || OrderType.EVENT_SINGLE == null || OrderType.EVENT_CART == null || DeliverySpeedChargeFragment.lastDeliverySelection == 2) {
                    if (paymentType.paymentTypeID == 4 || paymentType.paymentTypeID == 6) {
                    } else {
                        paymentTypeModels.add(paymentType)
                    }
                } else if (OrderType.SINGLE == null) {
                    if (cityExts < 0) {
                        if (paymentType.paymentTypeID == 6) {
                        } else {
                            paymentTypeModels.add(paymentType)
                        }
                    } else {
                        paymentTypeModels.add(paymentType)
                    }
                } else {
                    if (paymentType.paymentTypeID == 6) {
                    } else {
                        paymentTypeModels.add(paymentType)
                    }
                }
            }
        }

        this.paymentTypeCount = paymentTypeModels.size
        paymentTypeAdapter!!.notifyDataSetChanged()

        // A lone option is selected and counts as chosen, so confirm will not ask for a payment
        // type. An empty result leaves the flag as it was.
        if (paymentTypeModels.size == 1) {
            paymentTypeAdapter!!.selectedPosition = 0
            paymentTypeAdapter!!.refreshSelection()
            isDeliveryZelaSelected = true
        }

        // Setting a click listener replaces the previous one, so repeated passes leave one
        // listener on each arrow.
        ivArrowLeft.setOnClickListener(ScrollToStartListener(this))

        ivArrowRight.setOnClickListener(ScrollToEndListener(this))

        if (PaymentMode.COD != null) {
            // addOnScrollListener appends rather than replaces, so every pass that reaches this
            // line registers another ArrowVisibilityScrollListener.
            rvPaymentType.addOnScrollListener(
                ArrowVisibilityScrollListener(
                    this
                )
            )
        }

        (paymentTypeModels.size.toString())
        (paymentTypeModels.toString())
    }


    /**
     * Both Firebase callbacks touch bound views. Removing them before the view is torn down keeps
     * later snapshots from reaching a destroyed layout, and clearing the fields keeps a later
     * removal from repeating.
     */
    override fun onDestroyView() {
        paymentTypeListener?.let { paymentTypeReference?.removeEventListener(it) }
        cashBackListener?.let { cashBackReference?.removeEventListener(it) }
        paymentTypeListener = null
        cashBackListener = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
