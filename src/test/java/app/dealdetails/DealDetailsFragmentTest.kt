package app.dealdetails

import android.content.Intent
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.search.ElasticSearchCategorywiseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DealDetailsFragmentTest : AppTest() {

    // P9: a search result opens the deal's details; the heart keeps it in the wishlist, the cart box puts it in the cart
    @Test
    fun dealFromSearchIsWishedAndCarted() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        controller.newIntent(Intent().putExtra("ElasticSearchActivity", true).putExtra("key", "X1"))
        idle()
        val home = controller.get()
        home.supportFragmentManager.fragments.filterIsInstance<ElasticSearchCategorywiseFragment>().single().onCategoryWiseDealClick(0)
        idle()
        val deal = home.supportFragmentManager.findFragmentByTag(DealDetailsFragment.getFragmentTag()) as DealDetailsFragment
        assertEquals("স্মার্টফোন এক্স১", deal.titleTextView.text.toString())
        deal.wishlistButton.performClick()
        assertTrue(deal.wishlistManager.findDealId(1004) > 0)
        deal.cartCheckBox.performClick()
        idle()
        assertEquals(1004, runBlocking(Dispatchers.IO) { deal.cartRepository.cartDao.getCartByDealId(1004)?.dealId })
    }
}
