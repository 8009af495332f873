/*
 * Runs the first checkout step, where the user picks regular or express delivery and a payment
 * medium, and turns that choice into a CheckoutDeliveryData. All state comes from and returns to
 * an activity-scoped CheckoutViewModel. The checkoutData observer records order type and product
 * flags and starts loading payment mediums. The commonData observer compares the order total with
 * a minimum and toggles cartEligible, which switches the adapter's special-delivery mode. A
 * payment selection, or a group-buy member result, publishes deliveryData and stepStatus, where 1
 * keeps the user on this step and 2 lets them move on.
 */
package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.RetrofitSingleton
import app.checkout.ordertype.OrderType
import app.checkout.ordertype.DeliveryType
import app.checkout.delivery.CheckoutDeliveryData
import app.network.api.DeliveryInfoApi
import com.belrirex.app.android.remote.applyDefaultSettings
import app.payment.medium.CheckoutLimits
import app.payment.medium.PaymentMediumModel
import com.belrirex.app.android.R
import java.util.ArrayList
import java.util.Locale

/**
 * Every view field is bound in onViewCreated, so touching any lateinit field before that throws
 * UninitializedPropertyAccessException.
 */
class CheckoutStepOneFragment : Fragment() {

    lateinit var deliveryTypeLayout: LinearLayout
    private lateinit var mejorPaymentRV: RecyclerView

    lateinit var progressBar: ProgressBar
    private lateinit var emptyViewGroupBuy: CardView

    private lateinit var regularDeliveryLayout: LinearLayout
    lateinit var eDeliveryLayout: LinearLayout
    private lateinit var edhSubTitleTV: TextView
    lateinit var edhSpeedTV: TextView
    private lateinit var eallSubTitleTV: TextView
    lateinit var eallSpeedTV: TextView
    private lateinit var rallSubTitleTV: TextView
    lateinit var rallSpeedTV: TextView
    private lateinit var rdhSubTitleTV: TextView
    lateinit var rdhSpeedTV: TextView
    private lateinit var rLinearDeliveryLayout: LinearLayout
    private lateinit var regularLinearLayout: LinearLayout
    private lateinit var eLinearDeliveryLayout: LinearLayout
    private lateinit var expressLinearLayout: LinearLayout
    private lateinit var deliveryTypeTitle1: ImageView
    private lateinit var rTitleTV: ImageView
    private lateinit var eTitleTV: ImageView
    lateinit var customMessageIcon: ImageView
    lateinit var rDeliveryLayout: LinearLayout
    private lateinit var expressView: View
    private lateinit var regularView: View
    lateinit var deliveryTitle: TextView
    private lateinit var rSeparatorView: ImageView
    private lateinit var eSeparatorView: ImageView


    private lateinit var apiService: DeliveryInfoApi
    lateinit var paymentAdapterMajor: PaymentMediumAdapter
    /**
     * When null, each limit copied into CheckoutDeliveryData falls back to 0.
     */
    var merchantSettings: CheckoutLimits? = null

    /**
     * Positions in this list are used as adapter positions when a payment id is selected
     * programmatically, and the cartEligible observer leaves the adapter alone while the list is
     * empty.
     */
    var paymentMethods: MutableList<PaymentMediumModel> = ArrayList()
    /**
     * Chooses between singleMinimum and cartMinimum, skips the eligibility check for BANGLA_MEDS,
     * and turns on the group-buy path.
     */
    var checkoutType = OrderType.NONE

    /**
     * Starts as NORMAL to match the adapter's initial setDeliveryType. Only the two tab click
     * listeners change it, and it decides which charge a payment selection uses.
     */
    private var deliveryType = DeliveryType.NORMAL
    var viewModel: CheckoutViewModel? = null
    /**
     * This class only ever sets it to true, when a delivery info has productSize "L"; it then
     * blocks special delivery.
     */
    var hasLargeProduct = false
    var codDeliveryCharge = 0
    var paymentId = "0"
    var extraCharge = 0
    /**
     * Local mirror of the view model balance, compared with the applied charge when payment id 2
     * is chosen.
     */
    private var balance = 0f


    /**
     * Local copy of the view model flag, so the commonData observer writes the LiveData only when
     * the value actually changes.
     */
    private var cartEligible = false
    /**
     * Order total thresholds for eligibility; a value of 0 never grants eligibility because the
     * check requires cost > 0.
     */
    var singleMinimum = 0
    var cartMinimum = 0

    /**
     * Each delivery tab remembers its own selected row, with -1 meaning none, so switching tabs
     * can restore it; a selection under one type clears the other's index.
     */
    private var regularSelectedIndex = -1
    private var expressSelectedIndex = -1
    var selectedTag = ""


    companion object {
        val EMPTY_INSTANCE: CheckoutStepOneFragment? = null
        /**
         * Fully qualified class name, usable as a fragment tag.
         */
        val TAG : String = CheckoutStepOneFragment::class.java.name
    }


    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_checkout_step_one, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are bound before any observer is registered, because the observers write to these
        // views.
        progressBar = view.findViewById(R.id.progressBar)
        mejorPaymentRV = view.findViewById(R.id.checkout_major_payment_rv)
        val emptyView = view.findViewById<ImageView>(R.id.empty_view)
        emptyViewGroupBuy = view.findViewById(R.id.empty_view_group_buy)

        deliveryTypeLayout = view.findViewById(R.id.delivery_type_layout)
        deliveryTitle = view.findViewById(R.id.deliveryTitle)
        rDeliveryLayout = view.findViewById(R.id.regular_delivery_layout)
        rLinearDeliveryLayout = view.findViewById(R.id.rLinear_delivery_layout)
        regularDeliveryLayout = view.findViewById(R.id.regular_delivery_layout)
        rTitleTV = view.findViewById(R.id.deliveryTypeTitle1)
        deliveryTypeTitle1 = view.findViewById(R.id.deliveryTypeTitle1)
        rdhSubTitleTV = view.findViewById(R.id.deliveryTypeSubTitle1)
        rdhSpeedTV = view.findViewById(R.id.deliveryTypeSpeed1)
        rallSubTitleTV = view.findViewById(R.id.deliveryTypeSubTitle2)
        rallSpeedTV = view.findViewById(R.id.deliveryTypeSpeed2)
        rSeparatorView = view.findViewById(R.id.deliveryTypeSeparator1)

        expressView = view.findViewById(R.id.express_view)
        regularView = view.findViewById(R.id.regular_view)
        eDeliveryLayout = view.findViewById(R.id.express_delivery_layout)
        eLinearDeliveryLayout = view.findViewById(R.id.eLinear_delivery_layout)

        regularLinearLayout = view.findViewById(R.id.regular_linear_layout)
        expressLinearLayout = view.findViewById(R.id.express_linear_layout)
        eTitleTV = view.findViewById(R.id.deliveryTypeTitle2)
        edhSubTitleTV = view.findViewById(R.id.deliveryTypeSubTitle3)
        edhSpeedTV = view.findViewById(R.id.deliveryTypeSpeed3)
        eallSubTitleTV = view.findViewById(R.id.deliveryTypeSubTitle4)
        eallSpeedTV = view.findViewById(R.id.deliveryTypeSpeed4)
        eSeparatorView = view.findViewById(R.id.deliveryTypeSeparator2)
        customMessageIcon = view.findViewById(R.id.customMessageTV)

        apiService = RetrofitSingleton.getRetrofit(context, "apiBase").create(DeliveryInfoApi::class.java)
        // Scoping to the activity shares one CheckoutViewModel with every fragment of the same
        // activity; if activity is null, viewModel stays null and every viewModel?. call below is
        // skipped.
        viewModel = activity?.run {
            ViewModelProvider(this).get(CheckoutViewModel::class.java)
        }

        // For example, eligibility true with no large product and a loaded list turns special
        // delivery on; true with a large product, or false, turns it off; an empty list changes
        // nothing.
        viewModel?.cartEligible?.observe(viewLifecycleOwner, Observer {
            cartEligible = it
            if (cartEligible && !hasLargeProduct && paymentMethods.isNotEmpty()) {
                paymentAdapterMajor.isSpecialDelivery = true
                paymentAdapterMajor.notifyDataSetChanged()
            }
            else if (paymentMethods.isNotEmpty()){
                paymentAdapterMajor.isSpecialDelivery = false
                paymentAdapterMajor.notifyDataSetChanged()
            }
        })

        // Built with NORMAL and the current balance, which is still 0 here; the real balance
        // arrives later through the balance LiveData.
        paymentAdapterMajor = PaymentMediumAdapter(paymentMethods).apply {
            setDeliveryType(DeliveryType.NORMAL)
            this.balance = this@CheckoutStepOneFragment.balance
            setShowSpecial(true)


        }

        // The loaded value is not returned; it arrives through the balance observer below.
        viewModel?.loadBalance()

        // Keeps the fragment copy and the adapter copy of the balance in step.
        viewModel?.balance?.observe(viewLifecycleOwner, Observer {
            balance = it
            paymentAdapterMajor.balance = it
        })

        viewModel?.checkoutData?.observe(viewLifecycleOwner, Observer {
            // A null emission is ignored, so the previous order type and flags remain.
            if (it == null) return@Observer
            checkoutType = it.cartType
            paymentId = it.paymentType ?: "0"

            extraCharge = it.extraCharge

            it.deliveryInfo?.let { info ->
                if (info.productSize == "L") {
                    hasLargeProduct = true

                }
                codDeliveryCharge = info.saradeshCODDeliveryCharge
            }
            // A group buy hides the delivery tabs and payment list; its delivery data is built
            // later in the groupMemberDetails observer once loadGroupBuy delivers.
            if (checkoutType == OrderType.GROUP_BUY) {
                deliveryTypeLayout.visibility = View.GONE
                mejorPaymentRV.visibility = View.GONE
                emptyViewGroupBuy.visibility = View.VISIBLE

                viewModel?.loadGroupBuy(it.dealId, it.groupBuyId)
            }
            // Payment mediums load for every order type, group buy included.
            progressBar.visibility = View.VISIBLE
            viewModel?.loadPaymentMediums()

            viewModel?.checkoutDataLiveData?.observe(viewLifecycleOwner, CheckoutDataObserver(this))
        })

        // Group-buy members get a fixed cash-on-delivery choice with type "MPD" and method
        // "Manual", the same pair as payment id 4. The charge comes from the member details, and
        // stepStatus 2 is set at once, so no payment row has to be picked.
        viewModel?.groupMemberDetails?.observe(viewLifecycleOwner, Observer {
            val charge = it.deliveryChargeService.outsideDhakaCodPaymentDeliveryCharge
            val deliveryData = CheckoutDeliveryData(
                charge,
                deliveryType.name.lowercase(Locale.US),
                "MPD",
                "Manual",
                "ক্যাশ অন ডেলিভারি",
                "https://static.shop.example/images/paymentmethodimage/cod.svg",
                merchantSettings?.minimunSingleOrderAmount ?: 0,
                merchantSettings?.minimumCartOrderAmount ?: 0,
                merchantSettings?.merchantSecondaryDeliveryCharge ?: 0,
                actualDeliveryCharge = it.deliveryChargeService.outsideDhakaCodPaymentDeliveryCharge

            )

            viewModel?.deliveryData?.value = deliveryData
            viewModel?.stepStatus?.value = 2
        })

        // Sets eligibility from the order total. For example, SINGLE with singleMinimum 500 and
        // totalPrice 620.7 gives 620 >= 500, so eligibility becomes true; a total of 499.9
        // truncates to 499 and clears it if it was set. BANGLA_MEDS orders leave eligibility
        // untouched.
        viewModel?.commonData?.observe(viewLifecycleOwner, Observer {
            if (checkoutType != OrderType.BANGLA_MEDS) {
                val cost = when (checkoutType) {
                    OrderType.SINGLE, OrderType.EVENT_SINGLE -> {
                        singleMinimum
                    }
                    else -> {
                        cartMinimum
                    }
                }
                if (cost > 0 && it.totalPrice.toInt() >= cost && !hasLargeProduct) {
                    if (!cartEligible) {
                        viewModel?.cartEligible?.value = true
                    }
                }
                else if (cartEligible) {
                    viewModel?.cartEligible?.value = false
                }
            }


        })

        // Handles a selection requested by payment id rather than by a tap; ids <= 0 are ignored.
        viewModel?.selectedPaymentId?.observe(viewLifecycleOwner, Observer { id ->
            if (id > 0) {
                val index = paymentMethods.indexOfFirst { it.id == id }
                if (index >= 0 && index < paymentMethods.size) {
                    // Simulates a tap on the matching row. findViewHolderForAdapterPosition
                    // returns null for a row that is not laid out, in which case no click happens,
                    // but stepStatus is still set to 2.
                    mejorPaymentRV.findViewHolderForAdapterPosition(index)?.itemView?.performClick()
                    viewModel?.stepStatus!!.value = 2
                }
                // Resetting to 0 consumes the request, so posting the same id again fires a new
                // selection.
                viewModel?.selectedPaymentId!!.value = 0
            }
        })

        mejorPaymentRV.apply {
            setHasFixedSize(false)
            applyDefaultSettings()
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@CheckoutStepOneFragment.paymentAdapterMajor
            this@CheckoutStepOneFragment.paymentAdapterMajor.apply {
                // selectedIndex here is the adapter's own property, because this lambda runs
                // inside the adapter's apply block. The charge is read from the column for the
                // current delivery type; any other type keeps it at 0.
                onPaymentSelected = { selectedItem, paymentMedium ->
                    var charge = 0
                    deliveryType.let {
                        if (it == DeliveryType.NORMAL) {
                            charge = paymentMedium.deliveryCharges.regularDeliveryCharge
                            regularSelectedIndex = selectedIndex
                            expressSelectedIndex = -1
                        }
                        else if (it == DeliveryType.EXPRESS) {
                            charge = paymentMedium.deliveryCharges.expressDeliveryCharge
                            expressSelectedIndex = selectedIndex
                            regularSelectedIndex = -1
                        }
                    }

                    // the special charge replaces the regular/express one while special delivery is on
                    val appliedCharge = if (paymentAdapterMajor.isSpecialDelivery) {
                        // For example, with regular 60, special 30 and special delivery on, the
                        // applied charge is 30, while the 60 is still passed separately as the
                        // base charge argument.
                        paymentMedium.deliveryCharges.specialDeliveryCharge
                    } else {
                        charge
                    }
                    val paymentMethod: String
                    val paymentType: String

                    when (paymentMedium.id) {
                        // Maps the medium id to the method and type strings written into
                        // CheckoutDeliveryData.
                        1 -> {
                            paymentMethod = "bKashGateway"
                            paymentType = "MPS"
                        }
                        2 -> {
                            paymentMethod = "Internal"
                            paymentType = "ADC"
                        }
                        3 -> {
                            paymentMethod = "Card"
                            paymentType = "OPS"
                        }
                        4 -> {
                            paymentMethod = "Manual"
                            paymentType = "MPD"
                        }
                        5 -> {
                            paymentMethod = "EMI"
                            paymentType = "EMI"
                        }
                        6 -> {
                            paymentMethod = "ROCKET"
                            paymentType = "MPS"
                        }

                        else -> {
                            // Unknown ids still produce a delivery data, with empty method and
                            // type strings.
                            paymentMethod = ""
                            paymentType = ""
                        }
                    }
                    val deliveryData = CheckoutDeliveryData(
                        appliedCharge,
                        deliveryType.name.lowercase(Locale.US),
                        paymentType,
                        paymentMethod,
                        paymentMedium.name,
                        paymentMedium.icon,
                        merchantSettings?.minimunSingleOrderAmount ?: 0,
                        merchantSettings?.minimumCartOrderAmount ?: 0,
                        merchantSettings?.merchantSecondaryDeliveryCharge ?: 0,
                        merchantSettings?.cartFreeDeliveryLimit ?: 0,
                        merchantSettings?.singleFreeDeliveryLimit ?: 0,
                        merchantSettings?.banglaMedsDeliveryCharge ?: 0,
                        charge,
                        merchantSettings?.otherMerchantDeliveryCharge ?: 0,
                        merchantSettings?.sameDayDeliveryCharge ?: 0,
                        paymentMedium.id,
                        paymentMedium.deliveryType
                    )
                    viewModel?.deliveryData?.value = deliveryData


                    if (paymentMedium.id == 2 && this@CheckoutStepOneFragment.balance < appliedCharge) {
                        // deliveryData has already been published, so it keeps the wallet choice
                        // even when this check holds the step. For example, a balance of 50
                        // against an applied charge of 60 shows the alert and sets stepStatus to
                        // 1.
                        RetrofitSingleton.showAlert(
                            this@CheckoutStepOneFragment,
                            "নির্দেশনা",
                            "আপনার পর্যাপ্ত ডেমোশপ ব্যালান্স নেই",
                            false,
                            "ঠিক আছে",
                            ""
                        ) { }
                            .show()
                        viewModel?.stepStatus?.value = 1
                    }
                    else {
                        // Every other medium, or a wallet balance that covers the charge, lets the
                        // user continue.
                        viewModel?.stepStatus?.value = 2
                    }

                }
            }
            rDeliveryLayout.setOnClickListener {
                // Restyling comes first; the type switch and index restore follow, and
                // notifyDataSetChanged redraws every row for the new type.
                applyRegularSelection()

                deliveryType = DeliveryType.NORMAL
                paymentAdapterMajor.setDeliveryType(deliveryType)
                // Restores the index remembered for the regular tab, which is -1 if nothing was
                // picked under it.
                paymentAdapterMajor.selectedIndex = regularSelectedIndex
                paymentAdapterMajor.notifyDataSetChanged()
            }



            // Applies the inverse of applyRegularSelection inline, painting express active and
            // regular inactive, then switches the adapter to EXPRESS.
            eDeliveryLayout.setOnClickListener {
                eDeliveryLayout.background = requireContext().getDrawable(R.drawable.ic_active_bubble)
                rLinearDeliveryLayout.background = requireContext().getDrawable(R.drawable.checkout_regular_border)
                regularDeliveryLayout.background = requireContext().getDrawable(R.drawable.aa_test)
                eLinearDeliveryLayout.background= requireContext().getDrawable(R.drawable.aa_test)
                eTitleTV.setImageDrawable(requireContext().getDrawable(R.drawable.ic_express_white))

                regularLinearLayout.background = requireContext().getDrawable(R.color.colorTransparent)
                expressLinearLayout.background = requireContext().getDrawable(R.drawable.checkout_bg_color)

                rTitleTV.background = requireContext().getDrawable(R.color.colorTransparent)
                eTitleTV.background = requireContext().getDrawable(R.color.color_blue)

                expressView.background = requireContext().getDrawable(R.color.color_blue)
                regularView.background = requireContext().getDrawable(R.color.colorView)


                edhSubTitleTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_blue))
                edhSpeedTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_blue))
                eallSubTitleTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_blue))
                eallSpeedTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_blue))

                eSeparatorView.setImageDrawable(requireContext().getDrawable(R.drawable.ic_seperator_blue))

                // regular gray
                rTitleTV.setImageDrawable(requireContext().getDrawable(R.drawable.ic_regular_g))
                rdhSubTitleTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextInActive))
                rdhSpeedTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextInActive))
                rallSubTitleTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextInActive))
                rallSpeedTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextInActive))

                rSeparatorView.setImageDrawable(requireContext().getDrawable(R.drawable.ic_seperator_gray))

                deliveryType = DeliveryType.EXPRESS
                paymentAdapterMajor.setDeliveryType(deliveryType)
                // Restores the index remembered for the express tab, which is -1 if nothing was
                // picked under it.
                paymentAdapterMajor.selectedIndex = expressSelectedIndex
                paymentAdapterMajor.notifyDataSetChanged()
            }


        }
    }

    override fun onDetach() {
        super.onDetach()

    }

   /**
    * Only restyles the views, painting the regular tab active and the express tab gray. Callers
    * must set deliveryType and the adapter themselves, as the regular tab listener does.
    * requireContext throws when the fragment is not attached, so call this only while it is
    * attached.
    */
   fun applyRegularSelection(){
       regularDeliveryLayout.background = requireContext().getDrawable(R.drawable.ic_active_bubble)
       eLinearDeliveryLayout.background = requireContext().getDrawable(R.drawable.checkout_regular_border)
       eDeliveryLayout.background = requireContext().getDrawable(R.drawable.aa_test)
       rLinearDeliveryLayout.background= requireContext().getDrawable(R.drawable.aa_test)
       deliveryTypeTitle1.background = requireContext().getDrawable(R.drawable.checkout_bg_color)

       expressView.background = requireContext().getDrawable(R.color.colorView)
       regularView.background = requireContext().getDrawable(R.color.color_blue)
       regularLinearLayout.background = requireContext().getDrawable(R.drawable.checkout_bg_color)
       expressLinearLayout.background = requireContext().getDrawable(R.color.colorTransparent)

       rTitleTV.setImageDrawable(requireContext().getDrawable(R.drawable.ic_regular_w))
       rTitleTV.background = requireContext().getDrawable(R.color.color_blue)
       eTitleTV.background = requireContext().getDrawable(R.color.colorTransparent)

       rdhSubTitleTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_blue))
       rdhSpeedTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_blue))
       rallSubTitleTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_blue))
       rallSpeedTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_blue))

       rSeparatorView.setImageDrawable(requireContext().getDrawable(R.drawable.ic_seperator_blue))

       eTitleTV.setImageDrawable(requireContext().getDrawable(R.drawable.ic_ic_express_gray))
       edhSubTitleTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextInActive))
       edhSpeedTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextInActive))
       eallSubTitleTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextInActive))
       eallSpeedTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextInActive))

       eSeparatorView.setImageDrawable(requireContext().getDrawable(R.drawable.ic_seperator_gray))
   }

}
