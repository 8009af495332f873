/*
 * Fetches the cart row for a single deal id through the DAO and hands the nullable result to a
 * callback.
 */
package app.cart2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCartByDealIdJob(
    private val repository: CartRepository,
    private val dealId: Int,
    private val callback: (CartEntity?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = repository.cartDao.getCartByDealId(dealId)
        // The callback runs on Dispatchers.Main only after the lookup has finished.
        withContext(Dispatchers.Main) {
            callback.invoke(result)
        }
    }
}
