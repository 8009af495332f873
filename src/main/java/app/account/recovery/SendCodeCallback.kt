/*
 * Handles the result of the send-code request that SendCodeClickListener enqueues. On a successful
 * response with a body, while the fragment is added, it shows the returned data as a toast and in
 * tvEmailOrSmsSend, hides the account list, and pushes ApplyOtpFragment carrying the account id,
 * channel and recipient. Otherwise it clears the progress UI and shows a generic error.
 */
package app.account.recovery

import android.app.ProgressDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import app.remote.model.AccountRecoveryResponse
import com.belrirex.app.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SendCodeCallback(
    val fragment: PasswordResetFragment,
    val progressDialog: ProgressDialog,
    private val accountId: Int,
    private val channel: Int,
    private val emailOrMobile: String
) : Callback<AccountRecoveryResponse> {
    override fun onResponse(
        call: Call<AccountRecoveryResponse>,
        response: Response<AccountRecoveryResponse>?
    ) {
        if (response != null) {
            val forgotPasswordResponse = response.body()
            // All three conditions are needed. The isAdded check matters because getString and
            // activity access need an attached fragment.
            if (response.isSuccessful && forgotPasswordResponse != null && fragment.isAdded) {
                forgotPasswordResponse.toString()
                fragment.showToast(forgotPasswordResponse.getData() + "")
                PasswordResetFragment.getAccountProgressBar(fragment).visibility = View.GONE
                progressDialog.dismiss()
                val info: TextView = fragment.tvEmailOrSmsSend
                info.setText(forgotPasswordResponse.getData() + "")
                fragment.layAccountList.setVisibility(View.GONE)
                val customerId = accountId
                val type = channel
                val recipient = emailOrMobile
                val applyOtpFragment = ApplyOtpFragment()
                applyOtpFragment.customerId = customerId
                applyOtpFragment.type = type
                applyOtpFragment.recipient = recipient
                // If the fragment has no activity, the transaction stays null and nothing is
                // pushed, although the views above have already changed.
                val supportFragmentManager = fragment.activity?.supportFragmentManager
                var transaction: FragmentTransaction? = null
                if (supportFragmentManager != null) {
                    transaction = supportFragmentManager.beginTransaction()
                }
                // Uses add rather than replace, so this fragment stays underneath. The back stack
                // entry lets the back button pop the OTP screen.
                transaction?.add(R.id.container_signIn, applyOtpFragment, "PasswordResetFragment")
                transaction?.addToBackStack("PasswordResetFragment")
                transaction?.commit()
                fragment.tvTtle.setVisibility(View.GONE)
            } else {
                progressDialog.dismiss()
                PasswordResetFragment.getAccountProgressBar(fragment).visibility = View.GONE
                if (fragment.isAdded) fragment.showToast(fragment.getString(R.string.error_msg))
            }
        }
    }

    /**
     * Called for network or conversion errors, with the same cleanup as the error branch above.
     */
    override fun onFailure(call: Call<AccountRecoveryResponse>, t: Throwable) {
        t.toString()
        PasswordResetFragment.getAccountProgressBar(fragment).visibility = View.GONE
        if (fragment.isAdded) fragment.showToast(fragment.getString(R.string.error_msg))
        progressDialog.dismiss()
    }
}
