/*
 * When the checkbox becomes checked, sets the fragment's minimum order to 1, flags a pending toast
 * and adds to cart; the dialog closes in either case.
 */
package app.dealdetails

import android.app.Dialog
import android.widget.CompoundButton

class AddToCartCheckListener(
    private val fragment: DealDetailsFragment,
    private val dialog: Dialog
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            fragment.minOrder = 1
            fragment.pendingToast = true
            fragment.addToCart()
        }
        dialog.dismiss()
    }
}
