/*
 * Opens a cart sheet on click with the video's catalog id and the fragment's cart products, then
 * attaches resume and checkout callbacks to the sheet it just showed.
 */
package app.chat.shopping

import android.view.View
import app.cart.CartFragment

internal class CartClickListener(private val pager: AgentChatFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // When there are no products, the click does nothing and no sheet appears.
        if (pager.cartProducts.isNotEmpty()) {
            CartFragment.newInstance(
                pager.videoItem?.catalogId,
                pager.cartProducts
            ).apply {
                show(pager.childFragmentManager, CartFragment.TAG)

                onResume = CartResumeListener(pager, this)
                onCheckout = CartCheckoutListener(pager)
            }
        }
    }
}
