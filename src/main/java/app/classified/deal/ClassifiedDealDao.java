/*
 * Holds the Room objects used to write classified_deal rows: one insert adapter and one reusable
 * delete-by-deal statement, built once over the given database. It declares no query methods;
 * ClassifiedDealRepository reaches into these public fields and runs them in its background task.
 */
package app.classified.deal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClassifiedDealDao implements ClassifiedDealStore {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<ClassifiedDealModel> insertAdapter;

  public final SharedSQLiteStatement deleteStatement;

  public ClassifiedDealDao(RoomDatabase database) {
    this.database = database;
    // INSERT OR IGNORE skips a row that would break a table constraint instead of failing the
    // call.
    this.insertAdapter = new EntityInsertionAdapter<ClassifiedDealModel>(database) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL; a ClassifiedDealModel built with the eight-argument
        // constructor keeps id 0 and so takes this path.
        return "INSERT OR IGNORE INTO `classified_deal` (`id`,`deal_id`,`deal_title`,`deal_image`,`deal_price`,`deal_size`,`deal_quantity`,`deal_merchant`,`classified_fav_deal_badge`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ClassifiedDealModel value) {
        statement.bindLong(1, value.classifiedId);
        statement.bindLong(2, value.dealId);
        if (value.dealTitle == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.dealTitle);
        }
        if (value.dealImage == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.dealImage);
        }
        statement.bindLong(5, value.dealPrice);
        if (value.dealSize == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.dealSize);
        }
        statement.bindLong(7, value.dealQuantity);
        statement.bindLong(8, value.dealMerchantId);
        statement.bindLong(9, value.classifiedFavDealBadge);
      }
    };
    // Placeholder 1 is the deal_id, and every row with that deal_id is deleted.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM classified_deal WHERE deal_id = ?");
        return _stringBuilder.toString();
      }
    };
  }
}
