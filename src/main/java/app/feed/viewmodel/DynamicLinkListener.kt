/*
 * Handles the finished request for a Firebase short dynamic link on behalf of a FeedFragment. On
 * success it logs the short and preview links and starts a plain-text ACTION_SEND intent whose
 * text is a fixed line followed by the short link. On failure it shows a fixed toast.
 */
package app.feed.viewmodel

import android.content.Intent
import com.belrirex.app.android.feed_management.FeedFragment
import app.data.RetrofitSingleton
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink
import timber.log.Timber

class DynamicLinkListener( private var fragment: FeedFragment ) :
    OnCompleteListener<ShortDynamicLink>
{

    override fun onComplete(task: Task<ShortDynamicLink>)
    {
        if (task.isSuccessful)
        {
            // Short link created
            val shortLinkResult = task.result
            val shortLink = shortLinkResult!!.shortLink
            val flowchartLinkResult = task.result
            val flowchartLink = flowchartLinkResult!!.previewLink
            Timber.d("createDynamicLink shortLink: $shortLink flowchartLink: $flowchartLink")

            val promotionMsg = "দোকানঘরে শপিং করুন\n$shortLink"
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, promotionMsg)
            // Fragment.startActivity throws when the fragment is not attached to an activity, so
            // the share is silently dropped if the fragment was removed while the link was being
            // built.
            if (fragment.isAdded) fragment.startActivity(intent)
        }
        else
        {
            // context is null once the fragment is detached, and the toast is then skipped.
            fragment.context?.let {
                RetrofitSingleton.showToast(it, "কোথাও কোনো সমস্যা হচ্ছে") }
        }
    }
}
