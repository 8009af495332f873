/*
 * Starts sharing a channel. On click it shows the activity's progress dialog, creating it on first
 * use and reusing it afterwards. It builds a long Firebase dynamic link to the channel's web URL
 * with social preview tags, then asks Firebase to shorten it. Shortening is asynchronous, and
 * ChannelShareCallback handles the result on the main thread. The share analytics event is logged
 * as soon as the request is sent, before the short link exists.
 */
package app.channel.feed

import android.net.Uri
import android.view.View
import app.analytics.AnalyticsTracker
import app.data.RetrofitSingleton
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

internal class ShareClickListener(
    private val activity: ChannelHostActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val channelId = activity.channelId
        val channelName = activity.channelName
        val imageUrl = activity.imageUrl

        // The dialog is stored on the activity so that the callback can dismiss the same instance.
        if (activity.progressDialog == null) {
            activity.progressDialog = RetrofitSingleton.createProgressDialog(activity)
        }
        activity.progressDialog?.show()

        // This builder is only used to shorten the long link that dLink produces below.
        val request = FirebaseDynamicLinks.getInstance().createDynamicLink()

        val link = Uri.parse("https://m.shop.example/videoshopping/channel/$channelId")

        val dLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
        dLink.setDomainUriPrefix("https://links.shop.example")
        dLink.setLink(link)
        // The channel URL also serves as the Android fallback URL.
        dLink.setAndroidParameters(
            DynamicLink.AndroidParameters.Builder()
                .setFallbackUrl(link)
                .build()
        )
        dLink.setSocialMetaTagParameters(
            DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(channelName)
                .setDescription("সুপারশপ - অনলাইন ভিডিও শপিং অ্যাপ")
                .setImageUrl(Uri.parse(imageUrl))
                .build()
        )
        dLink.setGoogleAnalyticsParameters(
            DynamicLink.GoogleAnalyticsParameters.Builder()
                .setSource("AndroidApp")
                .build()
        )
        // buildDynamicLink assembles the long link locally. Its URI is then given to request as
        // the long link to shorten.
        val dynamicLink: DynamicLink = dLink.buildDynamicLink()

        val url = dynamicLink.uri
        val longDynamicLinkUri = url.toString()
        request.setLongLink(Uri.parse(longDynamicLinkUri))

        // MAIN_THREAD makes the callback run on the UI thread, where it dismisses the dialog and
        // starts an activity.
        request.buildShortDynamicLink()
            .addOnCompleteListener(
                TaskExecutors.MAIN_THREAD,
                ChannelShareCallback(activity, channelName)
            )

        AnalyticsTracker.logEvent(activity, "Channel_share_${activity.channelId}")
    }
}
