/*
 * Shows a list of image paths through Glide, keeping its own copy so changes to the caller's list
 * appear only after addAll. Tapping a row's remove button passes that row's current position to
 * the listener registered with setItemClickListener. The adapter does not delete the item itself;
 * the listener has to supply a new list through addAll.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.R
import com.bumptech.glide.Glide

/** Picked product images (file paths); with [removableMode] 1 each one shows a remove button. */
class ProductImageAdapter(
    imagePaths: List<String>,
    private val removableMode: Int
) : RecyclerView.Adapter<ProductImageAdapter.ImageViewHolder>() {

    private val images = ArrayList<String>(imagePaths)
    private var itemClickListener: ((Int) -> Unit)? = null

    fun setItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    fun addAll(imagePaths: List<String>) {
        // Replaces the whole list rather than appending to it. The argument is copied before
        // clearing, then every row is rebound.
        val paths = ArrayList(imagePaths)
        images.clear()
        images.addAll(paths)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_view_product_upload_image, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        Glide.with(holder.image.context).load(images[position]).into(holder.image)
        holder.removeButton.visibility = if (removableMode == 1) View.VISIBLE else View.GONE
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.item_product_upload_image)
        val removeButton: ImageView = itemView.findViewById(R.id.item_product_upload_image_remove)

        init {
            removeButton.setOnClickListener {
                // adapterPosition is NO_POSITION while an update is waiting for layout, so a tap
                // in that window is dropped instead of reporting a stale index.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    itemClickListener?.invoke(pos)
                }
            }
        }
    }
}
