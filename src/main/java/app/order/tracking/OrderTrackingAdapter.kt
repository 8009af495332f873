/*
 * Shows a list of tracking steps, each row with status text, date, a colored indicator and a radio
 * button, and keeps at most one row marked as selected. Tapping a row leads to one of three
 * callbacks. A row whose active is 0 fires onSelectionCleared. Tapping the row that is already
 * selected fires onSelectionReset. Any other tap moves the selection, rebinds the whole list and
 * then fires onItemClick. The selected index lives in lastCheckedRadioPos, which onBindViewHolder
 * reads to set each radio.
 */
package app.order.tracking

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.order.tracking2.TrackingInfo
import com.belrirex.app.android.R

class OrderTrackingAdapter(private val items: List<TrackingInfo>) :
    RecyclerView.Adapter<OrderTrackingAdapter.ViewHolder>() {

    var onItemClick: ((Int, TrackingInfo) -> Unit)? = null
    var onSelectionReset: ((Int, TrackingInfo) -> Unit)? = null
    var onSelectionCleared: ((Int, TrackingInfo) -> Unit)? = null
    /**
     * Starts at NO_POSITION, so no radio is checked until the first tap on an active row.
     */
    var lastCheckedRadioPos = RecyclerView.NO_POSITION
    /**
     * Holds the selection as it was before the latest move, so it is NO_POSITION after the first
     * move; it starts at 0, not NO_POSITION.
     */
    var lastCheckedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_tracking, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = items[position]
        holder.statusText.text = info.statusText
        holder.dateText.text = info.date
        // The active color is used only when active is 1 and isCancel is 0; for example, active 1
        // with isCancel 1 gets inActiveColorCode.
        val color = if (info.active == 1 && info.isCancel == 0) info.activeColorCode else info.inActiveColorCode
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // server color falls back to gray instead of crashing the bind.
        try {
            holder.indicator.setBackgroundColor(Color.parseColor(color))
        } catch (e: IllegalArgumentException) {
            holder.indicator.setBackgroundColor(Color.GRAY)
        }
        // Set on every bind, because a recycled holder would otherwise keep the checked state of
        // the row it showed before.
        holder.radio.isChecked = position == lastCheckedRadioPos
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val indicator: View = itemView.findViewById(R.id.order_tracking_item_indicator)
        val statusText: TextView = itemView.findViewById(R.id.order_tracking_item_status)
        val dateText: TextView = itemView.findViewById(R.id.order_tracking_item_date)
        val radio: RadioButton = itemView.findViewById(R.id.order_tracking_item_radio)

        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is NO_POSITION while the adapter is being updated, and indexing
                // items with it would throw, so the tap is dropped.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val info = items[position]
                when {
                    info.active == 0 -> onSelectionCleared?.invoke(position, info)
                    position == lastCheckedRadioPos -> onSelectionReset?.invoke(position, info)
                    else -> {
                        lastCheckedPosition = lastCheckedRadioPos
                        lastCheckedRadioPos = position
                        // A full rebind is needed so the previously selected row's radio is
                        // unchecked as well as the new one checked.
                        notifyDataSetChanged()
                        onItemClick?.invoke(position, info)
                    }
                }
            }
        }
    }
}
