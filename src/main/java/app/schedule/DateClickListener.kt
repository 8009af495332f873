/*
 * Forwards a row click to the adapter's current date listener, passing the position fixed at bind.
 */
package app.schedule

import android.view.View

class DateClickListener(
    private val adapter: DateScheduleAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(itemView: View) {
        adapter.dateClickListener?.onDateClick(position)
    }
}
