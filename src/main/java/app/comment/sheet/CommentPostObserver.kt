/*
 * Handles the comment-post result: when it is true, it shows a short toast and calls
 * host.loadComments(0, 20).
 */
package app.comment.sheet

import android.widget.Toast
import androidx.lifecycle.Observer

class CommentPostObserver(private val host: CommentListFragment) : Observer<Boolean> {
    override fun onChanged(check: Boolean) {
        if (check) {
            Toast.makeText(host.requireContext(), "কমেন্ট অ্যাড করা হয়েছে", Toast.LENGTH_SHORT).show()
            host.loadComments(0, 20)
        }
    }
}
