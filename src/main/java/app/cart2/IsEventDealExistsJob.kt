/*
 * Reports whether the cart holds an event deal by reading the DAO's event deal id, then delivers a
 * Boolean on Main.
 */
package app.cart2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IsEventDealExistsJob(
    private val repository: CartRepository,
    private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No event deal in the cart yields null, treated as 0
        val result = repository.cartDao.getEventDealId() ?: 0
        withContext(Dispatchers.Main) {
            // Only ids above zero count as present, so 0 or a negative id gives false, while 42
            // gives true.
            callback.invoke(result > 0)
        }
    }
}
