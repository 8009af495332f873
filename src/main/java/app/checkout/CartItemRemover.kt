package app.checkout

internal class CartItemRemover(
    private val owner: ClassifiedDealUploadFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        owner.holder.fragment.cartItems.remove(owner.item)
        owner.holder.fragment.viewModel?.updateCartItems(owner.holder.fragment.cartItems)
    }
}
