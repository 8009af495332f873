/*
 * Clears the selected suggestion once the typed amount reaches two characters. limitLoaded, which
 * FocusChangeListener sets on focus, is reset here, so this happens once per focus.
 */
package app.recharge

import android.text.Editable
import android.text.TextWatcher

class BalanceSuggestWatcher(private val fragment:BalanceRechargeFragment):TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().length < 2) return

        if (fragment.limitLoaded) {
            fragment.limitLoaded = false
            fragment.balanceSuggestAdapter.setSelectedPosition(-1)
        }
    }

}
