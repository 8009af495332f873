/*
 * Shows products as tiles with a price, a shortened title and the first small image, and in
 * MORE_ITEM_VIEW mode adds one trailing more tile. getItemCount and getItemViewType agree that the
 * slot just past the last product has type 1, and onCreateViewHolder builds a MoreViewHolder for
 * it. Clicks go to one optional listener: product tiles pass their product and false, and the more
 * tile passes null and true.
 */
package app.deal.viewer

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

class DealViewerAdapter(mContext: Context, dataList: List<Product>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val glideOptions: RequestOptions =
        RequestOptions().placeholder(R.drawable.ad_placeholder_220)

    /**
     * Read on every count and type lookup; setting it or items does not notify the adapter, so the
     * layout changes on the next refresh.
     */
    var viewType = ViewType.ITEM_VIEW

    var items: List<Product> = dataList

    override fun getItemCount(): Int {
        // Example: 3 products in MORE_ITEM_VIEW give 4 rows; an empty list gives 0 rows, with no
        // lone more tile.
        return if (viewType == ViewType.MORE_ITEM_VIEW && items.isNotEmpty()) {
            items.size + 1
        } else {
            items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // In that example position 3 is the more tile with type 1, and positions 0 to 2 are type
        // 0.
        return if (viewType == ViewType.MORE_ITEM_VIEW && position == items.size) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // MoreViewHolder needs no binding, so only product tiles are filled in here.
        when (holder) {
            is ItemViewHolder -> {
                val product = items[position]

                val priceText = "৳ " + PriceFormatter.format(product.productPrice?.appDiscountPrice, true)
                holder.productPrice.text = priceText

                val tempName = product.basicInfo?.dealTitle ?: ""

                // A 20-character title shows its first 15 characters followed by ..., and titles
                // of 15 characters or fewer show unchanged.
                val productName = if (tempName.length > 15) {
                    tempName.substring(0, 15) + "..."
                } else {
                    tempName
                }

                holder.productName.text = productName

                val images: List<String?>? = product.imageInfo?.smallImagesLink
                // A null or empty image list, or a null first entry, makes Glide load an empty
                // string, with the same placeholder options applied.
                val image = if (images.isNullOrEmpty()) {
                    ""
                } else {
                    images[0] ?: ""
                }

                Glide.with(holder.productImage.context)
                    .load(image)
                    .apply(glideOptions)
                    .into(holder.productImage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_deal_details_block_more, parent, false)
            return MoreViewHolder(view)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_deal_details_block_item, parent, false)
        return ItemViewHolder(view)
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    private var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, info: Product?, more: Boolean)
    }

//    DEAL BLOCK ITEM HOLDER
    inner class ItemViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        val productImage: ImageView = view.findViewById(R.id.deal_viewer_product_image)
        val productName: TextView = view.findViewById(R.id.deal_viewer_product_name)
        val productPrice: TextView = view.findViewById(R.id.deal_viewer_product_price)

        init {
            view.setOnClickListener {
                val position = adapterPosition
                // Skips stale clicks whose position is NO_POSITION (-1) or past the end of items.
                if (position >= 0 && position < items.size) {
                    itemClickListener?.let { listener ->

                        listener.onItemClick(it, position, items[position], false)

                    }
                }
            }
        }
    }

//    VIEW MORE HOLDER
    inner class MoreViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                itemClickListener?.let { listener ->

                    listener.onItemClick(it, adapterPosition, null, true)

                }
            }
        }
    }

    enum class ViewType {
        ITEM_VIEW,
        MORE_ITEM_VIEW
    }
}
