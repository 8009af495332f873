package app.cart2;

import java.util.concurrent.Callable;

public class CartDeleteAllCall implements Callable<Integer> {
    public final CartDao cartDao;

    public CartDeleteAllCall(CartDao cartDao) {
        this.cartDao = cartDao;
    }

    @Override
    public Integer call() {
        u.b0.a.f.f_2 statement = cartDao.deleteAllStatement.a();
        cartDao.database.c();
        try {
            Integer deletedRows = Integer.valueOf(statement.a());
            cartDao.database.l();
            return deletedRows;
        } finally {
            cartDao.database.g();
            u.z.n deleteStatement = cartDao.deleteAllStatement;
            if (statement == deleteStatement.c) {
                deleteStatement.a_4.set(false);
            }
        }
    }
}
