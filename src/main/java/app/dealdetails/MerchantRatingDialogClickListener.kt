/*
 * On click, shows a full-screen, untitled dialog built from the merchant rating layout. The
 * dialog's dismiss image gets a nested listener that holds only the dialog and closes it.
 */
package app.dealdetails

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.belrirex.app.android.R

class MerchantRatingDialogClickListener(private val fragment: DealDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialog = Dialog(fragment.requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.merchantrating_layout)
        // A transparent window background with no dimming lets the layout's own drawing show over
        // the screen.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val btnDismiss = dialog.findViewById<ImageView>(R.id.btn_dissmiss)

        // Because the dialog is cancelable, the back key also closes it, in addition to the
        // dismiss button.
        dialog.setCancelable(true)
        dialog.show()

        // The content view was set before findViewById, so the button lookup searches the inflated
        // rating layout.
        btnDismiss.setOnClickListener(DismissDialogClickListener(dialog))
    }

    class DismissDialogClickListener(private val dialog: Dialog) : View.OnClickListener {

        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }
}
