package app.cart2;

import java.util.concurrent.Callable;

public class CartDeleteByDealCall implements Callable<Integer> {
    public final CartDao cartDao;
    public final int dealId;

    public CartDeleteByDealCall(CartDao cartDao, int dealId) {
        this.cartDao = cartDao;
        this.dealId = dealId;
    }

    @Override
    public Integer call() {
        u.b0.a.f.f_2 statement = cartDao.deleteByDealStatement.a();
        statement.g.bindLong(1, (long) this.dealId);
        cartDao.database.c();
        try {
            Integer deletedRows = Integer.valueOf(statement.a());
            cartDao.database.l();
            return deletedRows;
        } finally {
            cartDao.database.g();
            u.z.n deleteStatement = cartDao.deleteByDealStatement;
            if (statement == deleteStatement.c) {
                deleteStatement.a_4.set(false);
            }
        }
    }
}
