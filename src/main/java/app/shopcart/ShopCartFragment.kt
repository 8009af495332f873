/*
 * Shows the shopping cart. It reads stored deal ids from CartRepository, asks the view model for
 * their product rows, and lists them. From those rows it computes a total that drives the checkout
 * button and two threshold progress bars. onViewCreated wires the repository, preferences, API,
 * adapter, click handlers, a one-time Firebase read and the state observer, and only then calls
 * loadCartItems. proceedToCheckout copies the non-merchant rows into CartDataModel entries and
 * opens CheckoutActivity. A result for request code 600 repeats that once the session reports a
 * logged-in user.
 */
package app.shopcart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.analytics.PriceFormatter
import app.cart.CartDataListModel
import app.cart2.CartDataModel
import app.cart2.CartRepository
import app.checkout.delivery.CheckoutData
import app.checkout.ordertype.OrderType
import app.data.RetrofitSingleton
import app.network.api.DealDetailsApi
import app.product.model.Product
import app.ui.binding.ShopCartBinding
import com.belrirex.app.android.checkout.CheckoutActivity
import com.google.firebase.database.FirebaseDatabase
import payment.model.CartDeliveryCharge
import kotlin.math.roundToInt

class ShopCartFragment : Fragment() {

    companion object {
        const val TAG = "ShopCartFragment"
    }

    /**
     * Created on first access rather than when the fragment is constructed.
     */
    val viewModel: ShopCartViewModel by lazy(LazyServiceHolder(this, null, null))

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through ?. and
     * becomes a no-op while no view exists.
     */
    var binding: ShopCartBinding? = null
    /**
     * These four are assigned in onViewCreated; reading one earlier, for example sessionManager in
     * onActivityResult before a view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var cartAdapter: CartAdapter
    lateinit var repository: CartRepository
    lateinit var sessionManager: AppPrefs
    lateinit var dealDetailsApi: DealDetailsApi

    /**
     * Rows handed to CartAdapter; rows whose isMerchant is true are skipped by the total and by
     * checkout.
     */
    val cartItemsInfo = ArrayList<CartDataListModel>()
    /**
     * Refilled from the repository on every load, and joined with commas for the checkout
     * analytics call, so ids 12 and 40 log as "12,40".
     */
    val cartProductIds = ArrayList<Int>()
    /**
     * Cleared on each load; while it holds any id, proceedToCheckout shows a toast and stops.
     */
    val cartDeals = HashSet<Int>()
    val frequentlyBoughtProducts = ArrayList<Product>()

    /**
     * Each listener stays null unless the host context implements the matching interface.
     */
    var cartListener: CartRefreshListener? = null
    var activityListener: CartInteractionListener? = null

    /**
     * Starts as a default CartDeliveryCharge; both progress methods hide their bar while isActive
     * is false or their limit is zero or less.
     */
    var deliveryChargeConfig = CartDeliveryCharge()
    var deviceId = ""
    var cartRequestCode = 0
    /**
     * The only request code onActivityResult reacts to.
     */
    val requestCode = 600
    var maxCartItems = 0
    var cartType = 0
    /**
     * Reset to false on every load; while true, only the delivery bar and its message are hidden,
     * while the bKash bar is unaffected.
     */
    var isCheckoutInProgress = false
    var isReturningFromCheckout = false
    /**
     * Total of the non-merchant rows including collection charge, written by updateCartTotals and
     * read by both progress bars and the checkout analytics call.
     */
    var totalPrice = 0

    /**
     * One host may implement both interfaces and then fills both fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CartRefreshListener) cartListener = context
        if (context is CartInteractionListener) activityListener = context
    }

    /**
     * Inflates without attaching, because the fragment manager adds the returned root to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = ShopCartBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repository = CartRepository(requireContext())
        sessionManager = AppPrefs.getInstance(requireContext())
        deviceId = sessionManager.deviceId
        dealDetailsApi = RetrofitSingleton.getRetrofit(requireContext(), "apiBase").create(DealDetailsApi::class.java)

        cartAdapter = CartAdapter(requireContext(), cartItemsInfo)
        cartAdapter.listener = CartItemListener(this)
        binding?.firstListView?.layoutManager = LinearLayoutManager(requireContext())
        // With nested scrolling off, the list's drags are handled together with its scrolling
        // parent instead of separately.
        binding?.firstListView?.isNestedScrollingEnabled = false
        binding?.firstListView?.adapter = cartAdapter

        binding?.iconImage?.setOnClickListener(BackPressClickListener(this))
        binding?.emptyImage?.setOnClickListener(ImageClickListener(this))
        binding?.shopMoreButton?.setOnClickListener(ShopMoreClickListener(this))
        binding?.continueShoppingButton?.setOnClickListener(ContinueShoppingClickListener(this))
        binding?.checkoutButton?.setOnClickListener(CheckoutClickListener(this))

        // Tied to viewLifecycleOwner, so updates stop after onDestroyView, once binding is null.
        viewModel._cartState.observe(viewLifecycleOwner, ShopCartStateObserver(this))

        // addListenerForSingleValueEvent delivers one snapshot and then detaches, so later changes
        // at this path are not seen until the view is created again.
        FirebaseDatabase.getInstance().getReference("rootParents")
            .child("CartDeliveryChargeOnLargePrice").child("key")
            .addListenerForSingleValueEvent(FirebaseCartListener(this))

        // Kept last because it uses repository and cartAdapter, which are created above.
        loadCartItems()
    }

    /**
     * After this, pending callbacks that update the UI through binding?. do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * resultCode and data are not consulted; only the request code and the login state decide
     * whether checkout is retried.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && sessionManager.isLoggedIn) {
            proceedToCheckout()
        }
    }

    /**
     * Rebuilds the cart from the repository's deal ids. The callback first resets the ids, the
     * stock-out set, the checkout flag and the cart type, so values from the previous load do not
     * carry over. With no ids, it clears the rows and totals at once without going through the
     * view model. Otherwise it hands the ids to loadCartProducts and observes the result with
     * CartListObserver.
     */
    fun loadCartItems() {
        repository.getAllDealIds { dealIds ->
            cartProductIds.clear()
            cartProductIds.addAll(dealIds)
            cartDeals.clear()
            isCheckoutInProgress = false
            cartType = 0
            // An empty cart never reaches the view model; the title shows a formatted zero and
            // totals update without animation.
            if (dealIds.isEmpty()) {
                cartItemsInfo.clear()
                cartAdapter.notifyDataSetChanged()
                binding?.titleText?.text = PriceFormatter.format(0, true)
                updateCartTotals(false, false)
            } else {
                // The observer is bound to viewLifecycleOwner, so it stops with the view.
                viewModel.loadCartProducts(dealIds).observe(viewLifecycleOwner, CartListObserver(this))
            }
        }
    }

    /**
     * Each non-merchant row adds unit price times quantity, plus that amount's collection charge
     * rounded to a whole number. For example, 250 × 2 = 500, and 2.5% of 500 is 12.5, which
     * roundToInt makes 13, so the row adds 513. The two progress updates run last because both
     * read the new totalPrice.
     */
    fun updateCartTotals(increase: Boolean, animate: Boolean) {
        val deals = cartItemsInfo.filter { !it.isMerchant }
        totalPrice = deals.sumOf {
            val price = it.productPrice.appDiscountPrice * it.cartDealQuantity
            price + (price * (it.collectionChargePercentage / 100.0)).roundToInt()
        }
        binding?.totalText?.text = "৳ ${PriceFormatter.format(totalPrice, true)}"
        // Depends on deal rows only, so a list holding only isMerchant rows counts as empty and
        // disables checkout.
        if (deals.isEmpty()) {
            binding?.thirdLayout?.visibility = View.VISIBLE
            binding?.sectionLayout?.visibility = View.GONE
            binding?.checkoutButton?.isEnabled = false
        } else {
            binding?.thirdLayout?.visibility = View.GONE
            binding?.sectionLayout?.visibility = View.VISIBLE
            binding?.checkoutButton?.isEnabled = true
        }
        updateBikashProgress(increase, animate)
        updateDeliveryChargeMessage(increase, animate)
    }

    /**
     * Shows how far totalPrice has got toward the bKash payment limit. The bar is hidden when the
     * config is inactive, the limit is not positive (which also keeps the division from hitting
     * zero) or the total is zero. With a total of 1500 and a limit of 2000, 1500 * 100 / 2000
     * gives 75 and bkashMessage shows. From 2000 upward, bkashTitle shows and the bar is capped at
     * 100.
     */
    fun updateBikashProgress(increase: Boolean, animate: Boolean) {
        val limit = deliveryChargeConfig.bkashPaymentMaxPriceLimit
        // Returns without changing anything when the view is gone.
        val bar = binding?.bkashProgressBar ?: return
        if (!deliveryChargeConfig.isActive || limit <= 0 || totalPrice == 0) {
            bar.visibility = View.GONE
            binding?.bkashMessageText?.visibility = View.GONE
            return
        }
        bar.visibility = View.VISIBLE
        binding?.bkashMessageText?.visibility = View.VISIBLE
        binding?.bkashMessageText?.text =
            if (totalPrice >= limit) deliveryChargeConfig.bkashTitle else deliveryChargeConfig.bkashMessage
        showProgress(bar, totalPrice * 100 / limit, increase, animate)
    }

    /**
     * Works like updateBikashProgress against productMaxPriceLimit with the title and message
     * texts. It is also hidden while isCheckoutInProgress is true.
     */
    fun updateDeliveryChargeMessage(increase: Boolean, animate: Boolean) {
        val limit = deliveryChargeConfig.productMaxPriceLimit
        val bar = binding?.deliveryProgressBar ?: return
        if (!deliveryChargeConfig.isActive || limit <= 0 || totalPrice == 0 || isCheckoutInProgress) {
            bar.visibility = View.GONE
            binding?.deliveryMessageText?.visibility = View.GONE
            return
        }
        bar.visibility = View.VISIBLE
        binding?.deliveryMessageText?.visibility = View.VISIBLE
        binding?.deliveryMessageText?.text =
            if (totalPrice >= limit) deliveryChargeConfig.title else deliveryChargeConfig.message
        showProgress(bar, totalPrice * 100 / limit, increase, animate)
    }

    /**
     * Caps the target at 100, so 150 becomes 100. Without animation, primary and secondary
     * progress jump straight to that value; with animation, ProgressAnimationTask starts from the
     * bar's current progress.
     */
    private fun showProgress(bar: ProgressBar, target: Int, increase: Boolean, animate: Boolean) {
        val progress = target.coerceAtMost(100)
        if (animate) {
            ProgressAnimationTask(bar, bar.progress, progress, increase, progress).execute()
        } else {
            bar.progress = progress
            bar.secondaryProgress = progress
        }
    }

    /**
     * Stops with a toast while cartDeals holds any id. Otherwise it copies each non-merchant row
     * into a CartDataModel, wraps the copies as CheckoutData of type CART, starts CheckoutActivity
     * and logs the checkout with the joined ids and totalPrice.
     */
    fun proceedToCheckout() {
        if (cartDeals.isNotEmpty()) {
            RetrofitSingleton.showToast(requireContext(), "* স্টক আউট হয়ে যাওয়া প্রোডাক্ট কার্ট থেকে সরিয়ে দিন")
            return
        }
        val cartList = ArrayList<CartDataModel>()
        for (item in cartItemsInfo) {
            if (item.isMerchant) continue
            cartList.add(
                CartDataModel(
                    dealId = item.dealId,
                    dealTitle = item.dealTitle,
                    dealQuantity = item.cartDealQuantity,
                    dealSize = item.selectedSize,
                    dealColor = item.selectedColor,
                    dealImage = item.imageLink,
                    dealMerchantId = item.profileId,
                    dealPrice = item.productPrice.appDiscountPrice.toFloat(),
                    dealRegularPrice = item.productPrice.regularPrice,
                    dealDeliverySize = item.deliveryChargeInfo.productSize,
                    dealCommission = item.commissionPerCoupon,
                    isDealPerishable = item.isDealPerishable == 1,
                    flagUnlockCommission = item.unlockCommission,
                    eventId = item.eventId,
                    eventType = item.eventType,
                    deal24HourDelivery = item.isHoursAvailable,
                    dealCartMaxLimit = item.qtnLimitPerUser,
                    dealMerchantName = item.merchantName,
                    collectionChargePercent = item.collectionChargePercentage,
                    quantityAfterBooking = item.qtnAfterBooking,
                    cardGroup = item.cardGroup
                )
            )
        }
        // cartSize counts only the copied deal rows, not merchant rows.
        val checkoutData = CheckoutData(cartType = OrderType.CART, cartSize = cartList.size, cartList = cartList)
        isReturningFromCheckout = true
        val intent = Intent(requireContext(), CheckoutActivity::class.java)
        // putExtra accepts this object only because CheckoutData is Parcelable or Serializable;
        // changing that type breaks the call.
        intent.putExtra("checkoutData", checkoutData)
        startActivity(intent)
        // The logged ids come from cartProductIds, which holds every stored id, not only the rows
        // copied above.
        AnalyticsTracker.logCheckout(requireContext(), cartProductIds.joinToString(","), totalPrice, "Cart")
    }

    /**
     * Pops this fragment manager's back stack when it has entries. Otherwise, or when the fragment
     * is detached, it falls back to the activity's back handling, which does nothing if no
     * activity is attached.
     */
    fun popBackStackIfNeeded() {
        if (isAdded && parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.onBackPressed()
        }
    }
}
