package app.video.shopping.catalog.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.remote.model.videocategory.VideoCategory
import app.ui.binding.ItemViewVideoCategoryBinding
import com.belrirex.app.android.R
import f.e.a.p.g

class CatalogProductAdapter : RecyclerView.e<RecyclerView.b0_2>() {

    val categories = mutableListOf<VideoCategory>()

    var categoryClickListener: ((VideoCategory, Int) -> Unit)? = null
    var selectedPosition = -1

    private val requestOptions = (f.c.b.a.a.d(R.drawable.ad_placeholder_220) as g)
        .k(R.drawable.ad_placeholder_220)
        .e()

    override fun c(): Int = categories.size

    override fun l(parent: ViewGroup, viewType: Int): RecyclerView.b0_2 {
        return CategoryViewHolder(
            ItemViewVideoCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun k(holder: RecyclerView.b0_2, position: Int) {
        if (holder !is CategoryViewHolder) return

        val category = categories[position]

        with(holder.binding) {
            title.text = category.categoryBng
            f.e.a.c.g(holder.binding.icon)
                    .v(category.icon)
                    .b(requestOptions)
                    .S(holder.binding.icon)

            if (selectedPosition == position) {
                holder.binding.icon.background =
                    holder.binding.icon.context.getDrawable(R.drawable.bg_video_category_selected)
                holder.binding.title.setTextColor(
                    ContextCompat.getColor(holder.binding.icon.context, R.color.aDheaderColor)
                )
                holder.binding.title.setTypeface(holder.binding.title.typeface, Typeface.BOLD)
            } else {
                holder.binding.title.setTextColor(
                    ContextCompat.getColor(holder.binding.icon.context, R.color.colorText)
                )

                holder.binding.title.setTypeface(null, Typeface.NORMAL)

                holder.binding.icon.background = null
            }
        }
    }

    inner class CategoryViewHolder(val binding: ItemViewVideoCategoryBinding) : RecyclerView.b0_2(binding.root) {
        init {
            binding.root.setOnClickListener {
                if (e() != -1) {
                    categoryClickListener?.invoke(categories[e()], e())
                    selectedPosition = e()
                     a_4.b()
                }
            }
        }
    }
}
