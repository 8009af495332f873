package app.upload

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.R
import com.bumptech.glide.Glide

class DealUploadImageAdapter(private val paths: List<String>, private val removable: Int) :
    RecyclerView.Adapter<DealUploadImageAdapter.ViewHolder>() {

    var removeListener: OnRemoveListener? = null

    interface OnRemoveListener {
        fun onRemove(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_upload_image, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.image).load(paths[position]).into(holder.image)
        holder.removeButton.visibility = if (removable == 1) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = paths.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.upload_image)
        val removeButton: ImageView = itemView.findViewById(R.id.upload_image_remove)

        init {
            removeButton.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) removeListener?.onRemove(position)
            }
        }
    }
}
