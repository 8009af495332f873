/*
 * Shows ClassifiedItem entries as cards with an image, a price and an optional badge, in either a
 * list or a vertical grid layout chosen by the viewType field. The layout resource id doubles as
 * the RecyclerView view type, so onCreateViewHolder inflates it directly. Binding reads the same
 * field to show titles only in the grid. Taps go through each holder to the optional
 * OnDealClickListener along with the adapter position.
 */
package app.classified

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import classified.ClassifiedItem
import com.belrirex.app.android.R
import com.bumptech.glide.Glide

class ClassifiedDealAdapter(
    mContext: Context,
    private var dataList: List<ClassifiedItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 1 selects the vertical grid layout with titles. 0 and any other value use the list layout
     * without titles.
     */
    var viewType: Int = 0

    private var clickListener: OnDealClickListener? = null

    /**
     * Returns a layout resource id rather than a small index. onCreateViewHolder inflates whatever
     * id arrives here.
     */
    override fun getItemViewType(position: Int): Int {
        return if (viewType == 0) {
            R.layout.item_view_classified_deal
        } else if (viewType == 1) {
            R.layout.item_view_classified_deal_grid_vertical
        } else {
            R.layout.item_view_classified_deal
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // This viewType is the parameter, meaning the layout id from getItemViewType, not the
        // field.
        return DealViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DealViewHolder) {
            val item = dataList[position]
            // With no image info or an empty smallImagesLink list, a fixed string is handed to
            // Glide. Otherwise the first small image link is loaded.
            val imageUrl = if (item.imageInfo == null || item.imageInfo.smallImagesLink.isEmpty())
                "image link"
            else
                item.imageInfo.smallImagesLink[0];
            Glide.with(holder.imageView.context)
                .load(imageUrl)
                .into(holder.imageView)

            // Here viewType is the adapter field, so titles show only in grid mode.
            if (viewType == 1) {
                holder.titleView.visibility = View.VISIBLE
                holder.titleView.text = item.productInfo?.productTitle ?: ""
            } else {
                holder.titleView.visibility = View.GONE
            }
            // priceInfo must be non-null for every item. sellingPrice goes through toInt before
            // PriceFormatter formats it, and the result is prefixed with the taka sign.
            holder.priceView.text = "৳ ${app.analytics.PriceFormatter.format(item.priceInfo!!.sellingPrice.toInt(), true)}"

            // The badge appears only for productType 1. A null productInfo hides it.
            if (item.productInfo != null && item.productInfo.productType == 1)
                holder.badgeView.visibility = View.VISIBLE
            else
                holder.badgeView.visibility = View.GONE
        }
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun setOnDealClickListener(listener: OnDealClickListener) {
        clickListener = listener
    }

    fun interface OnDealClickListener {
        fun onDealClick(view: View, position: Int)
    }

    private inner class DealViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val imageView: ImageView = view.findViewById(R.id.item_view_classified_deal_image)
        val titleView: TextView = view.findViewById(R.id.item_view_classified_deal_title)
        val priceView: TextView = view.findViewById(R.id.item_view_classified_deal_price)
        val badgeView: ImageView = view.findViewById(R.id.item_view_classified_deal_badge)

        init {
            view.setOnClickListener(object : View.OnClickListener {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                override fun onClick(v: View?) {
                    // Reports the holder's current adapterPosition. With no listener set, taps are
                    // ignored.
                    clickListener?.onDealClick(v!!, adapterPosition)
                }
            })
        }

    }

}
