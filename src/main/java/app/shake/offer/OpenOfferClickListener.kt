/*
 * Opens the fragment's pending offer page on click, first cancelling the countdown so its onFinish
 * cannot open the page a second time.
 */
package app.shake.offer

import android.app.Dialog
import android.view.View
import com.belrirex.app.android.utilities.BelriRexWebView

class OpenOfferClickListener(
    private val fragment: ShakeOfferFragment,
    private val timer: OfferCountdownTimer,
    private val dialog: Dialog,
    private val belriRexWebView: BelriRexWebView
) : View.OnClickListener {
    override fun onClick(v: View) {
        val url = fragment.webUrl
        // With no offer loaded yet, the click does nothing and the timer keeps running.
        if (url != null) {
            timer.cancel()
            dialog.dismiss()
            belriRexWebView.showLocationPage(url, fragment.eventName)
            fragment.webUrl = null
        }
    }
}
