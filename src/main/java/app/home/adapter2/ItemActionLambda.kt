/*
 * Adapts a two-argument item action into adapter.videoCategoryCallback by adding the position
 * captured at construction; nothing happens while that callback is null.
 */
package app.home.adapter2

import app.remote.model.videocategory.VideoCategory

internal class ItemActionLambda(
    private val adapter: HomeAdapter,
    private val position: Int
) : (VideoCategory, Int) -> Unit {

    override fun invoke(model: VideoCategory, type: Int) {
        adapter.videoCategoryCallback?.invoke(model, position, type)
    }
}
