/*
 * Declares a Room database that exposes two DAO accessors and a migration that rebuilds three
 * tables from scratch. For each table, the migration drops it, recreates it with a fixed column
 * list, and then adds a unique index on one id column. Any rows stored before the migration are
 * therefore discarded. The version pair is supplied by the caller, so the same schema reset can be
 * registered for any upgrade range.
 */
package com.belrirex.app.android.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cart2.CartCallback
import app.classified.deal.ClassifiedDealStore

abstract class AppDatabase : RoomDatabase() {

    abstract fun cartDao(): CartCallback
    abstract fun dealDao(): ClassifiedDealStore

    /**
     * Room runs migrate when upgrading a database from startVersion to endVersion, both passed
     * straight to Migration.
     */
    class CreateTablesMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            //cart table
            database.execSQL("DROP TABLE IF EXISTS " + "cart_table")
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + "cart_table"
                        + "(`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`dealId` INTEGER NOT NULL, "
                        + "`merchantId` INTEGER NOT NULL, "
                        + "`dealQuantity` INTEGER NOT NULL, "
                        + "`dealSize` TEXT NOT NULL, "
                        + "`dealColor` TEXT NOT NULL, "
                        + "`dealEventId` INTEGER NOT NULL, "
                        + "`dealEventType` INTEGER NOT NULL, "
                        + "`isPerishable` INTEGER NOT NULL, "
                        + "`cartGroup` INTEGER NOT NULL, "
                        + "`timeStampInsert` INTEGER NOT NULL " + ")"
            )
            // There is no IF NOT EXISTS here, which works because dropping the table also removed
            // its indexes; the unique index makes a second row with the same dealId fail to
            // insert.
            database.execSQL(
                "CREATE UNIQUE INDEX `index_cart_table_dealId` ON " + "cart_table" +
                        " (`dealId`)"
            )

            //classified deal table
            database.execSQL("DROP TABLE IF EXISTS " + "classified_deal")
            // Only deal_title, deal_image and deal_size accept NULL; every other column is NOT
            // NULL.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + "classified_deal" +

                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`deal_id` INTEGER NOT NULL, " +
                            "`deal_title` TEXT, " +
                            "`deal_image` TEXT, " +
                            "`deal_price` INTEGER NOT NULL, " +
                            "`deal_size` TEXT, " +
                            "`deal_quantity` INTEGER NOT NULL, " +
                            "`deal_merchant` INTEGER NOT NULL, " +
                            "`classified_fav_deal_badge` INTEGER NOT NULL " + ")"
            )
            // The index name follows Room's index_<table>_<column> pattern, so it matches an index
            // Room would declare on deal_id.
            database.execSQL(
                "CREATE UNIQUE INDEX `index_classified_deal_deal_id` ON " + "classified_deal" +
                        " (`deal_id`)"
            )

            //FenbeRexModel table
            database.execSQL("DROP TABLE IF EXISTS " + "FenbeRexModel")
            // Quantity and price are stored as TEXT here, unlike the INTEGER columns of the other
            // two tables.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + "FenbeRexModel" +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`productId` INTEGER NOT NULL, " +
                        "`productName` TEXT, " +
                        "`productQuantity` TEXT, " +
                        "`productPrice` TEXT, " +
                        "`productCompanyName` TEXT, " +
                        "`sku` TEXT" + ")"
            )
            database.execSQL(
                "CREATE UNIQUE INDEX `index_FenbeRexModel_productId` ON " + "FenbeRexModel" +
                        " (`productId`)"
            )
        }
    }
}
