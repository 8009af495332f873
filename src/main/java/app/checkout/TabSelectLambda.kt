/*
 * On position -1 while the tab at index 1 is selected, opens the address editor of the step-two
 * fragment in container_checkout; any other position or tab, or a different fragment there, leaves
 * everything as is.
 */
package app.checkout

import com.belrirex.app.android.R
import com.belrirex.app.android.checkout.CheckoutActivity

internal class TabSelectLambda(private val activity: CheckoutActivity) : Function1<Int, Unit> {
    override fun invoke(
        position: Int,
    ): Unit {
        if (position == -1 && activity.tabLayout.selectedTabPosition == 1) {
            val step2Fragment =
                activity.supportFragmentManager.findFragmentById(R.id.container_checkout)
            if (step2Fragment is CheckoutStepTwoFragment) {
                step2Fragment.openAddressEditor()
            }
        }
        return Unit
    }
}
