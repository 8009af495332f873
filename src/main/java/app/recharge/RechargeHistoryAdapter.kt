/*
 * Shows recharge history items in a RecyclerView, one row per item, with mobile number, ৳ amount,
 * date and a status colour. onCreateViewHolder inflates the row layout into a HistoryViewHolder,
 * and onBindViewHolder fills it from the item at that position. Row clicks go to onClickListener,
 * which must be assigned before any row is clicked.
 */
package app.recharge

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.remote.model.RechargeHistoryItem
import com.belrirex.app.android.R

class RechargeHistoryAdapter(private val context: Context, balanceRechargeHistoryList: List<RechargeHistoryItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val history: List<RechargeHistoryItem>
    /**
     * Holds the date text of the row currently being bound and is overwritten on every bind.
     */
    private var displayDate: String? = ""
    lateinit var onClickListener: ItemClickListener

    init {
        this.history = balanceRechargeHistoryList
    }

    override fun getItemCount(): Int {
        return history.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HistoryViewHolder
        viewHolder.mobileView.setText(history.get(position).customerMobile)
        viewHolder.amountView.setText("৳ "+PriceFormatter.format(history.get(position).amount, true))

        displayDate = history[position].rechargeDate
        if (displayDate != null && !TextUtils.isEmpty(displayDate)) {
            // Splits on spaces and formats only the first piece, so a date followed by a time
            // loses the time. A null or empty date is shown unchanged.
            val dateTime = displayDate!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            displayDate = PriceFormatter.formatDate(dateTime[0])
        }
        viewHolder.dateView.text = displayDate
        // Only status "S" gets the green background and dark amount; any other value shows red.
        if (history.get(position).rechargeStatus == "S") {
            viewHolder.detailsLayout.setBackgroundColor(Color.parseColor("#e8f5e9"))
            viewHolder.amountView.setTextColor(Color.parseColor("#454545"))
        } else {
            viewHolder.detailsLayout.setBackgroundColor(Color.parseColor("#fbe9e7"))
            viewHolder.amountView.setTextColor(Color.parseColor("#ff0000"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(this.context)
        val view = layoutInflater.inflate(R.layout.item_recharge_history, parent, false)
        return HistoryViewHolder(view)
    }

    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateView: TextView = itemView.findViewById(R.id.rechargeDate)
        val mobileView: TextView = itemView.findViewById(R.id.mobileNumber)
        val amountView: TextView = itemView.findViewById(R.id.rechargeTotalAmount)
        val detailsLayout: LinearLayout = itemView.findViewById(R.id.rechargeDetailsLayout)

        init {
            // The listener receives the holder's adapter position, which RecyclerView reports as
            // NO_POSITION (-1) when the row is no longer bound.
            itemView.setOnClickListener { onClickListener.onItemClick(adapterPosition) }
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}
