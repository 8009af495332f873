package app.cart2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CartIdListQuery implements Callable<List<Integer>> {
    public final CartDao cartDao;
    public final u.z.k query;

    public CartIdListQuery(CartDao cartDao, u.z.k query) {
        this.cartDao = cartDao;
        this.query = query;
    }

    @Override
    public List<Integer> call() {
        Cursor cursor = u.z.r.b.b(cartDao.database, query, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getInt(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.j();
        }
    }
}
