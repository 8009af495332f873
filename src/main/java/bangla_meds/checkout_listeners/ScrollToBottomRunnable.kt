package bangla_meds.checkout_listeners

import com.belrirex.app.android.bangla_meds.check_out.BMCheckOutFragment

class ScrollToBottomRunnable(private val fragment: BMCheckOutFragment) : Runnable {
    override fun run() {
        val scrollView = fragment.gbMainScrollBar
        scrollView.scrollTo(0, scrollView.bottom)
    }
}
