/*
 * Adapts a brand click from the nested BrandAdapter into a brandListener call on the home adapter.
 */
package app.home.adapter2

import android.view.View
import app.home.adapter.BrandAdapter
import brand.BrandModel

class CategoryClickListener(
    private val owner: HomeAdapter,
    private val viewHolder: HomeAdapter.BrandViewHolder,
    private val items: List<*>
) : BrandAdapter.OnBrandClickListener {

    override fun onItemClick(view: View, position: Int) {
        // The row position is read from the outer view holder at click time, while position
        // indexes the captured list, whose entries are cast to BrandModel.
        owner.brandListener?.onBrandClick(view, viewHolder.getAdapterPosition(), items[position] as BrandModel)
    }
}
