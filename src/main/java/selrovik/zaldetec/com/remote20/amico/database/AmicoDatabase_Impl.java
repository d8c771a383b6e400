package selrovik.zaldetec.com.remote20.amico.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AmicoDatabase (the form Room's compiler writes): the tags table of
 * version 2 and its DAO.
 */
public final class AmicoDatabase_Impl extends AmicoDatabase {
  private static final String IDENTITY_HASH = "4f0c2b7e9a1d3c5e6b8a0f2d4c6e8a1b";

  private volatile AmicoDao _amicoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`btAddress` TEXT NOT NULL, `name` TEXT NOT NULL, `ts` INTEGER NOT NULL, `imageId` INTEGER NOT NULL, `batteryLevel` INTEGER NOT NULL, `rssi` INTEGER NOT NULL, `loc` TEXT, PRIMARY KEY(`btAddress`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tags`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>();
        _columnsTags.put("btAddress", new TableInfo.Column("btAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        for (String name : new String[] {"ts", "imageId", "batteryLevel", "rssi"}) {
          _columnsTags.put(name, new TableInfo.Column(name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        _columnsTags.put("loc", new TableInfo.Column("loc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTags = new TableInfo("tags", _columnsTags, new HashSet<TableInfo.ForeignKey>(), new HashSet<TableInfo.Index>());
        final TableInfo _existingTags = TableInfo.read(_db, "tags");
        if (!_infoTags.equals(_existingTags)) {
          return new RoomOpenHelper.ValidationResult(false, "tags(Tag).\n Expected:\n" + _infoTags + "\n Found:\n" + _existingTags);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "tags");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tags`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AmicoDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public AmicoDao amicoDao() {
    if (_amicoDao != null) {
      return _amicoDao;
    }
    synchronized (this) {
      if (_amicoDao == null) {
        _amicoDao = new AmicoDao_Impl(this);
      }
      return _amicoDao;
    }
  }
}
