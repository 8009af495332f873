/*
 * Starts playback in the host's video list when run.
 */
package app.channel.feed

class ScrollRunnable(private val observer: PostsObserver) : Runnable {
    override fun run() {
        observer.activity.binding.videoList.playVideo()
    }
}
