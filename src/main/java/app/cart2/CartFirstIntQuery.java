package app.cart2;

import android.database.Cursor;

import java.util.concurrent.Callable;

public class CartFirstIntQuery implements Callable<Integer> {
    public final CartDao cartDao;
    public final u.z.k query;

    public CartFirstIntQuery(CartDao cartDao, u.z.k query) {
        this.cartDao = cartDao;
        this.query = query;
    }

    @Override
    public Integer call() {
        u.z.i database = cartDao.database;
        u.z.k temp = this.query;
        Cursor cursor = u.z.r.b.b(database, temp, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
        } finally {
            cursor.close();
            temp.j();
        }
    }
}
