/*
 * Stores the checked state in activity.isSameDayActive and then recomputes the grand total, so
 * updateGrandTotal always runs after the new flag is in place.
 */
package app.checkout

import android.widget.CompoundButton
import com.belrirex.app.android.checkout.CheckoutActivity

internal class WalletToggleListener(private val activity: CheckoutActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        activity.isSameDayActive = isChecked
        activity.updateGrandTotal()
    }
}
