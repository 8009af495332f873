package app.checkout

import androidx.fragment.app.Fragment
import app.checkout.delivery.CheckoutUserData
import app.checkout.ordertype.OrderType
import com.google.gson.reflect.TypeToken

class CheckoutStepTwoFragment() : Fragment() {


    class CartItemListToken : TypeToken<List<CheckoutUserData?>?>()

    // Kind 0 increases and kind 1 decreases the quantity of the item at the given position.
    class QuantityChangeListener(
        private val kind: Int,
        private val owner: CheckoutStepTwoFragment
    ) : (Int, Int) -> Unit {
        override fun invoke(position: Int, ignored: Int) {
            when (kind) {
                0 -> {
                    val item = owner.cartItems[position]
                    val quantity = item.quantity + 1
                    if (owner.isQuantityAllowed(quantity, item.maxQuantity, item)) {
                        owner.cartItems[position].quantity = quantity
                        owner.cartAdapter.notifyDataSetChanged()
                        if (owner.orderType == OrderType.CART) {
                            owner.cartRepository.updateQuantity(item.dealId, quantity, NoOpIntLambda2)
                        }
                        owner.itemsListener?.onItemsChanged(owner.cartItems)
                    }
                }
                1 -> {
                    val item = owner.cartItems[position]
                    val quantity = item.quantity - 1
                    if (owner.isQuantityAllowed(quantity, item.maxQuantity, item)) {
                        owner.cartItems[position].quantity = quantity
                        owner.cartAdapter.notifyDataSetChanged()
                        if (owner.orderType == OrderType.CART) {
                            owner.cartRepository.updateQuantity(item.dealId, quantity, LogIntLambda)
                        }
                        owner.itemsListener?.onItemsChanged(owner.cartItems)
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

}
