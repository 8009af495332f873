/*
 * Shows a grid of deal products followed by one trailing loading row, and reports taps on products
 * to a listener. `getItemCount` and `getItemViewType` put the footer one row past the last
 * product. `onCreateViewHolder` picks the holder from that type, and `onBindViewHolder` fills it.
 * Product rows load the first small image with Glide and show the title and prices. The footer
 * shimmers or hides depending on `loadingLimit`, which callers set from outside.
 */
package app.brivatro

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.talrador.BrivaTroInfo
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout

class BrivaTroAdapter(context: Context, private val mProductList: List<BrivaTroInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once and reused for every image load, so each row shows this drawable until its image
     * arrives.
     */
    private val placeholderOptions = RequestOptions().placeholder(R.drawable.ad_placeholder_220)
    /**
     * Stays 0 unless a caller changes it, so by default the footer row is hidden rather than
     * shimmering.
     */
    var loadingLimit: Int = 0

    // One extra row at the end for the loading footer
    override fun getItemCount(): Int = if (mProductList.isEmpty()) 0 else mProductList.size + 1

    // 11 = loading footer, 2 = product item
    override fun getItemViewType(position: Int): Int = if (position == mProductList.size && position != 0) {
        11
    } else {
        2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductViewHolder) {
            val brivaTro = mProductList[position]
            // `firstOrNull` and the safe calls pass null to Glide when there is no image link, so
            // the row keeps showing the placeholder.
            Glide.with(holder.itemView.context).load(brivaTro.imageInfo?.smallImagesLink?.firstOrNull())
                .apply(placeholderOptions).thumbnail(0.1f).into(holder.productImage)
            holder.titleView.text = brivaTro.basicInfo?.dealTitle
            // Set on every bind because recycled holders may come back with any earlier
            // visibility.
            holder.claimedView.visibility = View.GONE
            // Missing prices count as 0, so a product with neither price shows the formatted 0 and
            // no old price.
            val amount = brivaTro.productPrice?.appDiscountPrice ?: 0
            val beforeAmount = brivaTro.productPrice?.regularPrice ?: 0
            // Example: a discount price of 80 and a regular price of 100 show 100 struck through
            // above 80. Equal prices, or a higher discount price, hide the old price.
            if (amount < beforeAmount) {
                holder.priceBeforeView.visibility = View.VISIBLE
                holder.priceBeforeView.paintFlags = holder.priceBeforeView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.priceBeforeView.text = "\u09F3${PriceFormatter.format(beforeAmount)}"
            } else {
                holder.priceBeforeView.visibility = View.GONE
            }
            holder.priceView.text = "\u09F3${PriceFormatter.format(amount)}"
        } else if (holder is LoadingViewHolder) {
            // Example: with 5 products the footer sits at position 5. A `loadingLimit` of 6 starts
            // the shimmer, while 5 or less hides the container.
            if (loadingLimit > position) {
                holder.itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container_loading)
                    .startShimmer()
            } else {
                // This is the same view as the shimmer layout above, used here only to change its
                // visibility.
                val frameLayout: FrameLayout =
                    holder.itemView.findViewById(R.id.shimmer_view_container_loading)
                frameLayout.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 11) {
            LoadingViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.loading_layout,
                    parent,
                    false
                )
            )
        } else {
            ProductViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_view_flash_deal_grid,
                    parent,
                    false
                )
            )
        }


    /**
     * Inner so its click handler can read the adapter's `itemClickListener`.
     */
    inner class ProductViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val productImage: ImageView = v.findViewById(R.id.flash_sale_product_image)
        val titleView: TextView = v.findViewById(R.id.flash_sale_title)
        private val claimedPercentageView: TextView =
            v.findViewById(R.id.flash_sale_claimed_percentage)
        private val progressBar: ProgressBar = v.findViewById(R.id.flash_sale_progressBar)
        val claimedView: TextView = v.findViewById(R.id.flash_sale_claimed)
        val priceView: TextView = v.findViewById(R.id.flash_sale_price)
        val priceBeforeView: TextView = v.findViewById(R.id.flash_sale_price_before)

        init {
            // The position is read when the tap happens, not when the holder is made, so it
            // follows later changes to the list. If no listener is set, the tap is ignored.
            v.setOnClickListener {
                itemClickListener?.onItemClick(
                    v,
                    this@ProductViewHolder.adapterPosition
                )
            }

        }
    }

    inner class LoadingViewHolder(v: View) : RecyclerView.ViewHolder(v)

    var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
