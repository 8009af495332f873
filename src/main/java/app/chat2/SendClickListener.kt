/*
 * Clicking send delegates entirely to the fragment's resetSendButton.
 */
package app.chat2

import android.view.View

class SendClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.resetSendButton()
    }
}
