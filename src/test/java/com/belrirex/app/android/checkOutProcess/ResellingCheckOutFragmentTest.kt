package com.belrirex.app.android.checkOutProcess

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.checkout.confirm.DistrictSelectionFragment
import app.gateway.GatewayPaymentFragment
import com.belrirex.app.android.home.HomeActivity
import app.dealdetails.DealDetailsFragment
import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.activities.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belrirex.app.android.row
import com.belrirex.app.android.R
import com.google.firebase.database.FirebaseDatabase
import f.a.a.a.catalog.details.CatalogDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import payment.model.DeliveryCharge
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ResellingCheckOutFragmentTest : AppTest() {

    // A reseller orders a catalog's phone for a customer: its details, order, thana, cash-on-delivery speed, the customer's details
    private fun resellForm(): View {
        signIn(1)
        // The out-of-Dhaka charges are written to Firebase before the checkout reads them for the
        // delivery-speed options.
        FirebaseDatabase.getInstance().getReference("rootParents").child("ADNewDeliveryChargeV3").child("outDhaka").child("key")
            .setValue(DeliveryCharge(normalCOD = 60, normalAdvanced = 50, expressCOD = 120, expressAdvanced = 100, bikashDeliveryChargeNew = -1, isShouldWorksExpressDelLogic = true))
        // the earn-money push (type 21) and the tap on its notification open the reselling home
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("shop@fcm.googleapis.com").addData("notificationType", "21").addData("title", "Earn money").build())
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // Home starts from the notification's tap intent, as a user's tap would start it.
        val home = startHome(shadowOf(notification.contentIntent).savedIntent)
        idle()
        (home.supportFragmentManager.findFragmentByTag(EarnMoneyNewFragment::class.java.name) as EarnMoneyNewFragment).earnMoneyHomeRv.row(4).performClick()
        idle()
        // Row 0 of the catalog is the phone, which the order records as deal 1004.
        home.supportFragmentManager.findFragmentByTag(CatalogDetailsFragment.getFragmentName())!!.requireView().findViewById<RecyclerView>(R.id.catalog_details_RecyclerView).row(0).performClick()
        idle()
        home.supportFragmentManager.findFragmentByTag(DealDetailsFragment.getFragmentTag())!!.requireView().findViewById<View>(R.id.deal_details_order_button).performClick()
        idle()
        val districts = home.supportFragmentManager.findFragmentByTag("DistrictFragment") as DistrictSelectionFragment
        val list = districts.requireView().findViewById<RecyclerView>(R.id.districtSelection)
        // The first district's name layout expands its list of thanas.
        list.row(0).findViewById<View>(R.id.name_layout).performClick()
        idle()
        // Row 1 of that district's thanas is the one chosen.
        list.row(0).findViewById<RecyclerView>(R.id.rv_subCats).row(1).findViewById<View>(R.id.tv_thana_name).performClick()
        idle()
        // Cash-on-delivery speed, priced from the charges written above.
        home.findViewById<View>(R.id.normal_cod_lay).performClick()
        idle()
        // One second on the main looper lets delayed work after the speed choice run before the
        // form is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // last takes the form just shown, in case an earlier checkout fragment is still attached.
        return (home.supportFragmentManager.fragments.last { it is ResellingCheckOutFragment } as ResellingCheckOutFragment).requireView().also { form ->
            mapOf(R.id.resell_et_name to "Karim", R.id.resell_et_mobile_no to "01898765432", R.id.resell_et_bikash_number to "01712345678",
                R.id.resell_et_address to "House 7, Road 3, Mirpur", R.id.resell_et_income_amount to "100").forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        }
    }

    // paid in cash on delivery, the order with the reseller's commission reaches the backend
    @Test
    fun resellerPlacesOrder() {
        val form = resellForm()
        form.findViewById<View>(R.id.resell_check_order_cash_on_payment_lay).performClick()
        form.findViewById<View>(R.id.resell_check_order_confirm_button).performClick()
        idle()
        val order = backend.store["orders"].last()
        // The safe call means an absent Resellercommission is compared as null, which fails
        // against 100.
        assertEquals(listOf(1004, 1, "MPD", 100), listOf(order["DealId"].asInt, order["CustomerId"].asInt, order["PaymentType"].asString, order["Resellercommission"]?.asInt))
    }

    // paid through the bKash gateway, the order opens the gateway's payment page for it
    @Test
    fun resellerPaysThroughGateway() {
        val form = resellForm()
        form.findViewById<View>(R.id.resell_check_order_bikash_payment_lay).performClick()
        form.findViewById<View>(R.id.resell_check_order_confirm_button).performClick()
        idle()
        // The gateway page is the fragment added last.
        val page = (form.context as HomeActivity).supportFragmentManager.fragments.last() as GatewayPaymentFragment
        // MPS here, where the cash-on-delivery order is stored as MPD.
        assertEquals("MPS", backend.store["orders"].last()["PaymentType"].asString)
        // The page is the bKash tokenized checkout, with the customer id in its query.
        assertTrue(page.url.startsWith("https://m.store.example/msingleorder/bkashtokenizedcheckoutforapp.aspx?CID="))
    }
}
