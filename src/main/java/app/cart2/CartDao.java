package app.cart2;

public final class CartDao implements CartCallback {
    public final u.z.i database;
    public final u.z.d<CartEntity> insertAdapter;
    public final u.z.n deleteByDealStatement;
    public final u.z.n deleteAllStatement;
    public final u.z.n updateQuantityStatement;

    public CartDao(u.z.i database) {
        this.database = database;
        this.insertAdapter = new u.z.d<CartEntity>(database) {
            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `cart_table` (`uid`,`dealId`,`merchantId`,`dealQuantity`,`dealSize`,`dealColor`,`dealEventId`,`dealEventType`,`isPerishable`,`cartGroup`,`timeStampInsert`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(u.b0.a.f.f_2 statement, CartEntity cartEntity) {
                statement.g.bindLong(1, cartEntity.uid);
                statement.g.bindLong(2, (long) cartEntity.dealId);
                statement.g.bindLong(3, (long) cartEntity.merchantId);
                statement.g.bindLong(4, (long) cartEntity.dealQuantity);
                if (cartEntity.dealSize == null) {
                    statement.g.bindNull(5);
                } else {
                    statement.g.bindString(5, cartEntity.dealSize);
                }
                if (cartEntity.dealColor == null) {
                    statement.g.bindNull(6);
                } else {
                    statement.g.bindString(6, cartEntity.dealColor);
                }
                statement.g.bindLong(7, (long) cartEntity.eventId);
                statement.g.bindLong(8, (long) cartEntity.eventType);
                statement.g.bindLong(9, (long) cartEntity.isPerishable);
                statement.g.bindLong(10, (long) cartEntity.cartGroup);
                statement.g.bindLong(11, cartEntity.insertDate);
            }
        };
        this.deleteByDealStatement = new u.z.n(database) {
            @Override
            public String b() {
                return "DELETE FROM cart_table WHERE dealId = ?";
            }
        };
        this.deleteAllStatement = new u.z.n(database) {
            @Override
            public String b() {
                return "DELETE from cart_table";
            }
        };
        this.updateQuantityStatement = new u.z.n(database) {
            @Override
            public String b() {
                return "UPDATE cart_table SET dealQuantity = ? WHERE dealId = ?";
            }
        };
    }
}
