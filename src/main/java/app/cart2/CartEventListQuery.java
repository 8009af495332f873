/*
 * Reads every row of the given query into a list of CartDealDataModel, one per row, holding deal
 * id, event id and event type. It then closes the cursor and returns the query to Room's pool.
 */
package app.cart2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CartEventListQuery implements Callable<List<CartDealDataModel>> {
    public final CartDao cartDao;
    public final RoomSQLiteQuery query;

    public CartEventListQuery(CartDao cartDao, RoomSQLiteQuery query) {
        this.cartDao = cartDao;
        this.query = query;
    }

    @Override
    public List<CartDealDataModel> call() {
        Cursor cursor = DBUtil.query(cartDao.database, query, false, null);
        try {
            // Indexes are looked up by name once, before the loop; a query missing any of these
            // three columns throws here and nothing is read.
            int dealId = CursorUtil.getColumnIndexOrThrow(cursor, "dealId");
            int eventId = CursorUtil.getColumnIndexOrThrow(cursor, "dealEventId");
            int eventType = CursorUtil.getColumnIndexOrThrow(cursor, "dealEventType");
            // Sized to the row count so the list does not grow while it fills.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new CartDealDataModel(cursor.getInt(dealId), cursor.getInt(eventId), cursor.getInt(eventType)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
