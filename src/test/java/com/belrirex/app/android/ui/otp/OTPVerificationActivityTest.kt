package com.belrirex.app.android.ui.otp

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OTPVerificationActivityTest : AppTest() {

    // A5: the code sent to the user's mobile verifies the number on the server and on the device
    @Test
    fun verifyMobileByCode() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("Ajkerdealpref", Context.MODE_PRIVATE).edit().putBoolean("IsLoggedIn", true).putInt("userIdKey", 2).commit()
        app.getSharedPreferences("AjkerdealprefForUserInformation", Context.MODE_PRIVATE).edit().putString("mobilenumber", "01898765432").commit()
        val intent = Intent(app, OTPVerificationActivity::class.java).putExtra("customerId", 2)
        val activity = Robolectric.buildActivity(OTPVerificationActivity::class.java, intent).setup().get()
        idle()
        activity.findViewById<EditText>(R.id.otp_code_input).setText(backend.store["otps"].last { it["CustomerId"].asInt == 2 }["Code"].asString)
        activity.findViewById<Button>(R.id.otp_verify_button).performClick()
        idle()
        assertEquals(1, backend.store.user(2)!!["IsVerified"].asInt)
        assertEquals(1, activity.getSharedPreferences("UserVrification", Context.MODE_PRIVATE).getInt("userVerify", 0))
        assertTrue(activity.isFinishing)
    }
}
