package app.shopcart

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cart2.CartEntity
import app.cart2.CartRepository
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShopCartFragmentTest : AppTest() {

    // O1: the cart shows the Room rows with the backend's prices, grouped by merchant; + and remove write back to cart_table
    @Test
    fun cartChangesQuantityAndRemoves() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val repo = CartRepository(home)
        repo.insertCartData(CartEntity(dealId = 1001, merchantId = 101, dealQuantity = 1)) {}
        repo.insertCartData(CartEntity(dealId = 1004, merchantId = 102, dealQuantity = 2)) {}
        idle()
        home.openCart()
        idle()
        val cart = home.supportFragmentManager.findFragmentByTag(ShopCartFragment.TAG) as ShopCartFragment
        assertEquals(listOf(true, false, true, false), cart.cartItemsInfo.map { it.isMerchant })
        val list = cart.requireView().findViewById<RecyclerView>(R.id.shop_cart_list)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val row = list.findViewHolderForAdapterPosition(cart.cartItemsInfo.indexOfFirst { it.dealId == 1001 })!!.itemView
        row.findViewById<TextView>(R.id.item_view_shop_cart_quantity_increase).performClick()
        idle()
        list.findViewHolderForAdapterPosition(cart.cartItemsInfo.indexOfFirst { it.dealId == 1004 })!!.itemView
            .findViewById<ImageView>(R.id.item_view_shop_cart_remove).performClick()
        idle()
        var rows = emptyList<CartEntity>()
        Thread { rows = repo.cartDao.getAllCartData() }.apply { start(); join() }
        assertEquals(listOf(1001 to 2), rows.map { it.dealId to it.dealQuantity })
    }
}
