/*
 * Sets the fragment's limitLoaded flag when the view gains focus; losing focus changes nothing.
 */
package app.recharge

import android.view.View

 class FocusChangeListener(private val fragment:BalanceRechargeFragment):View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.limitLoaded = true
        }
    }

}
