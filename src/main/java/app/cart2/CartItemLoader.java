/*
 * Loads at most one CartEntity from its query. Column indexes are found by name, the first row, if
 * any, is mapped field by field, and null is returned for an empty result. The cursor is closed
 * and the pooled query released on both success and failure, so each instance can be called only
 * once.
 */
package app.cart2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.concurrent.Callable;

public class CartItemLoader implements Callable<CartEntity> {
    public final CartDao cartDao;
    public final RoomSQLiteQuery query;

    public CartItemLoader(CartDao cartDao, RoomSQLiteQuery query) {
        this.cartDao = cartDao;
        this.query = query;
    }

    @Override
    public CartEntity call() {
        RoomDatabase database = cartDao.database;
        RoomSQLiteQuery temp = this.query;
        Cursor cursor = DBUtil.query(database, temp, false, null);
        try {
            // Lookups by name throw before any reading if the query lacks one of the eleven cart
            // columns.
            int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int dealId = CursorUtil.getColumnIndexOrThrow(cursor, "dealId");
            int merchantId = CursorUtil.getColumnIndexOrThrow(cursor, "merchantId");
            int quantity = CursorUtil.getColumnIndexOrThrow(cursor, "dealQuantity");
            int size = CursorUtil.getColumnIndexOrThrow(cursor, "dealSize");
            int color = CursorUtil.getColumnIndexOrThrow(cursor, "dealColor");
            int eventId = CursorUtil.getColumnIndexOrThrow(cursor, "dealEventId");
            int eventType = CursorUtil.getColumnIndexOrThrow(cursor, "dealEventType");
            int perishable = CursorUtil.getColumnIndexOrThrow(cursor, "isPerishable");
            int cartGroup = CursorUtil.getColumnIndexOrThrow(cursor, "cartGroup");
            int insertDate = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampInsert");

            // Stays null when the query matches nothing; with several matching rows, only the
            // first is used and the rest are ignored.
            CartEntity cartEntity = null;
            if (cursor.moveToFirst()) {
                // Uses the same argument order as CartItemListQuery, so a change to the CartEntity
                // constructor needs both places updated.
                cartEntity = new CartEntity(cursor.getLong(uid), cursor.getInt(dealId), cursor.getInt(merchantId), cursor.getInt(quantity),
                        cursor.getString(size), cursor.getString(color), cursor.getInt(eventId), cursor.getInt(eventType),
                        cursor.getInt(perishable), cursor.getInt(cartGroup), cursor.getLong(insertDate));
            }
            return cartEntity;
        } finally {
            cursor.close();
            temp.release();
        }
    }
}
