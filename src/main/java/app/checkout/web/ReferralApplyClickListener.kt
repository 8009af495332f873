/*
 * Handles a tap on the referral apply control in HomeActivity. Signed-out users go to sign-in for
 * a result. Signed-in users with a verification flag of 1 have their entered code sent as a
 * referral request, and ReferralResponseCallback handles the reply. Other users get a
 * non-cancelable dialog that is wired to DialogDismissListener and OtpVerifyClickListener. The
 * activity's token, clickability and API client are shared state used here.
 */
package app.checkout.web

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.network.client.AudioRecorder
import app.remote.model.ReferralRequest
import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.belrirex.app.android.home.HomeActivity

class ReferralApplyClickListener(
    private val activity: HomeActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The bottom bar is made non-clickable on every path, and nothing in this listener
        // restores it.
        activity.bottomBar?.isClickable = false
        if (!HomeActivity.getSessionManager(activity).isLoggedIn) {
            val intent = Intent(activity, SignInNewActivity::class.java)
            activity.startActivityForResult(intent, activity.signInRequestCode)
        } else {
            val is_verify = activity.getSharedPreferences("UserVrification", Context.MODE_PRIVATE)
            // A missing flag reads as 0, so users with no stored value take the unverified dialog
            // path.
            val isVerify = is_verify.getInt("userVerify", 0)

            if (isVerify == 1) {
                // The code is stored on the activity before the empty check, so an empty entry
                // still overwrites any earlier token.
                activity.token = activity.referralEdtText.getText().toString()

                if (!TextUtils.isEmpty(activity.token)) {
                    // Apply is disabled once a request is about to be sent, so further taps are
                    // ignored.
                    activity.referralApply.isClickable = false
                    val point = activity.apiClient!!.applyReferral(ReferralRequest(
                            AudioRecorder.requestHelper.ofReferralAmount, "credit",
                        activity.mSessionManager.userId, "customer", "android", activity.mSessionManager.userId,
                        "referral", "", 0, 0, 0, activity.token)
                    )
                    point.enqueue(ReferralResponseCallback(activity))
                    // If no view has focus, the !! throws and the catch only prints the trace, so
                    // the keyboard stays open.
                    try {
                        val imm = activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        //Find the currently focused view, so we can grab the correct window token from it.
                        val view = activity.getCurrentFocus()!!
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // An empty code re-enables the button and shows a toast, and no request is
                    // made.
                    activity.referralApply.isClickable = true
                    Toast.makeText(activity, "আপনার রেফার কোডটি এপ্লাই করুন", Toast.LENGTH_SHORT).show()
                }
            } else {
                val dialog = Dialog(activity, R.style.MyAlertDialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.user_verify_alert)
                dialog.setCancelable(false)
                val mOkAlertBtn = dialog.findViewById<View>(R.id.alertVerifyBtn) as Button
                val dialoge_close = dialog.findViewById<View>(R.id.dialoge_close) as ImageView
                val mVerifyMsg = dialog.findViewById<View>(R.id.mobile_no_verify_tv) as TextView
                mVerifyMsg.setText("রেফার কোডটি অ্যাপ্লাই করতে আপনার মোবাইল নাম্বারটি ভেরিফাই করতে হবে")
                dialoge_close.setOnClickListener(DialogDismissListener(activity, dialog))

                mOkAlertBtn.setOnClickListener(OtpVerifyClickListener(activity, dialog))
                dialog.show()
            }
        }
    }

}
