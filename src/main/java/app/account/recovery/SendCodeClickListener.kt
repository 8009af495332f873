/*
 * Handles the confirmation dialog's button by building an AccountRecoveryRequest and showing a
 * blocking progress dialog. It then enqueues sendCode with SendCodeCallback, which dismisses that
 * dialog when the call ends.
 */
package app.account.recovery

import android.app.ProgressDialog
import android.content.DialogInterface
import app.remote.model.AccountRecoveryRequest
import app.remote.model.AccountRecoveryResponse
import retrofit2.Call

internal class SendCodeClickListener(
    val fragment: PasswordResetFragment,
    private val accountId: Int,
    private val channel: Int,
    private val emailOrMobile: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        PasswordResetFragment.INITIAL_STEP
        val request = AccountRecoveryRequest(
                accountId, channel, emailOrMobile
            )
        request.toString()
        // Marked non-cancelable so the back button cannot close it mid-request. Only
        // SendCodeCallback dismisses it.
        val progressDialog = ProgressDialog(fragment.mContext)
        progressDialog.setMessage("অপেক্ষা করুন")
        progressDialog.show()
        progressDialog.setCancelable(false)
        // Relies on accountRecovery, which the fragment creates in onViewCreated.
        val sendCode: Call<AccountRecoveryResponse> = fragment.accountRecovery.sendCode(request)
        sendCode.enqueue(
            SendCodeCallback(
                fragment,
                progressDialog,
                accountId,
                channel,
                emailOrMobile
            )
        )
    }
}
