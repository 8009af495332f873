/*
 * Shows a list of answer options, each row a checkbox with the option text and a quantity counter,
 * and writes user edits straight back into the list it was given. Each view holder's click
 * listeners change the AnswerOptionModel at the row's current adapter position. The adapter holds
 * only a reference to dataList, so the caller reads selections and counts from that same list once
 * the user is done.
 */
package app.booking.selectedservices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.R

class OptionSelectionAdapter(
    private val context: Context,
    private val dataList: List<AnswerOptionModel>
) : RecyclerView.Adapter<OptionSelectionAdapter.OptionViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_view_sheba_service_option, parent, false)
        )
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = dataList[position]
        holder.answerCheck.text = option.answer
        // Checked state is set on every bind because holders are recycled. The checkbox reacts
        // only to clicks, so setting the state here does not write back into the model.
        holder.answerCheck.isChecked = option.selected
        holder.countText.text = option.count.toString()
    }

    inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val answerCheck: CheckBox = itemView.findViewById(R.id.item_view_sheba_option_check)
        val countText: TextView = itemView.findViewById(R.id.item_view_sheba_service_count_number)
        private val increaseButton: TextView = itemView.findViewById(R.id.item_view_sheba_service_count_increase)
        private val decreaseButton: TextView = itemView.findViewById(R.id.item_view_sheba_service_count_decrease)

        init {
            answerCheck.setOnClickListener {
                // A holder with no current position gives NO_POSITION, and clicks arriving then
                // are ignored instead of indexing dataList.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    dataList[pos].selected = answerCheck.isChecked
                }
            }
            increaseButton.setOnClickListener {
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    dataList[pos].count += 1
                    // Rebinding the row makes countText show the new model count.
                    notifyItemChanged(pos)
                }
            }
            decreaseButton.setOnClickListener {
                val pos = adapterPosition
                // This button stops at 1: a count of 3 drops to 2, and a count of 1 stays at 1.
                if (pos != RecyclerView.NO_POSITION && dataList[pos].count > 1) {
                    dataList[pos].count -= 1
                    notifyItemChanged(pos)
                }
            }
        }
    }
}
