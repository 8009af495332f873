/*
 * Sets the dialog's bottom sheet peek height to the measured height of its info layout.
 */
package app.video.liveproduct

import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHeightRunnable(private val dialog: LiveProductDialog) : Runnable {
    override fun run() {
        // View height is in pixels; 500 is used when the binding or info layout is null.
        val height = dialog.fragment.binding?.infoLayout?.height ?: 500
        val behavior = BottomSheetBehavior.from(dialog.bottomSheet)
        behavior.peekHeight = height
    }
}
