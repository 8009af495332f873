/*
 * Dismiss listener that finishes checkout through closeWithAction with flag 1 whenever its dialog
 * closes.
 */
package app.checkout

import android.content.DialogInterface

class DialogDismissListener(private val parent: CheckoutStepTwoFragment) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(p0: DialogInterface?) {
        CheckoutStepTwoFragment.TAG
        parent.closeWithAction(1)
    }
}
