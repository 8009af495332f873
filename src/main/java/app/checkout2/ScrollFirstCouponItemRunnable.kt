/*
 * Runnable that clicks the first address row, only when no address is selected and the address
 * book is non-empty. If that row's view holder is not laid out yet, nothing happens.
 */
package app.checkout2

import com.belrirex.app.android.ui.checkout_live.CheckoutLiveActivity

class ScrollFirstCouponItemRunnable(val activity: CheckoutLiveActivity) : Runnable {
    override fun run() {
        // preselect the first entry when nothing is selected yet
        if (activity.deliveryAddressAdapter.selectedPosition == -1 && activity.addressBook.size>0) {
            activity.binding.recyclerViewAddress.findViewHolderForAdapterPosition(0)
                        ?.itemView?.performClick()
        }
    }
}
