/*
 * Creates, checks and clears a local SQLite database through Room, holding three tables: a cart
 * table, a classified deal table and a product table. Each table has an autoincrement integer key
 * and a unique index on its deal or product id. createOpenHelper gives Room's open helper a
 * schema-version-13 delegate that creates, drops and validates the tables and forwards lifecycle
 * events to registered callbacks. The onOpen step stores the open database and starts change
 * tracking over the three tables named in createInvalidationTracker. Each of the two DAO accessors
 * lazily builds one shared instance, and clearAllTables empties every table in one transaction
 * before compacting the file.
 */
package com.belrirex.app.android.database;

import android.content.Context;

import app.cart2.CartCallback;
import app.cart2.CartDao;
import app.classified.deal.ClassifiedDealDao;
import app.classified.deal.ClassifiedDealStore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/*
 This Class is Implementation of  AppDatabase class.
 Actual implementation is done here.
 */

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached cart DAO, created at most once by cartDao(); volatile so a thread taking the unlocked
   * fast path sees an instance fully built by another thread inside the lock.
   */
  public volatile CartCallback cartDao;
  /**
   * Cached deal DAO, created at most once by dealDao() under the same double-checked pattern as
   * cartDao.
   */
  public volatile ClassifiedDealStore classifiedDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because createAllTables defines no FTS tables and no views.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the three table names given here are watched for changes; these are the same three
    // tables that createAllTables makes and clearAllTables empties.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "cart_table","classified_deal","FenbeRexModel");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 13 is the schema version Room stores with the file and compares on open. The first hash
    // passed after this delegate is the same value createAllTables writes into room_master_table,
    // which lets Room detect a file built from a different schema.
    final SupportSQLiteOpenHelper.Callback _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      @Override
      protected void createAllTables(SupportSQLiteDatabase _db) {
        // Every cart column is NOT NULL, so an insert that leaves any of them null is rejected by
        // SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart_table` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dealId` INTEGER NOT NULL, `merchantId` INTEGER NOT NULL, `dealQuantity` INTEGER NOT NULL, `dealSize` TEXT NOT NULL, `dealColor` TEXT NOT NULL, `dealEventId` INTEGER NOT NULL, `dealEventType` INTEGER NOT NULL, `isPerishable` INTEGER NOT NULL, `cartGroup` INTEGER NOT NULL, `timeStampInsert` INTEGER NOT NULL)");
        // The unique index allows at most one cart row per dealId.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cart_table_dealId` ON `cart_table` (`dealId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `classified_deal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deal_id` INTEGER NOT NULL, `deal_title` TEXT, `deal_image` TEXT, `deal_price` INTEGER NOT NULL, `deal_size` TEXT, `deal_quantity` INTEGER NOT NULL, `deal_merchant` INTEGER NOT NULL, `classified_fav_deal_badge` INTEGER NOT NULL)");
        // The unique index allows at most one row per deal_id; the text columns of this table
        // accept null.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_classified_deal_deal_id` ON `classified_deal` (`deal_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FenbeRexModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `productName` TEXT, `productQuantity` TEXT, `productPrice` TEXT, `productCompanyName` TEXT, `sku` TEXT)");
        // The unique index allows at most one row per productId.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FenbeRexModel_productId` ON `FenbeRexModel` (`productId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table at exactly one row, even when
        // this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a17aa1ceb6e8e3032e393f490a561027')");
      }

      @Override
      protected void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration: all three data tables are dropped, and room_master_table
        // is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `cart_table`");
        _db.execSQL("DROP TABLE IF EXISTS `classified_deal`");
        _db.execSQL("DROP TABLE IF EXISTS `FenbeRexModel`");
        // mCallbacks is null when no callback was registered, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Table creation happens in createAllTables; this step only notifies the registered
        // callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      protected void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first so that the invalidation tracker and the callbacks below can
        // use the open database.
        mDatabase = _db;
        // Starts change tracking for the tables named in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers after a migration; this schema has no FTS
        // tables, so there is nothing for Room to recreate.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table in turn (cart, classified deal, product), builds the expected TableInfo,
      // reads the actual one with TableInfo.read and compares them. It returns a failure on the
      // first mismatch, so later tables go unchecked, and the message carries the Expected and
      // Found dumps.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCartTable = new HashMap<String, TableInfo.Column>(11);
        // Arguments are column name, type affinity, not-null flag, position in the primary key (1
        // for the single key column, 0 otherwise) and default value. These must match the CREATE
        // statement in createAllTables, or validation fails even on a newly created file.
        _columnsCartTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsCartTable.put("dealId", new TableInfo.Column("dealId", "INTEGER", true, 0, null, 1));
        _columnsCartTable.put("merchantId", new TableInfo.Column("merchantId", "INTEGER", true, 0, null, 1));
        _columnsCartTable.put("dealQuantity", new TableInfo.Column("dealQuantity", "INTEGER", true, 0, null, 1));
        _columnsCartTable.put("dealSize", new TableInfo.Column("dealSize", "TEXT", true, 0, null, 1));
        _columnsCartTable.put("dealColor", new TableInfo.Column("dealColor", "TEXT", true, 0, null, 1));
        _columnsCartTable.put("dealEventId", new TableInfo.Column("dealEventId", "INTEGER", true, 0, null, 1));
        _columnsCartTable.put("dealEventType", new TableInfo.Column("dealEventType", "INTEGER", true, 0, null, 1));
        _columnsCartTable.put("isPerishable", new TableInfo.Column("isPerishable", "INTEGER", true, 0, null, 1));
        _columnsCartTable.put("cartGroup", new TableInfo.Column("cartGroup", "INTEGER", true, 0, null, 1));
        _columnsCartTable.put("timeStampInsert", new TableInfo.Column("timeStampInsert", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartTable = new HashSet<TableInfo.Index>(1);
        _indicesCartTable.add(new TableInfo.Index("index_cart_table_dealId", true, Arrays.asList("dealId")));
        final TableInfo _infoCartTable = new TableInfo("cart_table", _columnsCartTable, _foreignKeysCartTable, _indicesCartTable);
        final TableInfo _existingCartTable = TableInfo.read(_db, "cart_table");
        // TableInfo equality compares columns, foreign keys and indices, so a missing unique index
        // also fails validation.
        if (! _infoCartTable.equals(_existingCartTable)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_table(com.belrirex.app.android.database.db_cart.CartEntity).\n"
                  + " Expected:\n" + _infoCartTable + "\n"
                  + " Found:\n" + _existingCartTable);
        }
        final HashMap<String, TableInfo.Column> _columnsClassifiedDeal = new HashMap<String, TableInfo.Column>(9);
        _columnsClassifiedDeal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsClassifiedDeal.put("deal_id", new TableInfo.Column("deal_id", "INTEGER", true, 0, null, 1));
        // The not-null flag is false here to match the nullable TEXT column deal_title in the
        // CREATE statement.
        _columnsClassifiedDeal.put("deal_title", new TableInfo.Column("deal_title", "TEXT", false, 0, null, 1));
        _columnsClassifiedDeal.put("deal_image", new TableInfo.Column("deal_image", "TEXT", false, 0, null, 1));
        _columnsClassifiedDeal.put("deal_price", new TableInfo.Column("deal_price", "INTEGER", true, 0, null, 1));
        _columnsClassifiedDeal.put("deal_size", new TableInfo.Column("deal_size", "TEXT", false, 0, null, 1));
        _columnsClassifiedDeal.put("deal_quantity", new TableInfo.Column("deal_quantity", "INTEGER", true, 0, null, 1));
        _columnsClassifiedDeal.put("deal_merchant", new TableInfo.Column("deal_merchant", "INTEGER", true, 0, null, 1));
        _columnsClassifiedDeal.put("classified_fav_deal_badge", new TableInfo.Column("classified_fav_deal_badge", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassifiedDeal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassifiedDeal = new HashSet<TableInfo.Index>(1);
        _indicesClassifiedDeal.add(new TableInfo.Index("index_classified_deal_deal_id", true, Arrays.asList("deal_id")));
        final TableInfo _infoClassifiedDeal = new TableInfo("classified_deal", _columnsClassifiedDeal, _foreignKeysClassifiedDeal, _indicesClassifiedDeal);
        final TableInfo _existingClassifiedDeal = TableInfo.read(_db, "classified_deal");
        if (! _infoClassifiedDeal.equals(_existingClassifiedDeal)) {
          return new RoomOpenHelper.ValidationResult(false, "classified_deal(com.belrirex.app.android.database.db_classified.ClassifiedDealModel).\n"
                  + " Expected:\n" + _infoClassifiedDeal + "\n"
                  + " Found:\n" + _existingClassifiedDeal);
        }
        final HashMap<String, TableInfo.Column> _columnsFenbeRexModel = new HashMap<String, TableInfo.Column>(7);
        _columnsFenbeRexModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFenbeRexModel.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, 1));
        _columnsFenbeRexModel.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
        _columnsFenbeRexModel.put("productQuantity", new TableInfo.Column("productQuantity", "TEXT", false, 0, null, 1));
        _columnsFenbeRexModel.put("productPrice", new TableInfo.Column("productPrice", "TEXT", false, 0, null, 1));
        _columnsFenbeRexModel.put("productCompanyName", new TableInfo.Column("productCompanyName", "TEXT", false, 0, null, 1));
        _columnsFenbeRexModel.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFenbeRexModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFenbeRexModel = new HashSet<TableInfo.Index>(1);
        _indicesFenbeRexModel.add(new TableInfo.Index("index_FenbeRexModel_productId", true, Arrays.asList("productId")));
        final TableInfo _infoFenbeRexModel = new TableInfo("FenbeRexModel", _columnsFenbeRexModel, _foreignKeysFenbeRexModel, _indicesFenbeRexModel);
        final TableInfo _existingFenbeRexModel = TableInfo.read(_db, "FenbeRexModel");
        if (! _infoFenbeRexModel.equals(_existingFenbeRexModel)) {
          return new RoomOpenHelper.ValidationResult(false, "FenbeRexModel(com.belrirex.app.android.database.bangla_meds.FenbeRexModel).\n"
                  + " Expected:\n" + _infoFenbeRexModel + "\n"
                  + " Found:\n" + _existingFenbeRexModel);
        }
        // All three tables matched, so the database may be used.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a17aa1ceb6e8e3032e393f490a561027", "d0654a66d66b42424c44c1af38a52194");
    final Context context = configuration.context;
    final String name = configuration.name;
    // Without a context no SQLite helper can be built, so this fails early with a clear message.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // A null name yields an in-memory database under SupportSQLiteOpenHelper's rules.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context)
        .name(name)
        .callback(_openHelper)
        .build();
    // The factory from the configuration decides which SQLite helper implementation backs the
    // database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public CartCallback cartDao() {
    // The fast path reads the volatile field without locking once the DAO exists.
    if (cartDao != null) {
      return cartDao;
    } else {
      synchronized(this) {
        // Re-checks under the lock so that two threads racing past the first check still create
        // only one CartDao.
        if(cartDao == null) {
          cartDao = new CartDao(this);
        }
        return cartDao;
      }
    }
  }

  @Override
  public ClassifiedDealStore dealDao() {
    // The same double-checked pattern as cartDao, applied to the deal DAO.
    if (classifiedDao != null) {
      return classifiedDao;
    } else {
      synchronized(this) {
        if(classifiedDao == null) {
          classifiedDao = new ClassifiedDealDao(this);
        }
        return classifiedDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room throws here when this is called on the main thread and main-thread queries were not
    // allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or, if a delete
      // throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cart_table`");
      _db.execSQL("DELETE FROM `classified_deal`");
      _db.execSQL("DELETE FROM `FenbeRexModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even after a failed delete; a FULL checkpoint copies the
      // write-ahead log back into the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // endTransaction above does not close it, and this step is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
