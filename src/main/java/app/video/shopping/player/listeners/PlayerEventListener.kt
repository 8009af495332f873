/*
 * Reacts to player state changes for the list's playing item. When playback is ready, the item's
 * cover image is hidden so the video shows through. When playback ends, the player seeks back to
 * the start and pauses.
 */
package app.video.shopping.player.listeners

import android.view.View
import com.belrirex.app.android.ui.video_shopping.player.LiveExoRecyclerView
import com.google.android.exoplayer2.Player

/** Playback event listener. */
class PlayerEventListener(
    private val recyclerView: LiveExoRecyclerView
) : Player.EventListener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            3 -> { // ready
                recyclerView.playingHolder?.let {  holder ->
                    holder.binding.videoCover.visibility = View.INVISIBLE
                }
            }
            4 -> { // ended
                recyclerView.exoPlayer.seekTo(0)
                // Clearing playWhenReady after the seek stops the video from starting again on its
                // own.
                recyclerView.exoPlayer.playWhenReady = false
            }
        }
    }
}
