/*
 * Shows a list of image links as rounded thumbnails and highlights one of them with a selected
 * footer background. loadList replaces the whole list and redraws every row. A tap only reports
 * the link and position through onImageClick, so to move the highlight the caller must set
 * selectedPosition and then call a notify method.
 */
package app.deal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageLinearBinding
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ImagePreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * List of image URLs for the preview items
     */
    val images = mutableListOf<String>()

    /**
     * Click listener for image item click events
     */
    var onImageClick: ((String, Int) -> Unit)? = null

    /**
     * Shared by every bind; the same drawable shows while an image loads and when a load fails.
     */
    val placeholderOptions = RequestOptions().placeholder(R.drawable.adplaceholder).error(R.drawable.adplaceholder)

    /**
     * -1 matches no row, so nothing is highlighted until a caller sets it.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int {
        return images.size
    }

    fun loadList(list: List<String>) {
        images.clear()
        images.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * ViewHolder for the image preview item
     *
     * @property binding View binding for the image preview layout
     */
    inner class ImagePreviewViewHolder(val binding: ImageLinearBinding) : RecyclerView.ViewHolder(binding.rootLayout) {

        /**
         * Initialize the click listener for the image preview item
         */
        init {
            binding.rootLayout.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onImageClick?.invoke(images[adapterPosition], adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_view_image_preview,
            parent,
            false
        )
        // The binding is built by hand, so the layout root must be a LinearLayout that contains
        // views with the ids thumbnail and footerLayout.
        val binding = ImageLinearBinding(itemView as LinearLayout, itemView.findViewById(R.id.thumbnail), itemView.findViewById(R.id.footerLayout))

        return ImagePreviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImagePreviewViewHolder -> {
                val imageUrl = images[position]
                val binding = holder.binding
                // RoundedCorners takes a radius in pixels, so the corners are 8 px whatever the
                // screen density.
                Glide.with(binding.thumbnail)
                    .load(imageUrl)
                    .transform(RoundedCorners(8))
                    .apply(placeholderOptions)
                    .into(binding.thumbnail)


                // The background is cleared in the else branch because a recycled row may still
                // hold the selected drawable.
                if (selectedPosition == position) {
                    binding.footerLayout.background = binding.footerLayout.context.getDrawable(R.drawable.bg_image_preview_selected)
                } else {
                    binding.footerLayout.background = null
                }
            }
        }
    }
}
