/*
 * Selects the first delivery address automatically: when no row is selected (-1) and addresses
 * exist, it clicks row 0's view so the normal click handling runs.
 */
package app.checkout

import androidx.recyclerview.widget.RecyclerView

internal class FirstAddressClicker(private val fragment: CheckoutStepTwoFragment) : Runnable {
    override fun run() {
        if (fragment.deliveryAddressAdapter.selectedPosition == -1 && fragment.deliveryAddresses.size > 0) {
            val vh: RecyclerView.ViewHolder? =
                fragment.deliveryAddressRV.findViewHolderForAdapterPosition(0)
            // The view holder is null while row 0 is not laid out, and then nothing happens.
            if (vh != null) vh.itemView.performClick()
        }
    }
}
