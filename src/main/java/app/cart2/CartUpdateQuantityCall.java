/*
 * Sets dealQuantity on the cart rows with a given dealId through the DAO's shared update statement
 * in a transaction and returns how many rows changed.
 */
package app.cart2;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

public class CartUpdateQuantityCall implements Callable<Integer> {
    public final CartDao cartDao;
    public final int quantity;
    public final int dealId;

    public CartUpdateQuantityCall(CartDao cartDao, int quantity, int dealId) {
        this.cartDao = cartDao;
        this.quantity = quantity;
        this.dealId = dealId;
    }

    @Override
    public Integer call() {
        SupportSQLiteStatement statement = cartDao.updateQuantityStatement.acquire();
        // Placeholder 1 is the new quantity in SET and placeholder 2 is the dealId in WHERE; for
        // example, quantity 3 and dealId 42 sets 3 on every row with dealId 42, and the call
        // returns 0 if no such row exists.
        statement.bindLong(1, (long) this.quantity);
        statement.bindLong(2, (long) this.dealId);
        cartDao.database.beginTransaction();
        try {
            Integer updatedRows = Integer.valueOf(statement.executeUpdateDelete());
            cartDao.database.setTransactionSuccessful();
            return updatedRows;
        } finally {
            cartDao.database.endTransaction();
            cartDao.updateQuantityStatement.release(statement);
        }
    }
}
