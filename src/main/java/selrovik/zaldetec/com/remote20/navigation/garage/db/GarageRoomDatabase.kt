/*
 * Defines the Room database holding the mowers table and hands out one lazily built instance
 * stored as room-garage.
 */
package selrovik.zaldetec.com.remote20.navigation.garage.db

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Mower::class], version = 1, exportSchema = false)
abstract class GarageRoomDatabase: RoomDatabase() {

    abstract fun mowerDao(): MowersDao

    companion object {

        private var db: RoomDatabase? = null

        /**
         * Builds on first call and reuses it after; returns RoomDatabase, so callers cast to reach
         * mowerDao.
         */
        fun build(application: Application): RoomDatabase {
            if (db == null) {
                db = Room.databaseBuilder(
                    application,
                    GarageRoomDatabase::class.java, "room-garage"
                ).build()
            }
            return db!!
        }
    }
}
