/*
 * Runs one prepared single-column read against the cart DAO's database and returns the first row's
 * first value as an Integer, or null when there is no row or that value is NULL. The cursor and
 * the pooled query are both freed afterwards.
 */
package app.cart2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.concurrent.Callable;

public class CartCountQuery implements Callable<Integer> {
    public final CartDao cartDao;
    public final RoomSQLiteQuery query;

    public CartCountQuery(CartDao cartDao, RoomSQLiteQuery query) {
        this.cartDao = cartDao;
        this.query = query;
    }

    @Override
    public Integer call() {
        RoomDatabase database = cartDao.database;
        RoomSQLiteQuery temp = this.query;
        Cursor cursor = DBUtil.query(database, temp, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
        } finally {
            cursor.close();
            // Returns the query to Room's pool, so an instance can be called only once.
            temp.release();
        }
    }
}
