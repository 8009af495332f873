/*
 * Click listener that runs the optional callback, if one is set, with the clicked view and then
 * dismisses the snackbar.
 */
package app.analytics

import android.view.View
import com.google.android.material.snackbar.Snackbar

internal class SnackbarActionListener(private val snackbar: Snackbar, text: String?, private val callback: ((View) -> Unit)?) : View.OnClickListener {

    override fun onClick(view: View) {
        callback?.invoke(view)
        snackbar.dismiss()
    }
}
