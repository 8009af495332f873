/*
 * Handles the Firebase short dynamic link result for the deal screen. On success it hides the
 * fragment's progress indicator and opens the system share chooser with the short link as plain
 * text. On failure it registers a failure listener that hides progress and shows a short toast.
 */
package app.dealdetails

import android.content.Intent
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink

class DynamicLinkCompleteListener(private val fragment: DealDetailsFragment)
    : OnCompleteListener<ShortDynamicLink> {

    override fun onComplete(task: Task<ShortDynamicLink>) {
        if (task.isSuccessful) {

            fragment.hideProgress()

            // Short link created
            val shortLink = task.result!!.shortLink
            val flowchartLink = task.result!!.previewLink

            val intent = Intent()
            // The shared text is a fixed prefix followed by the short link's string form.
            val msgshare = "প্রোডাক্ট লিংক: " + shortLink
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, msgshare)
            intent.type = "text/plain"
            // Fragment.startActivity throws when the fragment is not attached, so the share intent
            // is only launched while the fragment is added; otherwise the link is not shared.
            if (fragment.isAdded) fragment.startActivity(intent)
        } else {
            // Error
            task.addOnFailureListener(OnFailureListener { e ->
                fragment.hideProgress()
                Toast.makeText(
                    fragment.mContext,
                    "কোথাও কোনো সমস্যা হচ্ছে", Toast.LENGTH_SHORT
                ).show()
            })
        }
    }
}
