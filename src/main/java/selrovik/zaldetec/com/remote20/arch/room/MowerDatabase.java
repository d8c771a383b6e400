package selrovik.zaldetec.com.remote20.arch.room;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import selrovik.zaldetec.com.remote20.arch.room.dao.GarageDao;
import selrovik.zaldetec.com.remote20.arch.room.dao.TeamWithMowersDao;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.room.entities.Team;

/**
 * The garage the app kept on the phone before the account garage; MigrationDbFragment moves it
 * to the account. Version 4; each migration adds the columns its version brought.
 */
@Database(entities = {Mower.class, Team.class}, version = 4, exportSchema = false)
@TypeConverters(TimeConverters.class)
public abstract class MowerDatabase extends RoomDatabase {

    public abstract GarageDao garageDao();

    public abstract TeamWithMowersDao teamWithMowersDao();

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE garage ADD COLUMN flags INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE garage ADD COLUMN imei TEXT");
            db.execSQL("ALTER TABLE garage ADD COLUMN connect_enabled INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `team` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
            db.execSQL("ALTER TABLE garage ADD COLUMN teamId TEXT");
            db.execSQL("ALTER TABLE garage ADD COLUMN teamLeader INTEGER NOT NULL DEFAULT 0");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_garage_teamId` ON `garage` (`teamId`)");
        }
    };
}
