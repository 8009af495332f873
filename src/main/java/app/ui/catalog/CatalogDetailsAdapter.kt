/*
 * Shows catalog deals in a RecyclerView. Each row loads the deal's image URL with Glide and shows
 * its title and its discount price, formatted by PriceFormatter with a ৳ prefix. The row count
 * comes from two lists in mDataList. Taps on a row go to onItemClickListener together with the row
 * position.
 */
package app.ui.catalog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.remote.model.reselling.ResellCatalogDetailsData
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_view_catalog_details.view.*

class CatalogDetailsAdapter(mContext: Context, var mDataList: ResellCatalogDetailsData) :
        RecyclerView.Adapter<CatalogDetailsAdapter.ViewHolder>() {


    inner class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        init {
            // The click listener is set once per holder, and adapterPosition is read at tap time,
            // so a recycled holder reports the row it currently shows.
            containerView.setOnClickListener { v ->
                onItemClickListener?.invoke(v, adapterPosition)
            }
        }
    }


    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        val v = LayoutInflater.from(p0.context)
                .inflate(R.layout.item_view_catalog_details, p0, false)


        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        // The count is the shorter of the two lists, so 5 images and 3 deals give 3 rows. Binding
        // reads only catalogDealsInfo, and this bound keeps p1 inside it.
        return minOf(mDataList.catalogImage.size, mDataList.catalogDealsInfo.size)
    }

    override fun onBindViewHolder(p0: ViewHolder, p1: Int) {
        p0.apply {
            val imgUrl = mDataList.catalogDealsInfo[p1].imgUrl

            Glide.with(itemView.item_view_catalog_image.context)
                    .load(imgUrl)
                    .into(itemView.item_view_catalog_image)

            itemView.apply {
                cat_deal_title.text =
                        mDataList.catalogDealsInfo[p1].dealTitle
                cat_deal_price.text =  "৳ ${PriceFormatter.format(mDataList.catalogDealsInfo[p1].discountPrice, true)}"
            }
        }


    }

    var onItemClickListener: ((View, Int) -> Unit)? = null

}
