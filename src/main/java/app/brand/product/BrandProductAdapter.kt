/*
 * Shows a list of products as grid cells with a title, a formatted price after the taka sign and
 * the first small image, loaded with Glide behind a placeholder. onCreateViewHolder inflates each
 * cell and onBindViewHolder fills it from the product at that position. Each holder passes taps,
 * with the holder's adapter position, to the listener set through setOnItemClickListener.
 */
package app.brand.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.product.model.Product
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class BrandProductAdapter(
    mContext: Context,
    dataList: List<Product>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the same list object passed in as dataList, not a copy, so the caller can change its
     * contents and then call a notify method to refresh the grid.
     */
    private val items: List<Product>
    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ProductViewHolder is ever created, so this branch covers every bound cell.
        when (holder) {
            is ProductViewHolder -> {
                val model = items[position]
                // A missing basicInfo sets a null text, which the TextView shows as empty.
                holder.dealName.text = model.basicInfo?.dealTitle
                val dealPrice = holder.dealPrice

                val p = model.productPrice?.appDiscountPrice
                val releasePrice = PriceFormatter.format(p, true)
                dealPrice.text = "৳ $releasePrice"

                // firstOrNull gives null for a missing or empty link list, so Glide receives a
                // null model instead of an index error.
                val sl = model.imageInfo?.smallImagesLink
                Glide.with(holder.dealImage.context)
                    .load(sl?.firstOrNull())
                    .apply(RequestOptions().placeholder(R.drawable.ad_placeholder_220))
                    .into(holder.dealImage)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ProductViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_view_brand,
                    parent,
                    false
                )
        )
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    inner class ProductViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val dealImage: ImageView = itemView.findViewById(R.id.item_view_brand_deal_image)
        val dealPrice: TextView = itemView.findViewById(R.id.item_view_brand_deal_price)
        val dealName: TextView = itemView.findViewById(R.id.item_view_brand_deal_name)
        val dealStockOut: TextView = itemView.findViewById(R.id.item_view_brand_deal_stockOut)

        init {
            // The position is read at click time, so it reflects any inserts made after the cell
            // was bound; taps do nothing until a listener is set.
            view.setOnClickListener { view ->
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(view, adapterPosition)
                }
            }
        }
    }

    init {
        items = dataList
    }
}
