/*
 * Handles the answer to a referral request: both outcomes make the referral button and bottom bar
 * clickable again, then show a toast. A successful body shows the server's own message, and the
 * referral input is cleared only for status 200 when the user was not already referred.
 */
package app.checkout.web

import android.widget.Toast
import app.remote.model.ApiResponse2
import com.belrirex.app.android.home.HomeActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferralResponseCallback(private val activity: HomeActivity) : Callback<ApiResponse2> {

    override fun onResponse(call: Call<ApiResponse2>, response: Response<ApiResponse2>) {
        activity.referralApply.isClickable = true
        activity.bottomBar?.isClickable = true
        val result = response.body()?.result
        if (response.isSuccessful && result != null) {
            Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
            // body() cannot be null here, because result was read from it.
            if (response.body()!!.status == 200 && !result.isAlreadyReferred) {
                activity.referralEdtText.setText("")
            }
        } else {
            Toast.makeText(activity, "কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<ApiResponse2>, t: Throwable) {
        activity.referralApply.isClickable = true
        activity.bottomBar?.isClickable = true
        Toast.makeText(activity, "কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show()
    }
}
