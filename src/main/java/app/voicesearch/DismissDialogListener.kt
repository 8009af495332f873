/*
 * Click handler that dismisses the dialog given at construction, whatever view is tapped.
 */
package app.voicesearch

import android.app.Dialog
import android.view.View

class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
