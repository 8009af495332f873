package com.belrirex.app.android.my_ajker_deal

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import backend.adCash
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.ui.otp.OTPVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BelriRexPointConversionFragmentTest : AppTest() {

    // a user who signs in from the points tab verifies the mobile by the code sent to it, then turns the points
    // above the base point into AD cash at the server's rate, all for that user
    @Test
    fun signInVerifyAndConvert() {
        val home = startHome()
        // Tab 1 is the points tab.
        val points = tapTab(home, 1) as BelriRexPointConversionFragment
        points.loginButton.performClick()
        // Signs in as the user with this mobile number, user 1 below.
        signInOnScreen(home, "01712345678", "secret1")
        points.convertIcon.performClick()
        // An unverified user gets the verify dialog first.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.alertVerifyBtn).performClick()
        val otp = Robolectric.buildActivity(OTPVerificationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        // The latest code issued to customer 1, read from the backend store.
        otp.findViewById<EditText>(R.id.otp_code_input).setText(backend.store["otps"].last { it["CustomerId"].asInt == 1 }["Code"].asString)
        otp.findViewById<Button>(R.id.otp_verify_button).performClick()
        idle()
        assertEquals(1, backend.store.user(1)!!["IsVerified"].asInt)
        val offered = points.pointInput.text.toString().toInt()
        // The input offers configPoint minus 100: a configPoint of 600 offers 500.
        assertEquals(home.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE).getInt("configPoint", 0) - 100, offered)
        val cash = adCash(backend.store, 1)
        points.convertIcon.performClick()
        points.convertButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Rate 0.1, truncated: 500 points give 50, and 505 also give 50.
        assertEquals(cash + (offered * 0.1).toInt(), adCash(backend.store, 1))
    }
}
