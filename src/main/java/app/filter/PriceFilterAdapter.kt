/*
 * Shows a list of price ranges, each row showing its minimum and maximum formatted by
 * PriceFormatter, and reports taps to an optional listener. Rows are bound by position from the
 * constructor's list. A tap looks up that row's model and passes its min and max prices to
 * OnItemClickListener.
 */
package app.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import com.belrirex.app.android.R

class PriceFilterAdapter(mContext: Context, dataList: List<PriceRangeModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<PriceRangeModel> = dataList
    var listener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Holds the two price labels. Its click handler is installed once per holder, so it reads the
     * adapter position at tap time rather than the position the holder was first bound to.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val minPriceText:TextView = itemView.findViewById<TextView>(R.id.textViewAdapterMin)
        val maxPriceText:TextView = itemView.findViewById<TextView>(R.id.textViewAdapterMax)
        init {
            itemView.setOnClickListener {
                val model = items[adapterPosition]
                listener?.onItemClick(it, adapterPosition, model.minPrice, model.maxPrice)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ViewHolder -> {
                val model = items[position]
                holder.minPriceText.text = PriceFormatter.format(model.minPrice, true)
                holder.maxPriceText.text = PriceFormatter.format(model.maxPrice, true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.pricefilter_layout,
                parent,
                false
            )
        )
    }

    /**
     * Receives the tapped view and its position, then the range's minPrice as doneActionAt and its
     * maxPrice as currentItem.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, doneActionAt: Int, currentItem: Int)
    }

}
