/*
 * Binds a list of classified deal models into RecyclerView rows that show a title, a formatted
 * price, a formatted id and a Glide thumbnail. onCreateViewHolder inflates each row into the inner
 * ViewHolder, which looks up its views once and wires two click handlers in its init block. Row
 * taps and delete taps go to the optional listener with the bound position, and a delete tap also
 * passes the model at that position. The listener field and dataList are the state the adapter
 * shares with its holders.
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
import classified.WebPClassifiedDetailsModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.belrirex.app.android.R

class ClassifiedDealAdapter2(mContext: Context, private var dataList: List<WebPClassifiedDetailsModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    var listener: OnItemClickListener? = null
    /**
     * Shared by every bind: Glide caches both source and transformed images on disk and shows the
     * placeholder drawable while a load is pending.
     */
    private val requestOptions: RequestOptions? =
        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ad_placeholder_220)


    override fun getItemCount(): Int = dataList.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only holders of the inner ViewHolder type are bound, and onCreateViewHolder creates only
        // that type.
        if (holder is ViewHolder) {
            val item = dataList[position]
            holder.title.text = item.productTitle
            holder.id.setText("\u09F3 " + PriceFormatter.format(item.sellingPrice.toInt(), true))
            holder.code.text = PriceFormatter.format(item.classifiedId, false)

            // The fixed fallback string is loaded when the model has no image info or an empty
            // small-image list; otherwise the first small image link is used.
            var imageUrl: String? = "image link"

            if (item.imageInfo != null && item.imageInfo.smallImagesLink.isNotEmpty()) {
                imageUrl = item.imageInfo.smallImagesLink[0]
            }

            // Glide.with takes the image view's context, and into() clears any earlier request on
            // that view, so a recycled row does not show the previous item's image.
            Glide.with(holder.image.context).load(imageUrl).apply(requestOptions!!).into(holder.image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_classified_deal_manage, parent, false)
        )
    }

    /**
     * Declared inner so the click lambdas can read the adapter's listener and dataList.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.item_view_classified_deal_title)
        val code: TextView = view.findViewById<TextView>(R.id.item_view_classified_deal_code)
        val id: TextView = view.findViewById<TextView>(R.id.item_view_classified_deal_id)
        val image: ImageView = view.findViewById<ImageView>(R.id.item_view_classified_deal_image)
        val deleteButton: ImageView = view.findViewById<ImageView>(R.id.item_view_classified_deal_delete)

        init {
            view.setOnClickListener { v: View? ->
                val adapterPosition = bindingAdapterPosition
                // bindingAdapterPosition is -1 while the holder is unbound or its item is pending
                // removal, so the range check drops such taps instead of indexing out of bounds.
                if (listener != null && adapterPosition >= 0 && adapterPosition < dataList.size) {
                    listener!!.onItemClick(v, adapterPosition)
                }
            }
            deleteButton.setOnClickListener { v: View? ->
                val adapterPosition = bindingAdapterPosition
                // Same guard as the row tap; the model is read from dataList at the checked
                // position and sent with the constant 2 as the type argument.
                if (listener != null && adapterPosition >= 0 && adapterPosition < dataList.size) {
                    listener!!.onItemDelete(
                        v,
                        adapterPosition,
                        dataList[adapterPosition],
                        2
                    )
                }
            }
        }
    }

    /**
     * Implemented by callers and assigned to listener; while no listener is set, row and delete
     * taps do nothing.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)

        fun onItemDelete(view: View?, position: Int, classifiedDealModel: WebPClassifiedDetailsModel?, type: Int)
    }
}
