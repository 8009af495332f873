package app.cart2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CartItemListQuery implements Callable<List<CartEntity>> {
    public final CartDao cartDao;
    public final u.z.k query;

    public CartItemListQuery(CartDao cartDao, u.z.k query) {
        this.cartDao = cartDao;
        this.query = query;
    }

    @Override
    public List<CartEntity> call() {
        Cursor cursor = u.z.r.b.b(cartDao.database, query, false, null);
        try {
            int uid = u.y.a.j(cursor, "uid");
            int dealId = u.y.a.j(cursor, "dealId");
            int merchantId = u.y.a.j(cursor, "merchantId");
            int quantity = u.y.a.j(cursor, "dealQuantity");
            int size = u.y.a.j(cursor, "dealSize");
            int color = u.y.a.j(cursor, "dealColor");
            int eventId = u.y.a.j(cursor, "dealEventId");
            int eventType = u.y.a.j(cursor, "dealEventType");
            int perishable = u.y.a.j(cursor, "isPerishable");
            int cartGroup = u.y.a.j(cursor, "cartGroup");
            int insertDate = u.y.a.j(cursor, "timeStampInsert");

            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new CartEntity(cursor.getLong(uid), cursor.getInt(dealId), cursor.getInt(merchantId), cursor.getInt(quantity), cursor.getString(size), cursor
                        .getString(color), cursor.getInt(eventId), cursor.getInt(eventType), cursor.getInt(perishable), cursor.getInt(cartGroup), cursor.getLong(insertDate
                )));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.j();
        }
    }
}
