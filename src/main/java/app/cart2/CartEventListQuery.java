package app.cart2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CartEventListQuery implements Callable<List<CartDealDataModel>> {
    public final CartDao cartDao;
    public final u.z.k query;

    public CartEventListQuery(CartDao cartDao, u.z.k query) {
        this.cartDao = cartDao;
        this.query = query;
    }

    @Override
    public List<CartDealDataModel> call() {
        Cursor cursor = u.z.r.b.b(cartDao.database, query, false, null);
        try {
            int dealId = u.y.a.j(cursor, "dealId");
            int eventId = u.y.a.j(cursor, "dealEventId");
            int eventType = u.y.a.j(cursor, "dealEventType");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new CartDealDataModel(cursor.getInt(dealId), cursor.getInt(eventId), cursor.getInt(eventType)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.j();
        }
    }
}
