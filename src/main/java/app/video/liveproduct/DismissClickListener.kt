/*
 * Closes the given dialog on every click of any view this listener is attached to.
 */
package app.video.liveproduct

import android.view.View
import androidx.appcompat.app.AppCompatDialog

class DismissClickListener(private val dialog: AppCompatDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
