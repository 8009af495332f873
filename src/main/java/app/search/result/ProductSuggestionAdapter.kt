/*
 * Shows product suggestions as rows with an image, a title, a price and a deal code. Callers
 * replace `items` from outside, and onBindViewHolder fills each row from the suggestion at that
 * index. Images are loaded through Glide with one shared set of request options. A tap passes the
 * tapped suggestion and its position to `listener`, after checking that the holder still has a
 * valid position.
 */
package app.search.result

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.search.suggestion.ProductSuggestion
import app.ui.binding.ProductSuggestionItemBinding
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ProductSuggestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    val items: MutableList<ProductSuggestion> = mutableListOf()
    /**
     * Built once and reused for every row. The same placeholder shows while the image loads and
     * when loading fails, and corners are rounded with a 4-pixel radius.
     */
    val requestOptions = RequestOptions().placeholder(R.drawable.ad_placeholder_220).error(R.drawable.ad_placeholder_220).transform(RoundedCorners(4))

    override fun getItemCount() = items.size

    var listener: ((ProductSuggestion, position: Int) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(holder) {

            is ProductViewHolder -> {

                val suggestion = items[position]

                val binding = holder.binding
                // Glide.with(view) ties the request to the view's lifecycle. Loading into the same
                // ImageView replaces any pending request from the row's earlier binding when the
                // holder is recycled.
                Glide.with(binding.image).load(suggestion.imageLink).apply(requestOptions).into(binding.image)

                // The English title is used when dealTitle is null or empty, so a dealTitle of ""
                // shows dealTitleEng.
                binding.title.text = if(suggestion.dealTitle.isNullOrEmpty()) suggestion.dealTitleEng else suggestion.dealTitle
                // If appDiscountPrice has a fractional part, toInt drops it before formatting, so
                // 199.99 is shown as 199.
                binding.price.text = "৳ " + PriceFormatter.format(suggestion.appDiscountPrice.toInt(), true)
                binding.dealCode.text = "ডিল কোড: " + PriceFormatter.format(suggestion.dealId, false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_view_search_suggestion_product, parent, false)
        // The layout is inflated first and then bound, so the holder's binding points to the same
        // views as itemView.
        return ProductViewHolder(ProductSuggestionItemBinding.bind(itemView))
    }

    inner class ProductViewHolder(val binding: ProductSuggestionItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                if(adapterPosition != RecyclerView.NO_POSITION)
                listener?.invoke(items[adapterPosition], adapterPosition)
            }
        }
    }
}
