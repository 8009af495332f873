package app.account.recovery

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNew
import com.belrirex.app.android.authentication.SignInNewActivity
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class PasswordResetFragmentTest : AppTest() {

    // forgot password on the sign-in screen (the user panel's login button): find the account by mobile, get a code,
    // enter it, set a new password
    @Test
    fun resetPasswordByCode() {
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).mLoginBtn.performClick()
        // The login button starts sign-in for a result. Robolectric does not launch it, so the
        // test builds the activity from the captured intent.
        val activity = Robolectric.buildActivity(SignInNewActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        (activity.supportFragmentManager.findFragmentById(R.id.container_signIn) as SignInNew).forgotPassTV.performClick()
        // Lets the pending fragment transaction run, so the tag lookup below finds the reset
        // screen.
        idle()
        val reset = activity.supportFragmentManager.findFragmentByTag("PasswordResetFragment") as PasswordResetFragment
        reset.etPassOrMobile.setText("01712345678")
        reset.btnEnterProceed.performClick()
        idle()
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // would be null without these two calls.
        reset.rvAccountList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        reset.rvAccountList.layout(0, 0, 1080, 1920)
        // Picking an account opens a dialog. Its negative button is the one that leads on to the
        // code screen.
        reset.rvAccountList.getChildAt(0).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        val otp = activity.supportFragmentManager.fragments.filterIsInstance<ApplyOtpFragment>().single().requireView()
        // The code is read from the last OTP the fake backend stored, so no fixed code is assumed.
        otp.findViewById<EditText>(R.id.otp_code_input).setText(backend.store["otps"].last()["Code"].asString)
        otp.findViewById<Button>(R.id.otp_verify_button).performClick()
        idle()
        val update = activity.supportFragmentManager.findFragmentByTag("PasswordUpdateFragment") as PasswordUpdateFragment
        update.etNewPass.setText("fresh12")
        update.etNewPassAgain.setText("fresh12")
        update.btnUpdatePass.performClick()
        idle()
        // The new password must land on user 1, the account the mobile number found.
        assertEquals("fresh12", backend.store.user(1)!!["Password"].asString)
    }

    // the mobile number typed with the country code, a dash and spaces finds the same account
    @Test
    fun formattedMobileFindsAccount() {
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).mLoginBtn.performClick()
        val activity = Robolectric.buildActivity(SignInNewActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        (activity.supportFragmentManager.findFragmentById(R.id.container_signIn) as SignInNew).forgotPassTV.performClick()
        idle()
        val reset = activity.supportFragmentManager.findFragmentByTag("PasswordResetFragment") as PasswordResetFragment
        // The same digits as the first test, with the +88 prefix, a space and a dash. Exactly one
        // account must still match.
        reset.etPassOrMobile.setText("+88 01712-345678")
        reset.btnEnterProceed.performClick()
        idle()
        assertEquals(1, reset.rvAccountList.adapter!!.itemCount)
    }
}
