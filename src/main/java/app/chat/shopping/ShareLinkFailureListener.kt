/*
 * Handles a failed share-link request by dismissing the sheet's progress dialog, logging the
 * exception and showing a toast.
 */
package app.chat.shopping

import app.data.toast
import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

class ShareLinkFailureListener(private val sheet: ShareLinkAction) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        sheet.progressDialog.dismiss()
        Timber.e(exception)
        // No toast is shown once the fragment has no context.
        sheet.fragment.context?.let {
            it.toast("কোথাও কোনো সমস্যা হচ্ছে")
        }
    }
}
