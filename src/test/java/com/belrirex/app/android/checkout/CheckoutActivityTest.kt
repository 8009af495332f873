package com.belrirex.app.android.checkout

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.checkout.web.CustomWebViewFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class CheckoutActivityTest : AppTest() {

    // A signed-in user's cart of two products of two merchants, put in from their pages, checked out from the cart to the review step
    // (each test its own products: the home feed recommends none the user has ordered)
    private fun openStepThree(first: Int, second: Int, user: Int = 1): Pair<CheckoutActivity, View> {
        signIn(user)
        val home = startHome()
        addToCart(home, first)
        addToCart(home, second).requireView().findViewById<View>(R.id.deal_details_cart_icon).performClick()
        idle()
        home.supportFragmentManager.findFragmentByTag(app.shopcart.ShopCartFragment.TAG)!!.requireView().findViewById<View>(R.id.shop_cart_checkout).performClick()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        return checkout to checkoutSteps(checkout)
    }

    // A signed-in user's cart of one product, put in from its page, checked out from the cart: gives the checkout it asks for
    private fun cartCheckout(dealId: Int, user: Int): android.content.Intent {
        signIn(user)
        val home = startHome()
        addToCart(home, dealId).requireView().findViewById<View>(R.id.deal_details_cart_icon).performClick()
        idle()
        home.supportFragmentManager.findFragmentByTag(app.shopcart.ShopCartFragment.TAG)!!.requireView().findViewById<View>(R.id.shop_cart_checkout).performClick()
        return shadowOf(home).nextStartedActivity
    }

    // the three steps, confirmed: the backend gets an order line for each product, to the address from the dialog, and the
    // order's confirmation page follows in the checkout
    @Test
    fun cartCheckoutPlacesOrder() {
        val before = backend.store["orders"].size
        val (checkout, next) = openStepThree(1003, 1004)
        next.performClick()
        idle()
        val orders = backend.store["orders"].drop(before)
        assertEquals(listOf(1003 to 1, 1004 to 1), orders.map { it["DealId"].asInt to it["Quantity"].asInt }.sortedBy { it.first })
        assertEquals(listOf(1, "MPD", 1, "House 9, Road 4, Mirpur"), orders.first().let { listOf(it["CustomerId"].asInt, it["PaymentType"].asString, it["DeliveryDist"].asInt, it["CustomerBillingAddress"].asString) })
        val page = checkout.supportFragmentManager.fragments.filterIsInstance<CustomWebViewFragment>().single()
        assertEquals(listOf(true, 31), listOf(orders.any { it["CouponId"].asInt == page.orderId }, page.pageType))
    }

    // an unknown voucher code is refused with the backend's reason; a valid one applied at the review step goes with the order
    @Test
    fun voucherGoesWithOrder() {
        val (checkout, next) = openStepThree(1005, 1010)
        val code = checkout.findViewById<EditText>(R.id.checkout_voucher_code_ET)
        code.setText("NOSUCH1")
        checkout.findViewById<View>(R.id.checkout_voucher_code_apply_btn).performClick()
        idle()
        assertEquals("Invalid voucher code", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        code.setText("WINTER100")
        checkout.findViewById<View>(R.id.checkout_voucher_code_apply_btn).performClick()
        idle()
        next.performClick()
        idle()
        val order = backend.store["orders"].last()
        assertEquals(listOf("WINTER100", 100), listOf(order["VoucherCode"].asString, order["DiscountInAmount"].asInt))
    }

    // a product removed from the list at the shipping step, the removal confirmed, is not ordered (another user: the
    // home feed recommends none the user has ordered)
    @Test
    fun removedProductIsNotOrdered() {
        val before = backend.store["orders"].size
        signIn(2)
        val home = startHome()
        addToCart(home, 1003)
        addToCart(home, 1004).requireView().findViewById<View>(R.id.deal_details_cart_icon).performClick()
        idle()
        home.supportFragmentManager.findFragmentByTag(app.shopcart.ShopCartFragment.TAG)!!.requireView().findViewById<View>(R.id.shop_cart_checkout).performClick()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        val next = checkout.findViewById<View>(R.id.checkout_overall_next_step)
        checkout.findViewById<RecyclerView>(R.id.checkout_major_payment_rv).row(2).performClick(); idle()
        next.performClick(); idle()
        saveAddress(checkout)
        checkout.findViewById<RecyclerView>(R.id.product_list_rv).row(1).findViewById<View>(R.id.item_view_shop_cart_remove).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        checkout.findViewById<RecyclerView>(R.id.delivery_address_rv).row(0).performClick(); idle()
        next.performClick(); idle()
        next.performClick(); idle()
        assertEquals(1, backend.store["orders"].drop(before).size)
    }

    // A percentage voucher applied at the review step is worked out again, in the total shown, on the cart left after a product
    // is removed at the shipping step (10 % of deal 1006's 1490, not of the two products' 2640)
    @Test
    fun percentVoucherFollowsTheSmallerCart() {
        val (checkout, _) = openStepThree(1006, 1007, user = 2)
        checkout.findViewById<EditText>(R.id.checkout_voucher_code_ET).setText("SAVE10")
        checkout.findViewById<View>(R.id.checkout_voucher_code_apply_btn).performClick(); idle()
        checkout.findViewById<com.google.android.material.tabs.TabLayout>(R.id.checkOut_tabLayout).getTabAt(1)!!.view.performClick(); idle()
        checkout.findViewById<RecyclerView>(R.id.product_list_rv).row(1).findViewById<View>(R.id.item_view_shop_cart_remove).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(149, checkout.totalDiscount)
    }

    // A product the backend sets no per-user limit for (0) goes from the cart to checkout: at the shipping step "+" raises its
    // quantity to 2 (up to the stock left), with no alert of a maximum
    @Test
    fun quantityRaisedWithoutCartLimit() {
        backend.store.deal(1009)!!.addProperty("QtnLimitPerUser", 0)
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, cartCheckout(1009, 2)).setup().get()
        idle()
        checkout.findViewById<RecyclerView>(R.id.checkout_major_payment_rv).row(2).performClick(); idle()
        checkout.findViewById<View>(R.id.checkout_overall_next_step).performClick(); idle()
        saveAddress(checkout)
        val shown = ShadowDialog.getLatestDialog()
        val products = checkout.findViewById<RecyclerView>(R.id.product_list_rv)
        products.row(0).findViewById<View>(R.id.item_view_shop_cart_quantity_increase).performClick()
        idle()
        assertEquals(null, ShadowDialog.getLatestDialog().takeIf { it !== shown }?.findViewById<TextView>(android.R.id.message)?.text?.toString())
        assertEquals(app.analytics.PriceFormatter.format(2, false), products.row(0).findViewById<TextView>(R.id.item_view_shop_cart_quantity_count).text.toString())
    }

    // The network down when checkout's first step loads the payment methods: a toast tells the connection error
    @Test
    fun paymentMethodsNetworkErrorShown() {
        val started = cartCheckout(1002, 2)
        val port = backend.port
        backend.stop()
        try {
            Robolectric.buildActivity(CheckoutActivity::class.java, started).setup()
            idle()
            assertEquals("Failed to connect to /127.0.0.1:$port", ShadowToast.getTextOfLatestToast())
        } finally {
            backend = BackendServer.start()
            System.setProperty("app.baseUrl", backend.url)
        }
    }
}
