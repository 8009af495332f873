package app.cart2;

import java.util.concurrent.Callable;

public class CartUpdateQuantityCall implements Callable<Integer> {
    public final CartDao cartDao;
    public final int quantity;
    public final int dealId;

    public CartUpdateQuantityCall(CartDao cartDao, int quantity, int dealId) {
        this.cartDao = cartDao;
        this.quantity = quantity;
        this.dealId = dealId;
    }

    @Override
    public Integer call() {
        u.b0.a.f.f_2 statement = cartDao.updateQuantityStatement.a();
        statement.g.bindLong(1, (long) this.quantity);
        statement.g.bindLong(2, (long) this.dealId);
        cartDao.database.c();
        try {
            Integer updatedRows = Integer.valueOf(statement.a());
            cartDao.database.l();
            return updatedRows;
        } finally {
            cartDao.database.g();
            u.z.n updateStatement = cartDao.updateQuantityStatement;
            if (statement == updateStatement.c) {
                updateStatement.a_4.set(false);
            }
        }
    }
}
