/*
 * On the result -1, and unless tabIndex is 2, selects the activity's first tab. When tabList holds
 * exactly one entry, that entry becomes the view model's deliveryType value. Every other result
 * leaves the tabs unchanged.
 */
package app.checkout

import app.checkout.ordertype.DeliveryType
import com.belrirex.app.android.checkout.CheckoutActivity
import com.google.android.material.tabs.TabLayout

class SelectFirstTabLambda(
    private val holder: CheckoutActivity,
    private val tabIndex: Int,
    private val tabList: List<*>
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result == -1 && tabIndex != 2) {
            val tab: TabLayout.Tab? = holder.tabLayout.getTabAt(0)
            tab?.select()
            if (tabList.size == 1) {
                holder.viewModel.deliveryType.value = tabList.single() as DeliveryType
            }
        }
    }
}
