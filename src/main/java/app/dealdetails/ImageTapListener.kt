/*
 * On a confirmed single tap, opens the image viewer over the fragment's full image list, starting
 * at index 0.
 */
package app.dealdetails

import android.view.GestureDetector
import android.view.MotionEvent
import app.analytics.ImageViewer

class ImageTapListener(private val fragment: DealDetailsFragment) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val urls = fragment.imageUrls
        // A null or empty image list makes the tap do nothing beyond the base handling.
        if (urls != null && urls.isNotEmpty()) {
            ImageViewer.showImageViewer(fragment.requireContext(), urls, 0, true)
        }
        return super.onSingleTapConfirmed(e)
    }
}
