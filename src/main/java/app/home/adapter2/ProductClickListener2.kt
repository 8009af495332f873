/*
 * Forwards a deal tap from ClassifiedDealAdapter to the home adapter's categoryItemListener as a
 * classified click.
 */
package app.home.adapter2

import android.view.View
import app.classified.ClassifiedDealAdapter
import classified.ClassifiedItem

class ProductClickListener2(
    private val owner: HomeAdapter,
    private val viewHolder: HomeAdapter.ClassifiedViewHolder,
    private val items: List<*>
) : ClassifiedDealAdapter.OnDealClickListener {

    override fun onDealClick(view: View, position: Int) {
        // The outer row position is read at click time, while position selects the item in the
        // captured list, which is cast to ClassifiedItem.
        owner.categoryItemListener?.onClassifiedClick(view, viewHolder.getAdapterPosition(), items[position] as ClassifiedItem)
    }
}
