/*
 * Writes the host's message count, formatted by PriceFormatter, into countText when a binding
 * exists.
 */
package app.chat.shopping

import app.analytics.PriceFormatter

class MessageCountUpdater(
    private val host: AgentChatFragment
) : (Boolean) -> Unit {
    override fun invoke(updated: Boolean) {
        host.binding?.let {
            it.countText?.text = PriceFormatter.format(host.messages.size)
        }
    }
}
