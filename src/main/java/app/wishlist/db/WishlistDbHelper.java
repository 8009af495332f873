/*
 * Stores and reads wishlist entries in the Wishlist table through an open helper. Every method
 * first calls openDatabase, which puts a writable handle in the shared database field. Each insert
 * writes only one column, so a row holds either an Id or a DealId and leaves the other column
 * empty.
 */
package app.wishlist.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;

public class WishlistDbHelper {

    public ImageLoaderInitializer helper;


    public SQLiteDatabase database;

    public WishlistDbHelper(Context context) {
        this.helper = new ImageLoaderInitializer(context);
    }

    /**
     * Deletes every row whose Id matches and reports true whatever the number of rows removed.
     */
    public boolean deleteById(int startAtId) {
        openDatabase();
        database.delete("Wishlist", "Id = " + startAtId, null);
        return true;
    }

    public boolean deleteByDealId(int startDealId) {
        openDatabase();
        database.delete("Wishlist", "DealId = " + startDealId, null);
        return true;
    }

    public ArrayList<Integer> getWishlistIds() {
        openDatabase();
        ArrayList<Integer> wishlistId = new ArrayList<>();
        String[] projection = {
                "Id",
        };

        Cursor cursor = database.query("Wishlist", projection, null, null, null, null, null);
        while (cursor.moveToNext()) {
            if (!cursor.isNull(0)) {
                wishlistId.add(cursor.getInt(0));
            }
        }
        // Returns the ids in the reverse of the order the query yielded them.
        Collections.reverse(wishlistId);
        return wishlistId;
    }

    /**
     * Counts every row, including rows that hold only a DealId, then closes the helper; the next
     * call reopens the database through openDatabase.
     */
    public int count() {
        openDatabase();
        ArrayList<Integer> wishlistId = new ArrayList<>();
        Cursor cursor = database.query("Wishlist", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            wishlistId.add(cursor.getInt(0));
        }
        cursor.close();
        helper.close();
        return wishlistId.size();
    }

    public ArrayList<Integer> getDealIds() {
        openDatabase();
        ArrayList<Integer> wishlistId = new ArrayList<>();
        String[] projection = {
                "DealId",
        };

        Cursor cursor = database.query("Wishlist", projection, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Keeps only positive values, so stored ids of zero or below are left out of the
            // result.
            if (cursor.getInt(0)>0) {
                wishlistId.add(cursor.getInt(0));
            }
        }
        return wishlistId;
    }

    public long insertId(int id) {
        openDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Id", id);

        long addedRow = database.insert("Wishlist", null, contentValues);
        // insert yields the new row id or -1 on error, so the method returns 0 on failure and, for
        // row id 5, returns 6 on success.
        return ++addedRow;
    }


    public long insertDealId(int id) {
        openDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("DealId", id);

        long addedRow = database.insert("Wishlist", null, contentValues);
        return ++addedRow;
    }

    public int findId(int startAtId) {
        openDatabase();
        String[] projection = {
                "Id"
        };
        String selection = "Id = ?";
        String[] selectionArgs = {
                String.valueOf(startAtId)
        };


        Cursor cursor = database.query("Wishlist", projection, selection, selectionArgs, null, null, null);
        if (cursor == null) {
            return 0;
        }
        // -1 means no match; a match returns the stored Id, which equals startAtId, so findId(7)
        // gives 7 when present and -1 otherwise.
        int ID = -1;
        while (cursor.moveToNext()) {
            ID = cursor.getInt(0);
        }

        cursor.close();
        return ID;
    }

    public int findDealId(int startDealId) {
        openDatabase();
        String[] projection = {
                "DealId"
        };
        String selection = "DealId = ?";
        String[] selectionArgs = {
                String.valueOf(startDealId)
        };


        Cursor cursor = database.query("Wishlist", projection, selection, selectionArgs, null, null, null);
        if (cursor == null) {
            return 0;
        }
        // Same contract as findId for the DealId column: -1 when absent.
        int DealID = -1;
        while (cursor.moveToNext()) {
            DealID = cursor.getInt(0);
        }
        return DealID;

    }

    /**
     * Called at the start of every public method, so a helper closed by count is reopened on next
     * use.
     */
    public void openDatabase() {
        this.database = helper.getWritableDatabase();
    }
}
