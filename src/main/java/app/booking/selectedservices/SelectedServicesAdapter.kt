/*
 * Renders the selected services as rows with a numbered label, a quantity, plus and minus buttons
 * and a remove icon. Quantity taps change the model inside the shared list in place, redraw that
 * row, then report the new count to countListener. Remove taps only report the position and uid to
 * crossListener. The adapter never drops the item itself, so the owner must change the list and
 * notify.
 */
package app.booking.selectedservices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.model.services.SelectedServiceModel
import com.belrirex.app.android.R

class SelectedServicesAdapter(mContext: Context, private val dataList: List<SelectedServiceModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional. When it is null, the quantity still changes but nothing is told about it.
     */
    var countListener: OnCountChangeListener? = null
    var crossListener: OnCrossClickListener? = null


    /**
     * It is an inner class so the click handlers can reach dataList, both listeners and
     * notifyItemChanged.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.item_view_selected_service_name)
        val increaseButton: TextView =
            itemView.findViewById(R.id.item_view_sheba_service_count_increase)
        val decreaseButton: TextView =
            itemView.findViewById(R.id.item_view_sheba_service_count_decrease)
        val countText: TextView = itemView.findViewById(R.id.item_view_sheba_service_count_number)
        val removeButton: ImageView = itemView.findViewById(R.id.item_view_selected_service_cross)

        init {
            increaseButton.setOnClickListener {
                // The position is read at click time, not at bind time, so it follows the row
                // after moves. Example: a quantity of 2 becomes 3, and the listener gets (3, pos).
                adapterPosition.also { pos ->
                    dataList[pos].quantity = dataList[pos].quantity + 1
                    notifyItemChanged(pos)
                    countListener?.onCountChanged(dataList[pos].quantity, pos)
                }
            }
            decreaseButton.setOnClickListener {
                adapterPosition.also { pos ->
                    // the count never goes below one
                    if (dataList[pos].quantity > 1) {
                        // At a quantity of 1 the tap does nothing: there is no redraw and no
                        // callback.
                        dataList[pos].quantity = dataList[pos].quantity - 1
                        notifyItemChanged(pos)
                        countListener?.onCountChanged(dataList[pos].quantity, pos)
                    }
                }
            }
            removeButton.setOnClickListener {
                crossListener?.onCrossClick(adapterPosition, dataList[adapterPosition].uid)
            }
        }
    }

    interface OnCountChangeListener {
        fun onCountChanged(count: Int, position: Int)
    }

    interface OnCrossClickListener {
        fun onCrossClick(position: Int, trackingCode: String)
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(p0.context)
                .inflate(R.layout.item_view_sheba_selected_services, p0, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val item = dataList[position]
            // The label is one-based: position 0 with combination X shows "Combination 1" and then
            // X on the next line.
            holder.nameText.text = "${"Combination "}${(position + 1)}\n${item.combination}"
            holder.countText.text = PriceFormatter.format(item.quantity, true)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
