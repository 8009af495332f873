/*
 * Handles a Boolean reply for the blog editor. The progress dialog is dismissed whether the call
 * succeeds or fails. Only a successful, non-null true reply, while the fragment is still attached,
 * shows a toast and navigates back.
 */
package app.dealdetails

import android.app.ProgressDialog
import android.widget.Toast
import com.belrirex.app.android.home.HomeActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ReviewEligibilityCallback(private val fragment: BlogEditorFragment, private val dialog: ProgressDialog) : Callback<Boolean> {
    override fun onResponse(call: Call<Boolean?>, response: Response<Boolean?>) {
        val responseCode = response.raw().code
        // The dialog is dismissed before any checks, so it closes even on error codes.
        dialog.dismiss()
        if (response.isSuccessful && response.body() != null && fragment.isAdded) {
            // A false body leaves the user on the editor with no message.
            if (response.body()!!) {
                Toast.makeText(fragment.mContext, "আপনার ব্লগটি অনুমোদনের অপেক্ষায় রয়েছে", Toast.LENGTH_SHORT).show()
                (fragment.activity as HomeActivity).onBackPressed()
            }
        }
    }

    override fun onFailure(call: Call<Boolean?>?, t: Throwable?) {
        t?.message
        dialog.dismiss()
    }
}
