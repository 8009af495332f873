/*
 * Reacts to the recycler's player as its playback state changes. When a clip ends, it rewinds and
 * pauses. Once the player is ready, it hides the playing row's cover image and play icon so the
 * video shows.
 */
package app.ui.shopping.player

import android.view.View
import com.belrirex.app.android.ui.amar.ExoRecyclerView
import com.google.android.exoplayer2.Player

class PlayerEventListener(private val recyclerView: ExoRecyclerView) : Player.EventListener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_ENDED -> {
                // Seeking to 0 and clearing playWhenReady leaves the player paused at the start
                // rather than stopped at the end.
                recyclerView.exoPlayer.seekTo(0)
                recyclerView.exoPlayer.playWhenReady = false
            }
            Player.STATE_READY -> {
                // Safe calls make this a no-op when no holder is playing.
                recyclerView.playingHolder?.binding?.videoCover?.visibility = View.INVISIBLE
                recyclerView.playingHolder?.binding?.playIcon?.visibility = View.INVISIBLE
            }
            else -> {
            }
        }
    }
}
