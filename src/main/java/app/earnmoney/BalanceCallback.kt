/*
 * Handles the reply to the reseller report request made by MyIncomeByResellFragment. It hides the
 * balance progress bar and hands a balance and two payment numbers to
 * MyIncomeByResellFragment.updateBalanceViews, which fills the shared layout v. Only a successful
 * response with a body supplies real values. A bad response, a missing body or a transport failure
 * passes 0 and empty strings, so the balance layout and its buttons are set up on every path.
 */
package app.earnmoney

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.belrirex.app.android.R
import app.remote.model.reselling.ResellerReport
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BalanceCallback(private val parentFrag: MyIncomeByResellFragment, private val v: View, private val customerId: Int) :
    Callback<ResellerReport> {
    override fun onResponse(call: Call<ResellerReport>, response: Response<ResellerReport>) {

        val responseBody = response.body()
        val pb = v.findViewById<ProgressBar>(R.id.takaPb)
        // The spinner is hidden before any check, so it stops even when the response is
        // unsuccessful.
        pb?.visibility = View.GONE

        // isAdded covers a reply that arrives after the fragment has left its activity; that case
        // falls through to the zero-value branch.
        if (response.isSuccessful&&responseBody!=null && parentFrag.isAdded) {
            val data = responseBody.toString()
            val balance = responseBody?.totalBalance ?: 0
            MyIncomeByResellFragment.updateBalanceViews(
                parentFrag,
                customerId,
                balance,
                responseBody?.data?.resellerPaymentNumber?.bkashNumber ?: "",
                responseBody?.data?.resellerPaymentNumber?.rocketNumber ?: "",
                v
            )
        } else {
            MyIncomeByResellFragment.updateBalanceViews(parentFrag, customerId, 0, "", "", v)
            val message = response.message()
        }
    }

    override fun onFailure(call: Call<ResellerReport>, t: Throwable) {
        MyIncomeByResellFragment.updateBalanceViews(parentFrag, customerId, 0, "", "", v)
        t.toString()
        val pb = v.findViewById<ProgressBar>(R.id.takaPb)
        pb?.visibility = View.GONE

        val r = v.findViewById<RelativeLayout>(R.id.totalTakaLayout)
        r?.visibility = View.VISIBLE
    }
}
