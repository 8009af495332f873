/*
 * Dismisses the given dialog on click and opens OTP verification, passing the session's stored
 * user id as "customerId".
 */
package app.checkout.web

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.ui.otp.OTPVerificationActivity
import java.io.Serializable

class OtpVerifyClickListener(
    private val activity: HomeActivity,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        val mOtp = Intent(activity, OTPVerificationActivity::class.java)
        // The cast to Serializable? lets a missing key pass null as the extra.
        mOtp.putExtra("customerId", HomeActivity.getSessionManager(activity).userAndDistrictIds.get("userIdKey") as Serializable?)
        activity.startActivity(mOtp)
    }

}
