/*
 * Toggles the fragment's expanded video state on each tap. Expanding shows the controls and
 * schedules PerformVideoClickRunnable on the fragment's handler; collapsing only hides the
 * controls.
 */
package app.chat.shopping

import android.view.View
import timber.log.Timber

class VideoSurfaceClickListener(val pager: AgentChatFragment): View.OnClickListener{

    override fun onClick(view: View?) {
        Timber.d("debugVideo videoSurfaceView OnClick")
        if(!pager.isVideoExpanded) {
            pager.isVideoExpanded = true
            pager.setControlsVisible(true)
            // Any earlier pending runnable is removed first, so a new expansion replaces the old
            // delayed callback instead of adding a second one; the new one runs after 5000 ms.
            pager.hideRunnable?.let { pager.handler.removeCallbacks(it) }
            pager.hideRunnable = PerformVideoClickRunnable(pager).also {
                pager.handler.postDelayed(it,5000)
            }
        }else{
            pager.isVideoExpanded = false
            pager.setControlsVisible(false)
        }
    }
}
