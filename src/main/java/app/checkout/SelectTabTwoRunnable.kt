package app.checkout

import com.belrirex.app.android.checkout.CheckoutActivity

internal class SelectTabTwoRunnable(private val holder: CheckoutActivity.TabHolder) : Runnable {
    override fun run() {
        holder.activity.tabLayout.getTabAt(2)?.select()
    }
}
