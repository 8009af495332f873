/*
 * Runs the second checkout step: it lists the cart items with quantity and remove controls, lets
 * the user pick or edit a delivery address, and animates progress toward a free-delivery
 * threshold. Data arrives from an activity-scoped CheckoutViewModel through LiveData observers.
 * Those observers copy values into the fragment's own lists and fields, such as deliveryType, the
 * charges and totalPrice, which the click handlers then read. Quantity and removal changes pass
 * through canUpdateQuantity and canChangeQuantity before cartItems is mutated and pushed back to
 * the view model. The nested Runnable and function classes hold the fragment itself and are often
 * posted with a 200 ms delay. The step ends through closeWithAction, which finishes the host
 * activity with a result flag.
 */
package app.checkout

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppPrefs
import app.analytics.PriceFormatter
import app.cart2.CartDataModel
import app.cart2.CartEntity
import app.cart2.CartRepository
import app.checkout.adapter.AddressBookAdapter
import app.checkout.adapter.CartAdapter
import app.checkout.delivery.CheckoutData
import app.checkout.delivery.CheckoutUserData
import app.data.RetrofitSingleton
import app.checkout.ordertype.OrderType
import app.product.DeliveryCategory
import com.belrirex.app.android.checkout.CheckoutActivity
import com.belrirex.app.android.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The observers in onViewCreated fill the public fields below, so the nested classes and adapter
 * callbacks rely on them already being set when they run.
 */
class CheckoutStepTwoFragment : Fragment() {
    /**
     * Holds the latest non-null value from viewModel.checkoutData. The nested Runnables
     * dereference it with !!, so they must only run after that LiveData has emitted.
     */
    var checkoutData: CheckoutData? = null
    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with the rest of the
     * checkout flow. It stays null if the fragment has no activity when the view is created.
     */
    var viewModel: CheckoutViewModel? = null
    private lateinit var sessionManager: AppPrefs

    private lateinit var progressLayout: ConstraintLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var progressMsgTV: TextView

    private lateinit var productRV: RecyclerView
    lateinit var cartAdapter: CartAdapter
    /**
     * This list is the backing list of cartAdapter, so it is mutated in place and never
     * reassigned. Positions passed by the adapter index directly into it.
     */
    val cartItems = mutableListOf<CartDataModel>()
    /**
     * Stays OrderType.NONE until checkoutData first emits. Every rule below branches on it, so
     * handlers that fire earlier treat the order as none of the specific types.
     */
    var deliveryType = OrderType.NONE

    lateinit var addAddressLayout: ConstraintLayout
    lateinit var addAddressTitleTV: TextView
    lateinit var deliveryAddressRV: RecyclerView
    lateinit var deliveryAddressAdapter: AddressBookAdapter
    /**
     * The backing list of deliveryAddressAdapter. It is filled from the saved address book, edited
     * in place by openAddressEditor and serialized back to AppPrefs.
     */
    val deliveryAddresses = mutableListOf<CheckoutUserData>()
    private lateinit var moreShoppingLayout: LinearLayout
    private val gson = Gson()
    /**
     * Gson needs a reflected generic Type to deserialize into MutableList<CheckoutUserData>,
     * because a plain class literal would lose the element type to erasure.
     */
    private var listType: Type = object : TypeToken<MutableList<CheckoutUserData>>() {}.type

    /**
     * These charge and limit fields are copied from commonData. The product-click messages and the
     * free-delivery bar read them later.
     */
    var otherMerchantCharge = 0;
    var totalPrice = 0.0;
    var firstMerchantCharge = 0;
    var sameMerchantCharge = 0;
    /**
     * A value of -1 means no free-delivery threshold applies, and the progress layout is hidden.
     */
    var freeDeliveryLimit = 0;
    /**
     * Only ever set to true, never back to false, so one emission with a large product keeps the
     * "more shopping" option hidden for the life of this fragment instance.
     */
    var hasLargeProduct = false;

    lateinit var cartRepository: CartRepository


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_checkout_step_two, container, false)
    }

    /**
     * Looks up views, creates the AppPrefs and CartRepository helpers, and then registers the
     * observers and adapter callbacks. The cart adapter is attached before cartItems is observed,
     * so the first emission has an adapter to notify.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        addAddressLayout = view.findViewById(R.id.addAddressLayout)
        addAddressTitleTV = view.findViewById(R.id.addAddress_tv)
        deliveryAddressRV = view.findViewById(R.id.delivery_address_rv)

        progressLayout = view.findViewById(R.id.cart_progress_layout)
        productRV = view.findViewById(R.id.product_list_rv)
        progressBar = view.findViewById(R.id.cart_progressBar)
        progressMsgTV = view.findViewById(R.id.cart_progressBar_msg)
        moreShoppingLayout = view.findViewById(R.id.layAddToCard)
        sessionManager = AppPrefs(requireContext())
        cartRepository = CartRepository(requireContext())

        // Scoping to the activity rather than the fragment lets earlier and later checkout steps
        // see the same LiveData values.
        viewModel = activity?.let {
            ViewModelProvider(it).get(CheckoutViewModel::class.java)
        }

        // Null emissions are ignored, so checkoutData keeps its previous value. Each non-null
        // emission rebuilds the address adapter and callbacks from scratch.
        viewModel?.checkoutData?.observe(viewLifecycleOwner) { data ->
            checkoutData = data ?: return@observe

            // deliveryType must be set here before commonData or cartItems are handled, because
            // both read it.
            deliveryType = checkoutData!!.cartType

            if (checkoutData?.deliveryInfo != null) {
                if (checkoutData?.deliveryInfo!!.productSize == "L") {
                    hasLargeProduct = true
                }
            }

            // The option to keep shopping is offered only when the order has no large product and
            // its orderId is the string "0".
            if (!hasLargeProduct && checkoutData!!.orderId == "0") {
                moreShoppingLayout.visibility = View.VISIBLE
            } else {
                moreShoppingLayout.visibility = View.GONE
            }
            // For these five order types the option is hidden no matter what the previous check
            // decided, and the free-delivery bar is hidden as well.
            if (deliveryType == OrderType.EVENT_CART || deliveryType == OrderType.BANGLA_MEDS || deliveryType == OrderType.GET_FREE || deliveryType == OrderType.GROUP_BUY || deliveryType == OrderType.EARN_MONEY) {
                moreShoppingLayout.visibility = View.GONE
                progressLayout.visibility = View.GONE
            }

            //checkout address book
            deliveryAddresses.clear()
            // Addresses come from the locally saved JSON address book only when addressSource is
            // 0. Otherwise the list stays empty after the clear above.
            if (checkoutData != null && checkoutData!!.addressSource == 0){
                deliveryAddresses.addAll(
                    gson.fromJson<MutableList<CheckoutUserData>>(
                        sessionManager.deliveryAddressBook,
                        listType
                    )
                )
            }

            // Nothing was loaded, so after a 200 ms delay the editor opens for a new address (flag
            // 0). Either way, the flag 3 task posted below also runs, and it does nothing on an
            // empty list.
            if (deliveryAddresses.size > 0) {
                addAddressTitleTV.text = "অন্য ডেলিভারি এড্রেস যোগ করুন"
            } else {
                Handler().postDelayed(DeliveryAddressClickTask(0, this), 200)

            }
            // A new adapter is created on each emission over the same deliveryAddresses list, so
            // callbacks from an older adapter no longer reach the screen.
            deliveryAddressAdapter = AddressBookAdapter(deliveryAddresses)
            deliveryAddressRV.isNestedScrollingEnabled = false
            deliveryAddressRV.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            val addressDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            addressDecoration.setDrawable(ContextCompat.getDrawable(deliveryAddressRV.context, R.drawable.ic_envelop_check)!!)

            deliveryAddressRV.addItemDecoration(addressDecoration)
            deliveryAddressRV.adapter = deliveryAddressAdapter
            // Tapping an address first clears the selection flags and sets addressSource to 0
            // through flag 1. It then publishes the chosen address and sets stepStatus to 3 in the
            // shared view model.
            deliveryAddressAdapter.onItemClick = { _, userData ->
                DeliveryAddressClickTask(1,this).run()
                viewModel?.userData?.value = userData
                viewModel?.stepStatus?.value = 3
            }
            // Deselects all addresses and hides the list while the dialog is open.
            // FirstAddressClicker makes the list visible again after a save.
            deliveryAddressAdapter.onEditClick = { position, _ ->
                for (address in deliveryAddresses) address.isSelected = false
                deliveryAddressRV.visibility = View.GONE
                openAddressEditor(deliveryAddresses[position])
            }
            // After 200 ms, flag 3 marks the first address as selected and stores it as
            // checkoutData.addressItem, giving the step a default address.
            Handler().postDelayed(DeliveryAddressClickTask(3, this), 200)

        }

        // The progress layout is hidden only for one specific cardType string. Other values leave
        // its visibility unchanged.
        viewModel?.deliveryData?.observe(viewLifecycleOwner) { data ->
            val checkoutDeliveryData = data
            if ("bKashGateway" == checkoutDeliveryData.cardType) {
                progressLayout.visibility = View.GONE

            }
        }

        // Copies the delivery charges and total, then redraws the free-delivery progress bar from
        // them.
        viewModel?.commonData?.observe(viewLifecycleOwner) { data ->
            val checkoutSummary = data

            firstMerchantCharge = checkoutSummary.deliveryCharge
            sameMerchantCharge = checkoutSummary.localDeliveryCharge
            otherMerchantCharge = checkoutSummary.extraDeliveryCharge
            totalPrice = checkoutSummary.totalPrice
            // Single-item order types use the single limit, and every other type uses the cart
            // limit. If this arrives before checkoutData, deliveryType is still NONE and the cart
            // limit is used.
            freeDeliveryLimit = if (deliveryType == OrderType.SINGLE || deliveryType == OrderType.EVENT_SINGLE) checkoutSummary.singleFreeDeliveryLimit else checkoutSummary.cartFreeDeliveryLimit
            if (freeDeliveryLimit == -1) {
                progressLayout.visibility = View.GONE
            } else {
                // Both totalPrice and the remaining amount are truncated to Int. For example, with
                // a limit of 1500 and a total of 1200.7 the remaining amount is 300. Once the
                // total reaches the limit, the fixed message is shown instead.
                val progressMsg = if (totalPrice.toInt() < freeDeliveryLimit) "আরো " + PriceFormatter.format((freeDeliveryLimit - totalPrice.toInt()).toString()) + " টাকার শপিং করলে ডেলিভারি চার্জ ফ্রি!" else "ডেলিভারি চার্জ ফ্রি!"
                progressMsgTV.text = progressMsg
                // The bar's maximum equals the limit, so progress measures the truncated total
                // directly against the threshold.
                progressBar.max = freeDeliveryLimit
                progressBar.secondaryProgress = 0
                // Animates from the bar's current progress to the new total over 200 ms, so
                // repeated updates move smoothly from where the bar already stands.
                val animation: ObjectAnimator = ObjectAnimator.ofInt(
                    progressBar,
                    "progress",
                    progressBar.progress,
                    totalPrice.toInt()
                )
                animation.duration = 200
                // A rising bar uses accelerate-decelerate, while a falling or unchanged bar uses
                // decelerate.
                if (progressBar.progress < totalPrice.toInt()) animation.interpolator =
                    AccelerateDecelerateInterpolator() else animation.interpolator =
                    DecelerateInterpolator()
                animation.addListener(ProgressAnimatorListener())
                animation.start()
            }
        }
        cartAdapter = CartAdapter(cartItems)
        cartAdapter.showCountLayout = true
        productRV.isNestedScrollingEnabled = false
        productRV.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        productRV.adapter = cartAdapter
        // Empty or null lists are ignored, so the adapter keeps showing the last non-empty cart
        // instead of going blank.
        viewModel?.cartItems?.observe(viewLifecycleOwner) {
            if (it != null) {
                val cItems = it

                if (cItems.isNotEmpty()) {

                    cartAdapter.productType = deliveryType

                    cartItems.clear()
                    cartItems.addAll(cItems)

                    // Remove buttons are hidden for EVENT_CART and GROUP_BUY, the same two types
                    // for which canUpdateQuantity refuses any change.
                    cartAdapter.showRemoveButton =
                        deliveryType != OrderType.EVENT_CART && deliveryType != OrderType.GROUP_BUY
                    cartAdapter.notifyDataSetChanged()
                }
            }
        }

        // The same listener class serves both buttons, and its kind selects increase or decrease.
        cartAdapter.onItemClick = QuantityChangeListener(0, this)
        cartAdapter.onEditClick = QuantityChangeListener(1, this)
        // Passes the item's current quantity, so inside canChangeQuantity only the removal
        // minimum-value check can fail. The decrease check never applies because the quantity is
        // not lower than itself.
        cartAdapter.onRemoveClick = {

            val cartDataModel = cartItems[it]

            if (canChangeQuantity(cartDataModel.dealQuantity, cartDataModel, true)) {
                // Removal is offered only when more than one item remains, and the actual removal
                // is left to RemoveItemContext after the user confirms.
                if (cartItems.size > 1) {

                    RetrofitSingleton.showAlert(
                        this,
                        "প্রোডাক্ট রিমুভ",
                        "আপনি কি সত্যিই কার্ট থেকে প্রোডাক্টটি ফেলে দিতে চান?",
                        true,
                        "হ্যাঁ",
                        null,
                        RemoveItemContext(this, cartDataModel, it)
                    ).show()
                } else {
                    // With a single item left, an alert is shown and nothing is removed.
                    RetrofitSingleton.showAlert(
                        this,
                        null,
                        "আপনার কার্টে সর্বনিম্ন ১ টি প্রোডাক্ট থাকতে হবে",
                    ).show()
                }

            }
        }

        // Builds a message for the tapped item's delivery category, appending the formatted charge
        // from the matching field that commonData filled.
        cartAdapter.onProductClick = { type, it ->
            val deliveryMsg: String = when (type) {
                DeliveryCategory.SameMerchantOtherProduct ->
                    "\u098f\u0995\u0987 \u09ae\u09be\u09b0\u09cd\u099a\u09c7\u09a8\u09cd\u099f\u09c7\u09b0 \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u09b9\u0993\u09df\u09be\u09df \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u099a\u09be\u09b0\u09cd\u099c \u09f3" + PriceFormatter.format((sameMerchantCharge).toString())
                DeliveryCategory.FirstMerchantFirstProduct ->
                    "\u09aa\u09cd\u09b0\u09a5\u09ae \u09ae\u09be\u09b0\u09cd\u099a\u09c7\u09a8\u09cd\u099f\u09c7\u09b0 \u09aa\u09cd\u09b0\u09a5\u09ae \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u09b9\u0993\u09df\u09be\u09df \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u099a\u09be\u09b0\u09cd\u099c \u09f3" + PriceFormatter.format((firstMerchantCharge).toString())
                DeliveryCategory.OtherMerchantFirstProduct ->
                    "\u0985\u09a8\u09cd\u09af \u09ae\u09be\u09b0\u09cd\u099a\u09c7\u09a8\u09cd\u099f\u09c7\u09b0 \u09aa\u09cd\u09b0\u09a5\u09ae \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u09b9\u0993\u09df\u09be\u09df \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u099a\u09be\u09b0\u09cd\u099c \u09f3" + PriceFormatter.format((otherMerchantCharge).toString())
                // Large products use the tapped item's own deliveryCharge rather than one of the
                // three shared charge fields.
                DeliveryCategory.LargeProduct ->
                    "\u09ac\u09dc \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u09b9\u0993\u09df\u09be\u09df \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u099a\u09be\u09b0\u09cd\u099c \u09f3" + PriceFormatter.format((cartItems[it].deliveryCharge).toString())
            }
            RetrofitSingleton.showAlert(this, "ডেলিভারি চার্জের তথ্য", deliveryMsg).show()
        }

        addAddressLayout.setOnClickListener {
            openAddressEditor()
        }

        // Single-item orders first copy their only item into the local cart, then close with flag
        // 1. All other types close with flag 0 straight away.
        moreShoppingLayout.setOnClickListener {
            if (deliveryType == OrderType.SINGLE || deliveryType == OrderType.EVENT_SINGLE) {
                // Takes the first item, because a single-type order is expected to carry exactly
                // one cart item.
                val cartItem = cartItems[0]
                // The existence check prevents a duplicate local cart row for the same dealId.
                // Both branches end in closeWithAction(1), and on insert this happens only after
                // the insert callback fires.
                cartRepository.isDealExitsInDB(cartItem.dealId) { isExist ->
                    if (!isExist){
                        val cartEntity = CartEntity(
                            0L,
                            cartItem.dealId,
                            cartItem.dealMerchantId,
                            cartItem.dealQuantity,
                            cartItem.dealSize ?: "",
                            cartItem.dealColor ?: "",
                            cartItem.eventId,
                            cartItem.eventType,
                            if (cartItem.isDealPerishable) 1 else 0,
                            cartItem.cardGroup,
                            System.currentTimeMillis(),
                        )
                        // The 0L id and the current time are passed for a new row. Missing size
                        // and color become empty strings, and perishability is stored as 1 or 0.
                        cartRepository.insertCartData(cartEntity) { closeWithAction(1) }

                    }else{
                        closeWithAction(1)

                    }
                }

            } else closeWithAction(0)


        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Opens AddressBookDialog for a new address when userData is null, or for editing an existing
     * entry. The onAddressSaved callback applies the result to deliveryAddresses and persists it.
     */
    fun openAddressEditor(userData: CheckoutUserData? = null) {

        val addressBookDialog = AddressBookDialog()
        // The dialog always receives a CheckoutData, falling back to a fresh instance before
        // checkoutData has emitted.
        val sData = checkoutData ?: CheckoutData()
        addressBookDialog.userData = userData
        addressBookDialog.checkoutData = sData

        addressBookDialog.show(parentFragmentManager, AddressBookDialog.TAG)

        // An id greater than 0 means an existing entry is being edited. Any other id adds a new
        // entry.
        addressBookDialog.onAddressSaved = { id, division, district, upazilla, address,
                                 mobile, alterMobile, districtName, thanaName, areaName,
                                 postCode, code ->

            if (id > 0) {
                // Edits are applied in place to the matching list element. If no entry has that
                // id, nothing changes and the list is still refreshed below.
                val optional = deliveryAddresses.find {
                    it.id ==  id

                }
                if (optional != null) {
                    optional.districtId = division
                    optional.thanaId = district
                    optional.areaId = upazilla
                    optional.address = address
                    optional.mobile = mobile
                    optional.alterMobile = alterMobile
                    optional.districtName = districtName
                    optional.thanaName = thanaName
                    optional.areaName = areaName
                    optional.postCode = postCode
                    optional.postCodeId = code
                }
            } else {
                // A new address uses the current time in milliseconds as its id, which keeps it
                // positive so later edits take the update branch.
                val deliveryUserData = CheckoutUserData(
                    System.currentTimeMillis(),
                    division,
                    district,
                    upazilla,
                    address,
                    mobile,
                    alterMobile,
                    districtName,
                    thanaName,
                    areaName,
                    postCode,
                    code
                )
                deliveryAddresses.add(deliveryUserData)
                addAddressTitleTV.text = "অন্য ডেলিভারি এড্রেস যোগ করুন"
            }

            deliveryAddressAdapter.notifyDataSetChanged()
            Handler().postDelayed(FirstAddressClicker(this), 200)

            if (checkoutData != null && checkoutData!!.addressSource == 0){
                // The whole list is written back as JSON only for addressSource 0, the same
                // condition under which it was loaded.
                val list = gson.toJson(deliveryAddresses, listType)
                sessionManager.deliveryAddressBook = list
            }
        }
    }


    class CartItemListToken : TypeToken<List<CheckoutUserData?>?>()

    // Kind 0 increases and kind 1 decreases the quantity of the item at the given position.
    class QuantityChangeListener(
        private val kind: Int,
        private val owner: CheckoutStepTwoFragment
    ) : (Int, Int) -> Unit {
        /**
         * The second argument from the adapter is not used. Both kinds recompute the quantity from
         * dealQuantity and change it only when canUpdateQuantity approves.
         */
        override fun invoke(position: Int, ignored: Int) {
            when (kind) {
                0 -> {
                    val item = owner.cartItems[position]
                    val quantity = item.dealQuantity + 1
                    // The stock limit passed in is quantityAfterBooking when positive, and
                    // otherwise the item's dealCartMaxLimit.
                    if (owner.canUpdateQuantity(quantity, item.quantityAfterBooking.takeIf { it > 0 } ?: item.dealCartMaxLimit, item)) {
                        owner.cartItems[position].dealQuantity = quantity
                        owner.cartAdapter.notifyDataSetChanged()
                        // Only CART orders persist the new quantity to the local cart repository.
                        // Other types change the quantity in memory and in the view model only.
                        if (owner.deliveryType == OrderType.CART) {
                            owner.cartRepository.updateQuantity(item.dealId, quantity, NoOpIntLambda2)
                        }
                        // Pushes the whole mutated list back so the shared view model sees the new
                        // quantities.
                        owner.viewModel?.replaceItems(owner.cartItems)
                    }
                }
                1 -> {
                    val item = owner.cartItems[position]
                    val quantity = item.dealQuantity - 1
                    if (owner.canUpdateQuantity(quantity, item.quantityAfterBooking.takeIf { it > 0 } ?: item.dealCartMaxLimit, item)) {
                        owner.cartItems[position].dealQuantity = quantity
                        owner.cartAdapter.notifyDataSetChanged()
                        if (owner.deliveryType == OrderType.CART) {
                            owner.cartRepository.updateQuantity(item.dealId, quantity, LogIntLambda)
                        }
                        owner.viewModel?.replaceItems(owner.cartItems)
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Runs 200 ms after an address save. It selects the first address, or reopens the editor when
     * none exist, and shows the address list again.
     */
    class FirstAddressClicker(private val bindingStep: CheckoutStepTwoFragment) :
        Runnable {
        override fun run() {
            // Because this runs after a delay, it checks first that the activity is not finishing
            // or destroyed. The cast requires the host to be a CheckoutActivity.
            if (!(bindingStep.activity as CheckoutActivity).isFinishing && !bindingStep.activity!!.isDestroyed) {
                if (bindingStep.deliveryAddresses.size > 0) {
                    bindingStep.deliveryAddressAdapter.setSelection(0)
                    bindingStep.checkoutData!!.addressItem = (bindingStep.deliveryAddresses[0])
                    if (bindingStep.checkoutData!!.addressSource == 0) bindingStep.addAddressTitleTV.text =
                        "অন্য ডেলিভারি এড্রেস যোগ করুন" else bindingStep.addAddressTitleTV.text =
                        "এই এড্রেস-এ ডেলিভারি করুন"
                } else {
                    bindingStep.addAddressTitleTV.text = "অন্য ডেলিভারি এড্রেস যোগ করুন"
                    // A click on the add-address layout calls openAddressEditor(), so an empty
                    // list sends the user straight back to the new-address dialog.
                    bindingStep.addAddressLayout.performClick()
                }
                if (bindingStep.deliveryAddressRV.visibility == View.GONE) {
                    bindingStep.deliveryAddressRV.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Each run first clears every address's isSelected flag. The flag then picks the follow-up: 0
     * opens a new-address editor, 1 resets addressSource to 0, 2 edits the first address, and 3
     * selects the first address.
     */
    class DeliveryAddressClickTask(private val flag: Int,
                                   private val bindingStep: CheckoutStepTwoFragment
    ) : Runnable {
        override fun run() {
            for (derStep in bindingStep.deliveryAddresses) {
                derStep.isSelected = false
                bindingStep.checkoutData!!.addressItem = (derStep)
            }
            when (flag) {
                0 -> {
                    bindingStep.deliveryAddressRV.visibility = View.GONE
                    bindingStep.openAddressEditor(null)
                }
                1 -> {
                    bindingStep.checkoutData!!.addressSource = 0
                    bindingStep.addAddressTitleTV.text = "অন্য ডেলিভারি এড্রেস যোগ করুন"
                }
                2 -> {
                    bindingStep.deliveryAddressRV.visibility = View.GONE
                    bindingStep.openAddressEditor(bindingStep.deliveryAddresses[0])
                }
                // Marking index 0, storing it as addressItem and calling setSelection(0) keep the
                // model, checkoutData and the adapter's highlight in agreement.
                3 -> {
                    if (bindingStep.deliveryAddresses.isNotEmpty()) {
                        bindingStep.deliveryAddresses[0].isSelected = true
                        bindingStep.checkoutData!!.addressItem = (bindingStep.deliveryAddresses[0])
                        bindingStep.addAddressTitleTV.text = "এই এড্রেস-এ ডেলিভারি করুন"
                        bindingStep.deliveryAddressAdapter.setSelection(0)
                    }
                }
            }
        }
    }

    /**
     * Flag 0 opens the category of the first cart item, and flag 1 closes the checkout with action
     * 0 after 200 ms.
     */
    class CartItemClickListener(private val flag: Int,
                                private val bindingStep: CheckoutStepTwoFragment
    ) :
        Runnable {
        override fun run() {

            when (flag) {
                0 -> {

                    // A null or empty categoryUrl shows an alert instead of starting navigation.
                    if (bindingStep.cartItems[0].categoryUrl == null || bindingStep.cartItems[0].categoryUrl!!.isEmpty()) {
                        RetrofitSingleton.showAlert(
                            bindingStep,
                            null,
                            "এই প্রোডাক্টের কোনো ক্যাটাগরি যুক্ত করা হয়নি।"
                        ).show()
                    } else {
                        // The slug is the text after the last '/'. For example, "a/b/shoes" gives
                        // "shoes". With no '/', lastIndexOf returns -1, so the whole URL is used.
                        bindingStep.startActivity(
                            Intent(
                                bindingStep.requireContext(),
                                SubCategoryActivity::class.java
                            )
                                .putExtra(
                                    "slug",
                                    bindingStep.cartItems[0].categoryUrl!!.subSequence(
                                        bindingStep.cartItems[0].categoryUrl!!.lastIndexOf(
                                            '/'
                                        ) + 1,
                                        bindingStep.cartItems[0].categoryUrl!!.length
                                    ).toString()
                                )
                                .putExtra("enableBackButton", true)
                        )
                    }
                }
                1 -> Handler().postDelayed({
                    bindingStep.closeWithAction(0)

                }, 200)
            }
        }
    }


    // Checks a new quantity against the order type, the allowed maximum and the minimum order value
    fun canUpdateQuantity(quantity: Int, stock: Int, cartItem: CartDataModel): Boolean {
        // EVENT_CART and GROUP_BUY never allow quantity changes, and the alert text depends on
        // which of the two it is.
        if (deliveryType != OrderType.EVENT_CART && deliveryType != OrderType.GROUP_BUY) {
            if (quantity < 1) {
                RetrofitSingleton.showAlert(
                    this,
                    null,
                    "প্রোডাক্টটি সর্বনিম্ন ১টি অর্ডার করতে হবে"
                ).show()
            } else {
                // The limit starts at dealCartMaxLimit and is replaced by stock when that limit is
                // -1, below 1, or not smaller than stock. For example, a limit of 5 with stock 3
                // gives 3, a limit of 5 with stock 10 gives 5, and a limit of -1 with stock 8
                // gives 8.
                var maxQuantity = cartItem.dealCartMaxLimit
                if (maxQuantity == -1 || 1 > maxQuantity || stock <= maxQuantity) {
                    maxQuantity = stock
                }
                // Only a quantity within the limit goes on to the minimum-order-value check. Every
                // refused path shows an alert and falls through to return false.
                if (quantity > maxQuantity) {
                    RetrofitSingleton.showAlert(
                        this,
                        null,
                        "প্রোডাক্টটি সর্বোচ্চ " + PriceFormatter.format(maxQuantity.toString()) + "টি অর্ডার করা যাবে"
                    ).show()
                } else if (canChangeQuantity(quantity, cartItem, false)) {
                    return true
                }
            }
        } else {
            RetrofitSingleton.showAlert(
                this,
                null,
                when (deliveryType) {
                    OrderType.EVENT_CART -> "BOGO এর ক্ষেত্রে প্রোডাক্টের পরিমান আপডেট করার সুযোগ নেই"
                    OrderType.GROUP_BUY -> "গ্রুপ শপিং এর ক্ষেত্রে প্রোডাক্টের পরিমান আপডেট করার সুযোগ নেই"
                    else -> "প্রোডাক্টের পরিমান আপডেট করার সুযোগ নেই"
                }
            ).show()
        }
        return false
    }

    /**
     * Returns false and shows an alert when a change would bring totalPrice below the minimum
     * order value from AppPrefs. priceControl applies to single-item types and cartPriceControl
     * applies to CART, while other types always pass.
     */
    fun canChangeQuantity(quantity: Int, cartItem: CartDataModel, isRemoval: Boolean): Boolean {
        if (isRemoval) {
            if (deliveryType == OrderType.SINGLE || deliveryType == OrderType.EVENT_SINGLE) {
                // Removal subtracts the whole line value. For example, with a total of 1000, a
                // price of 200 and a quantity of 2, 600 remains, which fails if the cart minimum
                // is 700.
                val filterValue = (totalPrice - cartItem.dealPrice * cartItem.dealQuantity).toInt()
                if (filterValue < sessionManager.priceControl) {
                    val minBalance = PriceFormatter.format(sessionManager.priceControl.toString())
                    RetrofitSingleton.showAlert(
                        this,
                        null,
                        HtmlCompat.fromHtml(getString(R.string.minimum_order_value_msg).replace("value", minBalance), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                    ).show()
                    return false
                }
            } else if (deliveryType == OrderType.CART) {
                val filterValue = (totalPrice - cartItem.dealPrice * cartItem.dealQuantity).toInt()
                if (filterValue < sessionManager.cartPriceControl) {
                    val minBalance = PriceFormatter.format(sessionManager.cartPriceControl.toString())
                    RetrofitSingleton.showAlert(
                        this,
                        null,
                        HtmlCompat.fromHtml(getString(R.string.minimum_order_value_msg).replace("value", minBalance), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                    ).show()
                    return false
                }
            }
        }
        // Applies only when the quantity goes down, and then subtracts one unit price. The
        // trailing else-if belongs to the inner if, so the CART check also runs only on a
        // decrease.
        if (quantity < cartItem.dealQuantity) if (deliveryType == OrderType.SINGLE || deliveryType == OrderType.EVENT_SINGLE) {
            val filterValue = (totalPrice - cartItem.dealPrice).toInt()
            if (filterValue < sessionManager.priceControl) {
                val minBalance = PriceFormatter.format(sessionManager.priceControl.toString())
                RetrofitSingleton.showAlert(
                    this,
                    null,
                    HtmlCompat.fromHtml(getString(R.string.minimum_order_value_msg).replace("value", minBalance), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                ).show()
                return false
            }
        } else if (deliveryType == OrderType.CART) {
            val filterValue = (totalPrice - cartItem.dealPrice).toInt()
            if (filterValue < sessionManager.cartPriceControl) {
                val minBalance = PriceFormatter.format(sessionManager.cartPriceControl.toString())
                RetrofitSingleton.showAlert(
                    this,
                    null,
                    HtmlCompat.fromHtml(getString(R.string.minimum_order_value_msg).replace("value", minBalance), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                ).show()
                return false
            }
        }
        return true
    }

    /**
     * The host activity finishes with RESULT_OK and an "actionFlag" extra, so whoever started it
     * for a result receives the flag, which is 0 or 1 in the shown calls.
     */
    fun closeWithAction(flag: Int) {
        val intent = Intent()
        intent.putExtra("actionFlag", flag)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }


    companion object {
        /**
         * Holds the fully qualified class name.
         */
        val TAG = CheckoutStepTwoFragment::class.java.name
    }

}
