/*
 * Deletes every cart row with the DAO's shared delete-all statement inside a transaction and
 * returns the number of rows removed.
 */
package app.cart2;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

public class CartDeleteAllCall implements Callable<Integer> {
    public final CartDao cartDao;

    public CartDeleteAllCall(CartDao cartDao) {
        this.cartDao = cartDao;
    }

    @Override
    public Integer call() {
        SupportSQLiteStatement statement = cartDao.deleteAllStatement.acquire();
        cartDao.database.beginTransaction();
        try {
            Integer deletedRows = Integer.valueOf(statement.executeUpdateDelete());
            cartDao.database.setTransactionSuccessful();
            return deletedRows;
        } finally {
            cartDao.database.endTransaction();
            cartDao.deleteAllStatement.release(statement);
        }
    }
}
