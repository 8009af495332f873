package app.home.adapter2

import app.remote.model.live.LiveItem

class ModelActionFunction(
    private val owner: HomeAdapter,
    private val position: Int
) : (LiveItem, Int) -> Unit {

    override fun invoke(model: LiveItem, view: Int) {
        if (owner.modelAction != null) {
            owner.modelAction?.invoke(model, position, view)
        }
    }
}
