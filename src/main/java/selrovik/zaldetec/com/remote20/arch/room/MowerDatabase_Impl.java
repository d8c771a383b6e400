package selrovik.zaldetec.com.remote20.arch.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import selrovik.zaldetec.com.remote20.arch.room.dao.GarageDao;
import selrovik.zaldetec.com.remote20.arch.room.dao.GarageDao_Impl;
import selrovik.zaldetec.com.remote20.arch.room.dao.TeamWithMowersDao;
import selrovik.zaldetec.com.remote20.arch.room.dao.TeamWithMowersDao_Impl;

/**
 * Room's implementation of MowerDatabase (the form Room's compiler writes): the garage and team
 * tables of version 4 and the two DAOs.
 */
@SuppressWarnings("unchecked")
public final class MowerDatabase_Impl extends MowerDatabase {
  private static final String IDENTITY_HASH = "9b7e4c1c0f3e2a5d6b8a7c9d0e1f2a3b";

  private static final String[] GARAGE_TEXT = {"robot_id", "bluetooth_address", "board_serial",
      "factory_serial", "name", "password", "teamId", "imei"};

  private static final String[] GARAGE_INTEGER = {"timestamp", "program_id", "revision",
      "notifications", "flags", "teamLeader", "connect_enabled"};

  private volatile GarageDao _garageDao;

  private volatile TeamWithMowersDao _teamWithMowersDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `garage` (`robot_id` TEXT NOT NULL, `timestamp` INTEGER, `bluetooth_address` TEXT, `board_serial` TEXT, `factory_serial` TEXT, `name` TEXT, `program_id` INTEGER NOT NULL, `revision` INTEGER NOT NULL, `password` TEXT, `notifications` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `teamId` TEXT, `teamLeader` INTEGER NOT NULL, `imei` TEXT, `connect_enabled` INTEGER NOT NULL, PRIMARY KEY(`robot_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_garage_teamId` ON `garage` (`teamId`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_garage_robot_id` ON `garage` (`robot_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `garage`");
        _db.execSQL("DROP TABLE IF EXISTS `team`");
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
        final HashMap<String, TableInfo.Column> _columnsGarage = new HashMap<String, TableInfo.Column>();
        for (String name : GARAGE_TEXT) {
          boolean key = name.equals("robot_id");
          _columnsGarage.put(name, new TableInfo.Column(name, "TEXT", key, key ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        for (String name : GARAGE_INTEGER) {
          _columnsGarage.put(name, new TableInfo.Column(name, "INTEGER", !name.equals("timestamp"), 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final HashSet<TableInfo.Index> _indicesGarage = new HashSet<TableInfo.Index>();
        _indicesGarage.add(new TableInfo.Index("index_garage_teamId", false, List.of("teamId"), List.of("ASC")));
        _indicesGarage.add(new TableInfo.Index("index_garage_robot_id", true, List.of("robot_id"), List.of("ASC")));
        final TableInfo _infoGarage = new TableInfo("garage", _columnsGarage, new HashSet<TableInfo.ForeignKey>(), _indicesGarage);
        final TableInfo _existingGarage = TableInfo.read(_db, "garage");
        if (!_infoGarage.equals(_existingGarage)) {
          return new RoomOpenHelper.ValidationResult(false, "garage(Mower).\n Expected:\n" + _infoGarage + "\n Found:\n" + _existingGarage);
        }
        final HashMap<String, TableInfo.Column> _columnsTeam = new HashMap<String, TableInfo.Column>();
        _columnsTeam.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeam.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTeam = new TableInfo("team", _columnsTeam, new HashSet<TableInfo.ForeignKey>(), new HashSet<TableInfo.Index>());
        final TableInfo _existingTeam = TableInfo.read(_db, "team");
        if (!_infoTeam.equals(_existingTeam)) {
          return new RoomOpenHelper.ValidationResult(false, "team(Team).\n Expected:\n" + _infoTeam + "\n Found:\n" + _existingTeam);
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
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "garage", "team");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `garage`");
      _db.execSQL("DELETE FROM `team`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GarageDao.class, GarageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamWithMowersDao.class, TeamWithMowersDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public GarageDao garageDao() {
    if (_garageDao != null) {
      return _garageDao;
    }
    synchronized (this) {
      if (_garageDao == null) {
        _garageDao = new GarageDao_Impl(this);
      }
      return _garageDao;
    }
  }

  @Override
  public TeamWithMowersDao teamWithMowersDao() {
    if (_teamWithMowersDao != null) {
      return _teamWithMowersDao;
    }
    synchronized (this) {
      if (_teamWithMowersDao == null) {
        _teamWithMowersDao = new TeamWithMowersDao_Impl(this);
      }
      return _teamWithMowersDao;
    }
  }
}
