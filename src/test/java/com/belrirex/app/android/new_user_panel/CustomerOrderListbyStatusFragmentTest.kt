package com.belrirex.app.android.new_user_panel

import android.content.Context
import app.customer.order.list.OrderStatusFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomerOrderListbyStatusFragmentTest : AppTest() {

    // "my orders" from the user panel, tab "delivered": the user's delivered orders
    @Test
    fun ordersByStatus() {
        signIn(1, "Rahim Uddin", "rahim@example.com", "01712345678", "secret1")
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).myOrder.performClick()
        idle()
        val orders = home.supportFragmentManager.fragments.filterIsInstance<OrderStatusFragment>().single()
        // Tab 5 is the delivered tab, whose list holds orders of status 4.
        orders.orderStatusTab.getTabAt(5)!!.view.performClick()
        idle()
        // Several status lists can sit in the child manager at once, so the list is picked by its
        // status; single fails on none or more than one.
        val delivered = orders.childFragmentManager.fragments.filterIsInstance<CustomerOrderListbyStatusFragment>().single { it.status == 4 }
        assertEquals(1, delivered.mOrderListRecycleView.adapter!!.itemCount)
    }
}
