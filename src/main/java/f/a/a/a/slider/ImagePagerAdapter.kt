/*
 * Supplies a ViewPager with one ImageView per URL, loaded through Glide with the request options
 * when they are given. Taps are reported by position to a listener that may be set at any time.
 * Each page's ImageView also serves as its key object, so isViewFromObject compares identity and
 * destroyItem removes that same view.
 */
package f.a.a.a.slider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ImagePagerAdapter(
    private val context: Context,
    private val imageUrls: List<String>,
    private val options: RequestOptions?,
    private val centerCrop: Boolean
) : PagerAdapter() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var itemClickListener: OnItemClickListener? = null

    fun setItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun getCount(): Int = imageUrls.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = if (centerCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        val request = Glide.with(context).load(imageUrls[position])
        (if (options != null) request.apply(options) else request).into(image)
        // The listener is looked up on each tap, so one set after the pages exist still applies;
        // with no listener, taps do nothing.
        image.setOnClickListener { itemClickListener?.onItemClick(position) }
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
