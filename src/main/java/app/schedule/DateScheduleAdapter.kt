/*
 * Displays a list of date strings, one per row. Each entry is split into day, date and month text,
 * and at most one selected row is highlighted. The host sets that selection through
 * setSelectedPosition, which stores the index and rebinds every row. Each bind also attaches a
 * click listener built with that row's position.
 */
package app.schedule

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.R

class DateScheduleAdapter(
    private val context: Context, private val systemDateList: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the split parts of whichever entry was bound most recently; it is overwritten on every
     * bind, so it does not track any one row.
     */
    private var dateParts: List<String>? = null
    /**
     * Index of the highlighted row; -1 matches no position, so no row is highlighted until
     * setSelectedPosition is called.
     */
    private var selectedPosition = -1

    var dateClickListener: OnDateClickListener? = null


    interface OnDateClickListener {
        fun onDateClick(position: Int)
    }

    class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainLayout: ConstraintLayout = itemView.findViewById(R.id.schedule_main_lay)
        val monthName: TextView = itemView.findViewById(R.id.schedule_month_name)
        val dateName: TextView = itemView.findViewById(R.id.schedule_date_name)
        val dayName: TextView = itemView.findViewById(R.id.schedule_day_name)
    }

    override fun getItemCount(): Int {
        return systemDateList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_seba_date_schedule, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates DateViewHolder.
        holder as DateViewHolder

        // Each entry is "<day> <date> <month> <year>", separated by spaces
        dateParts = systemDateList[position]
            .split(" ")
            .map { it.trim() }

        // For "Mon 5 Jan", the month is "Jan", the date "5" and the day "Mon"; any year part is
        // not shown. An entry with fewer than three parts throws here.
        holder.monthName.text = dateParts!![2]
        holder.dateName.text = dateParts?.get(1)
        holder.dayName.text = dateParts?.get(0)


        // Both branches set every view because a recycled holder keeps the background and colors
        // of the row it last showed.
        if (selectedPosition == position){
            holder.mainLayout.background = context.getDrawable(R.drawable.bg_seba_schedule)
            holder.monthName.setTextColor(Color.parseColor("#2193D2"))
            holder.dateName.setTextColor(Color.parseColor("#2193D2"))
            holder.dayName.setTextColor(Color.parseColor("#2193D2"))
        }else{
            holder.mainLayout.background = null
            holder.monthName.setTextColor(Color.parseColor("#afadad"))
            holder.dateName.setTextColor(Color.parseColor("#afadad"))
            holder.dayName.setTextColor(Color.parseColor("#afadad"))
        }
        // The listener gets the position as it was at bind time.
        holder.itemView.setOnClickListener(DateClickListener(this, position))

        dateParts?.size.toString()
    }


    /**
     * A full refresh rebinds the old highlighted row too, so it loses its highlight. A position
     * outside the list leaves every row unhighlighted.
     */
    fun setSelectedPosition(position:Int){
        selectedPosition = position
        notifyDataSetChanged()
    }

}
