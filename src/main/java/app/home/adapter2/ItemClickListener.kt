/*
 * Turns a click in a nested crazy-deal row into a deal click on the home adapter's dealListener.
 * It passes the outer row's current position and the product at the clicked inner position.
 */
package app.home.adapter2

import android.view.View
import app.home.adapter.CrazyDealAdapter
import app.product.model.Product

class ItemClickListener(
    private val owner: HomeAdapter,
    private val holder: HomeAdapter.CrazyDealViewHolder,
    private val productList: List<Product>
) : CrazyDealAdapter.OnCrazyDealClickListener {

    override fun onItemClick(v: View, position: Int) {
        owner.dealListener?.onDealClick(v, holder.adapterPosition, productList[position])
    }
}
