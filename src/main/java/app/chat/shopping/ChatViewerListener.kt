package app.chat.shopping

import android.view.View
import android.view.animation.AnimationUtils
import com.belrirex.app.android.R

class ChatViewerListener(private val chatScreen: AgentChatFragment) : f.j.f.i.n {
    override fun a(error: f.j.f.i.b) {
        h0.a.a.a("chatDebug").a("queryRecentViewer ${error.b}")
    }

    override fun b(snapshot: f.j.f.i.a) {
        if (snapshot.a()) {
            val latestLikeViewer = mutableListOf<String>()
            for (comment in snapshot.b()) {
                try {
                    val text: String = f.j.f.i.r.y0.q.a.b(comment.a_4.g.getValue(), String::class.java).orEmpty()
                    if (text.isNotEmpty()) {
                        latestLikeViewer.add("$text যোগদান করেছেন")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (latestLikeViewer.isNotEmpty()) {
                val inAnimation = AnimationUtils.loadAnimation(chatScreen.b1(), R.anim.slide_in_start)
                var index = 0
                val nCount = latestLikeViewer.size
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

            h0.a.a.a("viewDebug").a("init load $snapshot")
        }
    }
}
