/*
 * Room data-access interface for the cart_table rows, with inserts, reads, a quantity update and
 * deletes that mostly key on dealId.
 */
package app.cart2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CartCallback {

    /**
     * Because cart_table has a unique index on dealId, inserting a deal already in the cart is
     * skipped rather than replaced, and Room then returns -1 instead of a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertCart(cartEntity: CartEntity): Long

    @Query("SELECT * FROM cart_table")
    fun getAllCartData(): List<CartEntity>

    @Query("SELECT dealId FROM cart_table")
    fun getAllDealIds(): List<Int>

    @Query("SELECT * FROM cart_table WHERE dealId = :dealId")
    fun getCartByDealId(dealId: Int): CartEntity?

    @Query("SELECT dealId, dealEventId, dealEventType FROM cart_table")
    fun getDealIdsWithEvents(): List<CartDealDataModel>

    /**
     * Gives the event id of one row whose event id is positive, or null when no such row exists;
     * with no ORDER BY, which matching row is picked is not fixed.
     */
    @Query("SELECT dealEventId FROM cart_table WHERE dealEventId > 0 LIMIT 1")
    fun getEventDealId(): Int?

    @Query("SELECT COUNT(*) FROM cart_table")
    fun getCartCount(): Int?

    @Query("UPDATE cart_table SET dealQuantity = :quantity WHERE dealId = :dealId")
    fun updateQuantityByDealId(quantity: Int, dealId: Int): Int

    /**
     * Returns the number of rows deleted, so 0 means no cart row had that dealId.
     */
    @Query("DELETE FROM cart_table WHERE dealId = :dealId")
    fun deleteCartByDealId(dealId: Int): Int

    @Query("DELETE from cart_table")
    fun deleteAllCart(): Int
}
