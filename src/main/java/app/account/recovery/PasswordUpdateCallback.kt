/*
 * Handles the server's reply to a password update sent by PasswordUpdateFragment. A data value of
 * 1 means success: it shows a toast, opens SignInNewActivity and closes the current activity. Any
 * other value, an unsuccessful response or an empty body shows the generic error toast. The
 * progress dialog passed in is dismissed on every path.
 */
package app.account.recovery

import android.app.ProgressDialog
import android.content.Intent
import app.remote.model.StatusResponse
import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PasswordUpdateCallback(
    private val fragment: PasswordUpdateFragment,
    private val progressDialog: ProgressDialog
) : Callback<StatusResponse> {
    override fun onResponse(call: Call<StatusResponse>, response: Response<StatusResponse>) {
        // getString throws on a fragment that is no longer attached, so the error toast is skipped
        // once the fragment has been removed.
        if (response == null || !response.isSuccessful || response.body() == null || !fragment.isAdded) {
            if (fragment.isAdded) {
                val msg = fragment.getString(R.string.error_msg)
                PasswordUpdateFragment.showToast(fragment, msg)
            }
        } else {
            val data = response.body().toString()
            val statusUpdate = response.body()!!.data
            when (statusUpdate) {
                1 -> {
                    val msg = fragment.getString(R.string.pass_successfully_updated)
                    PasswordUpdateFragment.showToast(fragment, msg)
                    val intent = Intent(fragment.activity, SignInNewActivity::class.java)
                    fragment.startActivityForResult(intent, 122)
                    fragment.activity?.finish()
                }

                else -> {
                    val msg = fragment.getString(R.string.error_msg)
                    PasswordUpdateFragment.showToast(fragment, msg)
                }
            }
        }
        progressDialog.dismiss()
    }

    /**
     * A network or conversion failure only dismisses the dialog, and the user sees no message.
     */
    override fun onFailure(call: Call<StatusResponse>, throwable: Throwable) {
        val msg = throwable.toString()
        progressDialog.dismiss()
    }
}
