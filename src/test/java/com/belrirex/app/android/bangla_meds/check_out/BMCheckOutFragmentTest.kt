package com.belrirex.app.android.bangla_meds.check_out

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppPrefs
import app.cart.ui.ProductSelectFragment
import app.checkout.delivery.CheckoutUserData
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.row
import com.belrirex.app.android.R
import com.belrirex.app.android.checkout.CheckoutActivity
import com.belrirex.app.android.home.HomeActivity
import com.google.gson.Gson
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

    // O5: the medicine categories show; a medicine found by search and a prescription photo from the gallery go to checkout (cash on delivery, saved
    // address); the prescription is uploaded and the medicine's order line carries its URL
    @Test
    fun medicineOrderWithPrescription() {
        signIn(1)
        val address = CheckoutUserData(1, 1, 11, 111, "House 5, Road 2", "01712345678", districtName = "ঢাকা", thanaName = "ধানমন্ডি")
        AppPrefs.prefs.edit().putString("deliveryAddressBook", Gson().toJson(listOf(address))).commit()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val select = ProductSelectFragment()
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, select, ProductSelectFragment.TAG).addToBackStack(ProductSelectFragment.TAG).commit()
        idle()
        assertEquals(3, select.rvCategoryList.adapter!!.itemCount)
        select.requireView().findViewById<View>(R.id.productSearchLay).performClick()
        idle()
        home.findViewById<AutoCompleteTextView>(R.id.etDistrictSearch).setText("towel")
        idle()
        home.findViewById<RecyclerView>(R.id.rvSelectDistrict).row(0).performClick()
        idle()
        val photo = File(home.filesDir, "prescription.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        select.requireView().findViewById<View>(R.id.custom_toolbar_upload_btn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivity, Activity.RESULT_OK, Intent().putStringArrayListExtra("result", arrayListOf(photo.path)))
        select.requireView().findViewById<View>(R.id.btnGoNext).performClick()
        idle()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        val next = checkout.findViewById<View>(R.id.checkout_overall_next_step)
        checkout.findViewById<RecyclerView>(R.id.checkout_major_payment_rv).row(2).performClick(); idle()
        next.performClick(); idle()
        checkout.findViewById<RecyclerView>(R.id.delivery_address_rv).row(0).performClick(); idle()
        next.performClick(); idle()
        next.performClick(); idle(40)
        val order = backend.store["orders"].last()
        assertEquals(listOf(1009, 50906, 1, "MPD"), listOf(order["DealId"].asInt, order["MerchantId"].asInt, order["CustomerId"].asInt, order["PaymentType"].asString))
        assertEquals(backend.url + "files/" + backend.store.files.keys.single(), order["PrescriptionImgUrl"].asString)
    }
}
