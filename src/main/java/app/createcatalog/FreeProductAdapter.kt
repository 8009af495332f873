/*
 * Renders the products chosen for a catalog, one row each with an image, a title and a price, read
 * directly from the list passed in. The adapter never changes that list, so the caller must change
 * it and then call notifyDataSetChanged. Tapping a row's remove icon only reports that row's
 * position through RemoveListener, and the removal is left to whoever registered the listener.
 */
package app.createcatalog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.analytics.PriceFormatter
import app.group.model.GetFreeProductLoadDataListModel
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class FreeProductAdapter(
    private val context: Context,
    private val freeProductListModel: ArrayList<GetFreeProductLoadDataListModel>
) :
    RecyclerView.Adapter<FreeProductAdapter.ViewHolder>() {
    /**
     * Shared by every image load. It is created with no options, so Glide's defaults apply.
     */
    private val requestOptions: RequestOptions = RequestOptions()

    private var removeListener: FreeProductAdapter.RemoveListener? = null

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setRemoveListener(createCatalogInterface: FreeProductAdapter.RemoveListener) {
        removeListener = createCatalogInterface
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_create_catalog, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // thumbnail(0.1f) first shows a copy loaded at a tenth of the full size while the full
        // image is still loading.
        Glide.with(context)
            .load(freeProductListModel[position].getImageLink())
            .thumbnail(0.1f)
            .apply(requestOptions)
            .into(holder.dealImage)
        holder.dealTitle.setText(freeProductListModel[position].getDealTitle())
        // The price is prefixed with the taka sign and formatted by PriceFormatter with its flag
        // set to true.
        holder.dealPrice.setText("৳" + PriceFormatter.format(freeProductListModel[position].getDealPrice(), true))
    }
    override fun getItemCount(): Int {
        return freeProductListModel.size
    }

    inner class ViewHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {
        val dealImage: ImageView
        val dealTitle: TextView
        val dealPrice: TextView

        init {
            dealImage = itemView.findViewById(R.id.item_view_shop_cart_deal_image)
            dealTitle = itemView.findViewById(R.id.item_view_shop_cart_deal_title)
            dealPrice = itemView.findViewById(R.id.item_view_shop_cart_deal_price)
            itemView.findViewById<ImageView>(R.id.item_view_shop_cart_remove)
                .setOnClickListener(object : View.OnClickListener   {
                    override fun onClick(view: View) {
                        // getAdapterPosition returns NO_POSITION while the item is being removed
                        // or a layout is pending, so such clicks are ignored instead of passing on
                        // a stale index.
                        val position = getAdapterPosition()
                        if (removeListener != null && position != RecyclerView.NO_POSITION) {
                            removeListener!!.onItemRemove(position)
                        }
                    }
                })
        }
    }

    interface RemoveListener {
        fun onItemRemove(position: Int)
    }
}
