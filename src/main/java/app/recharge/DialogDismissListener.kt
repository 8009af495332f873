/*
 * Click listener that dismisses the Dialog it was built with, used for a dialog's close icon.
 */
package app.recharge

import android.app.Dialog
import android.view.View

internal class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }

}
