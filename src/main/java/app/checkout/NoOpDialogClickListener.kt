/*
 * Does nothing when a dialog button is clicked; the AlertDialog still dismisses itself after the
 * click.
 */
package app.checkout

import android.content.DialogInterface

internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
    }
}
