/*
 * Handles a created short link: it dismisses the progress dialog, logs the short and preview
 * links, and sends a plain-text intent with a fixed Bengali line followed by the short link.
 */
package app.chat.shopping

import android.content.Intent
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import timber.log.Timber

class ShareLinkSuccessListener(private val sheet: ShareLinkAction) :
    OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        // This cast throws if the task yields anything other than a ShortDynamicLink.
        val pendingDynamicLinkData: ShortDynamicLink = result as ShortDynamicLink
        sheet.progressDialog.dismiss()

        // Short link created
        val shortLink = pendingDynamicLinkData.shortLink
        val flowchartLink = pendingDynamicLinkData.previewLink

        Timber.d(
            "createDynamicLink shortLink: $shortLink flowchartLink: $flowchartLink"
        )

        // show share menu
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"

        val body = "ডেমোশপে লাইভ শপিং করুন।\n$shortLink"
        shareIntent.putExtra(Intent.EXTRA_TEXT, body)

        // Nothing is shared if the fragment has no activity.
        sheet.fragment.activity?.startActivity(shareIntent)
    }
}
