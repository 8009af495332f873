package app.voucher.payment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.belrirex.ui.listeners.AmarDiscountVoucherFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoucherLandingTest : AppTest() {

    // the voucher push opens the user's vouchers, whose market button lists the backend's sellable vouchers; "buy" opens the purchase screen for that voucher
    @Test
    fun sellableVoucherOpensPurchase() {
        // A push with notificationType "24" lands on AmarDiscountVoucherFragment, found below by
        // its class-name tag.
        val home = push("notificationType" to "24")
        // On this screen the toolbar's cart button opens the voucher market.
        home.supportFragmentManager.findFragmentByTag(AmarDiscountVoucherFragment::class.java.name)!!.requireView().findViewById<View>(R.id.custom_toolbar_cart_btn).performClick()
        idle()
        val list = home.supportFragmentManager.findFragmentByTag(VoucherLandingFragment::class.java.name)!!.requireView().findViewById<RecyclerView>(R.id.rv_voucher_list)
        // The backend sells one voucher, so row 0 is the one bought.
        assertEquals(1, list.adapter!!.itemCount)
        list.row(0).findViewById<TextView>(R.id.item_view_voucher_buy).performClick()
        idle()
        // VoucherBuyFragment is tagged with a literal, unlike the screens found by class name.
        val buy = home.supportFragmentManager.findFragmentByTag("FragmentVoucherBuy") as VoucherBuyFragment
        // The purchase screen holds the tapped voucher: id 2, titled "10% voucher".
        assertEquals(2, buy.voucher!!.voucherId)
        assertEquals("10% voucher", buy.view!!.findViewById<TextView>(R.id.item_view_voucher_title).text.toString())
    }
}
