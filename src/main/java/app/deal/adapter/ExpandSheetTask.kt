package app.deal.adapter

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Task that sets the bottom sheet's peek height to the height of the parent layout
 *
 * @property owner The DealBottomSheetFragment instance
 * @property bottomSheet The view of the bottom sheet
 */
class ExpandSheetTask(private val owner: DealBottomSheetFragment, private val bottomSheet: View) : Runnable {

    /**
     * Reads the parent view height
     * Sets the peek height of BottomSheetBehavior to that height
     */
    override fun run() {
        // The height is 0 until rootLayout has been laid out, so this must run after a layout
        // pass.
        val binding = owner.binding
        val parent = binding.rootLayout
        val displayHeight = parent.height
        val maxHeight = displayHeight

        // from() throws unless bottomSheet's layout params hold a BottomSheetBehavior.
        BottomSheetBehavior.from(bottomSheet).peekHeight = maxHeight

    }
}
