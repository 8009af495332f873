/*
 * Reports a tap to adapter.videoMoreClickCallback with the position fixed at construction, and
 * does nothing while that callback is null.
 */
package app.home.adapter2

import android.view.View

internal class PositionClickListener(
    private val adapter: HomeAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.videoMoreClickCallback?.invoke(position)
    }
}
