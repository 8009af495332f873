/*
 * Forwards a click to the home adapter's dealListener with the row's current position and this
 * payload's action model.
 */
package app.home.adapter2

import android.view.View
import app.home.recommendeddeal.payload.RecommendedDealPayload

class ProductClickListener(
    private val owner: HomeAdapter,
    private val holder: HomeAdapter.CrazyDealViewHolder,
    private val model: RecommendedDealPayload
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Both the clicked view and actionModel must be non-null, otherwise the !! operator throws
        // NullPointerException.
        owner.dealListener?.onDealActionClick(v!!, holder.adapterPosition, model.actionModel!!)
    }
}
