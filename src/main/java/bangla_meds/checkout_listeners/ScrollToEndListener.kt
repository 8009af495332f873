package bangla_meds.checkout_listeners

import android.view.View
import com.belrirex.app.android.bangla_meds.check_out.BMCheckOutFragment

class ScrollToEndListener(private val fragment: BMCheckOutFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val count = fragment.rvPaymentType.adapter?.itemCount ?: 0
        if (count > 0) fragment.rvPaymentType.smoothScrollToPosition(count - 1)
    }
}
