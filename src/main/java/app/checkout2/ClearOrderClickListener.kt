/*
 * Click handler that calls the checkout activity's showAddressBook with a null argument.
 */
package app.checkout2

import android.view.View
import com.belrirex.app.android.ui.checkout_live.CheckoutLiveActivity

class ClearOrderClickListener(val activity: CheckoutLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showAddressBook(null)
    }
}
