package app.customer.order.list

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.points
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment
import com.belrirex.app.android.row
import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.belrirex.app.android.my_ajker_deal.services.ReviewUploadSrvice
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OrderStatusFragmentTest : AppTest() {

    // "My orders" from the user panel's tab, on its first tab (all orders) for the signed-in user
    private fun openOrders(): CustomerOrderListbyStatusFragment {
        signIn(1)
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).myOrder.performClick()
        idle()
        val orders = home.supportFragmentManager.fragments.filterIsInstance<OrderStatusFragment>().single()
        return orders.childFragmentManager.fragments.filterIsInstance<CustomerOrderListbyStatusFragment>().first { it.status == 5 }
    }

    // the list shows the user's orders, newest first; cancelling the processing one cancels it at the backend; its button then
    // re-orders it ("relive"), which goes to the backend with the signed-in user's mobile and email
    @Test
    fun cancelOrderFromList() {
        val all = openOrders()
        assertEquals(listOf(5002, 5003, 5001), all.orders.map { it.couponId })
        val list = all.requireView().findViewById<RecyclerView>(R.id.orderList_recycleView)
        list.row(0).findViewById<Button>(R.id.btn_order_cancel).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val order = backend.store["orders"].first { it["CouponId"].asInt == 5002 }
        assertEquals(5, order["Status"].asInt)
        list.row(0).findViewById<Button>(R.id.btn_order_cancel).performClick()
        idle()
        assertEquals(listOf("01712345678", "rahim@example.com"), listOf(order["ReliveMobile"]?.asString, order["ReliveEmail"]?.asString))
    }

    // "delivered? yes" on the order in shipment, its delivery date confirmed (the points of one order credited): the review of that order, page by page
    // (overall, quality, delivery, price, comment) fills its review; the text of the last page reaches the backend with the order
    @Test
    fun reviewDeliveredOrder() {
        val all = openOrders()
        all.requireView().findViewById<RecyclerView>(R.id.orderList_recycleView).row(1).findViewById<View>(R.id.btn_yes).performClick()
        val before = points(backend.store, 1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.date_user_curior_button).performClick()
        idle()
        // the confirmation earns the points of one order, once
        assertEquals(before + backend.store.single("config")["RulesOfPointModel"].asJsonObject["SingleOrder"].asInt, points(backend.store, 1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.date_user_curior_greting_button).performClick()
        idle()
        val dialog = all.requireActivity().supportFragmentManager.findFragmentByTag("AlertFragmentForReview") as app.deal.review.ReviewDialogFragment
        val review = dialog.requireView()
        review.findViewById<RatingBar>(R.id.alert_review_rating_bar).rating = 5f
        listOf(R.id.alert_review_good, R.id.good_quality_lay, R.id.good_delivery_lay, R.id.high_rate_lay).forEach {
            review.findViewById<View>(it).performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        review.findViewById<EditText>(R.id.et_product_review).setText("ভালো প্যান")
        review.findViewById<View>(R.id.review_submit_lay).performClick()
        val upload = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        Robolectric.buildService(ReviewUploadSrvice::class.java, upload).create().startCommand(0, 1)
        idle()
        assertEquals(listOf(5f, "Yes", "Yes", "1", "1"), dialog.review.run { listOf(ratingValue, overAllExperience, productQuality, deliveryService, priceQuality) })
        assertEquals("ভালো প্যান", backend.store["orders"].first { it["CouponId"].asInt == 5003 }["Feedback"].asString)
    }

    // an order at the pre-shipment check shows its question with yes and no
    @Test
    fun preshipmentOrderAsks() {
        backend.store["orders"].first { it["CouponId"].asInt == 5002 }.addProperty("Status", 2)
        val all = openOrders()
        assertEquals(View.VISIBLE, all.requireView().findViewById<RecyclerView>(R.id.orderList_recycleView).row(0).findViewById<View>(R.id.order_status_questions_lay).visibility)
    }
}
