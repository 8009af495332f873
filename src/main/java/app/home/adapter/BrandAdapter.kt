/*
 * Lists brand names in a RecyclerView and forwards row taps to an optional listener. Each holder's
 * click handler reads the adapter's listener at tap time, so setItemClickListener may be called
 * before or after rows are created.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brand.BrandModel
import com.belrirex.app.android.R

class BrandAdapter(
    private val context: Context,
    private val items: MutableList<BrandModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setItemClickListener runs, so taps before then are dropped.
     */
    private var listener: OnBrandClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BrandViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view_home_brand, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BrandViewHolder).name.text = items[position].brandName
    }

    fun setItemClickListener(listener: OnBrandClickListener) {
        this.listener = listener
    }

    inner class BrandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.item_view_home_brand_name)

        init {
            // A row that is being removed or is not yet laid out reports NO_POSITION, so such taps
            // reach no listener.
            itemView.setOnClickListener { v ->
                if (adapterPosition != RecyclerView.NO_POSITION) listener?.onItemClick(v, adapterPosition)
            }
        }
    }

    interface OnBrandClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
