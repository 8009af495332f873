package com.belrirex.app.android.checkout

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppPrefs
import app.cart2.CartDataModel
import app.checkout.delivery.CheckoutData
import app.checkout.delivery.CheckoutUserData
import app.checkout.ordertype.OrderType
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckoutActivityTest : AppTest() {

    private fun click(list: RecyclerView, position: Int) {
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    // A cart of two shirts, cash on delivery to the saved address: the review step
    private fun openStepThree(): CheckoutActivity {
        val address = CheckoutUserData(1, 1, 11, 111, "House 5, Road 2", "01712345678", districtName = "ঢাকা", thanaName = "ধানমন্ডি")
        signIn(1)
        AppPrefs.prefs.edit().putString("deliveryAddressBook", Gson().toJson(listOf(address))).commit()
        val item = CartDataModel(dealId = 1001, dealTitle = "শার্ট", dealQuantity = 2, dealMerchantId = 101, dealPrice = 890f, dealCartMaxLimit = 5)
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java)
            .putExtra("checkoutData", CheckoutData(cartType = OrderType.CART, cartSize = 1, cartList = listOf(item)))
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        idle()
        val next = checkout.findViewById<Button>(R.id.checkout_overall_next_step)
        click(checkout.findViewById(R.id.checkout_major_payment_rv), 2)
        next.performClick(); idle()
        click(checkout.findViewById(R.id.delivery_address_rv), 0)
        next.performClick(); idle()
        return checkout
    }

    // O2: the three steps, confirmed: the backend gets the order line
    @Test
    fun cartCheckoutPlacesOrder() {
        openStepThree().findViewById<Button>(R.id.checkout_overall_next_step).performClick()
        idle()
        val order = backend.store["orders"].last()
        assertEquals(listOf(1001, 2, 1, "MPD"), listOf(order["DealId"].asInt, order["Quantity"].asInt, order["CustomerId"].asInt, order["PaymentType"].asString))
    }

    // O3: a voucher applied at the review step goes with the order
    @Test
    fun voucherGoesWithOrder() {
        val checkout = openStepThree()
        checkout.findViewById<EditText>(R.id.checkout_voucher_code_ET).setText("WINTER100")
        checkout.findViewById<Button>(R.id.checkout_voucher_code_apply_btn).performClick()
        idle()
        checkout.findViewById<Button>(R.id.checkout_overall_next_step).performClick()
        idle()
        val order = backend.store["orders"].last()
        assertEquals(listOf("WINTER100", 100), listOf(order["VoucherCode"].asString, order["DiscountInAmount"].asInt))
    }
}
