/*
 * Callback for a result code: RESULT_OK adds the deal to the cart, and any other code unchecks the
 * fragment's cart checkbox.
 */
package app.dealdetails

import android.app.Activity

class ToggleResultLambda(private val fragment: DealDetailsFragment) : (Int) -> Unit {

    override fun invoke(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            fragment.addToCart()
        } else {
            fragment.cartCheckBox.isChecked = false
        }
    }
}
