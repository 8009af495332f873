/*
 * Reports a row position, fixed when the listener is created, to the home adapter's
 * positionClickCallback if that callback is set.
 */
package app.home.adapter2

import android.view.View

class ItemSelectListener(
    private val owner: HomeAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.positionClickCallback?.invoke(position)
    }
}
