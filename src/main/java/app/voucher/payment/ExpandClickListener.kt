/*
 * Toggles one voucher card's details line when its arrow is tapped. It flips the item's isExpended
 * flag in the adapter's list, shows or hides detailsText, and turns the arrow to 180 or 0 degrees
 * over 200 ms.
 */
package app.voucher.payment

import android.view.View
import app.voucher.model.VoucherListItem

class ExpandClickListener(adapter: VoucherListAdapter2,voucher: VoucherListItem, position: Int, holder: VoucherListAdapter2.VoucherViewHolder) : View.OnClickListener {
    private val voucher = voucher
    private val adapter = adapter
    private val position = position
    private val holder = holder

    override fun onClick(v: View) {
        if(voucher.isExpended){
            // The flag is written back to the list so the next bind of this row restores the same
            // state.
            adapter.items.get(position).isExpended = false

            holder.detailsText.visibility = View.GONE

            holder.expandButton.animate().setDuration(200).rotation(0f).start()

        } else {
            adapter.items.get(position).isExpended = true
            holder.detailsText.visibility = View.VISIBLE
            holder.expandButton.animate().setDuration(200).rotation(180f).start()

        }
    }
}
