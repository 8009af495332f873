package app.chat.shopping

import android.content.Intent
import app.remote.model.CartProduct
import com.belrirex.app.android.ui.checkout_live.CheckoutLiveActivity

class CartCheckoutListener(private val pager: AgentChatFragment) : (List<CartProduct>) -> Unit {
    override fun invoke(products: List<CartProduct>) {
        val intent = Intent(pager.requireContext(), CheckoutLiveActivity::class.java).apply {
            putParcelableArrayListExtra("productModelList", ArrayList(products))
            // The live show's channel is its merchant's shop; its PaymentMode (1 cash on delivery, 2 advance) limits the payment media
            putExtra("merchantId", pager.videoItem?.channelId ?: 0)
            putExtra("paymentMode", when (pager.videoItem?.type) { 1 -> "cod"; 2 -> "advance"; else -> "both" })
        }
        pager.startActivity(intent)
    }
}
