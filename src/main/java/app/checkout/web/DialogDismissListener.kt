/*
 * Closes a dialog on click, then clears the activity's fragment back stack.
 */
package app.checkout.web

import android.app.Dialog
import android.app.FragmentManager
import android.view.View
import com.belrirex.app.android.home.HomeActivity

class DialogDismissListener(
    private val activity: HomeActivity,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        // A null name with the inclusive flag pops every back stack entry.
        activity.supportFragmentManager
            .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

}
