package app.checkout

import androidx.recyclerview.widget.RecyclerView

internal class FirstAddressClicker(private val holder: CheckoutStepTwoFragment.AddressHolder) : Runnable {
    override fun run() {
        if (holder.fragment.deliveryAddressAdapter!!.selectedPosition == -1 && holder.fragment.deliveryAddresses.size > 0) {
            val vh: RecyclerView.ViewHolder? =
                holder.fragment.deliveryAddressRV.findViewHolderForAdapterPosition(0)
            if (vh != null) vh.itemView.performClick()
        }
    }
}
