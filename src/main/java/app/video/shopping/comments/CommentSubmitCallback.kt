/*
 * Observer that, on a true value, shows a confirmation toast and pops the parent bottom sheet's
 * back stack, leaving the reply screen.
 */
package app.video.shopping.comments

import android.widget.Toast
import androidx.lifecycle.Observer
import app.comment.sheet.CommentBottomSheet

class CommentSubmitCallback<T>(val fragment: CommentReplyFragment) : Observer<T> {
    override fun onChanged(check: T) {
        // Casts the emitted value to Boolean, so a non-Boolean T throws; false does nothing.
        if (check as Boolean) {
            Toast.makeText(
                fragment.context,
                "কমেন্ট অ্যাড করা হয়েছে",
                Toast.LENGTH_SHORT
            ).show()
            (fragment.parentFragment as CommentBottomSheet).childFragmentManager.popBackStack()

        }
    }
}
