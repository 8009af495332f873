/*
 * Opens the video pager for a tapped video. It puts the adapter's whole current list and the
 * tapped position into the intent, starts VideoPagerActivity for a result, and logs an analytics
 * event tagged with the video's catalog id.
 */
package app.channel.feed

import android.content.Intent
import android.os.Parcelable
import app.analytics.AnalyticsTracker
import app.remote.model.VideoItem
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity

internal class VideoPagerOpener(
    private val activity: ChannelHostActivity
) : (VideoItem, Int) -> Unit {
    
    override fun invoke(model: VideoItem, position: Int) {
        val intent = Intent(activity, VideoPagerActivity::class.java)

        val videoList = activity.videoAdapter.items

        // The full adapter list goes into the intent, and playIndex marks which entry to start
        // from.
        intent.putParcelableArrayListExtra("videoList", videoList as ArrayList<out Parcelable>)
        intent.putExtra("playIndex", position)
        // The result comes back to the activity with request code 8920.
        activity.startActivityForResult(intent, 8920)

        AnalyticsTracker.logEvent(activity,
            "VideoShopping_open_channel_catalog_${model.catalogId}"
        )
    }
}
