/*
 * Calls setPlayback(false) on the held chat fragment each time it is invoked.
 */
package app.chat.shopping

import app.cart.CartFragment

class CartResumeListener(private val pager: AgentChatFragment, private val cart: CartFragment) : () -> Unit {
    override fun invoke() {
        pager.setPlayback(false)
    }
}
