/*
 * Cancels the dialog it is attached to whenever one of its buttons is pressed; which button was
 * pressed is ignored.
 */
package app.category.ui

import android.content.DialogInterface

internal object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
    }
}
