package app.shopcart

import android.view.View
import app.analytics.PriceFormatter
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShopCartFragmentTest : AppTest() {

    // two products of two merchants put in the cart from their pages; the page's cart icon opens the cart grouped by merchant;
    // + and remove write back to cart_table
    @Test
    fun cartChangesQuantityAndRemoves() {
        val home = startHome()
        // Products 1003 and 1004 belong to merchants 101 and 102, so the cart shows two merchant
        // groups.
        addToCart(home, 1003)
        addToCart(home, 1004).requireView().findViewById<View>(R.id.deal_details_cart_icon).performClick()
        idle()
        val cart = home.supportFragmentManager.findFragmentByTag(ShopCartFragment.TAG) as ShopCartFragment
        // The cart list puts a header row per merchant (keyed by profileId) before its products
        // (keyed by dealId), so a row's position is not a product's index.
        assertEquals(listOf(true to 101, false to 1003, true to 102, false to 1004), cart.cartItemsInfo.map { it.isMerchant to if (it.isMerchant) it.profileId else it.dealId })
        val list = cart.requireView().findViewById<RecyclerView>(R.id.shop_cart_list)
        // Rows are found by dealId, because the header rows shift the products' positions.
        list.row(cart.cartItemsInfo.indexOfFirst { it.dealId == 1003 }).findViewById<View>(R.id.item_view_shop_cart_quantity_increase).performClick()
        idle()
        list.row(cart.cartItemsInfo.indexOfFirst { it.dealId == 1004 }).findViewById<View>(R.id.item_view_shop_cart_remove).performClick()
        idle()
        // the title counts the products left, not the merchants' header rows
        assertEquals(PriceFormatter.format(1, true), cart.binding!!.titleText.text.toString())
        var rows = emptyList<Pair<Int, Int>>()
        // Room refuses queries on the main thread, so the read runs on its own thread; join()
        // waits for it before the assert.
        Thread { rows = cart.repository.cartDao.getAllCartData().map { it.dealId to it.dealQuantity } }.apply { start(); join() }
        // The + tap took 1003 from 1 to 2, and 1004 is gone.
        assertEquals(listOf(1003 to 2), rows)
    }
}
