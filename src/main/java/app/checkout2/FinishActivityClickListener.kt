/*
 * Click handler that closes the checkout activity by calling its finish method.
 */
package app.checkout2

import android.view.View
import com.belrirex.app.android.ui.checkout_live.CheckoutLiveActivity

class FinishActivityClickListener (val activity: CheckoutLiveActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }
}
