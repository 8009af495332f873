/*
 * Applies a loaded cart row to the deal screen. The checkbox ends up checked, with the stored size
 * restored into the size adapter, only when the row's dealId matches this deal. A null row or a
 * row for another deal leaves the box unchecked.
 */
package app.dealdetails

import app.cart2.CartEntity

class CartLoadCallback(val fragment: DealDetailsFragment) : (CartEntity?) -> Unit {
    override fun invoke(cartItem: CartEntity?) {
        if (cartItem != null) {
            if (cartItem.dealId == fragment.dealId) {
                fragment.cartCheckBox.isChecked = true
                // A null dealSize becomes an empty selection.
                fragment.selectedSize = cartItem.dealSize ?: ""
                fragment.sizeAdapter.selectedSize = fragment.selectedSize
                fragment.sizeAdapter.notifyDataSetChanged()
            } else {
                fragment.cartCheckBox.isChecked = false
            }
        } else {
            fragment.cartCheckBox.isChecked = false
        }
        // The listener is attached after isChecked is set, so on the first call the state set
        // above does not trigger the cart writes.
        fragment.cartCheckBox.setOnCheckedChangeListener(CartCheckChangeListener(this))
    }
}
