package app.sheba.checkout

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.customer.order.list.OrderStatusFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderListFragmentTest : AppTest() {

    // the last tab of the user panel's "my orders" lists the user's service bookings
    @Test
    fun serviceTabListsMyBookings() {
        // Only a signed-in session has bookings to list; the title asserted below is user 1's
        // first booking as the backend serves it.
        signIn(1)
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).myOrder.performClick()
        idle()
        val status = home.supportFragmentManager.fragments.filterIsInstance<OrderStatusFragment>().single()
        // The service tab is found by tabCount - 1, so tabs added before it don't move the one
        // under test.
        status.orderStatusTab.getTabAt(status.orderStatusTab.tabCount - 1)!!.view.performClick()
        idle()
        val tab = status.childFragmentManager.fragments.filterIsInstance<OrderListFragment>().single()
        // Row 0 has a view holder only once the list has laid out after the idle above; !! fails
        // the test when it hasn't.
        val row = tab.requireView().findViewById<RecyclerView>(R.id.orderListRecycleView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Sofa cleaning (5 seats)", row.findViewById<TextView>(R.id.tvSebaTitle).text.toString())
    }
}
