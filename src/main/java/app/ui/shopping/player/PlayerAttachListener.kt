/*
 * Stops the recycler's video when the child view that is currently playing gets detached from the
 * window.
 */
package app.ui.shopping.player

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.ui.amar.ExoRecyclerView

class PlayerAttachListener(private val recyclerView: ExoRecyclerView) : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {}

    override fun onChildViewDetachedFromWindow(view: View) {
        // Only a detach of the playing view stops playback; detaching any other child leaves the
        // video running.
        if (recyclerView.playingView != null && recyclerView.playingView == view) {
            recyclerView.stopVideo()
        }
    }
}
