package app.brivatro

import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrivaTroCategoryTest : AppTest() {

    // C11: one flash-deal tab per event from the backend; the first tab lists that event's deals
    @Test
    fun flashDealTabsListEventDeals() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val flash = BrivaTroCategoryFragment()
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, flash, BrivaTroCategoryFragment::class.java.name).addToBackStack(null).commit()
        idle()
        assertEquals(listOf("Winter sale", "Flash deals"), (0 until flash.brivaTroTab.tabCount).map { flash.brivaTroTab.getTabAt(it)!!.text.toString() })
        val first = flash.childFragmentManager.fragments.filterIsInstance<BrivaTroFragment>().first { it.eventId == 1 }
        assertEquals(listOf(1001, 1006, 1007), first.dealList.map { it.dealId })
    }
}
