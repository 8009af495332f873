/*
 * Shows ClassifiedCategory items as cards with a title and a Glide-loaded image, and reports taps
 * through OnItemClickListener with the adapter position. An adapter is either top level or nested.
 * Top-level cards get the #12000000 background only at selectedPosition and white elsewhere. A
 * nested adapter, built inside a SubCategoryViewHolder over the same items list, paints every card
 * with #12000000. The nested flag is private and is set only through the apply block in
 * onBindViewHolder.
 */
package app.classified

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import classified.ClassifiedCategory
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Adapter that renders classified category cards and nested subcategory grids.
 */
class CategoryAdapter(
    mContext: Context,
    dataList: MutableList<ClassifiedCategory>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by every bind, so each image shows ad_placeholder_220 until Glide finishes loading.
     */
    private val requestOptions = RequestOptions().placeholder(R.drawable.ad_placeholder_220)
    private val context = mContext
    private var items = dataList
    /**
     * -1 matches no adapter position, so while it holds this value no top-level card gets the
     * highlighted background.
     */
    private var selectedPosition = -1
    var listener: OnItemClickListener? = null
    private var nested = false

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * Returns 0 for every position, which makes onCreateViewHolder inflate
     * item_view_classified_category into a BrandViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_view_classified_category, parent, false)
                BrandViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_view_classified_category_sub, parent, false)
                SubCategoryViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_view_brand, parent, false)
                BrandViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BrandViewHolder) {
            val item = items[position]
            holder.nameText.text = item.bngTitle
            Glide.with(holder.image.context)
                .load(item.imageURL)
                .apply(requestOptions)
                .into(holder.image)

            if (!nested) {
                if (selectedPosition == position) {
                    holder.container.setBackgroundColor(Color.parseColor("#12000000"))
                } else {
                    holder.container.setBackgroundColor(Color.parseColor("#ffffff"))
                }
            } else {
                holder.container.setBackgroundColor(Color.parseColor("#12000000"))
            }
        } else if (holder is SubCategoryViewHolder) {
            // The nested adapter receives the same items list reference, not a copy, so a change
            // to the list shows in both adapters.
            val nestedAdapter = CategoryAdapter(context, items).apply {
                nested = true
            }
            // Three columns, vertical. A fresh adapter and layout manager are set on each bind,
            // replacing whatever the recycled holder held before.
            val layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            holder.recyclerView.apply {
                setHasFixedSize(true)
                this.layoutManager = layoutManager
                adapter = nestedAdapter
            }
        }
    }

    inner class BrandViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val image: ImageView = itemView.findViewById(R.id.item_view_classified_category_image)
        val nameText: TextView = itemView.findViewById(R.id.item_view_classified_category_name)
        val container: ConstraintLayout = itemView.findViewById(R.id.item_view_classified_category_layout)

        init {
            // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer bound,
            // and that value is passed on unchecked.
            view.setOnClickListener { listenerView ->
                listener?.onItemClick(listenerView, adapterPosition)
            }
        }
    }

    inner class SubCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val recyclerView: RecyclerView = itemView.findViewById(R.id.item_view_classified_category_rv)

        init {
            view.setOnClickListener { listenerView ->
                val pos = adapterPosition
                // Only a top-level adapter redraws all rows on a tap. The position is read before
                // that, so the listener still gets the tapped row.
                if (!nested) {
                    notifyDataSetChanged()
                }
                listener?.onItemClick(listenerView, pos)
            }
        }
    }
}
