/*
 * Click handler that casts the fragment's host activity to VideoPagerActivity and hides its video
 * controls; the cast throws if the fragment is detached or hosted by another activity.
 */
package app.chat.shopping

import android.view.View
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity

class PagerActivityClickListener(val pager: AgentChatFragment): View.OnClickListener{

    override fun onClick(view: View?) {
        val videoPagerActivity = pager.activity as VideoPagerActivity
        videoPagerActivity.videoControls.hideControls()
    }
}
