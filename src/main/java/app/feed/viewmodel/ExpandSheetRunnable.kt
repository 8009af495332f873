/*
 * Sets the bottom sheet's peek height to the current height of FeedCommentsFragment.parentLayout
 * whenever it runs.
 */
package app.feed.viewmodel

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ExpandSheetRunnable(var action: FeedCommentsFragment,
                          private var sheet: FrameLayout
): Runnable
{
    override fun run()
    {
        val height = action.parentLayout.height
        BottomSheetBehavior.from(sheet).setPeekHeight(height)
    }
}
