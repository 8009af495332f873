package app.live.list

class PlayerStartRunnable(private val owner: LiveListFragment.PlaybackCallback): Runnable {

    override fun run() {
        if (owner.fragment.l0()) {
            owner.fragment.binding?.liveList?.playFirstVisibleVideo()
        }
    }
}
