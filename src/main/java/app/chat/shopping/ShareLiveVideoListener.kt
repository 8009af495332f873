/*
 * Click handler that shows a waiting dialog, asks Firebase Dynamic Links for a short link to the
 * fragment's live video, and passes that link to a system share chooser. Building the link is
 * asynchronous, so the dialog stays up until either the success or the failure listener dismisses
 * it.
 */
package app.chat.shopping

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.AnalyticsTracker
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import timber.log.Timber

class ShareLiveVideoListener (val pager: AgentChatFragment) : View.OnClickListener{

    override fun onClick(view: View?) {
        pager.requireContext().run context@{
            val dialog = ProgressDialog(this@context)
            dialog.setMessage("অপেক্ষা করুন, শেয়ার লিংক তৈরি হচ্ছে")
            dialog.show()

            // The long link joins liveVideoId with a fixed trailing 0 path segment, and the short
            // link resolves to it.
            val uri = Uri.parse("https://m.videoshop.example/livevideoshopping/" + pager.liveVideoId + "/" + 0)
            FirebaseDynamicLinks.getInstance().dynamicLink {
                setLink(uri)
                setDomainUriPrefix("https://YOUR_LINK_PREFIX.page.link")
                // On success the short link is sent as plain text through a chooser started from
                // the fragment; on failure only a log entry is written.
                buildShortDynamicLink().addOnSuccessListener {
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, it.shortLink.toString())
                        type = "text/plain"
                    }
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    pager.startActivity(shareIntent)
                    dialog.dismiss()
                }.addOnFailureListener {
                    dialog.dismiss()
                    Timber.e(it)
                }
            }
            // The event is logged as soon as the request is started, whether or not the link is
            // later built or shared.
            AnalyticsTracker.logEvent(this,"Live_Share")
        }
    }
}
