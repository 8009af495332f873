package app.voucher.payment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoucherLandingTest : AppTest() {

    // C18: the marketplace lists the backend's sellable vouchers; "buy" opens the purchase screen for that voucher
    @Test
    fun sellableVoucherOpensPurchase() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, VoucherLandingFragment(), VoucherLandingFragment::class.java.name).addToBackStack(null).commit()
        idle()
        val list = home.findViewById<RecyclerView>(R.id.rv_voucher_list)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.item_view_voucher_buy).performClick()
        idle()
        val buy = home.supportFragmentManager.findFragmentByTag("FragmentVoucherBuy") as VoucherBuyFragment
        assertEquals(2, buy.voucher!!.voucherId)
        assertEquals("10% voucher", buy.view!!.findViewById<TextView>(R.id.item_view_voucher_title).text.toString())
    }
}
