package app.recharge

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BalanceHistoryFragmentTest : AppTest() {

    // A16: the recharge history from the user panel lists the user's recharges
    @Test
    fun rechargeHistory() {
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
}
