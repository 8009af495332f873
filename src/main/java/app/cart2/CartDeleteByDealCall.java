/*
 * Deletes the cart rows with a given dealId in a transaction, using the DAO's shared statement,
 * and returns how many rows were removed.
 */
package app.cart2;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

public class CartDeleteByDealCall implements Callable<Integer> {
    public final CartDao cartDao;
    public final int dealId;

    public CartDeleteByDealCall(CartDao cartDao, int dealId) {
        this.cartDao = cartDao;
        this.dealId = dealId;
    }

    @Override
    public Integer call() {
        SupportSQLiteStatement statement = cartDao.deleteByDealStatement.acquire();
        // Binding happens before the transaction starts; placeholder 1 is the dealId, so dealId 42
        // removes every row with dealId 42 and returns their count.
        statement.bindLong(1, (long) this.dealId);
        cartDao.database.beginTransaction();
        try {
            Integer deletedRows = Integer.valueOf(statement.executeUpdateDelete());
            cartDao.database.setTransactionSuccessful();
            return deletedRows;
        } finally {
            cartDao.database.endTransaction();
            cartDao.deleteByDealStatement.release(statement);
        }
    }
}
