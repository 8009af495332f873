package app.order.tracking

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderTrackingFragmentTest : AppTest() {

    // "track order" from the menu, searched by booking code: the product and each status the order went through
    @Test
    fun trackOrderByBookingCode() {
        val home = startHome()
        drawerItem(home, R.id.trackOrder)
        // The booking code is coupon 5001's id.
        home.findViewById<EditText>(R.id.orderTrackBookingCode).setText("5001")
        home.findViewById<LinearLayout>(R.id.orderTrackSearchBtn).performClick()
        idle()
        val statuses = home.findViewById<RecyclerView>(R.id.order_tracking_rv).adapter!!.itemCount
        // The title and the number of statuses (4) are compared together, so one failure shows
        // both values.
        assertEquals(listOf("ব্লুটুথ হেডফোন", "4"), listOf(home.findViewById<TextView>(R.id.order_info_name).text.toString(), "$statuses"))
    }
}
