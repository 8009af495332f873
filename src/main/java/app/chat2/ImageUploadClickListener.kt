/*
 * When an image path is set, shows upload progress, disables attach and calls sendMessage(2);
 * otherwise the click does nothing.
 */
package app.chat2

import android.view.View

class ImageUploadClickListener(private val fragment: ChatFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.imagePath.isNullOrEmpty()) {
            fragment.binding?.uploadProgressBar?.visibility = View.VISIBLE
            fragment.binding?.attachButton?.isEnabled = false
            fragment.sendMessage(2)
        }
    }
}
