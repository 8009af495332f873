/*
 * Shared singleton dialog-button listener whose onClick ignores both arguments and does nothing.
 */
package app.voicesearch

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = Unit
}
