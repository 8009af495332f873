/*
 * Lists suggested recharge amounts as strings and highlights at most one selected row with a
 * distinct background. Clicks are reported to itemClickListener with the text and position. The
 * highlight changes only when the caller passes that position to setSelectedPosition.
 */
package app.recharge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.R

class SuggestAdapter      (private val context: Context, private val suggestions: ArrayList<String>) :
    RecyclerView.Adapter<SuggestAdapter.SuggestViewHolder>(){
    /**
     * -1 means no row is highlighted.
     */
    private var selectedPosition = -1
    var itemClickListener: OnSuggestSelectedListener? = null

    inner class SuggestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amountText: TextView = itemView.findViewById(R.id.recharge_amount)
        val itemLayout: ConstraintLayout = itemView.findViewById(R.id.recharge_main_lay)
        init {
            itemView.setOnClickListener {
                // adapterPosition is read at click time, so the reported item matches the row's
                // current place in the list.
                itemClickListener?.onSuggestSelected(suggestions[adapterPosition], adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }

    override fun onBindViewHolder(p0: SuggestViewHolder, p1: Int) {
        p0.amountText.text = suggestions[p1]
        if(selectedPosition == p1){
            p0.itemLayout.setBackgroundResource(R.drawable.bg_recharge_suggest_clicked)
        }else{
            p0.itemLayout.setBackgroundResource(R.drawable.bg_racharge_suggest)
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): SuggestViewHolder {
        return SuggestViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge_suggest, p0, false))
    }

    /**
     * Both the new and the previously selected rows are notified. Their rebinds run on a later
     * layout pass, so they see the updated selectedPosition: the new row gets the clicked
     * background and the old one gets the default background back.
     */
    fun setSelectedPosition(position: Int) {
        notifyItemChanged(position)
        if(selectedPosition!=-1){
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = position
    }

    interface OnSuggestSelectedListener{
        fun onSuggestSelected(suggest: String,position: Int)
    }

}
