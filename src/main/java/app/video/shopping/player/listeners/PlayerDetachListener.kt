/*
 * Stops playback when the child view that currently holds the player is detached from the window,
 * for example when it is scrolled away. Attach events and the detaching of any other child are
 * ignored.
 */
package app.video.shopping.player.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.ui.video_shopping.player.LiveExoRecyclerView

/** View detached listener for player playback. */
class PlayerDetachListener(
    private val recyclerView: LiveExoRecyclerView
) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        // Do nothing
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        if (recyclerView.currentItemView != null && recyclerView.currentItemView == view)
            recyclerView.stopPlayback()
    }
}
