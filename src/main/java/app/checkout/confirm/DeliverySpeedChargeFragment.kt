/*
 * Shows the delivery speed (normal or express) and payment choices (COD, advance paid as ROCKET,
 * or BIKASH) for an order, with each charge filled in, and records the one picked. Values arrive
 * through the companion factories, views are bound in onCreateView, and onStart wires the clicks
 * and loads a DeliveryCharge config from DeliveryPrefs or, when that is missing or stale, from
 * Firebase. updateChargeViews then picks a pricing plan, and setChargesByType fills the four
 * charge fields, hides rows and may pick a route on its own through checkDeliveryCharge. The
 * charge fields, codAttemptCount and selectedOption are shared by all of these steps. openCheckout
 * saves the choice for every order type, but it opens the next screen only for EARN_MONEY orders.
 */
package app.checkout.confirm

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics.DeliveryPrefs
import app.analytics.PriceFormatter
import app.bogo.products.AllBogoProductsModel
import app.cart2.CartRepository
import app.checkout.ordertype.DealInfo
import app.checkout.ordertype.DeliveryType
import app.checkout.ordertype.OrderBuilder
import app.checkout.ordertype.OrderType
import app.checkout.ordertype.PaymentMode
import app.network.client.Storage
import app.deal.live.model.DeliveryInfo
import app.extensions.setOnSafeClickListener
import com.belrirex.app.android.R
import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment
import com.belrirex.app.android.home.HomeActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import payment.model.DeliveryCharge

/**
 * Almost every field is set by a factory before the fragment is attached. The lateinit views exist
 * only after onCreateView has run, and userOrderInfo only after onStart has, so the charge methods
 * must not run any earlier.
 */
class DeliverySpeedChargeFragment : Fragment(), View.OnClickListener {

    private lateinit var normalCodLay: LinearLayout
    private lateinit var nor_codp_lay: LinearLayout
    /**
     * Only create sets orderBuilder, and only createForPlaceOrder sets the lateinit
     * meshoPlaceOrderBuilder. Because the EARN_MONEY paths read meshoPlaceOrderBuilder, an
     * EARN_MONEY fragment has to be built with createForPlaceOrder.
     */
    private var orderBuilder: OrderBuilder? = null
    private lateinit var meshoPlaceOrderBuilder: DealInfo.OrderBuilder
    private lateinit var deliveryDropDown: ImageView
    private lateinit var deliveryAddress: TextView
    private lateinit var deliveryBackBtn: ImageView
    private lateinit var deliveryTitle: TextView
    private lateinit var cardDeliveryCharge: TextView
    private var orderType: OrderType? = null
    private var productPrice: Int = 0
    /**
     * Recomputed by calculateCustomerTotal on every charge refresh. updatePaymentType compares it
     * against the config minimum, but only for the cart-style order types.
     */
    private var cartTotal: Int = 0
    private var cartItems: List<AllBogoProductsModel>? = null
    private var maxQuantity: Int = 0
    private var quantity = 1
    /**
     * Starts equal to quantity. openCheckout passes it to the reselling checkout as both the
     * quantity and the minimum quantity.
     */
    private var deliveryQuantity = 1
    private var productImgUrl: String? = null
    private var productInfo: DeliveryInfo? = null
    private var shopName: String? = null
    private var specialNote: String? = null
    private lateinit var tvNormalCod: TextView
    private lateinit var tvExpressCod: TextView
    private lateinit var tvNormalAdvanced: TextView
    private lateinit var tvExpressAdvanced: TextView
    private lateinit var expressTv: TextView
    private lateinit var normalTv: TextView
    private lateinit var normalDeliveryLayout: LinearLayout
    private lateinit var normalAdvancedLay: LinearLayout
    private lateinit var expressDeliveryLayout: LinearLayout
    private lateinit var expressCodLay: LinearLayout
    private lateinit var expressAdvancedLay: LinearLayout
    private lateinit var normalAdvancedIv: ImageView
    private lateinit var normalCODIv: ImageView
    private lateinit var expressCODIv: ImageView
    private lateinit var expressAdvancedIv: ImageView
    private lateinit var deliverySpeedMainLay: LinearLayout
    private lateinit var ex_advp_lay: LinearLayout
    private lateinit var ex_cod_lay: LinearLayout
    private lateinit var nor_advp_lay: LinearLayout

    /**
     * These four charges are filled only by setChargesByType. They are read when the amounts are
     * shown, when a row is clicked, and by the automatic routing in checkDeliveryCharge.
     */
    private var normalCodCharge: Int = 0
    private var expressCodCharge: Int = 0

    private var normalAdvancedCharge: Int = 0
    private var expressAdvancedCharge: Int = 0
    /**
     * Stays null until onStart loads it from the cache or until the Firebase read returns. Many
     * reads use !!, so code that reads it may run only after it has loaded.
     */
    private var deliveryCharge: DeliveryCharge? = null
    private lateinit var progressBar: ProgressBar

    /**
     * Set back to 0 in onCreateView and raised by resetCodLayouts and by the normal-only branches
     * of updateDeliveryLayouts. For example, a product of size "L" raises it to 1 in
     * updateDeliveryLayouts; if updatePaymentType then calls resetCodLayouts, it reaches 2, and
     * checkDeliveryCharge sends ROCKET with normalAdvancedCharge.
     */
    private var codAttemptCount: Int = 0
    private lateinit var userOrderInfo: DeliveryPrefs
    private var normalDeliveryPrice: Int = 0
    private var expressDeliveryPrice: Int = 0
    private var newUserCharge: Int = 0

    /**
     * thanaName is overwritten with thanaNameBng every time an option is picked, so any change
     * made to thanaName from outside lasts only until the next pick.
     */
    var thanaName: String = ""
    var thanaNameBng: String = ""
    private var zelaName: String = ""
    var ariaName: String = ""
    var thanaId: Int = 0
    /**
     * thanaId and distId are reset from the saved copies in selectDeliveryOption, and openCheckout
     * saves the saved copies, not these fields.
     */
    var distId: Int = 0
    // copies restored whenever a delivery option is picked
    var savedThanaId: Int = 0
    private var savedDistId: Int = 0
    var areaCode: Int = 0
    var postCode: String = ""
    var zoneType: Int = 0
    /**
     * Starts as INIT and changes only in selectDeliveryOption. openCheckout saves its toString,
     * which can still be INIT when a route was picked automatically before any click.
     */
    var paymentType: PaymentMode = PaymentMode.INIT
    /**
     * Holds deliveryTypeExpress or deliveryTypeNormal once a row has been clicked; before that it
     * stays empty when saved.
     */
    private var deliveryType: String = ""
    var mContext: Context? = null
    private lateinit var mActivity: FragmentActivity
    /**
     * One value drives three things: the Firebase root (dhakaZoneCode gives inDhaka, 0 gives
     * special, any other value gives outDhaka), the DeliveryPrefs cache key, and, when it is 0,
     * both special-category pricing (plan 4) and the express-only layout.
     */
    private var chargeTrack: Int = 0
    /**
     * Compared against zoneType to choose the inside-Dhaka or outside-Dhaka fields and title, and
     * against the fetch type to choose the Firebase root.
     */
    val dhakaZoneCode: Int = 14
    var zoneCharge: Int = 0

    /**
     * Created in onCreateView. In onStart, CART orders call isEventDealExists with an empty
     * callback.
     */
    private var adapter: CartRepository? = null
    /**
     * Every selection path clears it before openCheckout saves it and passes it on as isSundarban,
     * so it reaches those targets as false.
     */
    var shouldReset = false
    /**
     * Set to true only by the equal-charge branch of checkDeliveryCharge. From then on,
     * selectDefaultDelivery prefers INIT over the mode the user clicked, unless a COD preference
     * of 1 applies.
     */
    var useInitDelivery = false
    private var merchantDeliveryType = DeliveryType.NORMAL
    private var sellerType: Int = 0
    private var isSpecial: Boolean = false
    /**
     * Taken from productInfo in onCreateView, or 0 when there is none. A value of 1 blocks the
     * INIT route and makes updatePaymentType treat the order as COD-preferred.
     */
    var deliveryPaymentType: Int = 0

    /**
     * These two strings are what gets saved as deliveryType.
     */
    private val deliveryTypeExpress = "express"
    private val deliveryTypeNormal = "normal"

    /**
     * Both factories write straight into fields and not into the arguments bundle, so the values
     * are present only on the instance a factory returns.
     */
    companion object Factory {

        /**
         * Companion state shared by every instance. Only create writes it, copying
         * deliveryPaymentPref.
         */
        var lastDeliverySelection: Int = -1

        /**
         * Builds the instance for non-reselling flows. It is the only factory that sets
         * orderBuilder, cartItems, isSpecial, maxPriceForDelZero and lastDeliverySelection. Both
         * factories copy thanaId and distId into the saved copies and thanaName into thanaNameBng.
         */
        fun create(orderType: OrderType?, orderBuilder: OrderBuilder?, productImgUrl: String,
                   productPrice: Int, quantity: Int, maxQuantity: Int, isSpecial: Boolean,
                           specialNote: String?, shopName: String?, productInfo: DeliveryInfo?,
                           cartItems: List<AllBogoProductsModel>?,
                           chargeTrack: Int, zelaName: String,thanaName:String,postCode:String,
                           areaCode: Int,ariaName:String,
                           thanaId: Int, zoneType: Int,
                           distId:Int,
                           normalDeliveryPrice: Int,
                           expressDeliveryPrice: Int, newUserCharge: Int,
                           merchantDeliveryType: DeliveryType,
                           hasExpressDelivery: Int, specialDeliverySpeedTxt: String,
                           deliveryPaymentPref: Int, maxPriceForDelZero: Int): DeliverySpeedChargeFragment {
            val fragment = DeliverySpeedChargeFragment()

            fragment.orderType = orderType
            fragment.orderBuilder = orderBuilder
            fragment.productImgUrl = productImgUrl
            fragment.productPrice = productPrice
            fragment.maxQuantity = maxQuantity
            fragment.quantity = quantity
            fragment.deliveryQuantity = quantity
            // -1 means no fixed charge. Any value of 0 or more selects plan 2, where all four
            // charges equal this value, and the normal-only layout.
            fragment.maxPriceForDelZero = maxPriceForDelZero
            fragment.productInfo = productInfo
            fragment.cartItems = cartItems
            fragment.isSpecial = isSpecial
            fragment.specialNote = specialNote
            fragment.shopName = shopName
            fragment.merchantDeliveryType = merchantDeliveryType
            fragment.thanaId = thanaId
            fragment.savedThanaId = thanaId
            fragment.distId = distId
            fragment.savedDistId = distId
            fragment.areaCode = areaCode
            fragment.postCode = postCode
            fragment.thanaName = thanaName
            // thanaNameBng receives the same thanaName, so the restore in selectDeliveryOption
            // brings back the value the factory was given.
            fragment.thanaNameBng = thanaName
            
            fragment.zoneType = zoneType
            fragment.chargeTrack = chargeTrack
            fragment.zelaName = zelaName
            fragment.normalDeliveryPrice = normalDeliveryPrice
            fragment.expressDeliveryPrice = expressDeliveryPrice
            fragment.newUserCharge = newUserCharge
            fragment.ariaName = ariaName
            fragment.hasExpressDelivery = hasExpressDelivery
            fragment.specialDeliverySpeedTxt = specialDeliverySpeedTxt
            fragment.deliveryPaymentPref = deliveryPaymentPref
            
            lastDeliverySelection = deliveryPaymentPref

            return fragment
        }

        /**
         * Builds the EARN_MONEY instance. It sets meshoPlaceOrderBuilder and sellerType;
         * maxPriceForDelZero keeps -1 and cartItems stays null, so plan 2 is never chosen here.
         */
        fun createForPlaceOrder(orderType: OrderType?, placeOrderBuilder: DealInfo.OrderBuilder, productImgUrl: String?,
                                productPrice: Int, quantity: Int, maxQuantity: Int, specialNote: String?, shopName: String?,
                                productInfo: DeliveryInfo?,
                                chargeTrack: Int, zelaName: String,thanaName:String,postCode:String,
                                areaCode: Int,ariaName: String,
                                thanaId: Int,zoneType: Int,
                                distId:Int,
                                normalDeliveryPrice: Int,
                                expressDeliveryPrice: Int, newUserCharge: Int, merchantDeliveryType: DeliveryType, sellerType: Int,
                                hasExpressDelivery: Int, specialDeliverySpeedTxt: String, deliveryPaymentPref: Int): DeliverySpeedChargeFragment {
            val fragment = DeliverySpeedChargeFragment()

            fragment.orderType = orderType
            fragment.meshoPlaceOrderBuilder = placeOrderBuilder
            fragment.productImgUrl = productImgUrl
            fragment.productPrice = productPrice
            fragment.maxQuantity = maxQuantity
            fragment.quantity = quantity
            fragment.deliveryQuantity = quantity
            fragment.productInfo = productInfo
            fragment.specialNote = specialNote
            fragment.shopName = shopName
            fragment.merchantDeliveryType = merchantDeliveryType
            fragment.thanaId = thanaId
            fragment.savedThanaId = thanaId
            fragment.distId = distId
            fragment.savedDistId = distId
            fragment.areaCode = areaCode
            fragment.postCode = postCode
            fragment.thanaName = thanaName
            fragment.thanaNameBng = thanaName
            
            fragment.zoneType = zoneType
            fragment.chargeTrack = chargeTrack
            fragment.zelaName = zelaName
            fragment.normalDeliveryPrice = normalDeliveryPrice
            fragment.expressDeliveryPrice = expressDeliveryPrice
            fragment.newUserCharge = newUserCharge
            fragment.sellerType = sellerType
            fragment.ariaName = ariaName
            fragment.hasExpressDelivery = hasExpressDelivery
            fragment.specialDeliverySpeedTxt = specialDeliverySpeedTxt
            fragment.deliveryPaymentPref = deliveryPaymentPref
            
            return fragment
        }
    }

    /**
     * A value of 1 or 2 counts as a COD preference in updatePaymentType. Only 1 also blocks the
     * INIT route in checkDeliveryCharge and selectDefaultDelivery.
     */
    var deliveryPaymentPref = -1
    private var maxPriceForDelZero = -1

    /**
     * The stored context is later cast to FragmentActivity for fragment transactions and used to
     * build DeliveryPrefs and CartRepository.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        activity?.let {
            mActivity = it
        }
    }

    /**
     * Under plan 4 (special category), this text replaces both the express and the normal speed
     * labels.
     */
    private var specialDeliverySpeedTxt = ""

    /**
     * 0 hides the express rows in updateDeliveryLayouts whatever the merchant type is.
     */
    private var hasExpressDelivery = 0

    /**
     * Hides both COD rows, raises the attempt counter, then runs the routing check again with the
     * normal COD charge. A second call, or a call after a normal-only layout, therefore pushes the
     * order to ROCKET.
     */
    private fun resetCodLayouts() {
        codAttemptCount++
        normalCodLay.visibility = View.GONE
        expressCodLay.visibility = View.GONE
        checkDeliveryCharge(normalCodCharge)
    }

    /**
     * Returns without acting whenever the config offers a BIKASH charge of 0 or more and the
     * product is not size "L", because the BIKASH row is then shown for the user to pick.
     * Otherwise, more than one attempt routes to ROCKET at the normal advance charge; equal COD
     * and advance charges (say 60 and 60) with no COD preference of 1 route to INIT with the given
     * charge. In any other case nothing happens and the user chooses.
     */
    fun checkDeliveryCharge(charge: Int) {
        val condition0 = deliveryCharge!!.bikashDeliveryChargeNew >= 0 && !productInfo?.productSize.equals("L")
        if (condition0) {
            return
        }
        if (codAttemptCount > 1) {
            openCheckout(normalAdvancedCharge, PaymentMode.ROCKET)
            shouldReset = false
        } else if (normalCodCharge == normalAdvancedCharge && deliveryPaymentType != 1 && deliveryPaymentPref != 1) {
            useInitDelivery = true
            openCheckout(charge, PaymentMode.INIT)
            shouldReset = false
        }
    }

    /**
     * Rules are checked in order and the first match wins: normal only for a NORMAL merchant, no
     * express service or a size "L" product; express only when chargeTrack is 0; normal only for a
     * fixed charge or customer ranking 1; otherwise both. Both normal-only branches raise
     * codAttemptCount, which moves the routing in checkDeliveryCharge toward ROCKET.
     */
    private fun updateDeliveryLayouts() {
        val hasExpress = hasExpressDelivery
        // A missing productInfo gives false here, because null compared with "L" is not equal.
        val isLarge = productInfo?.productSize.equals("L")

        if (merchantDeliveryType == DeliveryType.NORMAL || hasExpress == 0 || isLarge) {
            normalDeliveryLayout.visibility = View.VISIBLE
            expressDeliveryLayout.visibility = View.GONE
            codAttemptCount++
            return
        }

        if (chargeTrack == 0) {
            normalDeliveryLayout.visibility = View.GONE
            expressDeliveryLayout.visibility = View.VISIBLE
            return
        }

        if (maxPriceForDelZero > -1 || userOrderInfo.getCustomerRanking() == 1) {
            normalDeliveryLayout.visibility = View.VISIBLE
            expressDeliveryLayout.visibility = View.GONE
            codAttemptCount++
            return
        }

        normalDeliveryLayout.visibility = View.VISIBLE
        expressDeliveryLayout.visibility = View.VISIBLE
    }

    /**
     * Calls resetCodLayouts when the customer ranking is 10, a COD preference is set, or an order
     * outside the Dhaka zone is below minPriceLogicForOldUser. Cart-style types use cartTotal for
     * that last test, and all other types use productPrice times quantity. For example, a SINGLE
     * order at 150 x 2 = 300 with a minimum of 500 triggers it.
     */
    private fun updatePaymentType() {
        val isOrderCount10 = userOrderInfo.getCustomerRanking() == 10
        val prefCOD = deliveryPaymentPref == 1 || deliveryPaymentType == 1 || deliveryPaymentPref == 2
        val cartPrice = cartTotal
        val minLogicNonDhaka = (cartPrice < deliveryCharge!!.minPriceLogicForOldUser) && zoneType != dhakaZoneCode && (orderType == OrderType.CART || orderType == OrderType.EVENT_CART || orderType == OrderType.BANGLA_MEDS)
        val singlePrice = productPrice * quantity
        val singlePriceLogic = (singlePrice < deliveryCharge!!.minPriceLogicForOldUser) && zoneType != dhakaZoneCode && (orderType != OrderType.CART && orderType != OrderType.EVENT_CART && orderType != OrderType.BANGLA_MEDS)
        if (isOrderCount10 || minLogicNonDhaka || singlePriceLogic || prefCOD) {
            resetCodLayouts()
        }
    }

    /**
     * When a fragment tagged "DistrictFragment" already exists, only one back-stack entry is
     * popped. Otherwise this screen is popped and DistrictSelectionFragment is added under that
     * tag, so a later tap finds it. The builder and arguments passed depend on whether the order
     * is EARN_MONEY.
     */
    private fun openDistrictFragment() {
        when {
            (mContext as FragmentActivity).supportFragmentManager.findFragmentByTag("DistrictFragment") != null -> {
                (mContext as FragmentActivity).supportFragmentManager.popBackStack()
            }
            mContext != null-> {
                if (orderType!=OrderType.EARN_MONEY) {
                    (mContext as FragmentActivity).supportFragmentManager.also {
                        it.popBackStack()
                        val factory = DistrictSelectionFragment.Factory
                        val type = orderType
                        // A null image URL turns into the text "null" when it is added to an empty
                        // string.
                        val productImageURl = productImgUrl + ""
                        val productPrice = productPrice
                        val dealQuantity = quantity
                        val maxQty = maxQuantity
                        val isPrePaid = isSpecial
                        val pickUpPoint = specialNote
                        val deliveryTag = shopName
                        val deliveryInfo = productInfo
                        val cartItems = cartItems
                        val merchantDeliveryType = merchantDeliveryType
                        // Passes maxPriceForDelZero along, which keeps its -1 meaning "no fixed
                        // charge".
                        val preSelected = maxPriceForDelZero
                        val fragment = factory.newInstance(type,orderBuilder,productImageURl,productPrice
                            ,dealQuantity,maxQty,isPrePaid,pickUpPoint,deliveryTag,deliveryInfo,cartItems
                            ,merchantDeliveryType,preSelected,)
                        val transaction = it.beginTransaction()
                        transaction.add(R.id.containerHome, fragment, "DistrictFragment")
                        transaction.addToBackStack("DistrictFragment")
                        transaction.commit()
                    }
                }else if (orderType==OrderType.EARN_MONEY) {
                    (mContext as FragmentActivity).supportFragmentManager.also {
                        it.popBackStack()
                        val factory = DistrictSelectionFragment.Factory
                        val type = orderType
                        // The EARN_MONEY branch reads the lateinit reselling builder, so this
                        // instance must come from createForPlaceOrder.
                        val orderBuilder = meshoPlaceOrderBuilder
                        val productImageURl = productImgUrl + ""
                        val productPrice = productPrice
                        val dealQuantity = quantity
                        val maxQty = maxQuantity
                        val pickUpPoint = specialNote
                        val deliveryTag = shopName
                        val deliveryInfo = productInfo
                        val merchantDeliveryType = merchantDeliveryType
                        val sellerType = sellerType
                        val fragment = factory.newInstance(type,orderBuilder,productImageURl,productPrice
                            ,dealQuantity,maxQty,pickUpPoint,deliveryTag,deliveryInfo
                            ,merchantDeliveryType,sellerType,)
                        val transaction = it.beginTransaction()
                        transaction.add(R.id.containerHome, fragment, "DistrictFragment")
                        transaction.addToBackStack("DistrictFragment")
                        transaction.commit()
                    }
                }
            }
            else -> {
                (mContext as FragmentActivity).supportFragmentManager.popBackStack()
            }
        }
    }


    /**
     * First restores the location fields from their saved copies. It then switches off the radio
     * of the previous selectedOption, switches on the new one, and stores the mode, speed and
     * charge that selectDefaultDelivery and openCheckout read later. If the config flag
     * isShouldWorksExpressDelLogic is set, it goes straight on to checkout; otherwise it shows the
     * thana_or_home dialog, whose buttons get this fragment and the dialog. Every caller in this
     * class passes showDialog as true.
     */
    private fun selectDeliveryOption(option: Int, checkImg: ImageView, paymentType: PaymentMode, deliveryType: String, charge: Int, showDialog: Boolean) {
        thanaName = thanaNameBng
        thanaId = savedThanaId
        distId = savedDistId
        shouldReset = false
        when (selectedOption) {
            1 -> expressAdvancedIv.setImageResource(R.drawable.ic_delivery_radio_off)
            2 -> expressCODIv.setImageResource(R.drawable.ic_delivery_radio_off)
            3 -> normalAdvancedIv.setImageResource(R.drawable.ic_delivery_radio_off)
            4 -> normalCODIv.setImageResource(R.drawable.ic_delivery_radio_off)
            5 -> normal_bikash_iv.setImageResource(R.drawable.ic_delivery_radio_off)
        }
        selectedOption = option
        checkImg.setImageResource(R.drawable.ic_delivery_radio_on)
        this.paymentType = paymentType
        this.deliveryType = deliveryType
        this.selectedCharge = charge
        if (showDialog) {
            // The !! throws if deliveryCharge or its flag is null at click time.
            if (deliveryCharge?.isShouldWorksExpressDelLogic!!) {
                selectDefaultDelivery()
            } else {
                val builder = AlertDialog.Builder(activity)
                val inflater = layoutInflater
                val dialogView = inflater.inflate(R.layout.thana_or_home, null)
                builder.setView(dialogView)
                val alertDialog = builder.create()
                val closeBtn = dialogView.findViewById<ImageView>(R.id.dist_close_iv)
                closeBtn.setOnClickListener(CloseDialogClickListener(alertDialog))
                val continueButton = dialogView.findViewById<Button>(R.id.ad_medium)
                continueButton.setOnClickListener(ContinueCheckoutListener(this, alertDialog))
                val cancelButton = dialogView.findViewById<Button>(R.id.post_office_button)
                cancelButton.setOnClickListener(ProceedOrderClickListener(this, alertDialog))
                val selectDistrictButton = dialogView.findViewById<Button>(R.id.courier_medium)
                selectDistrictButton.setOnClickListener(SelectLocationClickListener(this, alertDialog))
                alertDialog.show()
            }
        } else {
            selectDefaultDelivery()
        }
    }

    /**
     * Chooses the mode in this order: INIT when useInitDelivery is set and no COD preference of 1
     * applies, then COD, then BIKASH, and otherwise ROCKET. A paymentType that is still INIT
     * therefore falls through to ROCKET here.
     */
    fun selectDefaultDelivery() {
        when {
            useInitDelivery && deliveryPaymentType != 1 && deliveryPaymentPref != 1 -> {
                openCheckout(selectedCharge, PaymentMode.INIT)
            }
            paymentType == PaymentMode.COD -> {
                openCheckout(selectedCharge, PaymentMode.COD)
            }
            paymentType == PaymentMode.BIKASH -> {
                openCheckout(selectedCharge, PaymentMode.BIKASH)
            }
            else -> {
                openCheckout(selectedCharge, PaymentMode.ROCKET)
            }
        }
        shouldReset = false
    }

    private lateinit var tvBikashDeliveryCharge: TextView
    private lateinit var tv_bikash_price: TextView
    private lateinit var normal_bikash_lay: LinearLayout
    private lateinit var normal_bikash_iv: ImageView

    // 1 express advanced, 2 express COD, 3 normal advanced, 4 normal COD, 5 bKash
    private var selectedOption: Int = 0
    /**
     * Set by selectDeliveryOption and used as the charge for every route in selectDefaultDelivery.
     */
    private var selectedCharge: Int = 0
    var savedIndex: Int = 0

    /**
     * The zone code picks a plan: 1 large, 2 fixed, 3 new user, 4 special, 5 default. The Dhaka
     * and non-Dhaka branches differ only in plan 1, which reads the inside or outside product
     * charge fields. After filling the charges, it redraws the amounts, sets which rows are
     * visible, and runs the routing check, in that order.
     */
    private fun setChargesByType(zone: Int) {
        when {
            zoneType == dhakaZoneCode -> {
                when (zone) {
                    1 -> {    //large product
                        // Large products take their charges from productInfo, so productInfo must
                        // be non-null on this path. COD and advance prices are the same for both
                        // speeds.
                        normalCodCharge = productInfo!!.insideDhakaCodPaymentDeliveryCharge
                        normalAdvancedCharge = productInfo!!.insideDhakaAdvPaymentDeliveryCharge
                        expressCodCharge = productInfo!!.insideDhakaCodPaymentDeliveryCharge
                        expressAdvancedCharge = productInfo!!.insideDhakaAdvPaymentDeliveryCharge
                    }
                    2 -> {    //fixed charge from maxPriceForDelZero
                        normalCodCharge = maxPriceForDelZero
                        normalAdvancedCharge = maxPriceForDelZero
                        expressCodCharge = maxPriceForDelZero
                        expressAdvancedCharge = maxPriceForDelZero
                    }
                    3 -> {    //new user plan
                        normalCodCharge = deliveryCharge!!.normalCOD
                        // Under the new-user plan, the advance charges for both speeds are
                        // newUserDelCharge, and the COD charges keep the config values.
                        normalAdvancedCharge = deliveryCharge!!.newUserDelCharge
                        expressCodCharge = deliveryCharge!!.expressCOD
                        expressAdvancedCharge = deliveryCharge!!.newUserDelCharge
                    }
                    4 -> {    //special category
                        normalCodCharge = normalDeliveryPrice
                        normalAdvancedCharge = expressDeliveryPrice
                        expressCodCharge = normalDeliveryPrice
                        expressAdvancedCharge = expressDeliveryPrice
                        // These labels are written onto the shared DeliveryCharge object, so they
                        // stay on it for any later reads.
                        deliveryCharge?.expressTxt = specialDeliverySpeedTxt
                        deliveryCharge?.normalTxt = specialDeliverySpeedTxt
                    }
                    5 -> {    //default charges
                        normalCodCharge = deliveryCharge!!.normalCOD
                        normalAdvancedCharge = deliveryCharge!!.normalAdvanced
                        expressCodCharge = deliveryCharge!!.expressCOD
                        expressAdvancedCharge = deliveryCharge!!.expressAdvanced
                    }
                }
            }
            else -> {
                when (zone) {
                    1 -> {    //large product
                        normalCodCharge = productInfo!!.outsideDhakaCodPaymentDeliveryCharge
                        normalAdvancedCharge = productInfo!!.outsideDhakaAdvPaymentDeliveryCharge
                        expressCodCharge = productInfo!!.outsideDhakaCodPaymentDeliveryCharge
                        expressAdvancedCharge = productInfo!!.outsideDhakaAdvPaymentDeliveryCharge
                    }
                    2 -> {    //fixed charge from maxPriceForDelZero
                        normalCodCharge = maxPriceForDelZero
                        normalAdvancedCharge = maxPriceForDelZero
                        expressCodCharge = maxPriceForDelZero
                        expressAdvancedCharge = maxPriceForDelZero
                    }
                    3 -> {    //new user plan
                        normalCodCharge = deliveryCharge!!.normalCOD
                        normalAdvancedCharge = deliveryCharge!!.newUserDelCharge
                        expressCodCharge = deliveryCharge!!.expressCOD
                        expressAdvancedCharge = deliveryCharge!!.newUserDelCharge
                    }
                    4 -> {    //special category
                        normalCodCharge = normalDeliveryPrice
                        normalAdvancedCharge = expressDeliveryPrice
                        expressCodCharge = normalDeliveryPrice
                        expressAdvancedCharge = expressDeliveryPrice
                        deliveryCharge?.expressTxt = specialDeliverySpeedTxt
                        deliveryCharge?.normalTxt = specialDeliverySpeedTxt
                    }
                    5 -> {    //default charges
                        normalCodCharge = deliveryCharge!!.normalCOD
                        normalAdvancedCharge = deliveryCharge!!.normalAdvanced
                        expressCodCharge = deliveryCharge!!.expressCOD
                        expressAdvancedCharge = deliveryCharge!!.expressAdvanced
                    }
                }
            }
        }

        // The charges are drawn before the layouts change. checkDeliveryCharge runs last because
        // it may open checkout with the charges just set.
        bindChargeTexts()

        updateDeliveryLayouts()
        checkDeliveryCharge(normalCodCharge)
    }

    /**
     * Sets the cart and BIKASH notes, picks a pricing plan, computes the order total (which may
     * trigger the COD reset), then shows or hides the BIKASH row. The total is computed after
     * setChargesByType, so the first routing check runs with the cartTotal from the previous pass.
     */
    private fun updateChargeViews() {
        if (orderType == OrderType.CART && deliveryCharge!=null) {
            // Shown only for CART orders. The amount comes from cardDelChargeMoreThenOne, which
            // must be non-null.
            cardDeliveryCharge.text = "* \u0995\u09be\u09b0\u09cd\u099f\u09c7 \u098f\u0995\u09be\u09a7\u09bf\u0995 \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u09a5\u09be\u0995\u09b2\u09c7 \u09e8\u09df \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f\u09b8\u09b9 \u09aa\u09b0\u09ac\u09b0\u09cd\u09a4\u09c0 \u09aa\u09cd\u09b0\u09a4\u09bf\u099f\u09bf \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f\u09c7\u09b0 \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u099a\u09be\u09b0\u09cd\u099c \u09b9\u09ac\u09c7 \u09f3 ${PriceFormatter.format(deliveryCharge?.cardDelChargeMoreThenOne!!, true)}"
        }

        if (orderType == OrderType.EVENT_SINGLE||orderType == OrderType.SINGLE||orderType == OrderType.CART) {
            tvBikashDeliveryCharge.visibility=View.VISIBLE

            // A limit above 1 selects the note that includes the formatted limit; otherwise the
            // note without an amount is used.
            if (Storage.getCartDeliveryChargeOnLargePrice().bkashPaymentMaxPriceLimit>1) {
                tvBikashDeliveryCharge.text = "* \u09ac\u09bf\u0995\u09be\u09b6\u09c7 ${PriceFormatter.format(
                    Storage.getCartDeliveryChargeOnLargePrice().bkashPaymentMaxPriceLimit,
                    true
                )} \u099f\u09be\u0995\u09be\u09b0 \u09b6\u09aa\u09bf\u0982 \u0995\u09b0\u09b2\u09c7 \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u099a\u09be\u09b0\u09cd\u099c \u09ab\u09cd\u09b0\u09bf"
            }else{
                tvBikashDeliveryCharge.text = "* \u09ac\u09bf\u0995\u09be\u09b6\u09c7 \u09b6\u09aa\u09bf\u0982 \u0995\u09b0\u09b2\u09c7 \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u099a\u09be\u09b0\u09cd\u099c \u09ab\u09cd\u09b0\u09bf"
            }
        }

        when {
            // The first match wins: a size "L" product overrides a fixed charge, a fixed charge
            // overrides ranking 1, and so on. For example, a size "L" product with
            // maxPriceForDelZero 50 still gets plan 1.
            productInfo?.productSize.equals("L") -> {
                setChargesByType(1)
            }
            maxPriceForDelZero > -1 -> {
                setChargesByType(2)
            }
            userOrderInfo.getCustomerRanking() == 1 -> {
                setChargesByType(3)
            }
            chargeTrack == 0 -> {
                setChargesByType(4)
            }
            else -> {
                setChargesByType(5)
            }
        }

        // CART resets the total to 0 and skips updatePaymentType. EVENT_CART adds up dealPrice
        // times quantity over the items. BANGLA_MEDS drops any fractional part of each price
        // before multiplying, so 99.5 x 2 gives 198. All other types use productPrice alone.
        val calculateCustomerTotal: () -> Unit = {
            when (orderType) {
                OrderType.CART -> {
                    cartTotal = 0
                }
                OrderType.EVENT_CART -> {
                    cartTotal = 0
                    cartItems?.forEach {
                        cartTotal += (it.dealPrice.toInt() * it.quantity.toInt())
                    }
                    updatePaymentType()
                }
                OrderType.BANGLA_MEDS -> {
                    cartTotal = 0
                    cartItems?.forEach {
                        cartTotal += (it.dealPrice.toDouble().toInt() * it.quantity.toInt())
                    }
                    updatePaymentType()
                }
                else -> {
                    cartTotal = productPrice
                    updatePaymentType()
                }
            }
        }

        calculateCustomerTotal()

        deliveryCharge?.apply {
            // This is the same test that makes checkDeliveryCharge return early, so whenever the
            // BIKASH row is shown, no automatic route is taken.
            if (this.bikashDeliveryChargeNew >= 0 && !productInfo?.productSize.equals("L")) {
                tv_bikash_price.text = PriceFormatter.format(deliveryCharge!!.bikashDeliveryChargeNew, true)
            } else {
                normal_bikash_lay.visibility = View.GONE
            }
        }

        // EVENT_CART orders always hide the BIKASH row, even after the test above.
        if (orderType==OrderType.EVENT_CART){
            normal_bikash_lay.visibility = View.GONE
        }
    }

    /**
     * Writes the four current charges and the speed labels. It must run after the charges are set,
     * and deliveryCharge may be null for the labels.
     */
    private fun bindChargeTexts() {
        tvNormalCod.text = PriceFormatter.format(normalCodCharge, true)
        tvExpressCod.text = PriceFormatter.format(expressCodCharge, true)
        tvNormalAdvanced.text = PriceFormatter.format(normalAdvancedCharge, true)
        tvExpressAdvanced.text = PriceFormatter.format(expressAdvancedCharge, true)
        expressTv.text = deliveryCharge?.expressTxt
        normalTv.text = deliveryCharge?.normalTxt
    }

    /**
     * Reads rootParents/ADNewDeliveryChargeV3/<root>/key once. When data exists, it stores the
     * parsed object in the field and in DeliveryPrefs under the same type, then redraws. If the
     * snapshot does not exist, nothing is drawn and the progress bar stays visible; on
     * cancellation, only the bar is hidden.
     */
    private fun fetchDeliveryCharge(type: Int) {
        progressBar.visibility = View.VISIBLE

        // For example, a type equal to dhakaZoneCode reads inDhaka, 0 reads special, and 7 reads
        // outDhaka.
        val deliveryChargeRoot: String = when (type) {
            dhakaZoneCode -> {
                "inDhaka"

            }
            0 -> {
                "special"
            }
            else -> {
                "outDhaka"
            }
        }
        val database = FirebaseDatabase.getInstance()
        val ref = database.getReference("rootParents")
            .child("ADNewDeliveryChargeV3")
            .child(deliveryChargeRoot)

        ref.child("key").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
                progressBar.visibility = View.GONE
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {

                if (dataSnapshot.exists()) {
                    progressBar.visibility = View.GONE
                    deliveryCharge = dataSnapshot.getValue(DeliveryCharge::class.java)
                    Log.e("deliveryChargeV2", "$chargeTrack store $deliveryCharge")

                    // The cache key matches the one onStart passes to getDeliveryCharge, so the
                    // next start can skip the network read.
                    userOrderInfo.saveDeliveryCharge(deliveryCharge, type)

                    updateChargeViews()
                }
            }
        })
    }

    /**
     * Does nothing until deliveryCharge and the context both exist. It saves the full delivery
     * state for every order type, including the app versionName, which is empty if the lookup
     * fails. Note that it saves the paymentType field, while checkType goes only to the reselling
     * screen. Only EARN_MONEY orders go on to the next screen.
     */
    fun openCheckout(charge: Int, checkType: PaymentMode) {
        if (deliveryCharge != null && mContext != null) {

            userOrderInfo.also {
                // Any failure while reading the package info, including a null from !!, results in
                // an empty version name.
                val versionName: String = try {
                    val packageInfo = mContext?.packageManager?.getPackageInfo(requireContext().packageName, 0)
                    packageInfo!!.versionName
                } catch (e: Exception) {
                    ""
                }
                it.saveDeliveryInfo(charge, zoneType, savedThanaId, areaCode, savedDistId, postCode,
                    zelaName, thanaNameBng, ariaName, paymentType.toString(), deliveryType, chargeTrack,
                    normalDeliveryPrice, expressDeliveryPrice, newUserCharge, shouldReset, savedThanaId,
                    hasExpressDelivery, specialDeliverySpeedTxt, deliveryPaymentPref, versionName)
            }

            if (orderType==OrderType.EARN_MONEY) {
                val builder = meshoPlaceOrderBuilder
                val imageUrl = productImgUrl + ""
                val productPrice = productPrice
                val minOrderQty = deliveryQuantity
                val maxOrderQty = maxQuantity
                val pickPoint = specialNote
                val tag = shopName
                val deliveryInfo = productInfo
                // The reselling checkout receives zoneType as its district id, not distId.
                val districtId = zoneType
                val thanaId = thanaId
                val areaId = areaCode
                val postCode = postCode
                val thanaName = thanaName
                val zelaName = zelaName
                val aleka = ariaName
                val delCharge = charge
                val paymentType = checkType
                val isSunderban = shouldReset
                val orderSource = merchantDeliveryType
                val sellerType = sellerType
                val thanaCount = chargeTrack

                val fragment = ResellingCheckOutFragment()

                with(fragment) {
                    this.orderBuilder = builder
                    couponPrice = productPrice
                    checkOutMode = this@DeliverySpeedChargeFragment.orderType
                    productImageUrl = imageUrl
                    this.maxQuantity = maxOrderQty
                    this.quantity = minOrderQty
                    minQuantity = minOrderQty
                    cartSummary = deliveryInfo
                    catalogId = sellerType

                    // Empty or null strings are skipped, so the target keeps whatever values it
                    // already had for these fields.
                    pickPoint?.takeIf { it.isNotEmpty() }?.let {
                        savedOrderCode = it
                    }
                    tag?.takeIf { it.isNotEmpty() }?.let {
                        cardType = it
                    }

                    deliveryDistrictId = districtId
                    this.thanaId = thanaId
                    this.areaId = areaId
                    postalCode = postCode
                    this.thanaName = thanaName
                    zelaTownName = zelaName
                    alakaName = aleka
                    this.deliveryCharge = delCharge
                    checkOutType = paymentType
                    isSundarban = isSunderban
                    this.orderSource = orderSource
                    this.thanaCount = thanaCount
                }

                val transaction = (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
                transaction.add(R.id.containerHome, fragment, "DeliverySpeedChargeFragment")
                transaction.addToBackStack("DeliverySpeedChargeFragment")
                // The transaction is committed even after the activity has saved its state, so it
                // does not throw at that point.
                transaction.commitAllowingStateLoss()
            }

        }
    }


    /**
     * Runs on every start, including a return from the district screen. Each time, it rebuilds the
     * prefs, re-wires the clicks and reloads the charges, so the routing checks can run again.
     * userOrderInfo must be assigned before any charge method runs, because updateDeliveryLayouts
     * and updatePaymentType read it.
     */
    override fun onStart() {
        super.onStart()

        userOrderInfo = DeliveryPrefs(mContext!!)

        deliverySpeedMainLay.setBackgroundResource(R.drawable.bg_delivery)
        ex_advp_lay.setBackgroundResource(R.drawable.ic_delivery_btn)
        ex_cod_lay.setBackgroundResource(R.drawable.ic_delivery_btn)
        nor_advp_lay.setBackgroundResource(R.drawable.ic_delivery_btn)
        nor_codp_lay.setBackgroundResource(R.drawable.ic_delivery_btn)

        // Each row passes its own option code, radio, mode, speed string and the charge current at
        // click time.
        expressCodLay.setOnSafeClickListener {
            selectDeliveryOption(2, expressCODIv, PaymentMode.COD, deliveryTypeExpress, expressCodCharge, true)
        }

        expressAdvancedLay.setOnSafeClickListener {
            selectDeliveryOption(1, expressAdvancedIv, PaymentMode.ROCKET, deliveryTypeExpress, expressAdvancedCharge, true)
        }

        normalCodLay.setOnSafeClickListener {
            selectDeliveryOption(4, normalCODIv, PaymentMode.COD, deliveryTypeNormal, normalCodCharge, true)
        }

        normalAdvancedLay.setOnSafeClickListener {
            selectDeliveryOption(3, normalAdvancedIv, PaymentMode.ROCKET, deliveryTypeNormal, normalAdvancedCharge, true)
        }

        deliveryDropDown.setOnSafeClickListener {
            openDistrictFragment()
        }

        deliveryAddress.setOnSafeClickListener {
            openDistrictFragment()
        }

        normal_bikash_lay.setOnSafeClickListener {
            // The BIKASH charge is read from the config when the row is clicked, and the !!
            // requires the config to be loaded by then.
            selectDeliveryOption(5, normal_bikash_iv, PaymentMode.BIKASH, deliveryTypeNormal, deliveryCharge!!.bikashDeliveryChargeNew, true)
        }

        if (orderType == OrderType.CART) {
            adapter?.isEventDealExists { }
        }

        // The cast fails when the host is not HomeActivity. The exception is caught and only
        // printed, so no location listener is registered in that case.
        try {
            (activity as HomeActivity).areaListener = LocationChangeListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A cached config for this chargeTrack is drawn at once unless the prefs report it as
        // stale. A missing or stale config is fetched from Firebase.
        deliveryCharge = userOrderInfo.getDeliveryCharge(chargeTrack)

        if (deliveryCharge == null) {
            Log.e("deliveryChargeV2", "$chargeTrack null $deliveryCharge")
            fetchDeliveryCharge(chargeTrack)
        } else {
            val shouldGetNewDelCharge = userOrderInfo.shouldGetNewDelCharge()

            if (shouldGetNewDelCharge) {
                Log.e("deliveryChargeV2", "$chargeTrack shouldGetNewDelCharge $deliveryCharge")
                fetchDeliveryCharge(chargeTrack)
            } else {
                Log.e("deliveryChargeV2", "$chargeTrack not shouldGetNewDelCharge $deliveryCharge")
                updateChargeViews()
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onClick(v: View?) {

    }

    /**
     * Binds every view the other methods use, reads deliveryPaymentType from productInfo, sets the
     * title and address line, and resets codAttemptCount, so attempts are counted from view
     * creation on. mContext!! requires the fragment to be attached already.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.delivery_speed_charge_fragment_v2, container, false)

        tvNormalCod = view.findViewById(R.id.tv_normal_cod)
        tvExpressCod = view.findViewById(R.id.tv_express_cod)
        tvNormalAdvanced = view.findViewById(R.id.tv_normal_advanced)
        tvExpressAdvanced = view.findViewById(R.id.tv_express_advanced)
        normalDeliveryLayout = view.findViewById(R.id.normal_delivery_layout)
        normalCodLay = view.findViewById(R.id.normal_cod_lay)
        normalAdvancedLay = view.findViewById(R.id.normal_advanced_lay)
        expressDeliveryLayout = view.findViewById(R.id.express_delivery_layout)
        expressCodLay = view.findViewById(R.id.express_cod_lay)
        expressAdvancedLay = view.findViewById(R.id.express_advanced_lay)
        normalAdvancedIv = view.findViewById(R.id.normal_advanced_iv)
        normalCODIv = view.findViewById(R.id.normal_cod_iv)
        expressCODIv = view.findViewById(R.id.express_cod_iv)
        expressAdvancedIv = view.findViewById(R.id.express_advanced_iv)
        progressBar = view.findViewById(R.id.progress_bar)

        var expressLayout = view.findViewById<LinearLayout>(R.id.express_lay)
        var normalLayout = view.findViewById<LinearLayout>(R.id.normal_lay)
        expressTv = view.findViewById(R.id.express_tv)
        normalTv = view.findViewById(R.id.normal_tv)

        deliveryTitle = view.findViewById(R.id.delivery_title)
        deliveryAddress = view.findViewById(R.id.delivery_address)
        deliveryDropDown = view.findViewById(R.id.delivery_drop_down)
        deliverySpeedMainLay = view.findViewById(R.id.delivery_speed_main_lay)
        ex_advp_lay = view.findViewById(R.id.ex_advp_lay)
        ex_cod_lay = view.findViewById(R.id.ex_codp_lay)
        nor_advp_lay = view.findViewById(R.id.nor_advp_lay)
        nor_codp_lay = view.findViewById(R.id.nor_codp_lay)
        cardDeliveryCharge = view.findViewById(R.id.card_delivery_charge)
        deliveryBackBtn = view.findViewById(R.id.delivery_back_btn)

        tvBikashDeliveryCharge = view.findViewById(R.id.tv_bikash_delivery_charge)
        tv_bikash_price = view.findViewById(R.id.tv_bikash_price)
        normal_bikash_lay = view.findViewById(R.id.normal_bikash_lay)
        normal_bikash_iv = view.findViewById(R.id.normal_bikash_iv)

        deliveryBackBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mActivity.onBackPressed()
            }
        })

        deliveryPaymentType = productInfo?.deliveryPaymentType ?: 0

        // The default title from the layout stays for the Dhaka zone; only other zones set this
        // text.
        if (zoneType != dhakaZoneCode) {
            deliveryTitle.text = "ডেলিভারি স্পিড ও চার্জ (ঢাকার বাইরে)"
        }

        // split always returns at least one element, so index 0 exists even with no "(". For
        // example, "Abc (x)" yields "Abc ", with the trailing space.
        val addressArray = zelaName.split("(")


        if (ariaName.isNotEmpty()) {
            deliveryAddress.text = "${addressArray[0]} > $thanaName > $ariaName"
        } else {
            deliveryAddress.text = "${addressArray[0]} > $thanaName"
        }

        adapter = CartRepository(mContext!!)
        codAttemptCount = 0

        return view
    }

}
