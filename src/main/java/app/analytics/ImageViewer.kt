/*
 * Opens a full-screen, swipeable gallery of image URLs with an overlay holding a position counter,
 * a close button and a horizontal thumbnail list built from the same URLs. The gallery and the
 * thumbnail list stay in step both ways. Swiping updates the counter and the highlighted
 * thumbnail, and tapping a thumbnail moves the gallery. When asked, the status bar turns black
 * while the viewer is open and gets another color on dismiss. Glide loads every image with one
 * shared placeholder and error drawable.
 */
package app.analytics

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deal.adapter.ImagePreviewAdapter
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.listeners.OnDismissListener
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.stfalcon.imageviewer.loader.ImageLoader

/**
 * Suppresses the lint warning for the counter text, which is built by joining strings rather than
 * from a string resource.
 */
@SuppressLint("SetTextI18n")
object ImageViewer {

    /**
     * Shared by every load, so each image shows the same drawable while it loads and if it fails.
     */
    val placeholderOptions: RequestOptions =
        RequestOptions().placeholder(R.drawable.ad_placeholder_220).error(R.drawable.ad_placeholder_220)

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    fun applyStatusBarColor(context: Context, @ColorRes colorRes: Int) =
        (context as Activity).window.run { statusBarColor = ContextCompat.getColor(context, colorRes) }

    fun showImageViewer(
        context: Context,
        imageList: List<String>,
        position: Int,
        changeStatusBarColor: Boolean
    ) {
        // The counter text is set only once, on the first image load
        var countSet = false
        // Inflated without a parent because the viewer attaches it as its overlay below.
        val view =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.view_image_overlay, null)
        val countTextTV: TextView = view.findViewById(R.id.countTV)
        val closeBtn: ImageView = view.findViewById(R.id.closeBtn)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)

        if (changeStatusBarColor) {
            applyStatusBarColor(context, R.color.black_100)
        }

        val imagePreviewAdapter =
            ImagePreviewAdapter().apply {
                selectedPosition = 0
                loadList(imageList)
            }

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = imagePreviewAdapter

        val builder =
            StfalconImageViewer.Builder(
                context,
                imageList,
                ImageLoader<String> { imageView, url ->
                    if (!countSet) {
                        // Runs only on the first image load and shows the one-based start index
                        // over the total. For example, position 2 with 5 images passes 3 and 5
                        // through PriceFormatter, one on each side of the slash.
                        countTextTV.text =
                            PriceFormatter.format(position + 1).plus("/").plus(PriceFormatter.format(imageList.size))
                        countSet = true
                    }

                    if (imageView != null) {
                        Glide.with(context).load(url).apply(placeholderOptions).into(imageView)
                    }
                }
            )
                .also {
                    it.withOverlayView(view)
                    it.withStartPosition(position)
                    it.withImageChangeListener(
                        object : OnImageChangeListener {
                            override fun onImageChange(index: Int) {
                                countTextTV.text =
                                    PriceFormatter.format(index + 1)
                                        .plus("/")
                                        .plus(PriceFormatter.format(imageList.size))
                                // Moves the thumbnail highlight to the swiped image and rebinds
                                // the whole list so every row sees the new selectedPosition.
                                imagePreviewAdapter.selectedPosition = index
                                imagePreviewAdapter.notifyDataSetChanged()
                            }
                        }
                    )
                    it.withDismissListener(
                        object : OnDismissListener {
                            override fun onDismiss() {
                                // Sets the other color on dismiss only when the color was changed
                                // on open.
                                if (changeStatusBarColor) {
                                    applyStatusBarColor(context, R.color.aDheaderColor)
                                }
                            }
                        }
                    )
                }

        val viewer = builder.show()

        // Wired after show() because it needs the viewer instance. The lambda's position hides the
        // function's parameter of the same name.
        imagePreviewAdapter.onImageClick =
            { _, position -> viewer.setCurrentPosition(position) }
        closeBtn.setOnClickListener { viewer.dismiss() }
    }
}
