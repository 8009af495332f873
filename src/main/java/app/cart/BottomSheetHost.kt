/*
 * When the cart dialog is shown, finds its bottom sheet container and posts a BottomSheetRunnable
 * holding this host onto it.
 */
package app.cart

import android.content.DialogInterface
import android.widget.FrameLayout
import com.belrirex.app.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import f.a.a.a.c.a.livecart.BottomSheetRunnable

class BottomSheetHost(val fragment: CartFragment) : DialogInterface.OnShowListener {
    lateinit var bottomSheet: FrameLayout

    override fun onShow(dialog: DialogInterface) {
        // The container can be looked up only once the dialog exists. If it is missing, the method
        // returns and bottomSheet stays uninitialised.
        bottomSheet = (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet) ?: return
        bottomSheet.post(BottomSheetRunnable(this))
    }
}
