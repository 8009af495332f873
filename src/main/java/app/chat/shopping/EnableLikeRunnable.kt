/*
 * When run, calls setPlayback(true) on the fragment.
 */
package app.chat.shopping

class EnableLikeRunnable(private val pager: AgentChatFragment) : Runnable {
    override fun run() {
        pager.setPlayback(true)
    }
}
