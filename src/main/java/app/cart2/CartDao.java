/*
 * Implements cart data access over one Room database. The constructor builds one insert adapter
 * and three reusable write statements. Each public method checks that it is off the main thread,
 * then builds a small Callable from this package and calls it at once on the same thread. The
 * Callables read this object's public fields, so those fields are the state the DAO shares with
 * them. Read methods pass in a freshly acquired RoomSQLiteQuery that the Callable releases, while
 * write methods leave statement acquire, transaction and release to the Callable.
 */
package app.cart2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class CartDao implements CartCallback {
    /**
     * Database that every Callable queries and wraps its transactions in.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CartEntity> insertAdapter;
    public final SharedSQLiteStatement deleteByDealStatement;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement updateQuantityStatement;

    public CartDao(RoomDatabase database) {
        this.database = database;
        // Writes one CartEntity per call; INSERT OR IGNORE means a row that breaks a table
        // constraint is skipped instead of raising an error.
        this.insertAdapter = new EntityInsertionAdapter<CartEntity>(database) {
            @Override
            public String createQuery() {
                // nullif turns a bound uid of 0 into NULL, so uid 0 is stored as NULL while uid 7
                // is stored as 7; the other ten placeholders follow the column list in order.
                return "INSERT OR IGNORE INTO `cart_table` (`uid`,`dealId`,`merchantId`,`dealQuantity`,`dealSize`,`dealColor`,`dealEventId`,`dealEventType`,`isPerishable`,`cartGroup`,`timeStampInsert`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CartEntity cartEntity) {
                statement.bindLong(1, cartEntity.getUid());
                statement.bindLong(2, (long) cartEntity.getDealId());
                statement.bindLong(3, (long) cartEntity.getMerchantId());
                statement.bindLong(4, (long) cartEntity.getDealQuantity());
                if (cartEntity.getDealSize() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, cartEntity.getDealSize());
                }
                if (cartEntity.getDealColor() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, cartEntity.getDealColor());
                }
                statement.bindLong(7, (long) cartEntity.getEventId());
                statement.bindLong(8, (long) cartEntity.getEventType());
                statement.bindLong(9, (long) cartEntity.isPerishable());
                statement.bindLong(10, (long) cartEntity.getCartGroup());
                statement.bindLong(11, cartEntity.getInsertDate());
            }
        };
        // Shared statements are compiled once, handed out by acquire and given back by release;
        // the Callables bind their parameters each time.
        this.deleteByDealStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM cart_table WHERE dealId = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from cart_table";
            }
        };
        this.updateQuantityStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE cart_table SET dealQuantity = ? WHERE dealId = ?";
            }
        };
    }

    @Override
    public long insertCart(CartEntity cartEntity) {
        // Throws when called on the main thread, before any work starts.
        database.assertNotMainThread();
        return new CartInsertCall(this, cartEntity).call();
    }

    @Override
    public List<CartEntity> getAllCartData() {
        database.assertNotMainThread();
        // Returns every row as a CartEntity; an empty table gives an empty list.
        return new CartItemListQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM cart_table", 0)).call();
    }

    @Override
    public List<Integer> getAllDealIds() {
        database.assertNotMainThread();
        return new CartIdListQuery(this, RoomSQLiteQuery.acquire("SELECT dealId FROM cart_table", 0)).call();
    }

    @Override
    public CartEntity getCartByDealId(int dealId) {
        // Only the first matching row is turned into an entity, and null comes back when none
        // matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cart_table WHERE dealId = ?", 1);
        query.bindLong(1, dealId);
        database.assertNotMainThread();
        return new CartItemLoader(this, query).call();
    }

    @Override
    public List<CartDealDataModel> getDealIdsWithEvents() {
        database.assertNotMainThread();
        // Reads three columns per row into CartDealDataModel objects, in row order.
        return new CartEventListQuery(this, RoomSQLiteQuery.acquire("SELECT dealId, dealEventId, dealEventType FROM cart_table", 0)).call();
    }

    @Override
    public Integer getEventDealId() {
        database.assertNotMainThread();
        // Returns a positive dealEventId from one row, or null when no row has one; when several
        // rows qualify, SQLite picks which one, since no ORDER BY is given.
        return new CartFirstIntQuery(this, RoomSQLiteQuery.acquire("SELECT dealEventId FROM cart_table WHERE dealEventId > 0 LIMIT 1", 0)).call();
    }

    @Override
    public Integer getCartCount() {
        database.assertNotMainThread();
        // COUNT(*) yields one row, so this returns the number of cart rows, with 0 for an empty
        // table.
        return new CartCountQuery(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM cart_table", 0)).call();
    }

    @Override
    public int updateQuantityByDealId(int quantity, int dealId) {
        database.assertNotMainThread();
        // The result is the count of rows whose dealId matched, so 0 means no row had that deal;
        // the Integer from the Callable is unboxed here.
        return new CartUpdateQuantityCall(this, quantity, dealId).call();
    }

    @Override
    public int deleteCartByDealId(int dealId) {
        database.assertNotMainThread();
        // Returns the number of rows removed; all rows that share the dealId are removed.
        return new CartDeleteByDealCall(this, dealId).call();
    }

    @Override
    public int deleteAllCart() {
        database.assertNotMainThread();
        // Empties cart_table in one transaction and returns how many rows were removed.
        return new CartDeleteAllCall(this).call();
    }
}
