/*
 * Handles the reply to the second order request. When the body reports isData, it hides the
 * progress bar and unwinds the back stack to the category screen. It then opens
 * CustomWebViewFragment with the order id and server message over the activity's containerHome,
 * and logs an analytics event. Any other outcome, including a missing body or a network failure,
 * hides the bar and shows the order_processing_failed toast if the fragment is still added.
 */
package app.sheba.checkout

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.checkout.web.CustomWebViewFragment
import app.model.services.ThirdPartyOrderModel
import app.category.ui.ShebaCategoryFragment
import androidx.fragment.app.FragmentActivity
import com.belrirex.app.android.R
import com.belrirex.app.android.utilities.BelriRexWebView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShebaCheckoutCallback(private val fragment: ShebaCheckoutFragment, private val rootView: View, private val orderId: Int)
    : Callback<ThirdPartyOrderModel> {
    override fun onResponse(call: Call<ThirdPartyOrderModel>, response: Response<ThirdPartyOrderModel>) {
        if (response.isSuccessful && response.body() != null && fragment.isAdded) {
            // A successful HTTP reply can still carry isData false, which is handled as a failed
            // order.
            if (response.body()!!.isData) {
                val con = rootView.findViewById<ProgressBar>(R.id.sebaPb)
                con?.visibility = View.GONE

                // Flag 0 keeps the named category entry itself, so the order page added next sits
                // directly above it.
                fragment.fragmentManager?.popBackStack(ShebaCategoryFragment.FragmentNames.getFragmentName(), 0)

                fragment.webView = BelriRexWebView(fragment.requireContext())
                val webView = fragment.webView!!
                val messageText = response.body()!!.messageText
                // Open the order page on top of the hosting activity's container
                val orderPage = CustomWebViewFragment()
                orderPage.orderId = orderId
                orderPage.orderMessage = messageText
                orderPage.pageType = 33
                // The new web view's context is cast to FragmentActivity to reach the activity's
                // fragment manager, so that context must be a FragmentActivity.
                val transaction = (webView.context as FragmentActivity).supportFragmentManager.beginTransaction()
                transaction.add(R.id.containerHome, orderPage)
                transaction.addToBackStack(null)
                transaction.commit()
                val context = fragment.requireContext()
                // The event name carries the order id; for example, orderId 512 gives
                // Sheba_CheckOut_512.
                AnalyticsTracker.logEvent(context, "Sheba_CheckOut_$orderId")

            } else {
                val con = rootView.findViewById<ProgressBar>(R.id.sebaPb)
                con?.visibility = View.GONE

                Toast.makeText(fragment.activity, fragment.getString(R.string.order_processing_failed), Toast.LENGTH_SHORT).show()
            }
        } else if (fragment.isAdded) {
            rootView.findViewById<ProgressBar>(R.id.sebaPb)?.visibility = View.GONE
            Toast.makeText(fragment.activity, fragment.getString(R.string.order_processing_failed), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<ThirdPartyOrderModel>, t: Throwable) {
        if (fragment.isAdded) {
            rootView.findViewById<ProgressBar>(R.id.sebaPb)?.visibility = View.GONE
            Toast.makeText(fragment.activity, fragment.getString(R.string.order_processing_failed), Toast.LENGTH_SHORT).show()
        }
    }
}
