/*
 * Clears the fragment's pending cart before cancelling the dialog when the attached view is
 * clicked.
 */
package app.dealdetails

import android.app.Dialog
import android.view.View

class CancelDialogClickListener(
    private val fragment: DealDetailsFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.clearPendingCart()
        dialog.cancel()
    }
}
