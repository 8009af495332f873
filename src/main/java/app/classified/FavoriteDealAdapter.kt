/*
 * Binds ClassifiedDealModel items into favorite cards with an image, a formatted price, a title
 * and a badge. Card taps and delete taps go to FavoriteDealListener as adapter positions. The
 * listener indexes its own list with those positions, so that list must stay in the same order as
 * deals.
 */
package app.classified

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.classified.deal.ClassifiedDealModel
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class FavoriteDealAdapter(mContext: Context, dataList: List<ClassifiedDealModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every image shows ad_placeholder_220 while loading and is center-cropped.
     */
    private val requestOptions = RequestOptions()
        .placeholder(R.drawable.ad_placeholder_220)
        .centerCrop()
    private var context: Context = mContext
    private var deals: List<ClassifiedDealModel> = dataList
    var listener: FavoriteDealListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val favoriteDealViewHolder = holder as FavoriteDealViewHolder
        Glide.with(context)
            .load(deals[position].dealImage)
            .apply(requestOptions)
            .into(favoriteDealViewHolder.dealImage!!)
        // The price is shown as ৳, a space, then PriceFormatter's output for dealPrice with true
        // as its second argument.
        favoriteDealViewHolder.priceText!!.text =
            "৳ " + PriceFormatter.format(deals[position].dealPrice, true)
        favoriteDealViewHolder.titleText!!.text = deals[position].dealTitle
        // The badge is made visible only when classifiedFavDealBadge equals 1.
        if (deals[position].classifiedFavDealBadge == 1) {
            favoriteDealViewHolder.badgeImage!!.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return deals.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FavoriteDealViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_classified_fav,
                parent,
                false
            )
        )
    }

    inner class FavoriteDealViewHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {
        /**
         * The as casts throw when a view id is missing from item_classified_fav, so once built
         * these fields are never null despite their nullable types.
         */
        val dealImage: ImageView? =
            itemView.findViewById<View?>(R.id.item_view_classified_deal_image) as ImageView
        val titleText: TextView? =
            itemView.findViewById<View?>(R.id.item_view_classified_fav_deal_title) as TextView
        val priceText: TextView? =
            itemView.findViewById<View?>(R.id.item_view_classified_fav_deal_price) as TextView
        val badgeImage: ImageView? =
            itemView.findViewById<View?>(R.id.item_view_classified_fav_deal_badge) as ImageView
        val deleteButton: ImageView? =
            itemView.findViewById<View?>(R.id.item_view_classified_fav_deal_delete) as ImageView

        init {
            // adapterPosition can be NO_POSITION (-1) if the holder was unbound before the tap. It
            // is passed on as is.
            itemView.setOnClickListener { view: View? ->
                if (listener != null) {
                    listener!!.onItemClick(this.adapterPosition)
                }
            }
            deleteButton!!.setOnClickListener { view: View? ->
                if (listener != null) {
                    listener!!.onDeleteClick(this.adapterPosition)
                }
            }
        }
    }

    /**
     * Implemented by the screen that owns the list. Both methods receive adapter positions.
     */
    interface FavoriteDealListener {
        fun onItemClick(position: Int)

        fun onDeleteClick(position: Int)
    }
}
