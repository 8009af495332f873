package app.deal.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearTextBinding
import com.belrirex.app.android.R

/**
 * Adapter for displaying size options in deal details
 * Handles selection state and click events for size options
 */
class SizeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * List of size option strings to display
     */
    val sizes = mutableListOf<String>()

    /**
     * Callback for when a size option is selected
     * @param size The selected size string
     * @param position The position of the selected size in the list
     */
    var onSizeSelected: ((String, Int) -> Unit)? = null

    /**
     * Currently selected position in the size options list
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemCount(): Int {
        return sizes.size
    }

    /**
     * ViewHolder for size option items
     *
     * @property binding Data binding for the size option layout
     */
    inner class SizeViewHolder(val binding: LinearTextBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * The listener is set once per holder. The position is read at tap time, so it stays
         * correct after rows move.
         */
        init {

            binding.titleText.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The callback runs before selectedPosition changes, so while it runs the old
                    // selection is still recorded.
                    onSizeSelected?.invoke(sizes[adapterPosition], adapterPosition)

                    selectedPosition = adapterPosition
                    // A full refresh redraws every option, which removes the highlight from the
                    // size chosen before.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =  LayoutInflater.from(parent.context).inflate(
            R.layout.item_view_deal_size,
            parent,
            false
        )

        // The binding is built by hand, so the layout root must be a LinearLayout with a titleText
        // child.
        val binding = LinearTextBinding(itemView as LinearLayout, itemView.findViewById(R.id.titleText))
        return SizeViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SizeViewHolder -> {
                val size = sizes[position]
                val binding = holder.binding

                binding.titleText.text = size

                // Background and text colour are set in each branch so a recycled row never keeps
                // the filled style of another size.
                if (selectedPosition == position) {
                    binding.titleText.setBackgroundResource(R.drawable.bg_deal_size_circle_fill)
                    binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, R.color.white))
                } else {

                    binding.titleText.setBackgroundResource(R.drawable.bg_deal_size_circle)
                    binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, R.color.colorText))
                }
            }
        }
    }
}
