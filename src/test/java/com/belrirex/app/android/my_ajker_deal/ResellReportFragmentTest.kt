package com.belrirex.app.android.my_ajker_deal

import android.widget.Button
import androidx.cardview.widget.CardView
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.earnmoney.ResellLandingFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResellReportFragmentTest : AppTest() {

    // "my income" of a reseller opens the income report with the orders the reseller earned from
    @Test
    fun resellerIncomeReport() {
        // The one order that names user 1 as reseller, with a commission; it is the single row the
        // report is expected to list.
        backend.store["orders"] += JsonObject().apply {
            addProperty("CouponId", 5101); addProperty("CustomerId", 2); addProperty("DealId", 1001); addProperty("Quantity", 1); addProperty("UnitPrice", 799)
            addProperty("Status", 4); addProperty("ResellerId", 1); addProperty("Commission", 80); addProperty("InsertedOn", "2026-12-05T10:00:00")
        }
        signIn(1)
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).ivMyEarnMoney.performClick()
        idle()
        // This card opens the earning area whose bottom navigation is driven next.
        home.supportFragmentManager.fragments.filterIsInstance<ResellLandingFragment>().single().requireView().findViewById<CardView>(R.id.AdProductListCv).performClick()
        idle()
        // Setting selectedItemId runs the navigation listener the same way a tap does.
        home.findViewById<BottomNavigationView>(R.id.earn_money_bottom_navigation).selectedItemId = R.id.menu_earn_navigation_my_earn
        idle()
        home.findViewById<Button>(R.id.statMntBtn).performClick()
        idle()
        val report = home.supportFragmentManager.fragments.filterIsInstance<ResellReportFragment>().single()
        // One row, for the order seeded above.
        assertEquals(1, report.recycleviewAjkerCash.adapter!!.itemCount)
    }
}
