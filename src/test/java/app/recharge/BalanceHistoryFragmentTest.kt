package app.recharge

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checkout.web.CustomWebViewFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.row
import com.belrirex.app.android.utilities.BelriRexWebView
import com.google.firebase.database.FirebaseDatabase
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BalanceHistoryFragmentTest : AppTest() {

    // the recharge history from the user panel lists the user's recharges
    @Test
    fun rechargeHistory() {
        // The recharge is stored before sign-in and start, because the history reads the backend
        // when it opens.
        backend.store["recharges"] += JsonObject().apply {
            addProperty("CustomerId", 1); addProperty("CustomerMobile", "01712345678"); addProperty("Amount", 50)
            addProperty("Operator", "GP"); addProperty("RechargeStatus", "S"); addProperty("RechargeDate", "2026-12-10T10:00:00")
        }
        signIn(1)
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).myBalanceRecharge.performClick()
        idle()
        val history = home.supportFragmentManager.fragments.filterIsInstance<BalanceHistoryFragment>().single().requireView()
        assertEquals(1, history.findViewById<RecyclerView>(R.id.recyclerViewBalanceHistory).adapter!!.itemCount)
    }

    // 50 taka to a GP number (017), paid by bKash, opens the recharge payment page with the amount, the operator
    // and the payment type; when the page reports success through the app's bridge the user is back on the recharge form
    @Test
    fun rechargeBalance() {
        val config = FirebaseDatabase.getInstance().getReference("rootParents")
        // Both limit pairs are 20 to 1000, so the 50 taka amount passes either check.
        config.child("ADRechargeLimit").child("key").setValue(mapOf("lowerLimitNormal" to 20, "upperLimitNormal" to 1000, "lowerLimitADC" to 20, "upperLimitADC" to 1000))
        // bKash is entry 0, so row 0 of the payment list yields Type=bKashGateway in the page url.
        config.child("advancedPaymentTypeList").child("key").setValue(mapOf("0" to mapOf("paymentTypeID" to 1, "paymentTypeName" to "bKash"), "1" to mapOf("paymentTypeID" to 2, "paymentTypeName" to "Card")))
        signIn(1)
        val home = startHome()
        // nothing in the app opens the recharge form (the panel's recharge item opens the history): added by hand
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, BalanceRechargeFragment()).addToBackStack(null).commit()
        idle()
        val form = home.supportFragmentManager.fragments.filterIsInstance<BalanceRechargeFragment>().single()
        form.rechargeAmount.setText("50")
        form.rechargeMobileNo.setText("01712345678")
        form.proceedButton.performClick()
        idle()
        val payment = home.supportFragmentManager.fragments.filterIsInstance<RechargeFragment>().single().requireView()
        payment.findViewById<RecyclerView>(R.id.rv_payment_type).row(0).performClick()
        payment.findViewById<View>(R.id.btn_recharge_proceed_submit).performClick()
        idle()
        val page = home.supportFragmentManager.fragments.filterIsInstance<CustomWebViewFragment>().single()
        val url = shadowOf(page.webView).lastLoadedUrl
        // The CM value starts with a fixed prefix followed by a part not fixed here, so the url is
        // matched only at its start and end. cid=1 is the signed-in user.
        assertTrue(url, url.startsWith("https://m.store.example/MSingleOrder/RechargeBalanceFromApp.aspx?cid=1&CM=mbl_recharge-01712345678-"))
        // The GP operator follows from the 017 prefix of the number.
        assertTrue(url, url.endsWith("&Amount=50&Type=bKashGateway&ConnectionType=prepaid&Operator=GP"))
        (shadowOf(page.webView).getJavascriptInterface("Android") as BelriRexWebView.JsBridge).goToLocationForRecharge(50, "01712345678", "GP")
        // The bridge call above stands in for the page's success report, and idling lets the
        // return to the form commit.
        idle()
        // Success must leave the same form instance at the top of the container.
        assertEquals(form, home.supportFragmentManager.findFragmentById(R.id.containerHome))
    }
}
