/*
 * On click, stops the offer countdown and then closes the dialog without opening the offer.
 */
package app.shake.offer

import android.app.Dialog
import android.view.View

class DismissDialogListener(
    private val timer: OfferCountdownTimer, private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        timer.cancel()
        dialog.dismiss()
    }
}
