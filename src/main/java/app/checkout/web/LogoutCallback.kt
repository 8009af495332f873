/*
 * Finishes a logout request: on any server response it dismisses the progress dialog, wipes every
 * saved preference and the stored user info, shows a toast and switches the home activity to its
 * logged-out state; on failure it only dismisses the dialog and shows an error toast.
 */
package app.checkout.web

import android.app.ProgressDialog
import android.widget.Toast
import app.analytics.AppPrefs
import app.remote.model.ResultResponse
import com.belrirex.app.android.home.HomeActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutCallback(
    private val activity: HomeActivity,
    private val pointCredited: Int,
    private val userId: Int,
    private val progressDialog: ProgressDialog
) : Callback<ResultResponse> {

    override fun onResponse(call: Call<ResultResponse>, response: Response<ResultResponse>) {
        progressDialog.dismiss()
        val editor = AppPrefs.prefs.edit()
        editor.remove(AppPrefs.UserIdKey)
        // clear() drops every key, including the user id removed just above; apply() writes to
        // disk asynchronously.
        editor.clear()
        editor.apply()
        activity.mStoreUserInformation.clearUserInfo(activity.applicationContext)
        Toast.makeText(activity, "আপনি সফলভাবে লগ আউট করেছেন", Toast.LENGTH_SHORT).show()
        activity.showLoggedOutState()
        activity.invalidateOptionsMenu()
    }

    override fun onFailure(call: Call<ResultResponse>, t: Throwable) {
        progressDialog.dismiss()
        Toast.makeText(activity, "কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show()
    }
}
