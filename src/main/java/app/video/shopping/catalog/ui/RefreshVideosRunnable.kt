package app.video.shopping.catalog.ui

import com.belrirex.app.android.ui.video_shopping.video_catalog.VideoCatalogFragment

class RefreshVideosRunnable(private val task: VideoCatalogFragment.VideosObserver) : Runnable {
    override fun run() {
        if (task.fragment.l0() && !task.silent) {
            task.fragment.binding.exoList.startPlayback()
        }
    }
}
