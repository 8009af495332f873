package com.belrirex.app.android.ui.checkout_live

import android.content.Intent
import app.analytics.AppPrefs
import app.checkout.delivery.CheckoutUserData
import app.remote.model.CartProduct
import com.belrirex.app.android.AppTest
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CheckoutLiveActivityTest : AppTest() {

    // O4: a live product bought cash on delivery by a signed-in user: the product becomes a deal and the order is placed
    @Test
    fun liveProductOrderPlaced() {
        val address = CheckoutUserData(1, 1, 11, 111, "House 5, Road 2", "01712345678", districtName = "ঢাকা", thanaName = "ধানমন্ডি")
        signIn(1)
        AppPrefs.prefs.edit().putString("deliveryAddressBook", Gson().toJson(listOf(address))).commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckoutLiveActivity::class.java)
            .putParcelableArrayListExtra("productModelList", arrayListOf(CartProduct(1, "https://img.shop.example/l/1-1.jpg", 4500, "live/1")))
            .putExtra("merchantId", 101).putExtra("paymentMode", "cod")
        val live = Robolectric.buildActivity(CheckoutLiveActivity::class.java, intent).setup().get()
        idle()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        live.binding.payNowBtn.performClick()
        idle()
        val order = backend.store["orders"].last()
        val deal = backend.store["deals"].first { it["DealId"].asInt == order["DealId"].asInt }
        assertEquals(listOf(1, 1, 60, 1), listOf(deal["LiveProductId"].asInt, order["CustomerId"].asInt, order["ShippingCharge"].asInt, order["DistrictId"].asInt))
    }
}
