/*
 * Plays the first visible video in the list, only while the fragment is resumed.
 */
package app.live.list

class PlayerStartRunnable(private val fragment: LiveListFragment): Runnable {

    override fun run() {
        if (fragment.isResumed) {
            fragment.binding?.recyclerView?.playFirstVisibleVideo()
        }
    }
}
