package app.chat.shopping

/**
 * Performs a click on the player's video surface.
 */
class PerformVideoClickRunnable(private val pager: AgentChatFragment) : Runnable {

    override fun run() {
        // Does nothing if the binding, player view or surface is gone.
        pager.binding?.playerView?.videoSurfaceView?.performClick()
    }
}
