/*
 * Runs a three-step checkout screen. It reads a CheckoutData parcel from the launching intent,
 * turns it into cart items and running totals for the given OrderType, and mirrors every total
 * into one shared CheckoutSummary pushed through CheckoutViewModel. Payment, delivery, address,
 * coupon and item changes come back as view model LiveData, and the observers here recompute
 * charges and call updateGrandTotal. Moving between tabs is gated by isPaymentSelected,
 * isDeliverySelected and isDeliveryChargeChecked, and progress-bar animations mark each step.
 * Confirming may re-check the coupon or upload a prescription first; createOrders then sends one
 * DealInfo per cart item, and orderResult opens the resulting page in the web view.
 */
package com.belrirex.app.android.checkout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belrirex.app.android.R
import com.belrirex.app.android.utilities.BelriRexWebView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.tabs.TabLayout
import app.analytics.AppPrefs
import app.analytics.PriceFormatter
import app.cart2.CartDataModel
import app.cart2.CartRepository
import app.checkout.CheckoutStepOneFragment
import app.checkout.CheckoutStepThreeFragment
import app.checkout.CheckoutStepTwoFragment
import app.checkout.CheckoutViewModel
import app.checkout.CouponObserver
import app.checkout.DeliveryCheckObserver
import app.remote.model.delivery.DeliveryAddressInfo
import app.checkout.PriceBreakdownFragment
import app.checkout.delivery.CheckoutData
import app.checkout.delivery.CheckoutDeliveryData
import app.checkout.delivery.CheckoutSummary
import app.checkout.delivery.CheckoutUserData
import app.data.alert
import app.checkout.coupon.CheckCouponRequest
import app.checkout.coupon.CheckCouponResponse
import app.checkout.ordertype.OrderType
import app.checkout.ordertype.DealInfo
import app.checkout.ordertype.OrderBuilder
import app.payment.medium.CheckoutLimits
import java.util.ArrayList
import kotlin.math.roundToInt

/**
 * Keeps the whole checkout state in mutable fields shared by the LiveData observers, click
 * listeners and delayed posts registered in onCreate, all created on the main thread.
 */
class CheckoutActivity : AppCompatActivity() {
    /**
     * Guard for the itemsLiveData observer: while true, newly delivered item lists are ignored;
     * the observer sets it before redistributing items, and a 300 ms delayed post clears it.
     */
    var isUserDataLoaded: Boolean = false
    /**
     * Working list of items to order: replaced by applySingleDeal, regrouped in place by
     * distributeCartItems, extended by the prescription item, and read by createOrders to build
     * one order per entry.
     */
    private val cartItems: MutableList<CartDataModel> = ArrayList()
    /**
     * Items whose dealMerchantId equals this value set hasMerchantOrder in the itemsLiveData
     * observer.
     */
    private var storeMerchantId: Int = 17390
    /**
     * Merchant and deal ids given to the zero-priced prescription item appended after a successful
     * prescription upload.
     */
    private val prescriptionMerchantId: Int = 50906
    private val prescriptionDealId: Int = 1053000
    /**
     * These three values are sent unchanged on every order built in createOrders.
     */
    private var orderFrom: String = "android"
    private var orderSource: String = "android"
    private var paymentStatus: String = "I"
    private var appVersion: String = ""
    private var paymentType: String = ""
    var cardType: String = ""
    private var orderType: String = ""
    private var deliveryCharge: Int = 0
    private var deliveryDistrict = 0
    var thirdPartyName: String = ""
    private var thanaId: Int = 0
    private var ariaId: Int = 0
    private var customerAlternateMobile: String = ""
    private var addressSummary: String = ""
    private var customerBillingAddress: String = ""
    private var customerMobile: String = ""
    private var thirdPartyThanaId = 0
    private var postalInformation: String = ""
    private var imageUrl: String = ""
    private var prescriptionImageUrl: String = ""
    var coupon: CheckCouponResponse? = null
    var isThirdPartyCoupon: Int = 0
    private var isDeliverySelected: Boolean = false
    private var isPaymentSelected: Boolean = false
    /**
     * One summary object, mutated in place and reassigned to viewModel.commonData after each
     * change, so its observers receive the same instance every time.
     */
    private var commonData: CheckoutSummary = CheckoutSummary()
    private var checkoutData: CheckoutData? = null
    private lateinit var sessionHelper: AppPrefs
    private lateinit var analyticsTracker: CartRepository
    private lateinit var webView: BelriRexWebView
    lateinit var progressDialog: ProgressDialog
    /**
     * Quantity preferred by applySingleDeal when above 1; it is refreshed from the item count for
     * SINGLE orders.
     */
    private var defaultQuantity: Int = 1
    private var totalQuantity: Int = 0
    /**
     * Stays -1 until the balance LiveData delivers a value.
     */
    private var balanceAmount: Float = -1f
    private var cartType: OrderType = OrderType.NONE
    private var dealId: Int = 0
    private var itemsTotal: Double = 0.0
    private var grandTotal: Double = 0.0
    var totalDiscount: Int = 0
    private var deliveryMode: Int = 0
    private var customerId = 0
    /**
     * Deal ids from the last item list; they are sent with coupon checks and published as
     * commonData.dealIds.
     */
    private var relatedProductIds: ArrayList<Int> = arrayListOf()
    private var hasMerchantOrder: Boolean = false
    var isOnlinePaymentReady: Boolean = false
    /**
     * Set by the first delivery-charge result and never cleared in this class; step 3 cannot open
     * until it is true.
     */
    private var isDeliveryChargeChecked: Boolean = false

    /**
     * Last step shown (1 to 3). onStepSelected compares it with the new position before the tab
     * listener overwrites it, which is how it picks forward or backward animations. It starts at
     * 0, so the first selection runs no backward animation.
     */
    private var currentStep: Int = 0

    private var paymentMediumName: String = ""
    private var sameDayCharge: Int = 0
    private var localDeliveryCharge: Int = 0
    private var extraDeliveryCharge: Int = 0
    private var baseDeliveryCharge: Int = 0
    /**
     * -1 means not yet captured. Free delivery saves the current local and extra charges here
     * once, before zeroing them, so they can be restored when the total drops below the limit.
     */
    private var originalLocalCharge = -1
    private var originalExtraCharge = -1
    /**
     * Order totals at or above these limits make delivery free, and a limit of 0 turns the rule
     * off. The single limit applies to SINGLE and EVENT_SINGLE; the cart limit applies to the
     * other types.
     */
    private var singleFreeDeliveryLimit = 0
    private var cartFreeDeliveryLimit = 0
    /**
     * Sum of delivery charges: rebuilt by distributeCartItems, set to deliveryCharge by
     * applySingleDeal and the deliveryData observer, and summed from item charges in the
     * itemsLiveData observer.
     */
    var totalCharge: Int = 0
    /**
     * Sum of per-item collection charges. Each is a percentage of the item's price times its
     * quantity, rounded.
     */
    private var totalCollection: Int = 0
    private lateinit var sameDayLayout: ConstraintLayout
    /**
     * Mirrors the same-day checkbox. When true, updateGrandTotal adds sameDayCharge and
     * createOrders sends that charge on each order.
     */
    var isSameDayActive: Boolean = false
    /**
     * 0 means no coupon is applied; the item re-check treats type 2 as tied to one customer id.
     */
    var voucherType: Int = 0
    private var voucherCode: String = ""
    var voucherCodeId: Int = 0

    // UI
    private lateinit var backButton: ImageView
    private lateinit var appBarLayout: AppBarLayout
    lateinit var tabLayout: TabLayout

    private lateinit var priceLayout: ConstraintLayout
    private lateinit var nextStepButton: Button
    private lateinit var grandTotalText: TextView
    lateinit var viewModel: CheckoutViewModel

    // Stepper progress bars and circles
    private lateinit var stepperProgress1: ProgressBar
    lateinit var stepperProgress2: ProgressBar
    lateinit var stepperProgress3: ProgressBar
    private lateinit var stepperProgress4: ProgressBar

    lateinit var stepperStep2: View
    lateinit var stepperStep3: View
    lateinit var sameDayCheckBox: MaterialCheckBox

    companion object {
        /**
         * Sent as the actionFlag extra of the back-press result.
         */
        const val DEFAULT_FLAG = 0

        // Progress bar animation functions
        // Flag 0x8 forces the active state, flag 0x10 uses the default duration of 200 ms
        fun animateStepCompletion(activity: CheckoutActivity, explicitStepCompletion: Int, progressBar: ProgressBar,
                                          stepView: View, isActive: Boolean, duration: Long, flags: Int) {
            // Animates a stepper line to full (active) or empty over animationDuration. Example:
            // flags 0x18 set both bits, so a call with isActive false and duration 0 still fills
            // the line over 200 ms and then marks the circle completed. Flags 0x10 alone empty the
            // line over 200 ms and leave the circle as it is.
            val active = if ((flags and 0x00000008) != 0) true else isActive
            val animationDuration = if ((flags and 0x00000010) != 0) 200L else duration
            val targetProgress = if (active) 100 else 0

            // With a single target value, ObjectAnimator starts from the bar's current progress,
            // so repeated calls animate from wherever the bar already is.
            val animator = ObjectAnimator.ofInt(progressBar, "progress", targetProgress)
            animator.duration = animationDuration
            animator.interpolator = if (active) {
                AccelerateInterpolator()
            } else {
                DecelerateInterpolator()
            }

            // Mark the step circle as completed once the line has filled
            animator.addListener(object : AnimatorListenerAdapter() {
                // The circle changes only after a fill; an emptying animation leaves its
                // background unchanged.
                override fun onAnimationEnd(animation: Animator) {
                    if (active) {
                        stepView.background = activity.getDrawable(R.drawable.bg_stepper_completed)
                    }
                }
            })

            animator.start()
        }

        // Flag 0x2 forces the active state, flag 0x4 uses the default duration of 200 ms
        private fun animateStepProgress(activity: CheckoutActivity, progressBar: ProgressBar, isActive: Boolean,
                                        duration: Long, flags: Int) {
            // Same fill-or-empty animation as animateStepCompletion, without the circle update.
            // onStepSelected passes only 4 here, which empties stepperProgress4 over 200 ms
            // because bit 0x2 is clear.
            val active = if ((flags and 0x00000002) != 0) true else isActive
            val animationDuration = if ((flags and 0x00000004) != 0) 200L else duration
            val targetProgress = if (active) 100 else 0

            val animator = ObjectAnimator.ofInt(progressBar, "progress", targetProgress)
            animator.duration = animationDuration
            animator.interpolator = if (active) {
                AccelerateDecelerateInterpolator()
            } else {
                DecelerateInterpolator()
            }
            animator.start()
        }

    }

    /**
     * Order matters here. Views are bound before any total is shown, and the view model is created
     * before the cart seeding because updateGrandTotal and applySingleDeal write into it.
     * Observers are registered after the initial totals, so values they receive later overwrite
     * those seeded from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)

        // Initialize UI
        backButton = findViewById(R.id.custom_appbar_toolbar_back_btn)
        appBarLayout = findViewById(R.id.custom_appbar_toolbar_appBar)
        val stepperLayout = findViewById<ConstraintLayout>(R.id.stepper_layout)

        // Initialize stepper components
        stepperProgress1 = findViewById(R.id.stepper_line_1)
        stepperProgress2 = findViewById(R.id.stepper_line_2)
        stepperProgress3 = findViewById(R.id.stepper_line_3)
        stepperProgress4 = findViewById(R.id.stepper_line_4)


        val stepperCircle1 = findViewById<View>(R.id.stepper_circle_1)
        stepperStep2 = findViewById(R.id.stepper_circle_2)
        stepperStep3 = findViewById(R.id.stepper_circle_3)

        tabLayout = findViewById(R.id.checkOut_tabLayout)
        priceLayout = findViewById(R.id.checkout_overall_price_layout)
        grandTotalText = findViewById(R.id.payment_total)
        nextStepButton = findViewById(R.id.checkout_overall_next_step)
        sameDayLayout = findViewById(R.id.sameDayLayout)
        sameDayCheckBox = findViewById(R.id.sameDayCheck)
        // Init session
        sessionHelper = AppPrefs(this)
        customerId = sessionHelper.getUserId()

        analyticsTracker = CartRepository(this)
        stepperProgress1.progress = 100 // First step is active

        // Add tabs
        tabLayout.addTab(tabLayout.newTab().setText("পেমেন্ট"), tabLayout.tabCount == 0)
        tabLayout.addTab(tabLayout.newTab().setText("শিপিং"), tabLayout.tabCount == 0)
        tabLayout.addTab(tabLayout.newTab().setText("রিভিউ"), tabLayout.tabCount == 0)

        // If constructing the web view throws, the stack trace is printed and the exception is not
        // rethrown.
        try {
            webView = BelriRexWebView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Not cancelable, so it stays on screen until an observer or handler calls hide().
        progressDialog = ProgressDialog(this).apply {
            setMessage("অপেক্ষা করুন...")
            setCancelable(false)
        }

        val action = intent.extras
        // checkoutData is null when the extra is missing. The code then falls back to
        // OrderType.NONE and deliveryMode 0, and createOrders returns without building any order.
        checkoutData = action?.getParcelable("checkoutData")
        val data = checkoutData
        cartType = data?.cartType ?: OrderType.NONE
        deliveryMode = data?.deliveryMode ?: 0
        // Only OrderType.BANGLA_MEDS keeps the image url; the next-step handler uploads it as a
        // prescription before ordering.
        if(cartType == OrderType.BANGLA_MEDS)
        {
            imageUrl = data?.imageUrl ?: ""

        }
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(
            CheckoutViewModel::class.java)
        // Publishes the parsed parcel to every observer of checkoutData on the shared view model.
        viewModel.checkoutData.value = checkoutData

        // For cart type, process items directly from checkout data
        if (cartType == OrderType.CART) {
            // Get the cart list from checkout data
            val inputString = checkoutData?.cartList
            // Totals restart from zero before summing. Example: items priced 100 × 2 and 50 × 1
            // give totalQuantity 3 and itemsTotal 250.0.
            totalQuantity = 0
            itemsTotal = 0.0
            cartItems.clear()
            // A null or empty cartList leaves cartItems empty and both totals at zero.
            if (inputString != null) {
                if(inputString.isNotEmpty())
                    cartItems.addAll(inputString)
            }
            cartItems.forEach { item ->
                totalQuantity += item.dealQuantity
                itemsTotal += (item.dealPrice * item.dealQuantity)
            }
            updateGrandTotal()
        }

        // Single-deal order types build their one CartDataModel from the parcel. applySingleDeal
        // also sets isOnlinePaymentReady, which the same-day option depends on.
        if (cartType == OrderType.SINGLE || cartType == OrderType.EVENT_SINGLE || cartType == OrderType.GET_FREE || cartType == OrderType.GROUP_BUY) {
            checkoutData?.let { applySingleDeal(it) }
        }


        // For these two types the items arrive as bogoProducts with string fields. Numbers that
        // fail to parse fall back to 0 for ids and price and to 1 for quantity. The built list
        // goes to the view model through setCartData, not into cartItems directly.
        if (cartType == OrderType.EVENT_CART || cartType == OrderType.BANGLA_MEDS) {
            // Get products from checkout data
            val bogoProducts = checkoutData?.bogoProducts
            if (bogoProducts != null) {
                itemsTotal = 0.0
                val modelList = ArrayList<CartDataModel>()
                bogoProducts.forEach { product ->
                    val price = product.dealPrice.toDoubleOrNull() ?: 0.0
                    itemsTotal += price
                    val model = CartDataModel()
                    model.dealId = product.dealId.toIntOrNull() ?: 0
                    model.dealTitle = product.dealTitle
                    model.dealPrice = price.toFloat()
                    model.dealSize = product.size
                    model.dealImage = product.imageSrc
                    model.dealQuantity = product.quantity.toIntOrNull() ?: 1
                    model.eventId = product.eventId.toIntOrNull() ?: 0
                    model.eventType = product.eventType
                    model.flagExpressDelivery = product.merchantDeliveryType
                    model.dealCommission = product.commission
                    model.deliveryCharge = 0
                    model.dealMerchantId = product.merchantID
                    model.dealMerchantName = product.merchantName
                    model.isMerchant = product.isMerchant
                    model.sku = product.sku
                    // For BANGLA_MEDS each converted item carries the parcel's image url; for
                    // EVENT_CART imageUrl is still empty at this point.
                    model.prescriptionUrl = imageUrl
                    model.dealCartMaxLimit = product.quantityRestriction
                    model.dealDeliverySize = ""
                    model.collectionCharge = 0
                    model.collectionChargePercent = 0
                    model.baseProductId = -1
                    model.actualPrice = product.actualPrice
                    model.bogoReference = product.bogoReference
                    modelList.add(model)
                }
                viewModel.setCartData(modelList)
            }
        }

        updateGrandTotal()
        showCheckoutFragment()

        // Fragment callbacks
        viewModel.deliveryData.observe(this@CheckoutActivity,
            Observer {
                // Runs when the payment or delivery choice changes. All charge fields are copied
                // first because distributeCartItems and applySingleDeal below read deliveryCharge
                // and the merchant charges; doing it in the other order would price items with the
                // previous values.
                val deliveryData = it as CheckoutDeliveryData
                cardType = deliveryData.cardType
                paymentType = deliveryData.paymentType
                deliveryCharge = deliveryData.deliveryCharge
                orderType = deliveryData.deliveryType
                totalCharge = deliveryCharge
                localDeliveryCharge = deliveryData.merchantSecondaryDeliveryCharge
                extraDeliveryCharge = deliveryData.otherMerchantDeliveryCharge
                sameDayCharge = deliveryData.sameDayDeliveryCharge
                singleFreeDeliveryLimit = deliveryData.singleFreeDeliveryLimit
                cartFreeDeliveryLimit = deliveryData.cartFreeDeliveryLimit
                baseDeliveryCharge = deliveryData.actualDeliveryCharge
                paymentMediumName = deliveryData.paymentName

                // commonData.cartType falls back to SINGLE when the parcel is missing, while the
                // cartType field falls back to NONE.
                commonData.cartType = checkoutData?.cartType ?: OrderType.SINGLE
                commonData.paymentType = paymentType
                commonData.cardType = cardType
                commonData.orderType = orderType
                commonData.paymentMediumName = deliveryData.paymentName
                commonData.paymentMediumLogo = deliveryData.paymentImageUrl
                commonData.deliveryCharge = deliveryCharge
                commonData.paymentMediumId = deliveryData.paymentMediumId
                commonData.paymentMediumType = deliveryData.paymentMediumType
                commonData.localDeliveryCharge = deliveryData.merchantSecondaryDeliveryCharge
                commonData.extraDeliveryCharge = deliveryData.otherMerchantDeliveryCharge
                commonData.singleFreeDeliveryLimit = deliveryData.singleFreeDeliveryLimit
                commonData.cartFreeDeliveryLimit = deliveryData.cartFreeDeliveryLimit

                val baseImageUrl = checkoutData?.imageUrl ?: ""
                commonData.prescriptionImagePath = baseImageUrl

                viewModel.commonData.value = commonData
                // Multi-item types get their per-merchant charges redistributed. Every other type
                // rebuilds its single item, so the item's deliveryCharge and totalCharge pick up
                // the new charge.
                if (cartType == OrderType.CART || cartType == OrderType.EVENT_CART || cartType == OrderType.BANGLA_MEDS)
                    distributeCartItems(cartItems, deliveryCharge, localDeliveryCharge, extraDeliveryCharge)
                else
                    applySingleDeal(checkoutData)

                updateGrandTotal()
            })

        viewModel.stepStatus.observe(this@CheckoutActivity,
            Observer {
                // Step 1 clears both flags, step 2 sets the payment flag and step 3 sets the
                // delivery flag. Any other value, including null, changes nothing, and only step 1
                // clears a flag.
                val selectedStep = it as Int?
                if (selectedStep == 1) {
                    isPaymentSelected = false
                    isDeliverySelected = false
                }
                if (selectedStep == 2) {
                    isPaymentSelected = true
                }
                if (selectedStep == 3) {
                    isDeliverySelected = true
                }
            })

        viewModel.balance.observe(this@CheckoutActivity,
            Observer {
                balanceAmount = it as Float
            })

        viewModel.userData.observe(this@CheckoutActivity,
            Observer {
                // Copies the address parts into the fields that createOrders sends on each order,
                // and builds the address summary stored in commonData.
                val userData = it as CheckoutUserData
                Log.d("checkoutUserData", userData.toString())
                deliveryDistrict = userData.districtId
                thanaId = userData.thanaId
                ariaId = userData.areaId
                postalInformation = userData.postalInformation
                customerBillingAddress = userData.address
                customerMobile = userData.mobile
                customerAlternateMobile = userData.alterMobile
                thirdPartyThanaId = userData.thirdPartyThanaId


                // Example: address "Road 1", an empty area name, thana "T", district "D" and no
                // postal information give "Road 1," then a line break, then "T, D". A non-empty
                // area name adds its own line, and postal information appends " - " plus its
                // formatted value.
                this.addressSummary = customerBillingAddress + ",\n" + (if (userData.areaName
                    .isEmpty()
                ) "" else userData.areaName + ",\n") + userData.thanaName + ", " + userData.districtName + (if (postalInformation.isNotEmpty()) " - " + PriceFormatter.format(
                    postalInformation
                ) else "")

                // The same-day option is offered only for deliveryDistrict 14 with
                // isOnlinePaymentReady true. Otherwise it is hidden and unchecked, so an earlier
                // choice does not carry over to a different address.
                if (deliveryDistrict == 14 && isOnlinePaymentReady) {
                    // The listener is attached again on every qualifying update;
                    // setOnCheckedChangeListener replaces the previous one, so listeners do not
                    // stack.
                    sameDayCheckBox.setOnCheckedChangeListener { _, isChecked ->
                        isSameDayActive = isChecked
                        updateGrandTotal()
                    }
                    sameDayLayout.setOnClickListener {
                        sameDayCheckBox.isChecked = !sameDayCheckBox.isChecked
                    }
                    sameDayLayout.visibility = View.VISIBLE
                }
                else {
                    sameDayLayout.visibility = View.GONE
                    isSameDayActive = false
                    // If a listener was attached earlier, this uncheck also runs it, which
                    // recomputes the total.
                    if (sameDayCheckBox.isChecked) {
                        sameDayCheckBox.isChecked = false
                    }
                }
                commonData.addressSummary = addressSummary
                commonData.deliveryDistrict = deliveryDistrict
                commonData.isSameDayActive = isSameDayActive
                viewModel.commonData.value = commonData
            })

        viewModel.couponData.observe(this@CheckoutActivity,
            Observer {
                // Stores the applied coupon, sets totalDiscount to its discount amount and
                // recomputes the grand total at once. A coupon cleared by the item re-check below
                // (type 0, discount 0) comes back through this same path.
                coupon = it as CheckCouponResponse
                voucherType = it.getCouponType()
                voucherCode = it.getVoucherCode()
                voucherCodeId = it.getVoucherCodeId()
                isThirdPartyCoupon = it.getIsThirdParty()
                thirdPartyName = it.getThirdPartyName()
                totalDiscount = it.getDiscountAmount()
                updateGrandTotal()
            })

        viewModel.itemsLiveData.observe(this@CheckoutActivity,
            Observer {
                // Rebuilds counts and totals from the delivered item list. Null or empty lists are
                // ignored, and so is any list that arrives while isUserDataLoaded is true.
                val products = it as List<CartDataModel>?
                if(!isUserDataLoaded && products != null && products.isNotEmpty()) {
                    cartItems.clear()
                    cartItems.addAll(products)
                    itemsTotal = 0.0
                    totalQuantity = 0
                    totalCharge = 0
                    relatedProductIds.clear()
                    products.forEach { product ->
                        totalQuantity += product.dealQuantity
                        itemsTotal += (product.dealPrice * product.dealQuantity)
                        totalCharge+=product.deliveryCharge
                        // hasMerchantOrder is only ever set to true, here, so once any item
                        // matches it stays true for the life of the screen.
                        if (product.dealMerchantId == storeMerchantId) {
                            hasMerchantOrder = true
                        }
                        relatedProductIds.add(product.dealId)
                    }

                    // Free delivery once the order total reaches the limit, otherwise restore the charges
                    if (cartType != OrderType.BANGLA_MEDS) {
                        // SINGLE and EVENT_SINGLE use singleFreeDeliveryLimit; every other type
                        // except BANGLA_MEDS uses the cart limit. Example: with a limit of 1000,
                        // an itemsTotal of 1250.75 truncates to 1250 and qualifies, unless the
                        // parcel's productSize is "L".
                        val freeDeliveryLimit = if (cartType != OrderType.SINGLE && cartType != OrderType.EVENT_SINGLE) {
                            cartFreeDeliveryLimit
                        } else {
                            singleFreeDeliveryLimit
                        }
                        var isFreeDelivery = false
                        if (freeDeliveryLimit > 0 && itemsTotal.toInt() >= freeDeliveryLimit) {
                            val productSize = checkoutData?.deliveryInfo?.productSize
                            if (productSize != "L") {
                                totalCharge = 0
                                // The -1 checks capture the charges only on the first
                                // free-delivery pass, so later passes, with charges already at 0,
                                // do not overwrite the saved values.
                                if (originalLocalCharge == -1) {
                                    originalLocalCharge = localDeliveryCharge
                                }
                                if (originalExtraCharge == -1) {
                                    originalExtraCharge = extraDeliveryCharge
                                }
                                localDeliveryCharge = 0
                                extraDeliveryCharge = 0
                                deliveryCharge = 0
                                commonData.deliveryCharge = 0
                                commonData.localDeliveryCharge = 0
                                commonData.extraDeliveryCharge = 0
                                viewModel.commonData.value = commonData
                                isFreeDelivery = true
                            }
                        }
                        // Below the limit, deliveryCharge returns to baseDeliveryCharge and the
                        // merchant charges return to their saved values, if any were saved.
                        if (!isFreeDelivery) {
                            if (deliveryCharge != baseDeliveryCharge) {
                                deliveryCharge = baseDeliveryCharge
                            }
                            if (originalLocalCharge != -1) {
                                localDeliveryCharge = originalLocalCharge
                            }
                            if (originalExtraCharge != -1) {
                                extraDeliveryCharge = originalExtraCharge
                            }
                        }
                    }
                    // Set before distributeCartItems so that this observer skips any item list
                    // posted in the next 300 ms; the delayed post then clears the flag.
                    isUserDataLoaded = true
                    distributeCartItems(cartItems, deliveryCharge, localDeliveryCharge, extraDeliveryCharge)
                    Handler().postDelayed({
                        isUserDataLoaded = false
                    }, 300)

                    // Re-check the applied coupon against the new cart
                    val currentCoupon = coupon
                    // Re-validates the coupon against the new totals. A type 2 coupon whose
                    // customer id differs from the signed-in customer is left untouched.
                    if (voucherType != 0 && currentCoupon != null &&
                        !(voucherType == 2 && customerId != currentCoupon.getCustomerId())) {
                        // Example: itemsTotal 1500.0 at 10 percent gives 150, and an upTo amount
                        // of 100 caps it at 100. A fixed-amount coupon (percentage 0) keeps its
                        // discount unchanged.
                        if (itemsTotal.toInt() >= currentCoupon.getMinimumPurchaseAmount() &&
                            totalQuantity >= currentCoupon.getMinimumQuantity()) {
                            if (currentCoupon.getDiscountInPercentage() > 0) {
                                // The percentage is divided as a float and the product is
                                // truncated by toInt, so 10 percent of 999.0 yields 99.
                                val discount = (itemsTotal * (currentCoupon.getDiscountInPercentage() / 100.0f)).toInt()
                                currentCoupon.setDiscountAmount(if (discount > currentCoupon.getUpToAmount()) currentCoupon.getUpToAmount() else discount)
                                // While the screen is active, setting couponData runs the
                                // couponData observer above, which copies the new amount into
                                // totalDiscount.
                                viewModel.couponData.value = coupon
                            }
                        } else {
                            // A cart that fails either minimum clears the coupon in place and sets
                            // isCouponRemoved in commonData.
                            currentCoupon.setCouponType(0)
                            currentCoupon.setVoucherCode("")
                            currentCoupon.setDiscountAmount(0)
                            currentCoupon.setVoucherCodeId(0)
                            currentCoupon.setIsThirdParty(0)
                            currentCoupon.setThirdPartyName("")
                            viewModel.couponData.value = coupon
                            totalDiscount = 0
                            commonData.totalDiscount = 0
                            commonData.isCouponRemoved = true
                            viewModel.commonData.value = commonData
                        }
                    }
                    updateGrandTotal()
                    // For SINGLE orders the counted quantity becomes defaultQuantity, which
                    // applySingleDeal prefers over the parcel quantity when it is above 1.
                    if (cartType == OrderType.SINGLE) {
                        defaultQuantity = totalQuantity
                    }
                }
            })

        viewModel.commonData.observe(this@CheckoutActivity, Observer {
            val summary = it as CheckoutSummary
            // For BANGLA_MEDS the prescription path in commonData replaces imageUrl, so the
            // next-step handler uploads whatever path commonData last carried.
            if (cartType == OrderType.BANGLA_MEDS) {
                imageUrl = summary.prescriptionImagePath
            }
        })

        viewModel.prescriptionUploadUrl.observe(this@CheckoutActivity, Observer {
            // Receives the uploaded prescription url. An empty string only hides the dialog and
            // places no order. Otherwise a zero-priced, single-quantity item is appended to
            // cartItems and checkout continues through submitCheckout.
            val type = it as String
            progressDialog.hide()
            if (type.isNotEmpty()) {
                prescriptionImageUrl = type
                val product = CartDataModel()
                product.dealTitle = "Prescription"
                product.dealId = prescriptionDealId
                product.dealMerchantId = prescriptionMerchantId
                product.dealImage = type
                product.dealQuantity = 1
                product.dealPrice = 0f
                product.dealCartMaxLimit = 1
                product.deliveryCharge = deliveryCharge
                product.dealMerchantName = "BanglaMeds"

                cartItems.add(product)

                viewModel.setCartData(cartItems)
                submitCheckout(this)
            }
        })

        viewModel.freeDeliveryLimit.observe(this@CheckoutActivity,
            Observer {
                // Only ever sets isFreeDelivery to true, when the limit is positive and itemsTotal
                // reaches it; a lower total leaves an earlier true value in place.
                val limit = it as CheckoutLimits
                if (cartType != OrderType.BANGLA_MEDS) {
                    val freeLimit = if (cartType == OrderType.SINGLE || cartType == OrderType.EVENT_SINGLE) {
                        limit.getSingleFreeDeliveryLimit()
                    } else {
                        limit.getCartFreeDeliveryLimit()
                    }
                    if (freeLimit > 0 && itemsTotal >= freeLimit) {
                        viewModel.isFreeDelivery.value = true
                    }
                }
            })


        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab positions are 0-based, so selectedStep runs from 1 to 3. Each branch calls
                // onStepSelected before updating currentStep, because the animation choice depends
                // on the old step.
                val selectedStep = (tab?.position ?: 0) + 1
                Log.d("Checkout", "onTabSelected: $selectedStep")
                // Switch fragments based on selected tab
                when (selectedStep) {
                    1 -> {
                        onStepSelected(this@CheckoutActivity, selectedStep)
                        currentStep = selectedStep
                        showCheckoutFragment()
                        nextStepButton.text = "পরবর্তী ধাপ"

                    }
                    2 -> {
                        // Step 2 needs a payment choice. Without one, an alert is shown and tab 0
                        // is selected again, which runs the step-1 branch.
                        if (isPaymentSelected) {
                            onStepSelected(this@CheckoutActivity, selectedStep)
                            currentStep = selectedStep
                            showCheckoutStepTwoFragment()
                            nextStepButton.text = "পরবর্তী ধাপ"
                        }
                        else
                        {
                            this@CheckoutActivity.alert(null,
                                "পেমেন্ট মাধ্যম সিলেক্ট করুন").show()
                            tabLayout.getTabAt(0)?.select()
                        }
                    }
                    3 -> {
                        // Step 3 needs a payment choice, a delivery address and a completed
                        // delivery-charge lookup. If the lookup is missing, tab 1 is selected
                        // again and the lookup starts, with position 2 passed to its result
                        // handler.
                        if(isPaymentSelected)
                        {
                            if (isDeliverySelected) {
                                if(isDeliveryChargeChecked)
                                {
                                    if (isPaymentSelected) {
                                        stepperProgress2.progress = 100

                                        // Set completion styling for step 2
                                        stepperStep2.background = getDrawable(R.drawable.bg_stepper_completed)
                                    }
                                    onStepSelected(this@CheckoutActivity, selectedStep)
                                    currentStep = selectedStep
                                    showCheckoutStepThreeFragment()
                                    nextStepButton.text = "কনফার্ম"
                                }
                                else {
                                    tabLayout.getTabAt(1)?.select()
                                    requestDeliveryCharge(this@CheckoutActivity, 2)
                                }
                            }
                            else {
                                showDeliveryRequiredDialog(this@CheckoutActivity)
                                tabLayout.getTabAt(1)?.select()
                            }
                        }
                        else
                        {
                            this@CheckoutActivity.alert(null,
                                "পেমেন্ট মাধ্যম সিলেক্ট করুন").show()
                            tabLayout.getTabAt(0)?.select()
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Any value from 0 to 2 jumps to tab 1, returns to tab 0 300 ms later, and resets the
        // value to -1. Because -1 is outside the range, this observer ignores the reset when it
        // comes back.
        viewModel.selectTabIndex.observe(this@CheckoutActivity, Observer {
            val selectedStep = it as Int
            if (selectedStep in 0..2) {
                tabLayout.getTabAt(1)?.select()
                Handler().postDelayed({
                    tabLayout.getTabAt(0)?.select()
                }, 300)
                viewModel.selectTabIndex.value = -1
            }
        })

        // Show price breakdown dialog
        priceLayout.setOnClickListener {
            // Passes a snapshot of the totals to the breakdown sheet. quantity, totalCharge and
            // totalDiscount are put as strings and the rest as numbers, and the same-day cost goes
            // under the key "sameDayChange".
            val args = Bundle().apply {
                putString("quantity", totalQuantity.toString())
                putDouble("totalPrice", itemsTotal)
                putString("totalCharge", totalCharge.toString())
                putString("totalDiscount", totalDiscount.toString())
                putInt("totalCollection", totalCollection)
                putDouble("grandTotal", grandTotal)
                putString("paymentMediumName", paymentMediumName)
                putInt("sameDayChange", sameDayCharge)
                putBoolean("isSameDayActive", isSameDayActive)
            }
            val bottomSheet = PriceBreakdownFragment().apply {
                arguments = args
            }
            bottomSheet.show(supportFragmentManager, PriceBreakdownFragment.TAG)
        }

        // Navigate to next step
        nextStepButton.setOnClickListener {
            // Here currentStep is the 0-based tab index and hides the field of the same name. On
            // tab 1 the button needs a delivery address and starts the delivery-charge lookup, on
            // tab 0 it selects tab 1, and on tab 2 it submits.
            val currentStep = tabLayout.selectedTabPosition
            val selectedStep = currentStep + 1

            if (currentStep == 1) {
                if (isDeliverySelected) {
                    requestDeliveryCharge(this, selectedStep)
                }
                else {
                    showDeliveryRequiredDialog(this)

                }
            } else if (selectedStep < 3) {
                tabLayout.getTabAt(selectedStep)?.select()
            } else {
                // Submission needs both flags; without them the click does nothing.
                if (isPaymentSelected && isDeliverySelected &&  selectedStep == 3)
                {
                    if (cartType != OrderType.BANGLA_MEDS)
                    {
                        submitCheckout(this)
                    }
                    else
                    {
                        // With a prescription image the upload runs first, and the
                        // prescriptionUploadUrl observer calls submitCheckout once a url comes
                        // back.
                        if (imageUrl.isNotEmpty())
                        {
                            progressDialog.show()
                            viewModel.uploadPrescription(imageUrl)
                        }
                        else
                            submitCheckout(this)
                    }
                }
            }
        }

        // Back button
        backButton.setOnClickListener {
            finish()
        }

        viewModel.orderResult.observe(this@CheckoutActivity, Observer {
            progressDialog.hide()
            // As OrderConfirmCallback does: the bKash payment page, or the confirmation page, of the placed order, in the checkout's container
            val order = it.firstOrNull()?.data ?: return@Observer alert(null, getString(R.string.order_processing_failed)).show()
            // The card type picks one of three page codes for showPageInContainer; any card type
            // not listed gets the last one.
            val page = when (cardType) { "bKashGateway" -> 21; "Manual", "Internal" -> 31; else -> 11 }
            // The page opens for the customer, the order's couponId and totalPoint, and the dealId
            // of the first cart item.
            webView.showPageInContainer(customerId, order.couponId, page, 0, cartItems.first().dealId, order.totalPoint, 1)
        })
    }
    private var isBackPressedWithResult = false
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When isBackPressedWithResult is set, the activity returns RESULT_OK with actionFlag
     * DEFAULT_FLAG before closing.
     */
    override fun onBackPressed() {
        if (isBackPressedWithResult) {
            val intent = Intent()
            intent.putExtra("actionFlag", DEFAULT_FLAG)
            Log.d("test","backpress")
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }



    /**
     * Regroups products by merchant, in order of first appearance, and gives each non-"L" item a
     * share of delivery: the first item of the first merchant gets deliveryCharge, the first item
     * of every other merchant gets the extra charge, and later items get the local charge.
     * Example: merchant A with two items and merchant B with one, at 60 base, 20 local and 40
     * extra, are charged 60, 20 and 40, so totalCharge is 120.
     */
    fun distributeCartItems(products: MutableList<CartDataModel>, deliveryCharge: Int, merchantLocalDeliveryCharge: Int, merchantExtraDeliveryCharge: Int) {
        totalCharge = 0
        totalCollection = 0

        val distributedProducts = ArrayList<CartDataModel>()

        // Group by merchant ID
        val merchantIds = products.map{ product -> product.dealMerchantId }.distinct()

        merchantIds.forEach { merchantId ->
            val merchantOrders = ArrayList<CartDataModel>()
            var chargeAssignedForMerchant = 0
            products.forEach { product ->
                if (product.dealMerchantId == merchantId)
                {
                    // "L" items add their existing deliveryCharge and do not count toward
                    // chargeAssignedForMerchant, so the next non-"L" item of that merchant still
                    // gets the first-item charge.
                    if (product.dealDeliverySize == "L")
                    {
                        totalCharge+= product.deliveryCharge
                    }
                    else
                    {
                        if(chargeAssignedForMerchant == 0)
                        {
                            if (merchantIds.indexOf(merchantId) == 0)
                            {
                                product.firstMerchantFirstProduct = true
                                product.deliveryCharge = deliveryCharge
                                totalCharge+= deliveryCharge
                            }
                            else
                            {
                                product.otherMerchantFirstProduct = true
                                product.deliveryCharge = merchantExtraDeliveryCharge
                                totalCharge+= merchantExtraDeliveryCharge
                            }
                            product.isSameMerchant = false
                            chargeAssignedForMerchant++
                        }
                        else
                        {
                            product.deliveryCharge = merchantLocalDeliveryCharge
                            product.isSameMerchant = true
                            totalCharge+= merchantLocalDeliveryCharge
                        }
                    }
                    // Collection is computed for every item, "L" or not. Example: price 250,
                    // quantity 2 and 3 percent give 15.0, stored rounded as 15.
                    val price = product.dealPrice * product.dealQuantity
                    val collection = price * (product.collectionChargePercent.toDouble() / 100)
                    product.collectionCharge = collection.roundToInt()
                    totalCollection+= product.collectionCharge
                    merchantOrders.add(product)
                }
            }
            if (merchantOrders.isNotEmpty()) {
                distributedProducts.addAll(merchantOrders)
            }
        }
        // products is rewritten in place. When the caller passes cartItems, cartItems itself ends
        // up grouped by merchant before it is handed to setCartData.
        products.clear()
        products.addAll(distributedProducts)
        viewModel.setCartData(products)
    }

    @SuppressLint("SetTextI18n")
    fun updateGrandTotal()
    {
        // Example: itemsTotal 1000.0, totalCharge 60, totalCollection 20 and totalDiscount 50 give
        // 1030.0; same-day adds sameDayCharge on top of that.
        grandTotal = totalCharge + itemsTotal + totalCollection - totalDiscount
        // Whole amounts go through the Int overload so no fraction is shown; at first the text
        // holds the item total alone.
        var total = "<font color='#f05a2b'>৳${if (itemsTotal.rem(1.0) == 0.0) PriceFormatter.format(itemsTotal.toInt(), true) else PriceFormatter.format(itemsTotal, true)}</font>"
        // With same-day active the text collapses to the grand total. Otherwise it shows the item
        // total followed by "+ charge", "+ collection" and "- discount", each only when positive.
        if (isSameDayActive){
            grandTotal += sameDayCharge
            total = "<font color='#f05a2b'>৳${if (grandTotal.rem(1.0) == 0.0) PriceFormatter.format(grandTotal.toInt(), true) else PriceFormatter.format(grandTotal, true)}</font>"
        }
        else {
            if (totalCharge > 0)
                total += " + <font color='#f05a2b'>৳${PriceFormatter.format(totalCharge.toString())}</font>"
            if (totalCollection > 0)
                total += " + <font color='#f05a2b'>৳${PriceFormatter.format(totalCollection.toString())}</font>"
            if (totalDiscount > 0)
                total += " - <font color='#f05a2b'>৳${PriceFormatter.format(totalDiscount.toString())}</font>"
        }
        // HtmlCompat turns the font tags into colored spans.
        grandTotalText.text = HtmlCompat.fromHtml(total,HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Every recomputation republishes commonData, so its observers, including the one in
        // onCreate, run after each change to the totals.
        commonData.totalPrice = itemsTotal
        commonData.totalCharge = totalCharge
        commonData.totalDiscount = totalDiscount
        commonData.totalQuantity = totalQuantity
        commonData.totalCollection = totalCollection
        commonData.sameDayCharge = sameDayCharge
        commonData.grandTotal = grandTotal
        commonData.hasMerchantOrder = hasMerchantOrder
        commonData.isSameDayActive = isSameDayActive
        commonData.dealIds = relatedProductIds
        viewModel.commonData.value = commonData
    }

    fun applySingleDeal(data: CheckoutData?) {
        itemsTotal = 0.0
        totalQuantity = 0
        // The Elvis operator binds to the else branch: defaultQuantity wins when above 1, then the
        // parcel quantity, then 1. Example: price 250.0 and quantity 3 give itemsTotal 750.0, and
        // a 2 percent collection gives 15.
        val quantity = if (defaultQuantity > 1) defaultQuantity else data?.quantity ?: 1
        totalQuantity = quantity
        itemsTotal = ((data?.price ?: 0f) * quantity).toDouble()
        // totalCharge is just deliveryCharge, since one item needs no per-merchant split.
        totalCharge = deliveryCharge
        dealId = data?.dealId ?: 0
        val collectionPercent = data?.collectionPercentage ?: 0
        totalCollection = if (collectionPercent > 0) {
            ((collectionPercent / 100.0) * itemsTotal).roundToInt()
        } else {
            0
        }

        val product = CartDataModel()
        product.dealQuantity = totalQuantity
        product.dealPrice = data?.price ?: 0f
        product.dealRegularPrice = (data?.price ?: 0f).toInt()
        product.dealTitle = data?.dealTitle
        product.dealId = data?.dealId ?: 0
        product.dealImage = data?.imageUrl
        product.deal24HourDelivery = data?.isHoursAvailable ?: 0
        // Without a restriction in the parcel, the per-item cart limit defaults to 5.
        product.dealCartMaxLimit  = data?.quantityRestriction ?: 5
        product.dealSize = data?.sizes
        product.dealColor = data?.colors
        product.deliveryCharge = deliveryCharge
        product.eventId = data?.eventId ?: 0
        product.eventType = data?.eventType ?: 0
        // The delivery type is stored by its position in the enum
        product.flagExpressDelivery = data?.deliveryType?.ordinal ?: 0
        product.dealCommission = data?.commission ?: 0
        product.dealMerchantId = data?.merchantId ?: 0
        product.dealMerchantName = ""
        product.isUnlockOffer = data?.isUnlockOffer ?: false
        product.flagUnlockCommission = data?.unlockCommission ?: 0
        product.dealDeliverySize = data?.deliveryInfo?.productSize
        product.collectionCharge = totalCollection
        product.collectionChargePercent = collectionPercent
        product.baseProductId = data?.baseProductId ?: -1
        product.referenceId = data?.vsReferenceId ?: 0
        // Online payment counts as ready only when the parcel's isHoursAvailable is 2; this gates
        // the same-day option in the userData observer.
        isOnlinePaymentReady = data != null && data.isHoursAvailable == 2
        // cartItems is replaced, not appended to, so repeated calls from the deliveryData observer
        // keep exactly one item.
        cartItems.clear()
        cartItems.add(product)
        viewModel.setCartData(cartItems)
    }

    /**
     * With a voucher code the coupon is checked again before ordering, and CouponObserver handles
     * the result. Without one, orders are created at once.
     */
    fun submitCheckout(activity: CheckoutActivity) {
        progressDialog.show()
        if (voucherCode.isNotEmpty()) {
            val model = CheckCouponRequest(relatedProductIds, voucherCode, itemsTotal.toInt(), totalQuantity,
                customerId, deliveryDistrict)
            // LiveData replays its latest value to a new observer, so the result of an earlier
            // check is captured and skipped by identity, and only the answer to this check reaches
            // CouponObserver. removeObservers drops handlers from earlier submissions, so each
            // result is handled once.
            val staleResult = viewModel.couponCheckResult.value
            viewModel.couponCheckResult.removeObservers(activity)
            val couponObserver = CouponObserver(activity)
            viewModel.couponCheckResult.observe(activity, Observer {
                if (it !== staleResult) couponObserver.onChanged(it)
            })
            viewModel.checkCoupon(model)
        } else {
            createOrders()
        }
    }

    fun createOrders() {
        // Without a parcel no order is built.
        checkoutData ?: return

        // Reads the app's own package info; its versionName is sent on each order.
        val pInfo = packageManager.getPackageInfo(packageName, 0)
        appVersion = pInfo.versionName

        // Build one order per cart item
        val orderBuilders = ArrayList<DealInfo>()
        var counter = 0
        for (item in cartItems) {
            // The second argument is the cart size for CART, EVENT_CART and BANGLA_MEDS, and 0 for
            // the single-deal types.
            val builder = OrderBuilder(
                cartType,
                when (cartType) {
                    OrderType.CART,
                    OrderType.EVENT_CART -> cartItems.size
                    OrderType.BANGLA_MEDS -> cartItems.size
                    else -> 0
                },
                item.eventId,
                deliveryMode,
                item.eventType
            )

            builder.setDealId(item.dealId)
            builder.setDealTitle(item.dealTitle)
            builder.setSizes(item.dealSize)
            builder.setColors(item.dealColor)
            builder.setCouponQtn(item.dealQuantity)
            builder.setMerchantId(item.dealMerchantId)
            builder.setCustomerId(customerId)
            builder.setIsHoursAvailable(item.deal24HourDelivery)
            builder.setProductsSize(item.dealDeliverySize)
            builder.setCouponPrice(item.dealPrice)
            builder.setUnitPrice(item.dealPrice)
            builder.setDeliveryCharge(item.deliveryCharge)
            builder.setCommission(item.dealCommission)
            builder.setUnlockCommission(item.flagUnlockCommission)
            builder.setCollectionCharge(item.collectionCharge)
            builder.setDeliveryDist(deliveryDistrict)
            builder.setThanaId(thanaId)
            builder.setAriaID(ariaId)
            builder.setPostalInformation(postalInformation)
            builder.setThirdPartyThanaId(thirdPartyThanaId)
            builder.setCustomerBillingAddress(customerBillingAddress)
            builder.setCustomerMobile(customerMobile)
            builder.setCustomerAlternateMobile(customerAlternateMobile)
            builder.setSpecialNotes("")
            builder.setOrderType(orderType)
            builder.setPaymentType(paymentType)
            builder.setCardType(cardType)
            builder.setOrderFrom(orderFrom)
            builder.setOrderSource(orderSource)
            builder.setPaymentStatus(paymentStatus)
            builder.setAppVersion(appVersion)
            builder.setOnlineTransactionId("")
            builder.setTransactionId("")
            builder.setAdCashBackPercentage(0)
            builder.setOfferedCashBackPercentage(0)
            builder.setAdDiscountPercentage(0)
            builder.setOfferedDiscountPercentage(0)
            builder.setVoucherId(0)
            // The voucher, whole-order discount and prescription url are set the same way on every
            // item's order.
            builder.setVoucherCode(voucherCode)
            builder.setDiscountInAmount(totalDiscount)
            builder.setVoucherCodeId(voucherCodeId)
            builder.setVoucherType(voucherType)
            builder.setSku(item.sku)
            builder.setPrescriptionImgUrl(prescriptionImageUrl)
            builder.setActualPrice(item.actualPrice)
            builder.setBogoReference(item.bogoReference)
            // Same-day cost goes on each order only while the checkbox is active.
            builder.setSameDayCharge(if(isSameDayActive) sameDayCharge else 0)
            builder.setVSReferenceId(item.referenceId)


            orderBuilders.add(builder.build())
            // Ids are joined by commas with no trailing comma: deal ids 5, 9 and 12 append
            // "5,9,12" to any earlier text in deliveryOrderIds.
            deliveryOrderIds = if (counter == cartItems.size - 1) {
                deliveryOrderIds + item.dealId
            } else {
                "$deliveryOrderIds${item.dealId}" + ","
            }
            counter++
        }

        // placeOrder answers through orderResult, whose observer hides this dialog.
        progressDialog.show()
        viewModel.placeOrder(orderBuilders)
    }

    private var deliveryOrderIds: String = ""

    fun onStepSelected(activity: CheckoutActivity, position: Int) {
        when (position) {
            1 -> {
                if (currentStep > position) {
                    if (currentStep == 3) {
                        animateStepProgress(activity, stepperProgress4, false, 0, 4)
                        Handler().postDelayed({
                            animateStepCompletion(activity, 3, stepperProgress3, stepperStep3, false, 0, 0x000000010)
                            animateStepCompletion(activity, 2, stepperProgress2, stepperStep2, false, 0, 0x000000010)
                        }, 201)
                    } else {
                        animateStepCompletion(activity, 2, stepperProgress2, stepperStep2, false, 0, 0x000000010)
                    }
                }
            }
            2 -> {
                if (currentStep > position) {
                    Log.d("Checkout", "onTabSelected: $position move from $currentStep")
                    animateStepProgress(activity, stepperProgress4, false, 0, 0x000000004)
                    Handler().postDelayed({
                        animateStepCompletion(activity, 3, stepperProgress3, stepperStep3, false, 0, 0x000000010)
                    }, 201)
                } else {
                    Log.d("Checkout", "onTabSelected: $position move from 1")
                    // 0x18 combines the force-active bit and the 200 ms bit, so the false and 0
                    // passed here are overridden.
                    animateStepCompletion(activity, 2, stepperProgress2, stepperStep2, false, 0, 0x00000018)
                }
            }
            3 -> {
                if (currentStep <= position)
                    animateStepCompletion(activity, 3, stepperProgress3, stepperStep3, false, 0, 0x00000018)
            }
        }
    }

    fun showDeliveryRequiredDialog(activity: CheckoutActivity)
    {
        // The lambda passed to alert calls onStepSelected(1), which only animates; it does not
        // change tabs or currentStep.
        activity.alert(null,
            "ডেলিভারি এড্রেস যোগ/সিলেক্ট করুন",
            false, null, null) { onStepSelected(activity, 1) }.show()
    }

    fun requestDeliveryCharge(activity: CheckoutActivity, position: Int)
    {
        progressDialog.show()
        // Each call gets a LiveData from getDeliveryCharge and observes it. Any delivered value
        // marks the charge as checked and is handed to a new DeliveryCheckObserver with the
        // requested position.
        val deliveryChargeData = viewModel.getDeliveryCharge(deliveryDistrict, thanaId, ariaId)
        deliveryChargeData.observe(activity, Observer {
            isDeliveryChargeChecked = true
            DeliveryCheckObserver<DeliveryAddressInfo?>(activity, position).onChanged(it)
        })
    }

    /**
     * Hides whichever fragment is the primary navigation fragment, then shows the tagged step-one
     * fragment if it exists or adds it to container_checkout. Marking it primary lets the next
     * switch find and hide it, and because fragments are hidden rather than replaced, each step
     * keeps its instance.
     */
    fun showCheckoutFragment()
    {
        val tag = CheckoutStepOneFragment.TAG
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        val currentFragment = supportFragmentManager.primaryNavigationFragment
        val ft = supportFragmentManager.beginTransaction()
        currentFragment?.let { ft.hide(it) }
        if (fragment is CheckoutStepOneFragment) {
            ft.show(fragment)
            ft.setPrimaryNavigationFragment(fragment)
            ft.commit()
        } else {
            val newFragment = CheckoutStepOneFragment()
            ft.add(R.id.container_checkout, newFragment, tag)
            ft.setPrimaryNavigationFragment(newFragment)
            ft.commit()
        }
    }

    /**
     * Same hide-then-show-or-add switch as showCheckoutFragment, for the step-two fragment.
     */
    fun showCheckoutStepTwoFragment()
    {
        val tag = CheckoutStepTwoFragment.TAG
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        val currentFragment = supportFragmentManager.primaryNavigationFragment
        val ft = supportFragmentManager.beginTransaction()
        currentFragment?.let { ft.hide(it) }
        if (fragment is CheckoutStepTwoFragment) {
            ft.show(fragment)
            ft.setPrimaryNavigationFragment(fragment)
            ft.commit()
        } else {
            val newFragment = CheckoutStepTwoFragment()
            ft.add(R.id.container_checkout, newFragment, tag)
            ft.setPrimaryNavigationFragment(newFragment)
            ft.commit()
        }
    }

    /**
     * Same hide-then-show-or-add switch as showCheckoutFragment, for the step-three fragment.
     */
    fun showCheckoutStepThreeFragment()
    {
        val tag = CheckoutStepThreeFragment.TAG
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        val currentFragment = supportFragmentManager.primaryNavigationFragment
        val ft = supportFragmentManager.beginTransaction()
        currentFragment?.let { ft.hide(it) }
        if (fragment is CheckoutStepThreeFragment) {
            ft.show(fragment)
            ft.setPrimaryNavigationFragment(fragment)
            ft.commit()
        } else {
            val newFragment = CheckoutStepThreeFragment()
            ft.add(R.id.container_checkout, newFragment, tag)
            ft.setPrimaryNavigationFragment(newFragment)
            ft.commit()
        }
    }
}
