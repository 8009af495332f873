/*
 * Click listener that closes the given AlertDialog when its view is tapped.
 */
package app.checkout.confirm

import android.app.AlertDialog
import android.view.View

class DialogDismissListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
