/*
 * On click, calls setPlayback(false) and logs a live view-item analytics event with the video's
 * customer id.
 */
package app.chat.shopping

import android.content.Context
import android.view.View
import app.analytics.AnalyticsTracker

class ViewItemLogClickListener(private val pager: AgentChatFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        pager.setPlayback(false)
        val context: Context = pager.requireContext()
        // Throws if videoItem or its customerId is null.
        val merchant = pager.videoItem?.customerId!!
        AnalyticsTracker.logLiveViewItem(context, merchant)
    }
}
