package app.classified.deal;

import u.b0.a.f.f_2;
import u.z.i;
import u.z.n;

public final class ClassifiedDealDao implements ClassifiedDealStore {
  public final i database;

  public final u.z.d<ClassifiedDealModel> insertAdapter;

  public final n deleteStatement;

  public ClassifiedDealDao(i database) {
    this.database = database;
    this.insertAdapter = new u.z.d<ClassifiedDealModel>(database) {
      @Override
      public String b() {
        return "INSERT OR IGNORE INTO `classified_deal` (`id`,`deal_id`,`deal_title`,`deal_image`,`deal_price`,`deal_size`,`deal_quantity`,`deal_merchant`,`classified_fav_deal_badge`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f_2 statement, ClassifiedDealModel value) {
        statement.g.bindLong(1, value.classifiedId);
        statement.g.bindLong(2, value.dealId);
        if (value.dealTitle == null) {
          statement.g.bindNull(3);
        } else {
          statement.g.bindString(3, value.dealTitle);
        }
        if (value.dealImage == null) {
          statement.g.bindNull(4);
        } else {
          statement.g.bindString(4, value.dealImage);
        }
        statement.g.bindLong(5, value.dealPrice);
        if (value.dealSize == null) {
          statement.g.bindNull(6);
        } else {
          statement.g.bindString(6, value.dealSize);
        }
        statement.g.bindLong(7, value.dealQuantity);
        statement.g.bindLong(8, value.dealMerchantId);
        statement.g.bindLong(9, value.classifiedFavDealBadge);
      }
    };
    this.deleteStatement = new n(database) {
      @Override
      public String b() {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM classified_deal WHERE deal_id = ?");
        return _stringBuilder.toString();
      }
    };
  }
}
