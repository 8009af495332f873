/*
 * Click handler for the verify dialog's button: it dismisses the dialog first, then opens
 * OTPVerificationActivity from the fragment's context, passing the fragment's pointCount as the
 * customerId extra.
 */
package app.voicesearch

import android.app.Dialog
import android.content.Intent
import android.view.View

import com.belrirex.app.android.ui.otp.OTPVerificationActivity

class OtpVerifyClickListener(private val fragment: VoiceSearchFragment, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        val intent = Intent(VoiceSearchFragment.contextOf(fragment), OTPVerificationActivity::class.java)
        intent.putExtra("customerId", fragment.pointCount)
        fragment.startActivity(intent)
    }
}
