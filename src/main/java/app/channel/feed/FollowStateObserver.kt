/*
 * Updates the follow button and the header status when the observed follow state changes. Exactly
 * 1 shows the followed label, while 0, null or any other value shows the not-followed label.
 */
package app.channel.feed

import androidx.lifecycle.Observer
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity

class FollowStateObserver(val activity: ChannelHostActivity) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val data = it as Int?
        if (data == 1) {
            activity.binding.followBtn.text = "ফলো করছি"
            activity.binding.hostInfo.followStatus.text = "ফলো করছি"
        } else {
            activity.binding.followBtn.text = "ফলো"
            activity.binding.hostInfo.followStatus.text = "ফলো"
        }
    }
}
