/*
 * Loads every cart row through the repository's DAO and passes the resulting list to a callback.
 */
package app.cart2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAllCartDataJob(
    private val repository: CartRepository,
    private val callback: (List<CartEntity>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = repository.cartDao.getAllCartData()
        // The query runs on whatever dispatcher invoked the job; only the callback is moved to
        // Main.
        withContext(Dispatchers.Main) {
            callback.invoke(result)
        }
    }
}
