/*
 * Flips sameDayCheckBox on any click of the given view; toggle also fires the checkbox's change
 * listener if one is set.
 */
package app.checkout

import android.view.View
import com.belrirex.app.android.checkout.CheckoutActivity

internal class ToggleClickListener(private val activity: CheckoutActivity) : View.OnClickListener {
    override fun onClick(switchView: View?) {
        activity.sameDayCheckBox.toggle()
    }
}
