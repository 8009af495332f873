/*
 * Configures a Dynamic Link builder for sharing shareUri from the chat fragment and then asks for
 * a short link. It sets the domain prefix, the Android package, minimum version and fallback, an
 * analytics source, preview metadata and forced redirect. The success and failure listeners
 * receive this action, so fragment, shareUri and progressDialog are left public for them.
 */
package app.chat.shopping

import android.app.ProgressDialog
import android.net.Uri

import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.DynamicLink

class ShareLinkAction(
    val fragment: AgentChatFragment,
    val shareUri: Uri,
    val progressDialog: ProgressDialog
) : (DynamicLink.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.Builder) {
        builder.setLink(shareUri)
        builder.setDomainUriPrefix("https://demoshop.example")
        // The default FirebaseApp's context supplies the package that should open the link.
        // shareUri doubles as the fallback URL.
        val applicationId = FirebaseApp.getInstance().applicationContext.packageName
        builder.setAndroidParameters(
            DynamicLink.AndroidParameters.Builder(applicationId)
                .setMinimumVersion(21)
                .setFallbackUrl(shareUri)
                .build()
        )
        val utmSource = DynamicLink.GoogleAnalyticsParameters.Builder()
        utmSource.setSource("AndroidApp")
        builder.setGoogleAnalyticsParameters(utmSource.build())

        val socialMetaTagParameters = DynamicLink.SocialMetaTagParameters.Builder()
        // The preview title falls back to fixed text when there is no video item or title. The
        // image is set only when a channel logo exists.
        socialMetaTagParameters.setTitle(fragment.videoItem?.videoTitle ?: "Live Video Shopping")
        socialMetaTagParameters.setDescription("ডেমোশপ লাইভ ভিডিও শপিং")
        fragment.videoItem?.channelLogo?.let { socialMetaTagParameters.setImageUrl(Uri.parse(it)) }
        builder.setSocialMetaTagParameters(socialMetaTagParameters.build())

        val navigationParameters = DynamicLink.NavigationInfoParameters.Builder()
        navigationParameters.setForcedRedirectEnabled(true)
        builder.setNavigationInfoParameters(navigationParameters.build())

        /** Generate the Dynamic Link shareUrl
         * 1. Start building a Dynamic Link
         * 2. Add deep link url to Dynamic Link using setLink(Uri)
         * 3. Set domainUriPrefix
         * 4. Set Android parameter
         *    Google analytics params
         * 5. Build Dynamic Link using buildShortDynamicLink()
         * 6. Add addOnSuccessListener() callback
         * 7. Add addOnFailureListener() callback
         */
        val shortLinkTask = builder.buildShortDynamicLink()
        shortLinkTask.addOnSuccessListener(ShareLinkSuccessListener(this))
        shortLinkTask.addOnFailureListener(ShareLinkFailureListener(this))
    }
}
