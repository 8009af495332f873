/*
 * Shows merchant suggestions in a RecyclerView. Each row repeats the current query in its key view
 * and puts the merchant name in the second view. The query comes from `searchText`, which the
 * suggestion observer sets before it refreshes the rows. A tap passes the tapped suggestion and
 * its position to `listener`.
 */
package app.search.result

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.suggestion.MerchantSuggestion
import app.ui.binding.SearchSuggestionBinding

class MerchantSuggestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Stays empty until the current search key is assigned, so rows bound before that show a blank
     * key.
     */
    var searchText = ""
    val items: MutableList<MerchantSuggestion> = mutableListOf()

    override fun getItemCount() = items.size

    var listener: ((MerchantSuggestion, position: Int) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(holder) {

            is MerchantViewHolder -> {

                val suggestion = items[position]
                val binding = holder.binding
                // Every row shows the same query text, not anything from the suggestion itself.
                binding.key.text = searchText
                binding.category.text = "মার্চেন্ট: " + suggestion.text
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SearchSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MerchantViewHolder(binding)
    }

    inner class MerchantViewHolder(val binding: SearchSuggestionBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                /**
                 * Also checking if [RecyclerView] has moved the adapter or is about to move any item.
                 */
                if(adapterPosition != RecyclerView.NO_POSITION)
                // The item is looked up at tap time. The list should only change together with a
                // notify call, so that adapterPosition stays a valid index.
                listener?.invoke(items[adapterPosition], adapterPosition)
            }
        }
    }
}
