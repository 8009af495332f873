/*
 * Inserts one CartEntity through the DAO's insert adapter inside a transaction and returns the row
 * id the adapter reports.
 */
package app.cart2;

import java.util.concurrent.Callable;

public class CartInsertCall implements Callable<Long> {
    public final CartDao cartDao;
    public final CartEntity item;

    public CartInsertCall(CartDao cartDao, CartEntity cartEntity) {
        this.cartDao = cartDao;
        this.item = cartEntity;
    }

    @Override
    public Long call() {
        cartDao.database.beginTransaction();
        try {
            long insertedId = cartDao.insertAdapter.insertAndReturnId(item);
            cartDao.database.setTransactionSuccessful();
            return insertedId;
        } finally {
            // Without setTransactionSuccessful this rolls the insert back, so an exception leaves
            // no row behind.
            cartDao.database.endTransaction();
        }
    }
}
