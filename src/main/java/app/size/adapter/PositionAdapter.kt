/*
 * Lists size labels as buttons and highlights the one equal to selectedPosition, ignoring case. A
 * tap reports that row's label to listener. The adapter never changes selectedPosition itself, so
 * the caller must set it and refresh the list to move the highlight.
 */
package app.size.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.R

class PositionAdapter(private val sizes: List<String>) : RecyclerView.Adapter<PositionAdapter.ViewHolder>() {

    interface OnPositionSelectListener {
        fun onPositionSelected(positionSize: String)
    }

    /**
     * Holds a label, not an index; a value matching no label highlights nothing.
     */
    var selectedPosition = ""
    var listener: OnPositionSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.custom_layout_select_size_button, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val size = sizes[position]
        holder.button.text = size
        // Both branches set background and text colour, because a recycled holder still has the
        // previous row's styling.
        if (size.equals(selectedPosition, ignoreCase = true)) {
            holder.button.setBackgroundResource(R.drawable.button_border_focus_layout)
            holder.button.setTextColor(Color.WHITE)
        } else {
            holder.button.setBackgroundResource(R.drawable.button_border_layout)
            holder.button.setTextColor(Color.parseColor("#585656"))
        }
    }

    override fun getItemCount(): Int = sizes.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val button: TextView = itemView.findViewById(R.id.sizebutton_adapter_button)

        init {
            button.setOnClickListener {
                // adapterPosition is negative while a row is being removed or not yet laid out, so
                // such taps are dropped instead of indexing out of range.
                if (adapterPosition >= 0) listener?.onPositionSelected(sizes[adapterPosition])
            }
        }
    }
}
