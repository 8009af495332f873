/*
 * Glide target that puts the loaded bitmap into the popup's image view and only then shows the
 * dialog, so the dialog appears with its image already in place.
 */
package app.home.adapter2

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PopupImageTarget(
    private val imageView: ImageView,
    private val dialog: Dialog
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
        dialog.show()
    }

    /**
     * Left empty, so the image view is not reset when Glide clears the load.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
