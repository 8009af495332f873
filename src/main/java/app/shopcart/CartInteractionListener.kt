/*
 * Lets a host receive a new cart item count; ShopCartFragment stores a host that implements it in
 * onAttach.
 */
package app.shopcart

interface CartInteractionListener {
    fun updateCartCount(amount: Int)
}
