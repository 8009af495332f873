/*
 * Reports the result of posting a review from ReviewEditorFragment. The progress dialog is
 * dismissed first on every path. Toasts appear only when the HTTP call succeeded and the fragment
 * is still attached. The body's isSuccess flag then chooses between the success string resource
 * and a failure message. A network failure only dismisses the dialog.
 */
package app.dealdetails

import android.app.ProgressDialog
import android.widget.Toast
import app.remote.model.ReviewWithImageRatingModel
import com.belrirex.app.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ReviewUploadCallback(private val fragment: ReviewEditorFragment, private val dialog: ProgressDialog) : Callback<ReviewWithImageRatingModel> {
    override fun onResponse(call: Call<ReviewWithImageRatingModel?>?, response: Response<ReviewWithImageRatingModel?>?) {
        "uploadReviewToServer onResponse: " + response?.raw()?.code.toString() + " " + response?.raw()?.message
        dialog.dismiss()
        if (response != null && response.isSuccessful && fragment.isAdded) {
            // A null body counts as a failure and shows the failure message.
            if (response.body() != null && response.body()!!.isSuccess) {
                Toast.makeText(fragment.mContext, R.string.string_upload_success, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(fragment.mContext, "রিভিউটি সাবমিট হয়নি", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFailure(call: Call<ReviewWithImageRatingModel?>?, t: Throwable?) {
        t?.message
        dialog.dismiss()
    }

}
