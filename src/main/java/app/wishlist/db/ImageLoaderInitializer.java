/*
 * Defines the Wishlist table, with an Id and a DealId integer column, for the shared database.
 * Both upgrade and downgrade drop and recreate the table, so any version change discards every
 * stored row.
 */
package app.wishlist.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class ImageLoaderInitializer extends BaseWishlistHelper {
    public ImageLoaderInitializer(Context context) {
        super(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Android calls this only when the database file is first created.
        db.execSQL("CREATE TABLE Wishlist ( Id INTEGER PRIMERY KEY, DealId INTEGER );");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Wishlist");
        db.execSQL("CREATE TABLE Wishlist ( Id INTEGER PRIMERY KEY, DealId INTEGER );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Wishlist");
        db.execSQL("CREATE TABLE Wishlist ( Id INTEGER PRIMERY KEY, DealId INTEGER );");
    }
}
