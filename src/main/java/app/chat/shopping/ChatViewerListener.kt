/*
 * Turns a database snapshot of recent viewers into a timed caption ticker on the chat fragment.
 * Each child value is read as a string and given a fixed Bengali suffix. A runnable stored in the
 * fragment's pendingRunnable then shows one entry per step through the fragment's handler, and
 * hides the caption once every entry has been shown.
 */
package app.chat.shopping

import android.view.View
import android.view.animation.AnimationUtils
import com.belrirex.app.android.R
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper
import timber.log.Timber

class ChatViewerListener(private val chatScreen: AgentChatFragment) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
        Timber.tag("chatDebug").d("queryRecentViewer ${error.message}")
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // A missing node does nothing, and the debug log at the end is skipped too.
        if (snapshot.exists()) {
            val latestLikeViewer = mutableListOf<String>()
            for (comment in snapshot.children) {
                // Each child is converted in its own try, so a value that fails conversion is
                // skipped without losing the others; a null value becomes empty and is dropped.
                try {
                    val text: String = CustomClassMapper.convertToCustomClass(comment.value, String::class.java).orEmpty()
                    if (text.isNotEmpty()) {
                        latestLikeViewer.add("$text যোগদান করেছেন")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (latestLikeViewer.isNotEmpty()) {
                val inAnimation = AnimationUtils.loadAnimation(chatScreen.requireContext(), R.anim.slide_in_start)
                var index = 0
                val nCount = latestLikeViewer.size
                // The runnable captures index and the single loaded animation, and every run
                // shares them. With three names, they appear 1.5 s, 3 s and 4.5 s after this post,
                // and the caption hides at 6 s.
                chatScreen.pendingRunnable = object : Runnable {
                    override fun run() {
                        if (index < nCount) {
                            chatScreen.binding?.captionView?.text = latestLikeViewer[index]
                            if (chatScreen.binding?.captionView?.visibility == View.GONE) {
                                chatScreen.binding?.captionView?.visibility = View.VISIBLE
                            }

                            chatScreen.binding?.captionView?.startAnimation(inAnimation)
                            index ++
                            chatScreen.handler.postDelayed(
                                this, 1500L
                            )
                        } else {
                            chatScreen.binding?.captionView?.visibility = View.GONE
                        }
                    }
                }

                chatScreen.handler.postDelayed(
                    chatScreen.pendingRunnable!!,
                    1500L
                )
            }

            Timber.tag("viewDebug").d("init load $snapshot")
        }
    }
}
