// Stand-in for StfalconImageViewer 1.0.1 (com.github.stfalcon-studio), which the registry does not serve:
// a plain full-screen image pager dialog with an overlay view, a start position and change/dismiss listeners.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.stfalcon.imageviewer.listeners.OnDismissListener
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.stfalcon.imageviewer.loader.ImageLoader

/**
 * Shows the builder's images in a full-screen dialog: a ViewPager makes a plain ImageView per
 * page, the image loader fills it, and the overlay view sits on top. dismiss() and
 * setCurrentPosition() do nothing until show() has run; setCurrentPosition() finds the pager by
 * walking the dialog's views. Unlike StfalconImageViewer, this stub has no pinch-to-zoom or
 * swipe-to-dismiss.
 */
class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    private var dialog: Dialog? = null

    fun show(): StfalconImageViewer<T> {
        val context = builder.context
        val pager = ViewPager(context)
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = builder.images.size
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(context)
                builder.imageLoader.loadImage(imageView, builder.images[position])
                container.addView(imageView)
                return imageView
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        pager.currentItem = builder.startPosition
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                builder.imageChangeListener?.onImageChange(position)
            }
        })
        val root = FrameLayout(context)
        root.addView(pager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        builder.overlayView?.let { root.addView(it) }
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(root)
        dialog.setOnDismissListener { builder.dismissListener?.onDismiss() }
        dialog.show()
        this.dialog = dialog
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun setCurrentPosition(position: Int) {
        (dialog?.window?.decorView as? ViewGroup)?.let { findPager(it) }?.currentItem = position
    }

    private fun findPager(group: ViewGroup): ViewPager? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ViewPager) return child
            if (child is ViewGroup) findPager(child)?.let { return it }
        }
        return null
    }

    class Builder<T>(val context: Context, val images: List<T>, val imageLoader: ImageLoader<T>) {
        var overlayView: View? = null
        var startPosition = 0
        var imageChangeListener: OnImageChangeListener? = null
        var dismissListener: OnDismissListener? = null

        fun withOverlayView(view: View?): Builder<T> = apply { overlayView = view }
        fun withStartPosition(position: Int): Builder<T> = apply { startPosition = position }
        fun withImageChangeListener(listener: OnImageChangeListener): Builder<T> = apply { imageChangeListener = listener }
        fun withDismissListener(listener: OnDismissListener): Builder<T> = apply { dismissListener = listener }
        fun build(): StfalconImageViewer<T> = StfalconImageViewer(this)
        fun show(): StfalconImageViewer<T> = build().show()
    }
}
