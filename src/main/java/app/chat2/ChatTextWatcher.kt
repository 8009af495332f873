/*
 * Puts the input bar into text mode on any edit. The image button shows, the voice layout hides,
 * the send button gets the send icon and like mode turns off.
 */
package app.chat2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.belrirex.app.android.R

class ChatTextWatcher(private val fragment: ChatFragment) : TextWatcher {
    /**
     * This runs before every change, including the first keystroke. Each view step is skipped
     * while binding is null.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        fragment.binding?.imageButton?.visibility = View.VISIBLE
        fragment.binding?.voiceLayout?.visibility = View.GONE
        fragment.binding?.sendButton?.setImageResource(R.drawable.ic_send)
        fragment.likeMode = false
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
