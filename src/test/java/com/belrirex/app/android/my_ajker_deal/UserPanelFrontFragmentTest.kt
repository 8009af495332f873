package com.belrirex.app.android.my_ajker_deal

import android.content.Context
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.belrirex.ui.listeners.AmarDiscountVoucherFragment
import backend.credit
import backend.adCash
import backend.points
import backend.history
import app.analytics.AppPrefs
import app.analytics.PriceFormatter
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import com.belrirex.app.android.row
import androidx.appcompat.app.AlertDialog
import com.belrirex.app.android.R
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserPanelFrontFragmentTest : AppTest() {

    private fun panel(): Pair<HomeActivity, UserPanelFrontFragment> {
        signIn(1)
        val home = startHome()
        return home to tapTab(home, 3) as UserPanelFrontFragment
    }

    // the user panel shows the signed-in user with the points and cash the server holds, and the products in the cart
    @Test
    fun userPanelShowsAccount() {
        signIn(1)
        val home = startHome()
        addToCart(home, 1004)
        addToCart(home, 1005)
        val panel = tapTab(home, 3) as UserPanelFrontFragment
        assertEquals("আমার কার্ট (২)", panel.cartcount.text.toString())
        assertEquals("Rahim Uddin", panel.mUsername.text.toString())
        assertEquals("৳" + PriceFormatter.format(adCash(backend.store, 1)), panel.ajkerCashText.text.toString())
        assertEquals(PriceFormatter.format(points(backend.store, 1)), panel.ajkerPointText.text.toString())
    }

    // changing the password checks the old one and posts the new one; the app keeps only the new one's hash
    @Test
    fun changePassword() {
        val (home, panel) = panel()
        panel.mLinearResetPassword.performClick()
        idle()
        val change = home.supportFragmentManager.findFragmentByTag("PasswordChangeFragment") as PasswordChangeFragment
        change.mOldPasswordEditText.setText("secret1")
        change.mNewPasswordEditText.setText("newpass1")
        change.mWriteAgainPasswordEditText.setText("newpass1")
        change.mChangePasswordButton.performClick()
        idle()
        assertEquals("newpass1", backend.store.user(1)!!["Password"].asString)
        assertEquals(AppPrefs.passwordHash("newpass1", 1), home.getSharedPreferences("Ajkerdealpref", Context.MODE_PRIVATE).getString("password", ""))
    }

    // a user who signs in from the panel finds the account's gender and address in the profile; a new address is saved on the server
    @Test
    fun editProfileAddress() {
        val home = startHome()
        val panel = tapTab(home, 3) as UserPanelFrontFragment
        panel.mLoginBtn.performClick()
        signInOnScreen(home, "01712345678", "secret1")
        panel.mLinearMyProfile.performClick()
        idle()
        val profile = home.supportFragmentManager.fragments.filterIsInstance<UserProfileInformationFragment>().single()
        assertEquals("01712345678", profile.mMobileEdit.text.toString())
        assertTrue(profile.mMaleCheckBox.isChecked)
        assertEquals("House 5, Road 2, Dhanmondi", profile.mAddressEdit.text.toString())
        profile.mAddressLinearLayout.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editTextDialogUserInput)!!.setText("House 9, Road 4")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        profile.registerAddressUpdateBtn.performClick()
        idle()
        assertEquals("House 9, Road 4", backend.store.user(1)!!["Address"].asString)
    }

    // the point statement lists the user's point transactions from the server
    @Test
    fun pointStatement() {
        credit(backend.store, 1, "point", 50, "Order", "Credit")
        val (home, panel) = panel()
        panel.ajkerPointDetails.performClick()
        idle()
        val points = home.supportFragmentManager.fragments.filterIsInstance<BelriRexPointFragment>().single()
        val mine = history(backend.store, 1, "point", "")
        assertTrue(mine.any { it["SourceType"].asString == "Order" })
        assertEquals(mine.size, points.recycleviewAjkerPoint.adapter!!.itemCount)
        assertEquals(" " + PriceFormatter.format(mine.size) + " ", points.mHeaderTv.text.toString())
    }

    // the point statement's filter sheet: "Earned" lists only the user's credits, each with its points and (+)
    @Test
    fun pointStatementFilter() {
        credit(backend.store, 1, "point", 50, "Order", "Credit")
        credit(backend.store, 1, "point", 20, "Voucher", "Debit")
        val (home, _) = panel()
        // nothing in the app opens this sheet (the statement's button opens RechargeFilterFragment): shown by hand
        val sheet = AjkerPointBottomSheet().apply { show(home.supportFragmentManager, "pointFilter") }
        idle()
        sheet.mSpinner.setSelection((0 until sheet.mSpinner.count).first { sheet.mSpinner.getItemAtPosition(it) == "Earned" })
        sheet.mFilterButton.performClick()
        idle()
        val list = (home.supportFragmentManager.findFragmentByTag("point") as BelriRexPointFragment).recycleviewAjkerPoint
        val credits = history(backend.store, 1, "point", "Credit").map { PriceFormatter.format(it["Amount"].asInt) + " (+)" }
        assertEquals(credits, (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.transactionAmount).text.toString() })
    }

    // a coupon id typed in the point statement's filter sheet and searched opens the statement for that coupon
    @Test
    fun pointStatementSearchByCoupon() {
        val (home, _) = panel()
        // nothing in the app opens this sheet (the statement's button opens RechargeFilterFragment): shown by hand
        val sheet = AjkerPointBottomSheet().apply { show(home.supportFragmentManager, "pointFilter") }
        idle()
        sheet.mSearchText.text = "5001"
        sheet.mFilterButton.performClick()
        idle()
        val points = home.supportFragmentManager.findFragmentByTag("point") as BelriRexPointFragment?
        assertEquals(5001, points?.orderRequest?.couponId)
        assertTrue(points!!.isResumed)
    }

    // my vouchers list the user's vouchers; a code the user adds joins the list
    @Test
    fun myVouchers() {
        val (home, panel) = panel()
        panel.myVoucherLayout.performClick()
        idle()
        val vouchers = home.supportFragmentManager.fragments.filterIsInstance<AmarDiscountVoucherFragment>().single().requireView()
        val list = vouchers.findViewById<RecyclerView>(R.id.amr_dis_voucher_recyclerView)
        assertEquals(1, list.adapter!!.itemCount)
        vouchers.findViewById<EditText>(R.id.checkout_voucher_code_ET).setText("SCRATCH50")
        vouchers.findViewById<Button>(R.id.checkout_voucher_code_apply_btn).performClick()
        idle()
        assertEquals(2, list.adapter!!.itemCount)
    }

    // a photo picked from the album is uploaded as the profile photo and its address kept
    @Test
    fun changeProfilePhoto() {
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val (home, panel) = panel()
        panel.imagePP.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.l_fromGallery).performClick()
        val pick = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("result", arrayListOf(photo.path)))
        idle()
        val url = backend.store.user(1)!!["ProfileImage"].asString
        assertTrue(url.isNotEmpty())
        assertEquals(url, PreferenceManager.getDefaultSharedPreferences(home).getString("userProfileImagePath", ""))
    }
}
