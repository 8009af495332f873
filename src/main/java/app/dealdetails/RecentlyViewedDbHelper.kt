/*
 * Keeps a SQLite table of viewed deal IDs with the time each was last recorded, and returns them
 * newest first. insert and allRecentList each open a writable database, do their work and close
 * the helper again, so db is only usable inside those calls.
 */
package app.dealdetails

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class RecentlyViewedDbHelper(context: Context) : SQLiteOpenHelper(context, "recentlyviewed.db", null, 1) {

    lateinit var db: SQLiteDatabase

    override fun onCreate(database: SQLiteDatabase) {
        database.execSQL("CREATE TABLE recentlyviewed ( recently_DealId INTEGER PRIMARY KEY, recently_Time INTEGER );")
    }

    override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change drops the table, so the stored history is lost on upgrade.
        database.execSQL("DROP TABLE IF EXISTS recentlyviewed")
        onCreate(database)
    }

    fun open() {
        db = writableDatabase
    }

    fun insert(dealId: Int) {
        open()
        val values = ContentValues()
        values.put("recently_DealId", dealId)
        values.put("recently_Time", System.currentTimeMillis())
        // The deal ID is the primary key, so CONFLICT_REPLACE overwrites the earlier row and a
        // deal viewed twice keeps one entry with the newer time.
        db.insertWithOnConflict("recentlyviewed", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        close()
    }

    val allRecentList: MutableList<Int>
        get() {
            open()
            val ids = ArrayList<Int>()
            val cursor = db.query("recentlyviewed", arrayOf("recently_DealId"), null, null, null, null, "recently_Time DESC")
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0))
            }
            cursor.close()
            close()
            return ids
        }
}
