/*
 * Runs the DAO's getDealIdsWithEvents query and delivers the resulting CartDealDataModel list to a
 * callback.
 */
package app.cart2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDealIdsWithEventsJob(
    private val repository: CartRepository,
    private val callback: (List<CartDealDataModel>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = repository.cartDao.getDealIdsWithEvents()
        // The callback runs only once the query has returned, and always on Dispatchers.Main.
        withContext(Dispatchers.Main) {
            callback.invoke(result)
        }
    }
}
