package app.sheba.location

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.checkout.web.CustomWebViewFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ShebaBookingTest : AppTest() {

    private fun HomeActivity.top(): Fragment = supportFragmentManager.fragments.last()
    private fun row(list: RecyclerView, position: Int = 0): View = list.findViewHolderForAdapterPosition(position)!!.itemView
    private fun Fragment.tapRow(list: Int) { row(requireView().findViewById(list)).performClick(); idle() }
    private fun Fragment.tap(button: Int) { requireView().findViewById<View>(button).performClick(); idle() }

    // from the home services row: location, the tapped service's sub-category, service, partner, schedule, checkout; the booking reaches the shop's backend
    @Test
    fun bookHomeService() {
        signIn(1, name = "Rahim Uddin", mobile = "01712345678")
        val home = startHome()
        shebaService(home, 0)
        home.top().tapRow(R.id.sheba_subCat_recyclerView)
        home.top().apply { row(requireView().findViewById(R.id.sheba_service_recyclerView)).findViewById<View>(R.id.item_view_sheba_service_add_btn).performClick(); tap(R.id.sheba_service_proceed_card) }
        home.top().apply { tapRow(R.id.sheba_partner_recyclerView); tap(R.id.btn_enter_proceed) }
        // the schedule's first date chip shows today's month name and date number
        val chip = row(home.top().requireView().findViewById(R.id.schedule_service_date_rv))
        assertEquals(SimpleDateFormat("MMM dd", Locale.US).format(Date()), listOf(R.id.schedule_month_name, R.id.schedule_date_name).joinToString(" ") { chip.findViewById<TextView>(it).text })
        home.top().apply { tapRow(R.id.schedule_service_date_rv); tapRow(R.id.schedule_service_provoder_time_rv); tap(R.id.btn_enter_proceed) }
        home.top().apply { requireView().findViewById<EditText>(R.id.addressTv).setText("House 5, Road 2, Dhanmondi"); tap(R.id.check_order_confirm_button) }
        val booked = backend.store["serviceOrders"].last()
        assertEquals(listOf("1", "801", "Sofa cleaning (5 seats)", "1350", "House 5, Road 2, Dhanmondi"),
            listOf("customerId", "partner", "serviceName", "price", "address").map { booked[it].asString })
        assertTrue(home.top() is CustomWebViewFragment)
    }
}
