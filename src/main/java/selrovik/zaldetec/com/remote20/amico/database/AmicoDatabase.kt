/*
 * Room database that holds the Tag table at schema version 2 and uses Converters to store LatLng
 * values. getInstance builds one shared instance the first time it is called and returns that same
 * instance afterwards. buildDatabase registers the migration from version 1 to 2, so an existing
 * version-1 database file is upgraded in place.
 */
package selrovik.zaldetec.com.remote20.amico.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [Tag::class], version = 2, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AmicoDatabase : RoomDatabase() {
    abstract fun amicoDao(): AmicoDao

    companion object {
        /**
         * Volatile makes an instance written by one thread visible to threads that read INSTANCE
         * outside the lock.
         */
        @Volatile
        private var INSTANCE: AmicoDatabase? = null
        fun getInstance(context: Context): AmicoDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context): AmicoDatabase =
            Room.databaseBuilder(
                context.applicationContext,
                AmicoDatabase::class.java,
                "amico-room.db"
            )
                .addMigrations(MIGRATION_1_2)
                .build()

        // Version 2 adds the timestamp column to the tags table
        object MIGRATION_1_2 : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // NOT NULL DEFAULT 0 fills every existing row with 0, which matches the 0L default
                // of Tag.ts.
                database.execSQL("ALTER TABLE `tags` ADD COLUMN ts INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
