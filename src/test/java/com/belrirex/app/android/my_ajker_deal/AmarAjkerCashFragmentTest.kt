package com.belrirex.app.android.my_ajker_deal

import android.content.Context
import android.content.Intent
import backend.credit
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AmarAjkerCashFragmentTest : AppTest() {

    // A12: the cash statement link lists the user's AD cash transactions from the server
    @Test
    fun cashStatement() {
        credit(backend.store, 1, "adcash", 30, "Conversion", "Credit")
        signIn(1, "Rahim Uddin", "rahim@example.com", "01712345678", "secret1")
        val home = startHome { putExtra("balance_statement", true) }
        val cash = home.supportFragmentManager.fragments.filterIsInstance<AmarAjkerCashFragment>().single()
        assertEquals(1, cash.recycleviewAjkerCash.adapter!!.itemCount)
    }
}
