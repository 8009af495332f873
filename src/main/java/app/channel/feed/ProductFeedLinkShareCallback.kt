/*
 * Handles the result of a product feed short link request. It dismisses the activity's progress
 * dialog first. On success it sends a text message containing the short link through an
 * ACTION_SEND intent. On failure it shows a toast.
 */
package app.channel.feed

import android.content.Intent
import app.util.showToast
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink

class ProductFeedLinkShareCallback(
    private val activity: ChannelHostActivity
) : OnCompleteListener<ShortDynamicLink> {

    override fun onComplete(task: Task<ShortDynamicLink>) {
        activity.progressDialog?.dismiss()
        if (task.isSuccessful) {
            val shortLink = task.result!!.shortLink
            val flowchartLink = task.result!!.previewLink
            // Unlike ChannelShareCallback, the message carries only the short link, with no
            // channel name.
            val message = "প্রোডাক্ট ফিড লিংক: $shortLink"
            val newShareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, message)
                type = "text/plain"
            }
            activity.startActivity(newShareIntent)
        } else {
            activity.showToast("কোথাও কোনো সমস্যা হচ্ছে")
        }
    }
}
