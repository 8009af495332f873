/*
 * On click, closes the dialog first and then asks the fragment to add the item to the cart.
 */
package app.dealdetails

import android.app.Dialog
import android.view.View

class ConfirmOrderClickListener(
    private val fragment: DealDetailsFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        fragment.addToCart()
    }
}
