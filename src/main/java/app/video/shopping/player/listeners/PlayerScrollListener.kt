package app.video.shopping.player.listeners

import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.ui.video_shopping.player.LiveExoRecyclerView

/** Scroll listener for player playback when scroll stops. */
class PlayerScrollListener(
    private val recyclerView: LiveExoRecyclerView
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 0 is the idle scroll state
        if (newState == 0)
            this.recyclerView.playFirstVisibleVideo()
        else this.recyclerView.stopPlayback()
    }
}
