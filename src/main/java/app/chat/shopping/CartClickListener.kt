package app.chat.shopping

import android.view.View
import app.cart.CartFragment

internal class CartClickListener(private val pager: AgentChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (pager.cartProducts.isNotEmpty()) {
            CartFragment.newInstance(
                pager.videoItem?.catalogId,
                pager.cartProducts
            ).apply {
                z1(pager.P(), CartFragment.TAG)

                onResume = CartResumeListener(pager, this)
                onCheckout = CartCheckoutListener(pager)
            }
        }
    }
}
