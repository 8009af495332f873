/*
 * Forwards a row click to the adapter's current time listener, passing the position fixed at bind.
 */
package app.schedule

import android.view.View

class TimeClickListener(
    private val adapter: TimeScheduleAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(itemView: View) {
        adapter.listener?.onTimeSelected(position)

    }
}
