/*
 * Binds a list of brand models to rows that show the brand name and a remote image loaded with
 * Glide, and reports row taps through an optional callback. The list is read on every count, bind
 * and click, so whoever changes it must call the matching notify method.
 */
package app.brand.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brand.BrandModel
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class BrandAdapter(dataList: List<BrandModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemClickListener: ((position: Int, item:BrandModel) -> Unit)? = null
    /**
     * Holds the list passed in, not a copy made here; bind and click both index into it, so its
     * size must match what the RecyclerView was last told.
     */
    var brands: List<BrandModel> = dataList
    val requestOptions = RequestOptions().placeholder(R.drawable.ad_placeholder_220)

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BrandViewHolder) {
            val model = brands[position]
            holder.titleView.text = model.brandName
            // The image address is built from brandId alone, and the placeholder from
            // requestOptions is shown while it loads.
            var fullImageUrl = "https://static.shop.example/img/brand/${model.brandId}.png"
            Glide.with(holder.iconView)
                .load(fullImageUrl)
                .apply(requestOptions)
                .into(holder.iconView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_brand_selection, parent, false)
        return BrandViewHolder(view)
    }

    inner class BrandViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iconView : ImageView
        var titleView : TextView
        init {
            iconView = view.findViewById(R.id.item_view_brand_selection_icon)
            titleView = view.findViewById(R.id.item_view_brand_selection_title)
            view.setOnClickListener {
                // Get the current position
                val position = adapterPosition
                // adapterPosition is -1 when the row is not bound to a position, and the list may
                // have shrunk since binding, so the listener only fires for an index that exists
                // now.
                if (position >= 0 && position < brands.size) {
                    itemClickListener?.invoke(position, brands[position])
                }
            }
        }
    }
}
