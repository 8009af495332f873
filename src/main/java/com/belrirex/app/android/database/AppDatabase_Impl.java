package com.belrirex.app.android.database;

import android.content.Context;

import app.cart2.CartCallback;
import app.cart2.CartDao;
import app.classified.deal.ClassifiedDealDao;
import app.classified.deal.ClassifiedDealStore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import u.z.h;
import u.z.j;

/*
 This Class is Implementation of  AppDatabase class.
 Actual implementation is done here.
 */

public final class AppDatabase_Impl extends AppDatabase {
  public volatile CartCallback cartDao;
  public volatile ClassifiedDealStore classifiedDao;

  @Override
  public h e() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new h(this, shadowTablesMap, _viewTables, "cart_table","classified_deal","FenbeRexModel");
  }

  @Override
  public u.b0.a.c f(u.z.c configuration) {
    final j _openHelper = new j(configuration, new j.a(13) {
      @Override
      public void a(u.b0.a.b _db) {
        ((u.b0.a.f.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `cart_table` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dealId` INTEGER NOT NULL, `merchantId` INTEGER NOT NULL, `dealQuantity` INTEGER NOT NULL, `dealSize` TEXT NOT NULL, `dealColor` TEXT NOT NULL, `dealEventId` INTEGER NOT NULL, `dealEventType` INTEGER NOT NULL, `isPerishable` INTEGER NOT NULL, `cartGroup` INTEGER NOT NULL, `timeStampInsert` INTEGER NOT NULL)");
        ((u.b0.a.f.a) _db).g.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cart_table_dealId` ON `cart_table` (`dealId`)");
        ((u.b0.a.f.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `classified_deal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deal_id` INTEGER NOT NULL, `deal_title` TEXT, `deal_image` TEXT, `deal_price` INTEGER NOT NULL, `deal_size` TEXT, `deal_quantity` INTEGER NOT NULL, `deal_merchant` INTEGER NOT NULL, `classified_fav_deal_badge` INTEGER NOT NULL)");
        ((u.b0.a.f.a) _db).g.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_classified_deal_deal_id` ON `classified_deal` (`deal_id`)");
        ((u.b0.a.f.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS `FenbeRexModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `productName` TEXT, `productQuantity` TEXT, `productPrice` TEXT, `productCompanyName` TEXT, `sku` TEXT)");
        ((u.b0.a.f.a) _db).g.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FenbeRexModel_productId` ON `FenbeRexModel` (`productId`)");
        ((u.b0.a.f.a) _db).g.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((u.b0.a.f.a) _db).g.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a17aa1ceb6e8e3032e393f490a561027')");
      }

      @Override
      public void b(u.b0.a.b _db) {
        ((u.b0.a.f.a) _db).g.execSQL("DROP TABLE IF EXISTS `cart_table`");
        ((u.b0.a.f.a) _db).g.execSQL("DROP TABLE IF EXISTS `classified_deal`");
        ((u.b0.a.f.a) _db).g.execSQL("DROP TABLE IF EXISTS `FenbeRexModel`");
        if (AppDatabase_Impl.this.h_3 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.h_3.get(_i));
          }
        }
      }

      @Override
      public void c(u.b0.a.b _db) {
        if (AppDatabase_Impl.this.h_3 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.h_3.get(_i));
          }
        }
      }

      @Override
      public void d(u.b0.a.b _db) {
        AppDatabase_Impl.this.a_4 = _db;
        AppDatabase_Impl.this.i(_db);
        if (AppDatabase_Impl.this.h_3 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h_3.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(u.b0.a.b _db) {
      }

      @Override
      public void f(u.b0.a.b _db) {
        u.z.r.b.a(_db);
      }

      @Override
      public j.b g(u.b0.a.b _db) {
        final HashMap<String, u.z.r.d.a> _columnsCartTable = new HashMap<String, u.z.r.d.a>(11);
        _columnsCartTable.put("uid", new u.z.r.d.a("uid", "INTEGER", true, 1, null, 1));
        _columnsCartTable.put("dealId", new u.z.r.d.a("dealId", "INTEGER", true, 0, null, 1));
        _columnsCartTable.put("merchantId", new u.z.r.d.a("merchantId", "INTEGER", true, 0, null, 1));
        _columnsCartTable.put("dealQuantity", new u.z.r.d.a("dealQuantity", "INTEGER", true, 0, null, 1));
        _columnsCartTable.put("dealSize", new u.z.r.d.a("dealSize", "TEXT", true, 0, null, 1));
        _columnsCartTable.put("dealColor", new u.z.r.d.a("dealColor", "TEXT", true, 0, null, 1));
        _columnsCartTable.put("dealEventId", new u.z.r.d.a("dealEventId", "INTEGER", true, 0, null, 1));
        _columnsCartTable.put("dealEventType", new u.z.r.d.a("dealEventType", "INTEGER", true, 0, null, 1));
        _columnsCartTable.put("isPerishable", new u.z.r.d.a("isPerishable", "INTEGER", true, 0, null, 1));
        _columnsCartTable.put("cartGroup", new u.z.r.d.a("cartGroup", "INTEGER", true, 0, null, 1));
        _columnsCartTable.put("timeStampInsert", new u.z.r.d.a("timeStampInsert", "INTEGER", true, 0, null, 1));
        final HashSet<u.z.r.d.b> _foreignKeysCartTable = new HashSet<u.z.r.d.b>(0);
        final HashSet<u.z.r.d.d_2> _indicesCartTable = new HashSet<u.z.r.d.d_2>(1);
        _indicesCartTable.add(new u.z.r.d.d_2("index_cart_table_dealId", true, Arrays.asList("dealId")));
        final u.z.r.d _infoCartTable = new u.z.r.d("cart_table", _columnsCartTable, _foreignKeysCartTable, _indicesCartTable);
        final u.z.r.d _existingCartTable = u.z.r.d.a(_db, "cart_table");
        if (! _infoCartTable.equals(_existingCartTable)) {
          return new j.b(false, "cart_table(com.belrirex.app.android.database.db_cart.CartEntity).\n"
                  + " Expected:\n" + _infoCartTable + "\n"
                  + " Found:\n" + _existingCartTable);
        }
        final HashMap<String, u.z.r.d.a> _columnsClassifiedDeal = new HashMap<String, u.z.r.d.a>(9);
        _columnsClassifiedDeal.put("id", new u.z.r.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsClassifiedDeal.put("deal_id", new u.z.r.d.a("deal_id", "INTEGER", true, 0, null, 1));
        _columnsClassifiedDeal.put("deal_title", new u.z.r.d.a("deal_title", "TEXT", false, 0, null, 1));
        _columnsClassifiedDeal.put("deal_image", new u.z.r.d.a("deal_image", "TEXT", false, 0, null, 1));
        _columnsClassifiedDeal.put("deal_price", new u.z.r.d.a("deal_price", "INTEGER", true, 0, null, 1));
        _columnsClassifiedDeal.put("deal_size", new u.z.r.d.a("deal_size", "TEXT", false, 0, null, 1));
        _columnsClassifiedDeal.put("deal_quantity", new u.z.r.d.a("deal_quantity", "INTEGER", true, 0, null, 1));
        _columnsClassifiedDeal.put("deal_merchant", new u.z.r.d.a("deal_merchant", "INTEGER", true, 0, null, 1));
        _columnsClassifiedDeal.put("classified_fav_deal_badge", new u.z.r.d.a("classified_fav_deal_badge", "INTEGER", true, 0, null, 1));
        final HashSet<u.z.r.d.b> _foreignKeysClassifiedDeal = new HashSet<u.z.r.d.b>(0);
        final HashSet<u.z.r.d.d_2> _indicesClassifiedDeal = new HashSet<u.z.r.d.d_2>(1);
        _indicesClassifiedDeal.add(new u.z.r.d.d_2("index_classified_deal_deal_id", true, Arrays.asList("deal_id")));
        final u.z.r.d _infoClassifiedDeal = new u.z.r.d("classified_deal", _columnsClassifiedDeal, _foreignKeysClassifiedDeal, _indicesClassifiedDeal);
        final u.z.r.d _existingClassifiedDeal = u.z.r.d.a(_db, "classified_deal");
        if (! _infoClassifiedDeal.equals(_existingClassifiedDeal)) {
          return new j.b(false, "classified_deal(com.belrirex.app.android.database.db_classified.ClassifiedDealModel).\n"
                  + " Expected:\n" + _infoClassifiedDeal + "\n"
                  + " Found:\n" + _existingClassifiedDeal);
        }
        final HashMap<String, u.z.r.d.a> _columnsFenbeRexModel = new HashMap<String, u.z.r.d.a>(7);
        _columnsFenbeRexModel.put("id", new u.z.r.d.a("id", "INTEGER", true, 1, null, 1));
        _columnsFenbeRexModel.put("productId", new u.z.r.d.a("productId", "INTEGER", true, 0, null, 1));
        _columnsFenbeRexModel.put("productName", new u.z.r.d.a("productName", "TEXT", false, 0, null, 1));
        _columnsFenbeRexModel.put("productQuantity", new u.z.r.d.a("productQuantity", "TEXT", false, 0, null, 1));
        _columnsFenbeRexModel.put("productPrice", new u.z.r.d.a("productPrice", "TEXT", false, 0, null, 1));
        _columnsFenbeRexModel.put("productCompanyName", new u.z.r.d.a("productCompanyName", "TEXT", false, 0, null, 1));
        _columnsFenbeRexModel.put("sku", new u.z.r.d.a("sku", "TEXT", false, 0, null, 1));
        final HashSet<u.z.r.d.b> _foreignKeysFenbeRexModel = new HashSet<u.z.r.d.b>(0);
        final HashSet<u.z.r.d.d_2> _indicesFenbeRexModel = new HashSet<u.z.r.d.d_2>(1);
        _indicesFenbeRexModel.add(new u.z.r.d.d_2("index_FenbeRexModel_productId", true, Arrays.asList("productId")));
        final u.z.r.d _infoFenbeRexModel = new u.z.r.d("FenbeRexModel", _columnsFenbeRexModel, _foreignKeysFenbeRexModel, _indicesFenbeRexModel);
        final u.z.r.d _existingFenbeRexModel = u.z.r.d.a(_db, "FenbeRexModel");
        if (! _infoFenbeRexModel.equals(_existingFenbeRexModel)) {
          return new j.b(false, "FenbeRexModel(com.belrirex.app.android.database.bangla_meds.FenbeRexModel).\n"
                  + " Expected:\n" + _infoFenbeRexModel + "\n"
                  + " Found:\n" + _existingFenbeRexModel);
        }
        return new j.b(true, null);
      }
    }, "a17aa1ceb6e8e3032e393f490a561027", "d0654a66d66b42424c44c1af38a52194");
    final Context context = configuration.b;
    final String name = configuration.c;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final u.b0.a.c.b _sqliteConfig = new u.b0.a.c.b(context, name, _openHelper, false);
    final u.b0.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public CartCallback cartDao() {
    if (cartDao != null) {
      return cartDao;
    } else {
      synchronized(this) {
        if(cartDao == null) {
          cartDao = new CartDao(this);
        }
        return cartDao;
      }
    }
  }

  @Override
  public ClassifiedDealStore dealDao() {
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
}
