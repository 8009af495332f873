package bangla_meds.checkout_listeners

import android.view.View
import com.belrirex.app.android.bangla_meds.check_out.BMCheckOutFragment

class ScrollToStartListener(private val fragment: BMCheckOutFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.rvPaymentType.smoothScrollToPosition(0)
    }
}
