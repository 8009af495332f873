/*
 * Receives the resolved deal ids for the cart and writes them onto the pending order requests. It
 * then places the order and hands the result to OrderResultObserver, passing itself so that
 * observer can reach the activity.
 */
package app.checkout2

import androidx.lifecycle.Observer
import app.live.deal.DealIdData
import app.remote.model.OrderRequest
import com.belrirex.app.android.ui.checkout_live.CheckoutLiveActivity

class OrderSubmitObserver(val activity: CheckoutLiveActivity,
                          val cartItems: MutableList<OrderRequest>) :
    Observer<Any> {
    override fun onChanged(data: Any?) {
        // Pairs items by position, so the DealIdData list must be at least as long as cartItems;
        // extra entries are ignored.
        var index = 0
        (data as List<DealIdData>).apply {
            // copy the resolved deal and merchant ids onto the cart items by position
            cartItems.forEach {
                it.dealId = this[index].dealId
                it.merchantId = this[index].liveMerchantId
                index++
            }
            activity.viewModel.placeOrder(cartItems).observe(
                activity,
                OrderResultObserver(
                    this@OrderSubmitObserver
                )
            )
        }
    }
}
