/*
 * Handles the Boolean result of the verification update. On true it shows a toast, stores
 * userVerify = 1 in the private UserVrification preferences and finishes the host activity; on
 * false it only shows a toast.
 */
package app.otp

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.Observer
import app.data.toast

class VerificationObserver<T>(private val owner: OtpCodeObserver<*>) : Observer<T> {

    override fun onChanged(t: T) {
        val verificationSuccessFlag = t as Boolean
        if (verificationSuccessFlag) {
            owner.fragment.context?.toast(msg = "আপনার নাম্বারটি সফলভাবে ভেরিফাই হয়েছে")
            val sharedPreferences = owner.fragment.requireActivity().getSharedPreferences("UserVrification", Context.MODE_PRIVATE)
            // The core-ktx edit block applies by default, so the value is in memory at once and is
            // written to disk in the background.
            sharedPreferences.edit {
                putInt("userVerify", 1)
            }
            owner.fragment.requireActivity().finish()
        } else {
            owner.fragment.context?.toast(msg = "আপনার নাম্বারটি সফলভাবে ভেরিফাই হয়নি")
        }
    }
}
