package app.dealdetails

import com.belrirex.app.android.AppTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DealDetailsFragmentTest : AppTest() {

    // a home row opens the deal's details; the heart keeps it in the wishlist, the cart box puts it in the cart
    @Test
    fun dealFromHomeIsWishedAndCarted() {
        val deal = openProduct(startHome(), 1004)
        assertEquals("স্মার্টফোন এক্স১", deal.titleTextView.text.toString())
        deal.wishlistButton.performClick()
        // findDealId returns a positive value only when the deal is in the wishlist.
        assertTrue(deal.wishlistManager.findDealId(1004) > 0)
        deal.cartCheckBox.performClick()
        idle()
        // The cart DAO is queried off the main thread. A null row means the deal was never carted,
        // and the equality then fails.
        assertEquals(1004, runBlocking(Dispatchers.IO) { deal.cartRepository.cartDao.getCartByDealId(1004)?.dealId })
    }
}
