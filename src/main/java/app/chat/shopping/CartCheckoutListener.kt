package app.chat.shopping

import android.content.Intent
import app.remote.model.CartProduct
import com.belrirex.app.android.ui.checkout_live.CheckoutLiveActivity

class CartCheckoutListener(private val pager: AgentChatFragment) : (List<CartProduct>) -> Unit {
    override fun invoke(products: List<CartProduct>) {
        val intent = Intent(pager.requireContext(), CheckoutLiveActivity::class.java).apply {
            putParcelableArrayListExtra("productModelList", ArrayList(products))
            putExtra("merchantId", pager.videoItem?.customerId ?: 0)
        }
        pager.startActivity(intent)
    }
}
