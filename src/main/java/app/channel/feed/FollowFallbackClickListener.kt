/*
 * Behaves like FollowClickListener for another follow control: each click logs a debug line, calls
 * toggleFollow on the activity and records a Channel_follow event carrying the channel id.
 */
package app.channel.feed

import android.view.View
import app.analytics.AnalyticsTracker
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import timber.log.Timber

internal class FollowFallbackClickListener(
    private val activity: ChannelHostActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        Timber.d("FollowDebug clicked")
        activity.toggleFollow()
        AnalyticsTracker.logEvent(activity, "Channel_follow_${activity.channelId}")
    }
}
