/*
 * Static helpers for showing a short toast, hiding the soft keyboard and clearing focus. Each one
 * does nothing when given null, so Java callers can use them without checks.
 */
package app.brivatro.theme

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

object UiUtils {
    @JvmStatic
    fun showMessage(context: Context?, message: String?) {
        context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        // The keyboard is hidden through the focused view's window token. With nothing focused
        // there is no token to use, so the method returns.
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun clearFocus(view: View?) {
        view?.clearFocus()
    }
}
