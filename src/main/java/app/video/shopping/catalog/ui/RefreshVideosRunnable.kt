/*
 * Starts playback in the fragment's video list, but only while the fragment is resumed and this
 * runnable is not silent.
 */
package app.video.shopping.catalog.ui

import com.belrirex.app.android.ui.video_shopping.video_catalog.VideoCatalogFragment

class RefreshVideosRunnable(
    private val fragment: VideoCatalogFragment,
    private val silent: Boolean
) : Runnable {
    override fun run() {
        if (fragment.isResumed && !silent) {
            fragment.binding?.recyclerView?.startPlayback()
        }
    }
}
