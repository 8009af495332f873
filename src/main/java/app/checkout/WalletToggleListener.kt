package app.checkout

import android.widget.CompoundButton
import com.belrirex.app.android.checkout.CheckoutActivity

internal class WalletToggleListener(private val holder: CheckoutActivity.ToggleHolder) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        holder.activity.isSameDayActive = isChecked
        holder.activity.updateGrandTotal()
    }
}
