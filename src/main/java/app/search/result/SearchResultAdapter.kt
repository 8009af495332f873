/*
 * Shows search products as cards in a RecyclerView. onCreateViewHolder inflates one
 * ProductCardBinding per row, and onBindViewHolder fills the image, title, price, merchant and a
 * row of award icons from the product at that position. Each holder's click listener reads the
 * same public items list to report the tapped product. The adapter never calls a notify method
 * itself, so whoever edits items must tell the RecyclerView.
 */
package app.search.result

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.search.suggestion.SearchProduct
import app.ui.binding.ProductCardBinding
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class SearchResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<SearchProduct>()
    /**
     * The same placeholder shows while the image loads and when it fails, and images get corners
     * rounded by 4 pixels.
     */
    val requestOptions = RequestOptions.placeholderOf(R.drawable.ad_placeholder_220)
        .error(R.drawable.ad_placeholder_220)
        .transform(RoundedCorners(4))




    /**
     * Gets the clicked product and its adapter position; while it is null, taps do nothing.
     */
    var onItemClickListener: ((SearchProduct, Int) -> Unit)? = null


    override fun getItemCount(): Int = items.size


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchResultViewHolder -> {
                val item = items[position]
                holder.binding.let { binding ->
                    // image
                    Glide.with(binding.image).load(item.imageLink)
                        .apply(requestOptions)
                        .into(binding.image)

                    // title
                    binding.title.text =
                        item.dealTitle?.takeIf { it.isNotEmpty() } ?: item.dealTitleEng
                    // price
                    binding.price.text =
                        "\u09F3 "
                            .plus(
                                PriceFormatter.format(
                                    item.appDiscountPrice.toInt(),
                                    true
                                )
                            )
                    binding.merchantName.text = item.companyName

                    val count: Int = item.awardValue
                    val awardName = item.awardName

                    // Recycled holders still hold the previous product's icons, so without
                    // clearing they would pile up on each bind.
                    binding.awardLayout.removeAllViews()
                    // For example, awardValue 3 with "Gold" adds three gold views. Any other
                    // non-empty name still adds count views, but with no background.
                    if (count > 0 && awardName.isNullOrEmpty().not()) {
                        for (i in 0 until count) {
                            try {

                                val view = View(binding.awardLayout.context)
                                when (awardName) {
                                    "Gold" -> {
                                        view.setBackgroundResource(R.drawable.gold)
                                        // The constructor takes pixels, so icon size in dp changes
                                        // with screen density.
                                        view.layoutParams =
                                            LinearLayout.LayoutParams(28, 28)
                                    }
                                    "Diamond" -> {
                                        view.setBackgroundResource(R.drawable.blue_diamond)
                                        view.layoutParams =
                                            LinearLayout.LayoutParams(28, 28)
                                    }
                                }
                                binding.awardLayout.addView(view)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SearchResultViewHolder(
            ProductCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Marked inner so the click listener can read the adapter's items and onItemClickListener.
     */
    inner class SearchResultViewHolder(val binding: ProductCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // A tap can come in while the row has no adapter position, for example after its
                // item was removed. Indexing items with NO_POSITION would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClickListener?.invoke(items[adapterPosition], adapterPosition)
            }
        }
    }


}
