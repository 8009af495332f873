/*
 * Forwards a click on a recommended-deal action view to the adapter's categoryItemListener, with
 * the position fixed at construction and the payload's actionModel.
 */
package app.home.adapter2

import android.view.View
import app.home.recommendeddeal.payload.RecommendedDealPayload

class ActionClickListener(
    private val owner: HomeAdapter,
    private val position: Int,
    private val model: RecommendedDealPayload
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.categoryItemListener?.onClassifiedActionClick(view, position, model.actionModel!!)
    }
}
