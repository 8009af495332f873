/*
 * Shows live-shopping videos as cards with a title, a cover photo and a status label. A status of
 * exactly "live" adds a leading indicator drawable and shows the view count; any other status
 * removes both. Data arrives through updateList, which copies the list and redraws every row. Taps
 * reach onItemClick with the item and its adapter position.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.remote.model.live.LiveItem
import app.ui.binding.ItemViewHomeLiveShoppingItemBinding
import app.util.dpToPx
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

class LiveShoppingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<LiveItem>()

    fun updateList(list: List<LiveItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
    var onItemClick: ((LiveItem, Int) -> Unit)? = null
    private val placeholderOptions = RequestOptions()
        .placeholder(R.drawable.ic_video_placeholder)
        .error(R.drawable.ic_video_placeholder)
    private val profileImageOptions = RequestOptions()
        .placeholder(R.drawable.profile_image)
        .error(R.drawable.profile_image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LiveShoppingViewHolder(
            ItemViewHomeLiveShoppingItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_view_home_live_shopping_item, parent, false)
            )
        )

    override fun getItemCount(): Int = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as? LiveShoppingViewHolder ?: return
        val item = items[position]

        with(viewHolder.binding) {
            titleTV.text = item.videoTitle
            // The match is case-sensitive. The else branch must undo the live styling, because a
            // recycled row may have been bound to a live item before.
            if (item.statusName == "live") {
                liveStatus.setCompoundDrawablesWithIntrinsicBounds(liveStatus.context.getDrawable(R.drawable.bg_live_on), null, null, null)
                // 6 dp is converted to pixels for the current display density.
                liveStatus.compoundDrawablePadding = dpToPx(liveStatus.context, 6f)
                viewCount.visibility = View.VISIBLE
            } else {
                liveStatus.setCompoundDrawables(null, null, null, null)
                viewCount.visibility = View.GONE
            }

            // Locale.US keeps the uppercasing the same on every device locale; a null status
            // leaves the label empty.
            liveStatus.text = item.statusName?.uppercase(Locale.US)


            // Load cover photo with Glide including placeholder options
            Glide.with(coverPhoto)
                .load(item.coverPhoto)
                .apply(placeholderOptions)
                .into(coverPhoto)
        }
    }

    inner class LiveShoppingViewHolder(val binding: ItemViewHomeLiveShoppingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Reads the position once, so the check and the lookup use the same value.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(items[pos], pos)
            }
        }
    }
}
