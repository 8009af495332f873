package app.home.adapter2

import android.view.View
import app.home.recommendeddeal.payload.RecommendedDealPayload

class ProductClickListener(
    private val owner: HomeAdapter,
    private val holder: CrazyDealViewHolder,
    private val model: RecommendedDealPayload
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.dealListener?.onDealClick(v!!, holder.adapterPosition, model.getActionModel())
    }
}
