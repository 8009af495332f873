// Stand-in for StfalconImageViewer 1.0.1 (com.github.stfalcon-studio), which the registry does not serve:
// the image loader the viewer calls for each page.
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView?, image: T)
}
