/*
 * Shows category suggestions in a RecyclerView with a single row type. Callers fill and replace
 * `items` from outside, and each bound row shows the suggestion text plus its category name. A tap
 * passes the tapped suggestion and its position to `listener`. The holder is an inner class, so
 * its click handler reads the adapter's current `items` and `listener` at the moment of the tap.
 */
package app.search.result

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.suggestion.CategorySuggestion
import app.ui.binding.SearchSuggestionBinding

class CategorySuggestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    val items: MutableList<CategorySuggestion> = mutableListOf()

    override fun getItemCount() = items.size

    /**
     * While this is null, taps on rows do nothing.
     */
    var listener: ((CategorySuggestion, position: Int) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(holder) {

            is CategoryViewHolder -> {

                val suggestion = items[position]
                val binding = holder.binding
                binding.key.text = suggestion.text
                // The label is built by concatenation, which is why the SetTextI18n lint check is
                // suppressed on this method.
                binding.category.text = "ক্যাটাগরি: " + suggestion.categoryName
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SearchSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    inner class CategoryViewHolder(val binding: SearchSuggestionBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // adapterPosition is NO_POSITION (-1) while the holder is being removed or the
                // data has changed before the next layout; this check keeps items[-1] from being
                // read.
                if(adapterPosition != RecyclerView.NO_POSITION)
                listener?.invoke(items[adapterPosition], adapterPosition)
            }
        }
    }
}
