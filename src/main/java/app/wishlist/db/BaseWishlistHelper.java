/*
 * Opens a fixed local SQLite database file at schema version 2; subclasses supply the table setup.
 */
package app.wishlist.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class BaseWishlistHelper extends SQLiteOpenHelper {

    public BaseWishlistHelper(Context context) {
        super(context, "belrirex.db", null, 2);
    }
}
