/*
 * Click handler for the camera option in the image-source dialog: it cancels the dialog, then runs
 * the fragment's camera permission check.
 */
package app.classified

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class CancelCameraListener(
    private val parent: DealUploadFragment,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.cancel()
        parent.checkCameraPermission()
    }
}
