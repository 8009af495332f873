/*
 * Receives the result of the short dynamic link request started by ShareClickListener. It first
 * dismisses the activity's progress dialog on both outcomes. On success it builds a text message
 * holding the channel name and the short link and hands it to the system share flow. On failure it
 * shows a toast.
 */
package app.channel.feed

import android.content.Intent
import android.net.Uri
import app.util.showToast
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink
import timber.log.Timber

internal class ChannelShareCallback(
    private val activity: ChannelHostActivity,
    private val channelName: String
) : OnCompleteListener<ShortDynamicLink> {
    override fun onComplete(task: Task<ShortDynamicLink>) {
        var shortLink: Uri? = null
        var flowchartLink: Uri? = null
        activity.progressDialog?.dismiss()
        if (task.isSuccessful) {
            // task.result is only read once isSuccessful is true. The preview link is logged but
            // not included in the message.
            shortLink = task.result!!.shortLink
            flowchartLink = task.result!!.previewLink
            Timber.d("createDynamicLink shortLink: $shortLink flowchartLink: $flowchartLink")

            val textMessage = "সুপারশপ শপিং অ্যাপটিতে " + channelName +
                    " চ্যানেলটি ফলো করুন \uD83D\uDE0D\nসাজেস্টেড প্রোডাক্টগুলো দেখতে ক্লিক করুন \uD83D\uDC47\n" +
                    shortLink

            // ACTION_SEND with a text/plain type lets any app that accepts plain text receive the
            // message.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, textMessage)

            activity.startActivity(shareIntent)
        } else {
            activity.showToast("কোথাও কোনো সমস্যা হচ্ছে")
        }
    }
}
