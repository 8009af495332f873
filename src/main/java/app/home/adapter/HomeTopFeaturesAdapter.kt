/*
 * Shows a row of app features, each as a title and an icon that Glide loads from its image URL,
 * and passes taps to an optional listener. The holder's click handler looks up the adapter's
 * listener at tap time, so setItemSelectListener works whether it is called before or after rows
 * are built.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.events.AppFeature
import com.belrirex.app.android.R
import com.bumptech.glide.Glide

class HomeTopFeaturesAdapter(
    private val context: Context,
    private val features: List<AppFeature>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnFeatureClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FeatureViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view_home_top_feature, parent, false))

    override fun getItemCount(): Int = features.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FeatureViewHolder
        val feature = features[position]
        viewHolder.title.text = feature.title
        // No placeholder is set here. Glide replaces any earlier request on this recycled
        // ImageView with this one.
        Glide.with(context).load(feature.imageUrl).into(viewHolder.icon)
    }

    fun setItemSelectListener(listener: OnFeatureClickListener) {
        this.listener = listener
    }

    inner class FeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.item_view_home_top_feature_icon)
        val title: TextView = itemView.findViewById(R.id.item_view_home_top_feature_title)

        init {
            // Taps are ignored while the row has no adapter position, such as during its removal.
            itemView.setOnClickListener { v ->
                if (adapterPosition != RecyclerView.NO_POSITION) listener?.onItemClick(v, adapterPosition)
            }
        }
    }

    interface OnFeatureClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
