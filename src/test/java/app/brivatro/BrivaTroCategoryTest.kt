package app.brivatro

import app.remote.model.HomeViewType
import backend.Store
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.page_home.HomeNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrivaTroCategoryTest : AppTest() {

    // "more" on the home flash strip opens the flash deals of the event the strip shows
    @Test
    fun flashStripMoreListsEventDeals() {
        val home = startHome()
        homeRow(home, HomeViewType.TYPE_FLASH_DEAL).findViewById<android.view.View>(R.id.item_view_home_flash_deal_more).performClick()
        idle()
        // The strip is read from the home fragment, and its deals must appear in the flash list in
        // the same order.
        val strip = (tapTab(home, 0) as HomeNewFragment).flashDeals.map { it.dealId }
        val flash = home.supportFragmentManager.findFragmentByTag(BrivaTroFragment2.getFragmentName()) as BrivaTroFragment2
        // Without this, two empty lists would pass the equality check.
        assertTrue(strip.isNotEmpty())
        assertEquals(strip, flash.dealList.map { it.dealId })
    }

    // one flash-deal tab per running event; the first tab lists that event's deals. Nothing in the app opens this screen: the test adds it
    @Test
    fun flashDealTabsListEventDeals() {
        val home = startHome()
        val flash = BrivaTroCategoryFragment()
        // Added directly under its class name as tag, since no screen in the app opens it.
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, flash, BrivaTroCategoryFragment::class.java.name).addToBackStack(null).commit()
        idle()
        // EndTime strings are compared as text, and >= keeps an event ending exactly now. Tabs are
        // expected in end-time order.
        val running = backend.store["events"].filter { it["EndTime"].asString >= Store.now() }.sortedBy { it["EndTime"].asString }
        assertEquals(running.map { it["EventName"].asString }, (0 until flash.brivaTroTab.tabCount).map { flash.brivaTroTab.getTabAt(it)!!.text.toString() })
        val first = flash.childFragmentManager.fragments.filterIsInstance<BrivaTroFragment>().first { it.eventId == running[0]["EventId"].asInt }
        assertEquals(running[0]["Deals"].asJsonArray.map { it.asJsonObject["DealId"].asInt }, first.dealList.map { it.dealId })
    }
}
