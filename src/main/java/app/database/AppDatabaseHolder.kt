/*
 * Keeps one lazily built Room database shared across the whole app.
 */
package app.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.belrirex.app.android.database.AppDatabase

class AppDatabaseHolder {
    companion object {
        private var database: AppDatabase? = null

        /**
         * Synchronized on the companion, so callers on different threads cannot build two
         * instances.
         */
        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            // The application context is used so the cached database does not hold on to an
            // activity.
            if (database == null) {
                val builder: RoomDatabase.Builder<AppDatabase> = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "belrirex_customer_db"
                )
                    .addMigrations(AppDatabase.CreateTablesMigration(12, 13))
                // A schema change with no registered migration path drops and recreates the
                // tables, which loses stored data.
                builder.fallbackToDestructiveMigration()
                database = builder.build()
            }
            return database!!
        }
    }
}
