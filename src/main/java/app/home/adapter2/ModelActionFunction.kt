/*
 * Adapts a two-argument live-item callback to the home adapter's three-argument liveItemCallback
 * by inserting the row position, captured at creation, between the item and the int.
 */
package app.home.adapter2

import app.remote.model.live.LiveItem

class ModelActionFunction(
    private val owner: HomeAdapter,
    private val position: Int
) : (LiveItem, Int) -> Unit {

    override fun invoke(model: LiveItem, view: Int) {
        if (owner.liveItemCallback != null) {
            owner.liveItemCallback?.invoke(model, position, view)
        }
    }
}
