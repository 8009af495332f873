/*
 * Bridges cart storage to callback-style callers: each method starts a fresh coroutine on the IO
 * dispatcher and makes one DAO call there, and the inline bodies then switch to the Main
 * dispatcher before invoking the listener with the result. Quantity updates and the event-deal
 * check are instead run by job objects that are handed this repository and the listener.
 */
package app.cart2

import android.content.Context
import app.database.AppDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CartRepository(context: Context) {
    private val database = AppDatabaseHolder.getDatabase(context)
    val cartDao = database.cartDao()

    fun insertCartData(model: CartEntity, listener: (Long) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The listener gets the Long returned by insertCart, delivered on the main thread.
            val result = cartDao.insertCart(model)
            withContext(Dispatchers.Main) {
                listener(result)
            }
        }
    }

    fun updateQuantity(dealId: Int, quantity: Int, listener: (Int) -> Unit) {
        // The job receives quantity before dealId, the reverse of this method's parameter order.
        CoroutineScope(Dispatchers.IO).launch(block = UpdateQuantityByDealIdJob(this, quantity, dealId, listener))
    }

    fun isDealExitsInDB(dealId: Int, listener: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // When no row matches, the safe call yields null, and null never equals an Int, so the
            // listener gets false.
            val result = cartDao.getCartByDealId(dealId)?.dealId == dealId
            withContext(Dispatchers.Main) {
                listener(result)
            }
        }
    }


    fun isEventDealExists(listener: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = IsEventDealExistsJob(this, listener))
    }

    fun deleteAll(listener: (Int) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = cartDao.deleteAllCart()
            withContext(Dispatchers.Main) {
                listener(result)
            }
        }
    }

    fun deleteByDealId(dealId: Int, listener: (Int) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = cartDao.deleteCartByDealId(dealId)
            withContext(Dispatchers.Main) {
                listener(result)
            }
        }
    }


    fun getAllDealIds(listener: (List<Int>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {

            val result = cartDao.getAllDealIds()
            withContext(Dispatchers.Main) {
                listener(result)
            }
        }
    }


    fun loadCartCount(listener: (Int) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null count from the DAO is reported as 0.
            val result = cartDao.getCartCount() ?: 0
            withContext(Dispatchers.Main) {
                listener(result)
            }
        }
    }
}
