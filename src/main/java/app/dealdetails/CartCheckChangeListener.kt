/*
 * Handles the deal screen's cart checkbox. Checking it writes an expiry time into the
 * "cartPreferences" store and then calls the fragment's onCartChecked. Unchecking it deletes the
 * deal's cart row, clears the chosen size and lowers the cart count. While the fragment's
 * cartCheckEnabled flag is false, a short toast is shown and the box is toggled back.
 */
package app.dealdetails

import android.content.Context
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.edit

class CartCheckChangeListener(
    private val cartCallback: CartLoadCallback
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val fragment = cartCallback.fragment

        if (fragment.cartCheckEnabled) {
            if (isChecked) {
                val pref = fragment.requireActivity().getSharedPreferences(
                    "cartPreferences", Context.MODE_PRIVATE
                )
                // The expiry is written before onCartChecked runs, so the stored timestamp is
                // already set when the fragment continues.
                pref.edit {
                    // cart entry expires after 24 hours
                    putLong("cardTimeOut", System.currentTimeMillis() + 86400000)
                }
                fragment.onCartChecked()
            } else {
                // The size reset and the count change run inside the callback passed to
                // deleteByDealId, not right after the call is issued.
                fragment.cartRepository.deleteByDealId(fragment.dealId) {
                    // The size adapter is only touched when the deal has sizes to show.
                    if (fragment.sizeList.isNotEmpty()) {
                        fragment.sizeAdapter.selectedSize = ""
                        fragment.sizeAdapter.notifyDataSetChanged()
                        fragment.selectedSize = ""
                    }
                    // The safe call skips the count change when no cartInteractionListener is set.
                    fragment.cartInteractionListener?.updateCartCount(-1)
                }
            }
        } else {
            Toast.makeText(
                fragment.mContext,
                "\u098f\u0995\u099f\u09c1 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8",
                Toast.LENGTH_SHORT
            ).show()
            cartCallback.fragment.cartCheckBox.toggle()
        }
    }
}
