/*
 * Click listener that dismisses the given dialog; the promotion popup uses it for its close
 * button.
 */
package app.home.adapter2

import android.app.Dialog
import android.view.View

class PopupCloseClickListener (
    private val dialog: Dialog
): View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
