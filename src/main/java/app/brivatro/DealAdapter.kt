/*
 * Binds deals into either a list or a grid row layout, chosen for every row by the viewType
 * property rather than per item. Each row loads the deal image with Glide. With showPrices set, it
 * shows the discounted price and a struck-through regular price only when the discount is lower;
 * the title and sold count appear only in the list layout. Without showPrices, the price reads "৳
 * ???" beside the struck regular price, and the title, sold count, percentage and progress bar are
 * hidden. Taps go through ViewHolder to the listener the caller sets.
 */
package app.brivatro

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.talrador.BrivaTroInfo
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * The list is read in place, so the caller changes it and then notifies the adapter.
 */
class DealAdapter(context: Context, private val mProductList: List<BrivaTroInfo>, private val showPrices: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: OnItemClickListener? = null
    enum class ViewType {
        LIST,
        GRID
    }

    /**
     * Must be set before the RecyclerView creates rows, because both getItemViewType and
     * onCreateViewHolder read it.
     */
    var viewType: ViewType = ViewType.LIST

    override fun getItemCount(): Int  {
        return mProductList.size
    }

    /**
     * Gives the same code for every position, 1 for LIST and 2 for GRID, which onBindViewHolder
     * reads back through itemViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            ViewType.LIST -> 1
            ViewType.GRID -> 2
        }
    }

    /**
     * Picks the layout from viewType, not from p1; both layouts must contain every id that
     * ViewHolder looks up.
     */
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.LIST -> ViewHolder(LayoutInflater.from(p0.context).inflate(R.layout.flash_sale_adapter_view, p0, false))
            ViewType.GRID -> ViewHolder(LayoutInflater.from(p0.context).inflate(R.layout.item_view_flash_deal_grid, p0, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val model = mProductList[position]

            // Basic UI setup
            Glide.with(holder.itemView.context)
                .load(model.imageInfo?.smallImagesLink?.firstOrNull())
                .apply(RequestOptions().placeholder(R.drawable.ad_placeholder_220))
                .thumbnail(0.1f)
                .into(holder.productImage)

            val stock = model.basicInfo?.dealQtn
            val sold: Int = model.basicInfo?.qtnAfterBooking ?: 0
            val placeOrder = model.brivaTroOrderInfo.placeOrder
            val confirmOrder = model.brivaTroOrderInfo.confirmOrder
            // sold comes from qtnAfterBooking and falls back to 0, so a missing field still yields
            // a formatted "0" for the label.
            val claimed = PriceFormatter.format(sold.toString())
            val priceAfterDiscount = model.productPrice?.appDiscountPrice ?: 0
            val regularPrice = model.productPrice?.regularPrice ?: 0

            if (showPrices) {
                // Setting prices
                if (priceAfterDiscount < regularPrice) {
                    holder.priceBeforeView.setVisibility(View.VISIBLE)
                    holder.priceBeforeView.setPaintFlags(holder.priceBeforeView.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                    holder.priceBeforeView.text = "৳" + PriceFormatter.format(regularPrice)
                } else {
                    holder.priceBeforeView.setVisibility(View.GONE)
                }

                holder.priceView.text = "৳" + PriceFormatter.format(priceAfterDiscount)

                // Title and remaining stock are shown only in the list layout
                val holderViewType = holder.itemViewType
                // 1 is the code getItemViewType returns for LIST.
                if (holderViewType == 1) {
                    holder.titleView.text = model.basicInfo?.dealTitle
                    holder.claimedView.text = "$claimed টি প্রোডাক্ট বাকি আছে"
                    holder.claimedView.setVisibility(View.VISIBLE)
                    holder.titleView.setVisibility(View.VISIBLE)
                } else {
                    holder.titleView.setVisibility(View.GONE)
                    holder.claimedView.setVisibility(View.GONE)
                }

            } else {

                // Here the discounted price is hidden, and the regular price is always shown
                // struck through, even when no discount exists.
                holder.titleView.setVisibility(View.GONE)
                holder.claimedView.setVisibility(View.GONE)
                holder.priceView.text = "৳ ???"
                holder.priceBeforeView.setVisibility(View.VISIBLE)
                holder.priceBeforeView.setPaintFlags(holder.priceBeforeView.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                holder.priceBeforeView.text = "৳" + PriceFormatter.format(regularPrice)

                holder.claimedPercentageView.setVisibility(View.GONE)
                holder.progressBar.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Inner so the click handler can reach the adapter's listener.
     */
    inner class ViewHolder(v: View): RecyclerView.ViewHolder(v) {
        val productImage: ImageView = v.findViewById(R.id.flash_sale_product_image)
        val titleView: TextView = v.findViewById(R.id.flash_sale_title)
        val claimedView: TextView = v.findViewById(R.id.flash_sale_claimed)
        val priceView: TextView = v.findViewById(R.id.flash_sale_price)
        val priceBeforeView: TextView = v.findViewById(R.id.flash_sale_price_before)
        val claimedPercentageView: TextView = v.findViewById(R.id.flash_sale_claimed_percentage)
        val progressBar: android.widget.ProgressBar = v.findViewById(R.id.flash_sale_progressBar)


        init {
            v.setOnClickListener {
                // listener is read at tap time, so one set after rows exist still gets clicks; the
                // position passed is the holder's current adapter position.
                listener?.onItemClick(v, getAdapterPosition())
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
