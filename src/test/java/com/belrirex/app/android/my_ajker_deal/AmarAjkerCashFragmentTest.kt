package com.belrirex.app.android.my_ajker_deal

import android.view.View
import android.widget.TextView
import app.checkout.web.CustomWebViewFragment
import backend.adCash
import backend.credit
import backend.history
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import com.belrirex.app.android.belrirex_wallet.WalletActivity
import com.belrirex.app.android.belrirex_wallet.WalletSelectionFragment
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.utilities.BelriRexWebView
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AmarAjkerCashFragmentTest : AppTest() {

    // the user panel's cash details open the wallet, whose statement lists the user's AD cash transactions from the server,
    // credits (+) and debits (-) (the stand-in's store lives for the class: the recharge test's payment may be among them)
    @Test
    fun cashStatement() {
        credit(backend.store, 1, "adcash", 30, "Conversion", "Credit")
        credit(backend.store, 1, "adcash", 10, "Voucher", "Debit")
        signIn(1)
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).ajkerCashDetails.performClick()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        idle()
        wallet.findViewById<android.view.View>(R.id.wallet_statement_button).performClick()
        idle()
        val cash = wallet.supportFragmentManager.fragments.filterIsInstance<AmarAjkerCashFragment>().single()
        val rows = history(backend.store, 1, "adcash", "")
        assertEquals(rows.map { if (it["TransactionType"].asString == "Debit") "(-)" else "(+)" },
            rows.indices.map { cash.recycleviewAjkerCash.row(it).findViewById<TextView>(R.id.transactionAmount).text.takeLast(3).toString() })
    }

    // the wallet's recharge with bKash records the payment unconfirmed; the home screen opens the cash recharge page,
    // and when the page reports through the app's bridge that it was paid, the payment is confirmed: the cash grows
    @Test
    fun walletRecharge() {
        FirebaseDatabase.getInstance().getReference("AdWallet").child("key").setValue("1,3")
        signIn(1)
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).ajkerCashDetails.performClick()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        idle()
        wallet.findViewById<View>(R.id.wallet_recharge_button).performClick()
        idle()
        val recharge = wallet.supportFragmentManager.findFragmentByTag("WalletSelectionFragment") as WalletSelectionFragment
        recharge.rechargeAmountEt.setText("100")
        recharge.mBkashDeliveryRadioButton.performClick()
        recharge.rechargeAmountBtn.performClick()
        idle()
        val cash = adCash(backend.store, 1)
        val payment = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        idle()
        val page = payment.supportFragmentManager.findFragmentById(R.id.containerHome) as CustomWebViewFragment
        val adCashId = backend.store["transactions"].last()["Id"].asInt
        assertTrue(shadowOf(page.webView).lastLoadedUrl.endsWith("&Amount=100&Type=bKashGateway&AdCashId=$adCashId"))
        (shadowOf(page.webView).getJavascriptInterface("Android") as BelriRexWebView.JsBridge).goToLocationForAdCashRecharge(1, "", "$adCashId")
        idle()
        assertEquals(cash + 100, adCash(backend.store, 1))
    }

    // the statement, recreated by the system (a rotation), loads the user's transactions again
    @Test
    fun cashStatementRecreated() {
        credit(backend.store, 1, "adcash", 30, "Conversion", "Credit")
        signIn(1)
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).ajkerCashDetails.performClick()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup()
        idle()
        wallet.get().findViewById<View>(R.id.wallet_statement_button).performClick()
        idle()
        wallet.recreate()
        idle()
        val cash = wallet.get().supportFragmentManager.fragments.filterIsInstance<AmarAjkerCashFragment>().single()
        assertEquals(history(backend.store, 1, "adcash", "").size, cash.adapter.transactions.size)
    }
}
