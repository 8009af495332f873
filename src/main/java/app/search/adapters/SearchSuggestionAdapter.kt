/*
 * Shows brand search suggestions in a RecyclerView. The caller fills items, each row is inflated
 * from SearchSuggestionBinding and bound to the suggestion text and its brand name, and a tap
 * reports the tapped suggestion and its position through onItemClickListener.
 */
package app.search.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.suggestion.BrandSuggestion
import app.ui.binding.SearchSuggestionBinding

class SearchSuggestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by count, bind and click; the adapter never notifies itself, so callers
     * must signal changes after editing it.
     */
    val items: MutableList<BrandSuggestion> = ArrayList()

    var onItemClickListener: ((BrandSuggestion, position: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SuggestionViewHolder)?.apply {
            val item = items[position]

            binding.key.text = item.text
            binding.category.text = "ব্র্যান্ড: ${item.brandName}"
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = SearchSuggestionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SuggestionViewHolder(binding)
    }

    inner class SuggestionViewHolder(
        val binding: SearchSuggestionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Position is read at click time; NO_POSITION means the row is not bound to data,
                // so the tap is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener?.invoke(items[adapterPosition], adapterPosition)
                }
            }
        }
    }
}
