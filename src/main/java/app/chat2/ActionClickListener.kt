/*
 * Forwards every click on the attached view to ChatFragment.sendMessage with the host and 1.
 */
package app.chat2

import android.view.View

class ActionClickListener(val host: ChatFragment) : View.OnClickListener {

    override fun onClick(p0: View?) {
        ChatFragment.sendMessage(host, 1)
    }
}
