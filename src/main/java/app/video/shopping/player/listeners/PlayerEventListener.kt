package app.video.shopping.player.listeners

import android.view.View
import com.belrirex.app.android.ui.video_shopping.player.LiveExoRecyclerView
import f.j.a.b.a1

/** Playback event listener. */
class PlayerEventListener(
    private val recyclerView: LiveExoRecyclerView
) : a1.a {
    override fun g(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            3 -> { // ready
                recyclerView.playingHolder?.let {  holder ->
                    holder.binding?.coverImage?.visibility = View.INVISIBLE
                }
            }
            4 -> { // ended
                recyclerView.exoPlayerOf.a(0)
                recyclerView.exoPlayerOf.e(false)
            }
        }
    }
}
