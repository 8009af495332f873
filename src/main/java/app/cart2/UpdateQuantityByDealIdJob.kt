/*
 * Sets the quantity of the cart row for one deal id and passes the DAO's Int result to a callback
 * on Main.
 */
package app.cart2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateQuantityByDealIdJob(
    private val repository: CartRepository,
    private val quantity: Int,
    private val dealId: Int,
    private val callback: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The DAO takes quantity first and dealId second, the reverse of a lookup-by-id call.
        val result = repository.cartDao.updateQuantityByDealId(quantity, dealId)
        withContext(Dispatchers.Main) {
            callback.invoke(result)
        }
    }
}
