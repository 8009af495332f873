/*
 * Reacts to the cart timeout switch in a dialog: checking it turns the fragment's card timeout on
 * and, for a logged-in user, stores an expiry time; unchecking deletes this deal's cart entries.
 * Either way the dialog is cancelled and the cart flag refreshed.
 */
package app.dealdetails

import android.app.Dialog
import android.content.Context
import android.widget.CompoundButton

class TimeoutCheckedChangeListener(
    private val fragment: DealDetailsFragment,
    private val dialog: Dialog
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (fragment.sessionManager.isLoggedIn()) {
                // Store a card timeout one day (86400000 ms) ahead, unless one is stored already
                val currentTimeMillis = System.currentTimeMillis()
                val preferences = fragment.requireActivity().getSharedPreferences("cartPreferences", Context.MODE_PRIVATE)
                if (!preferences.contains("cardTimeOut")) {
                    val editor = preferences.edit()
                    // The stored value is an absolute epoch time in ms, not a duration.
                    editor.putLong("cardTimeOut", currentTimeMillis + 86400000)
                    editor.apply()
                }
            }
            fragment.isCardTimeoutEnabled = true
            fragment.refreshCartState()
        } else {
            fragment.cartRepository.deleteByDealId(
                fragment.dealId
            ) { }
        }
        dialog.cancel()
        fragment.refreshCartFlag()
        dialog.cancel()
    }
}
