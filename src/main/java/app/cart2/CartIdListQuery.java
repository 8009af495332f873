/*
 * Collects the first column of every row of its query into a list of Integer, keeping NULL values
 * as null entries. It frees the cursor and the pooled query whatever happens.
 */
package app.cart2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CartIdListQuery implements Callable<List<Integer>> {
    public final CartDao cartDao;
    public final RoomSQLiteQuery query;

    public CartIdListQuery(CartDao cartDao, RoomSQLiteQuery query) {
        this.cartDao = cartDao;
        this.query = query;
    }

    @Override
    public List<Integer> call() {
        Cursor cursor = DBUtil.query(cartDao.database, query, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is read because the query selects a single column; for example, rows 5,
                // NULL and 9 give the list [5, null, 9].
                arrayList.add(cursor.isNull(0) ? null : cursor.getInt(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
