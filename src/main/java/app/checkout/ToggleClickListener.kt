package app.checkout

import android.view.View
import com.belrirex.app.android.checkout.CheckoutActivity

internal class ToggleClickListener(private val holder: CheckoutActivity.ToggleHolder) : View.OnClickListener {
    override fun onClick(switchView: View?) {
        holder.activity.sameDayCheckBox.toggle()
    }
}
