/*
 * Dialog click listener that cancels the dialog it is attached to, whichever button was pressed.
 */
package app.dealdetails

import android.content.DialogInterface

internal object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
