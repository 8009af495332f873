/*
 * The keyboard's Done action sends the message by simulating a click on the send button and
 * consuming the action. Any other action is returned unhandled.
 */
package app.chat2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SendEditorActionListener(private val fragment: ChatFragment): TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.binding?.sendButton?.performClick()
            return true
        }
        return false
    }
}
