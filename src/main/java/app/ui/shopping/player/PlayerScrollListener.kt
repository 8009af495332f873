/*
 * Ties playback to scrolling: the recycler plays a video once scrolling has settled and stops it
 * when dragging or settling begins.
 */
package app.ui.shopping.player

import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.ui.amar.ExoRecyclerView

class PlayerScrollListener(private val recyclerView: ExoRecyclerView) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The this qualifier selects the ExoRecyclerView field, which the parameter of the
            // same name shadows.
            this.recyclerView.playVideo()
        } else {
            this.recyclerView.stopVideo()
        }
    }

}
