/*
 * Lets a host receive a request code; ShopCartFragment keeps a host that implements it as
 * cartListener.
 */
package app.shopcart

interface CartRefreshListener {
    fun refreshFragmentFlags(requestCode: Int)
}
