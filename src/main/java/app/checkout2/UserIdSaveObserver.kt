/*
 * Handles the sign-up result for guest checkout by storing a user id and then submitting the
 * order. An id of 0 stores currentCustomerId instead, and a negative id does nothing.
 */
package app.checkout2

import androidx.lifecycle.Observer
import app.remote.model.CustomerData
import com.belrirex.app.android.ui.checkout_live.CheckoutLiveActivity

class UserIdSaveObserver(val activity: CheckoutLiveActivity) : Observer<Any> {
    override fun onChanged(data: Any?) {
        (data as CustomerData).apply {
            if (id == 0) {
                activity.sessionManager.setUserId(currentCustomerId)
                activity.submitOrder()
            } else if (id > 0) {
                activity.sessionManager.setUserId(id)
                activity.submitOrder()
            }
        }
    }
}
