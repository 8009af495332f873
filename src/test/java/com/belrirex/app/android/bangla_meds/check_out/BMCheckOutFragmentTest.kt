package com.belrirex.app.android.bangla_meds.check_out

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.cart.ui.ProductSelectFragment
import app.remote.model.HomeViewType
import app.district.select.DistrictSelectFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.row
import com.belrirex.app.android.R
import com.belrirex.app.android.checkout.CheckoutActivity
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.home.page_home.HomeNewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BMCheckOutFragmentTest : AppTest() {

    // The home page's medicine row, tapped: the medicine order opens
    private fun medicineOrder(home: HomeActivity): ProductSelectFragment {
        val feed = (tapTab(home, 0) as HomeNewFragment)
        feed.requireView().findViewById<RecyclerView>(R.id.home_recycler_view).row(feed.getHomeItems().indexOfFirst { it.homeViewType == HomeViewType.TYPE_BANGLAMEDS })
            .findViewById<View>(R.id.banglaMedsLayout).performClick()
        idle()
        return home.supportFragmentManager.findFragmentByTag(ProductSelectFragment.TAG) as ProductSelectFragment
    }

    // A prescription photo picked from the gallery, then Next
    private fun nextWithPrescription(home: HomeActivity, select: ProductSelectFragment) {
        val photo = File(home.filesDir, "prescription.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        select.requireView().findViewById<View>(R.id.custom_toolbar_upload_btn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivity, Activity.RESULT_OK, Intent().putStringArrayListExtra("result", arrayListOf(photo.path)))
        select.requireView().findViewById<View>(R.id.btnGoNext).performClick()
        idle()
    }

    // A medicine found by the medicine search and added to the order
    private fun addMedicine(home: HomeActivity, select: ProductSelectFragment, name: String) {
        select.requireView().findViewById<View>(R.id.productSearchLay).performClick()
        idle()
        val search = home.supportFragmentManager.fragments.last { it is DistrictSelectFragment }.requireView()
        search.findViewById<AutoCompleteTextView>(R.id.etDistrictSearch).setText(name)
        idle()
        search.findViewById<RecyclerView>(R.id.rvSelectDistrict).row(0).performClick()
        idle()
    }

    // the home page's medicine row opens the medicine order; two medicines found by search, one of them twice, show their total;
    // with a prescription photo from the gallery they go through checkout (cash on delivery, an address from the dialog): the
    // prescription is uploaded and the medicine's order line carries its URL
    @Test
    fun medicineOrderWithPrescription() {
        signIn(1)
        val home = startHome()
        val select = medicineOrder(home)
        assertEquals(3, select.rvCategoryList.adapter!!.itemCount)
        addMedicine(home, select, "towel")
        addMedicine(home, select, "spatula")
        select.requireView().findViewById<RecyclerView>(R.id.rvCOProductList).row(0).findViewById<View>(R.id.ivIncrease).performClick()
        assertEquals("৳ " + PriceFormatter.format(95.0 * 2 + 180, true, 2), select.requireView().findViewById<android.widget.TextView>(R.id.tvTotalAmount).text.toString())
        nextWithPrescription(home, select)
        val before = backend.store["orders"].size
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        checkoutSteps(checkout).performClick()
        idle(40)
        val orders = backend.store["orders"].drop(before)
        assertEquals(listOf(1009 to 2, 1010 to 1), orders.map { it["DealId"].asInt to it["Quantity"].asInt }.sortedBy { it.first })
        val towel = orders.first { it["DealId"].asInt == 1009 }
        assertEquals(listOf(50906, 1, "MPD"), listOf(towel["MerchantId"].asInt, towel["CustomerId"].asInt, towel["PaymentType"].asString))
        assertEquals(backend.url + "files/" + backend.store.files.keys.single(), towel["PrescriptionImgUrl"].asString)
    }

    // the prescription's compressed copy cannot be written (a file stands where its folder goes): with no medicine chosen,
    // the order does not go on to checkout with a picture that isn't there, and the user is asked for one
    @Test
    fun unwrittenPrescriptionIsNotOrdered() {
        signIn(1)
        val home = startHome()
        val select = medicineOrder(home)
        File(android.os.Environment.getExternalStorageDirectory(), "ShopApp").apply { deleteRecursively(); writeText("") }
        nextWithPrescription(home, select)
        assertEquals(null, shadowOf(home).nextStartedActivity)
        assertEquals(home.getString(R.string.select_product_or_img), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
