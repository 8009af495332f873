/*
 * Cancels the offer countdown when its dialog is cancelled, so the timer's onFinish does not later
 * open the offer.
 */
package app.shake.offer

import android.content.DialogInterface

class CancelTimerListener(
    private val timer: OfferCountdownTimer
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        timer.cancel()
    }
}
