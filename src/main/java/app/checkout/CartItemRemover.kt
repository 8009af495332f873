/*
 * Removes the context's item from the owner's cart list, then hands the updated list to any view
 * model.
 */
package app.checkout

internal class CartItemRemover(
    private val owner: RemoveItemContext
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        owner.owner.cartItems.remove(owner.item)
        owner.owner.viewModel?.replaceItems(owner.owner.cartItems)
    }
}
