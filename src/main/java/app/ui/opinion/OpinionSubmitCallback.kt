/*
 * Handles the reply to a complaint submit. It always dismisses the progress dialog first. Views
 * are updated only while the fragment is still added. A successful reply clears all four form
 * fields, and any other reply shows a failure toast.
 */
package app.ui.opinion

import android.app.ProgressDialog
import app.remote.model.ComplaintResponse
import com.belrirex.app.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OpinionSubmitCallback(
    private val fragment: CustomerOpinionFragment,
    private val dialog: ProgressDialog
) : Callback<ComplaintResponse> {
    override fun onResponse(
        call: Call<ComplaintResponse>,
        response: Response<ComplaintResponse>
    ) {
        dialog.dismiss()
        // The dismiss comes before this check, so the dialog closes even after the fragment has
        // been detached.
        if (!fragment.isAdded) return

        if (response.isSuccessful && response.body() != null) {
            response.body().toString()
            // Success depends on the isData flag. A false flag, an HTTP error or a null body all
            // lead to the failure toast.
            if (response.body()!!.isData) {
                fragment.showToast(fragment.getString(R.string.opinion_submit_success))
                fragment.etComplainBookingCode.setText("")
                fragment.etComplainName.setText("")
                fragment.etComplainMobileNo.setText("")
                fragment.etComplainDetailsOpinion.setText("")
            }
            else
                fragment.showToast(fragment.getString(R.string.opinion_submit_failed))
        }
        else
            fragment.showToast(fragment.getString(R.string.opinion_submit_failed))
    }

    /**
     * A network failure only closes the dialog and shows no toast.
     */
    override fun onFailure(call: Call<ComplaintResponse>, t: Throwable) {
        t.toString()
        dialog.dismiss()
    }

}
