/*
 * Room database implementation backing a single mowers table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the schema at version 1, validates an existing table column
 * by column, and forwards create, open and destructive-migration events to registered callbacks.
 * The invalidation tracker watches the mowers table, clearAllTables empties it off the main
 * thread, and mowerDao lazily builds one shared DAO instance.
 */
package selrovik.zaldetec.com.remote20.navigation.garage.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class GarageRoomDatabase_Impl extends GarageRoomDatabase {
  /**
   * Volatile so a thread taking mowerDao's unlocked fast path sees a fully constructed instance.
   */
  private volatile MowersDao _mowersDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the first hash passed at the end matches the identity_hash written into
    // room_master_table when tables are created.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id, name, programId, revision and timestamp are NOT NULL; id auto-increments as the
        // primary key, and the remaining text columns may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mowers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `boardserial` TEXT, `btAddress` TEXT, `modelType` TEXT, `password` TEXT, `programId` INTEGER NOT NULL, `imei` TEXT, `revision` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps a single identity row however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca1ea45140ff4166366b2c9af2f65ed0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the only entity table, then notifies each registered callback, in list order, of a
        // destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `mowers`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker and callbacks run, so they
        // can use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected table shape and compares it with the table actually in the database;
      // Column arguments are name, type, not-null flag, primary-key position (1 only for id) and
      // default value (none).
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMowers = new HashMap<String, TableInfo.Column>(10);
        _columnsMowers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMowers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMowers.put("boardserial", new TableInfo.Column("boardserial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMowers.put("btAddress", new TableInfo.Column("btAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMowers.put("modelType", new TableInfo.Column("modelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMowers.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMowers.put("programId", new TableInfo.Column("programId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMowers.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMowers.put("revision", new TableInfo.Column("revision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMowers.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so any on the existing table makes the
        // comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMowers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMowers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMowers = new TableInfo("mowers", _columnsMowers, _foreignKeysMowers, _indicesMowers);
        final TableInfo _existingMowers = TableInfo.read(_db, "mowers");
        // A mismatch returns an invalid result whose message lists both the expected and the found
        // table info.
        if (! _infoMowers.equals(_existingMowers)) {
          return new RoomOpenHelper.ValidationResult(false, "mowers(selrovik.zaldetec.com.remote20.navigation.garage.db.Mower).\n"
                  + " Expected:\n" + _infoMowers + "\n"
                  + " Found:\n" + _existingMowers);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ca1ea45140ff4166366b2c9af2f65ed0", "54e2ecb1cea49c2a90d1474793048d61");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow or view tables; only mowers is tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mowers");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since this runs a blocking delete and VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction; if it throws, setTransactionSuccessful is skipped
      // and endTransaction rolls it back.
      _db.execSQL("DELETE FROM `mowers`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing the write-ahead log and vacuuming afterwards reclaim file space; VACUUM is
      // skipped while a transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO type to the converters its implementation reports as required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MowersDao.class, MowersDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MowersDao mowerDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside the lock stops two threads from each creating an instance.
    if (_mowersDao != null) {
      return _mowersDao;
    } else {
      synchronized(this) {
        if(_mowersDao == null) {
          _mowersDao = new MowersDao_Impl(this);
        }
        return _mowersDao;
      }
    }
  }
}
