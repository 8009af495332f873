/*
 * Dialog callback that acts only on the result -1. It then deletes the item's deal from the cart
 * repository and passes CartItemRemover this context.
 */
package app.checkout

import app.cart2.CartDataModel

internal class RemoveItemContext(
    val owner: CheckoutStepTwoFragment,
    val item: CartDataModel,
    private val index: Int
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result == -1) {
            val uid = item.dealId
            owner.cartRepository.deleteByDealId(uid, CartItemRemover(this))
        }
    }
}
