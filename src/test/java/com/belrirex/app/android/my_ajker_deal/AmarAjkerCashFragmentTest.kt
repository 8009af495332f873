package com.belrirex.app.android.my_ajker_deal

import backend.credit
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.belrirex_wallet.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AmarAjkerCashFragmentTest : AppTest() {

    // A12: the user panel's cash details open the wallet, whose statement lists the user's AD cash transactions from the server
    @Test
    fun cashStatement() {
        credit(backend.store, 1, "adcash", 30, "Conversion", "Credit")
        signIn(1)
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).ajkerCashDetails.performClick()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        idle()
        wallet.findViewById<android.view.View>(R.id.wallet_statement_button).performClick()
        idle()
        val cash = wallet.supportFragmentManager.fragments.filterIsInstance<AmarAjkerCashFragment>().single()
        assertEquals(1, cash.recycleviewAjkerCash.adapter!!.itemCount)
    }
}
