/*
 * Fills a progress bar while the offer dialog is open, then closes the dialog and opens the
 * fragment's pending webUrl. The listeners cancel it early, and clearing webUrl after opening
 * keeps the same offer from being opened twice.
 */
package app.shake.offer

import android.app.Dialog
import android.os.CountDownTimer
import android.widget.ProgressBar
import com.belrirex.app.android.utilities.BelriRexWebView

class OfferCountdownTimer(
    private val fragment: ShakeOfferFragment,
    minIdleTime: Long,
    private val progressBar: ProgressBar,
    private val dialog: Dialog,
    private val belriRexWebView: BelriRexWebView,
    stopMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        progressBar.progress = 500
        dialog.dismiss()
        val url = fragment.webUrl
        if (url != null) {

            belriRexWebView.showLocationPage(url, fragment.eventName)
            fragment.webUrl = null
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // progress runs over five seconds, one step per 10 ms
        val elapsed = 5000L - millisUntilFinished
        // For example, 3000 ms left gives 2000 ms elapsed and progress 200; onFinish sets the
        // final 500.
        val progress = (elapsed/10).toInt()
        progressBar.progress = progress
    }
}
