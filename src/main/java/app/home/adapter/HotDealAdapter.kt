/*
 * Binds a list of products to hot-deal cards showing the first small image, the app price, and a
 * struck-through regular price only in some cases. Callers replace the data through updateList,
 * which redraws every row. Taps reach onItemClick with the product and its adapter position. The
 * bottom bar of every card is painted from selectedPosition, which is read as a color resource id
 * when each row binds.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.product.model.Product
import app.ui.binding.ItemViewHomeHotDealItemBinding
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class HotDealAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Color resource id used for the bottom bar background
    var selectedPosition: Int = 0

    val deals = mutableListOf<Product>()

    /**
     * Copies the elements of the given list, so later changes to the caller's list have no effect
     * until updateList is called again.
     */
    fun updateList(list: List<Product>) {
        deals.clear()
        deals.addAll(list)
        notifyDataSetChanged()
    }
    var onItemClick: ((Product, Int) -> Unit)? = null
    /**
     * Built once and shared by all rows; the same drawable is shown while loading and when loading
     * fails.
     */
    private val placeholderOptions = RequestOptions().placeholder(R.drawable.ad_placeholder_220)
        .error(R.drawable.ad_placeholder_220)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HotDealViewHolder(
            ItemViewHomeHotDealItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_view_home_hot_deal_item, parent, false)
            )
        )

    override fun getItemCount(): Int = deals.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as? HotDealViewHolder ?: return
        val product = deals[position]

        // Takes the first small image link, or the fallback string when the product has no image
        // info or no links.
        val imageUrl = product.imageInfo?.smallImagesLink?.firstOrNull() ?: ""
        with(viewHolder.binding) {
            Glide.with(dealImage.context)
                .load(imageUrl)
                .apply(placeholderOptions)
                .into(dealImage)

            val appPriceValue = product.productPrice?.appDiscountPrice ?: 0
            val regularPriceValue = product.productPrice?.regularPrice ?: 0

            appPrice.text = "৳" + PriceFormatter.format(appPriceValue, true)

            // Hides the regular price unless it is above the app price and at most 9999. For
            // example, app 450 with regular 500 shows both prices, while regular 450 or 12000
            // hides it. A missing price counts as 0.
            if (appPriceValue + 1 > regularPriceValue || 9999 < regularPriceValue) {
                regularPrice.visibility = View.GONE
            } else {
                regularPrice.paintFlags = regularPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                regularPrice.text = "৳" + PriceFormatter.format(regularPriceValue, true)
                regularPrice.visibility = View.VISIBLE
            }
              bottomBar.setBackgroundColor(ContextCompat.getColor(bottomBar.context,selectedPosition))
        }
    }


    inner class HotDealViewHolder(val binding: ItemViewHomeHotDealItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // NO_POSITION means the row is no longer in the data, so indexing deals with it
                // would be invalid.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClick?.invoke(deals[adapterPosition], adapterPosition)
            }
        }
    }
}
