/*
 * Dismisses its dialog on any click; the clicked view is ignored.
 */
package f.a.a.a.c.a.livecart

import android.view.View
import androidx.appcompat.app.AppCompatDialog

class DismissClickListener(val dialog: AppCompatDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.dialog.dismiss()
    }

}
