package app.ui.opinion

import android.app.ProgressDialog
import app.remote.model.ComplaintResponse
import com.belrirex.app.android.R
import f0.b0_2
import f0.d
import f0.f_2

class OpinionSubmitCallback(
    private val fragment: CustomerOpinionFragment,
    private val dialog: ProgressDialog
) : f_2<ComplaintResponse> {
    override fun a(
        call: d<ComplaintResponse>,
        response: b0_2<ComplaintResponse>
    ) {
        dialog.dismiss()

        if (response.a() && response.b != null) {
            response.b.toString()
            if (response.b!!.isData) {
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

    override fun b(call: d<ComplaintResponse>, t: Throwable) {
        t.toString()
        dialog.dismiss()
    }

}
