package app.schedule

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.services.TimeSlot
import com.belrirex.app.android.R

/**
 * Lists every slot in slotListToCompare and checks each one's key against slots to decide how it
 * is drawn. Matching slots show as selectable, highlighted when at selectedPosition. Others show
 * the unavailable background with the booked label. Clicks report only the position through
 * TimeClickListener, and the caller moves the highlight with setSelectedPosition.
 */
class TimeScheduleAdapter(
    private val context: Context,
    private val slots: List<TimeSlot>,
    private val slotListToCompare: List<TimeSlot>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no slot is highlighted.
     */
    private var selectedPosition = -1


    var listener: OnTimeClickListener? = null


    interface OnTimeClickListener {
        fun onTimeSelected(position: Int)
    }

    class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainLayout: ConstraintLayout = itemView.findViewById(R.id.schedule_main_lay)
        val timeText: TextView = itemView.findViewById(R.id.schedule_time)
        val bookedText = itemView.findViewById<TextView>(R.id.schedule_time_booked)
    }

    override fun getItemCount(): Int {
        // Row count and positions come from slotListToCompare. slots is used only for key lookup.
        return slotListToCompare.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TimeViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_seba_time_schedule, parent, false)
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TimeViewHolder
        holder.timeText.text = slotListToCompare[position].value

        // A slot is selectable only when its key is present in [slots]
        val compareKey = slotListToCompare[position].key
        // A linear search per bind, so binding n rows against m slots costs n times m key
        // comparisons.
        val isBooked = slots.any { it.key == compareKey }

        if (isBooked) {
            holder.bookedText.visibility = View.GONE

            if (selectedPosition == position) {
                holder.mainLayout.background =
                    context.getDrawable(R.drawable.bg_seba_schedule)
                holder.timeText.setTextColor(Color.parseColor("#2193D2"))
            } else {
                holder.mainLayout.background =
                    context.getDrawable(R.drawable.bg_seba_schedule_unselect)
                holder.timeText.setTextColor(Color.parseColor("#212121"))
            }

        } else {
            // Unavailable rows ignore selectedPosition, so they are never drawn highlighted.
            holder.mainLayout.background = context.getDrawable(R.drawable.bg_seba_schedule_unavailable)
            holder.bookedText.visibility = View.VISIBLE
            holder.timeText.setTextColor(Color.parseColor("#6E6F72"))
        }

        // Every row, available or not, reports its position in slotListToCompare when clicked.
        holder.itemView.setOnClickListener(TimeClickListener(this, position))
    }

    /**
     * Redraws every row so the previously highlighted slot returns to the unselected style.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
