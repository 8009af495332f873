/*
 * Lists deal products with a title, a discounted price and the first small image, and forwards row
 * taps to an optional listener. Binding reads nullable nested fields of each Product and falls
 * back where they are missing, so a partly filled product still binds. Images load through Glide
 * with one shared placeholder option. Each holder's click handler reads the adapter's listener
 * when tapped, so the listener can be set at any time.
 */
package app.home.adapter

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

class CrazyDealAdapter(
    private val context: Context,
    private val deals: List<Product>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnCrazyDealClickListener? = null
    /**
     * Built once and reused for every bind, so each image request shows the same placeholder
     * drawable until its image loads.
     */
    private val placeholderOptions = RequestOptions().placeholder(R.drawable.ad_placeholder_220)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CrazyDealViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view_home_crazy_deal_item, parent, false))

    override fun getItemCount(): Int = deals.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CrazyDealViewHolder
        val deal = deals[position]
        viewHolder.name.text = deal.basicInfo?.dealTitle
        // A missing price block or discount price formats as 0. For example, a null productPrice
        // shows "৳ " followed by the formatted 0.
        viewHolder.price.text = "৳ " + PriceFormatter.format(deal.productPrice?.appDiscountPrice ?: 0)
        Glide.with(context)
            .load(deal.imageInfo?.smallImagesLink?.firstOrNull())
            .apply(placeholderOptions)
            .into(viewHolder.image)
    }

    fun setItemClickListener(listener: OnCrazyDealClickListener) {
        this.listener = listener
    }

    inner class CrazyDealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.item_view_home_crazy_deal_image)
        val name: TextView = itemView.findViewById(R.id.item_view_home_crazy_deal_name)
        val price: TextView = itemView.findViewById(R.id.item_view_home_crazy_deal_price)

        init {
            itemView.setOnClickListener { v ->
                if (adapterPosition != RecyclerView.NO_POSITION) listener?.onItemClick(v, adapterPosition)
            }
        }
    }

    interface OnCrazyDealClickListener {
        fun onItemClick(v: View, position: Int)
    }
}
