/*
 * Stores and reads robot records in the `garage` table of a Room database, converting each row to
 * and from a Mower with an embedded ConnectInfo. Writes go through three statement adapters built
 * in the constructor (insert, delete, update), and each runs inside a transaction on the shared
 * database. Reads come in two kinds. Blocking methods run the query on the caller's thread and
 * return objects at once. LiveData methods bind their arguments up front and re-run the same query
 * on Room's executor whenever the garage table changes. Every full-row reader maps columns by name
 * using the same rules, including the rule that a row with both imei and connect_enabled NULL
 * gives a null connectInfo.
 */
package selrovik.zaldetec.com.remote20.arch.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import selrovik.zaldetec.com.remote20.arch.room.TimeConverters;
import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;

/**
 * Implements each GarageDao operation on the one RoomDatabase passed to the constructor. The only
 * state is that database and three reusable write adapters, so calls made from different threads
 * are only as safe as the database's own locking and transactions.
 */
@SuppressWarnings("unchecked")
public final class GarageDao_Impl implements GarageDao {
  /**
   * The database that every statement here is compiled against and every transaction is opened on;
   * all methods share it.
   */
  private final RoomDatabase __db;

  /**
   * Writes all fifteen columns of a Mower for insertMowers. Because its SQL is INSERT OR REPLACE,
   * a row that clashes on a unique or primary key is removed and the new values take its place, so
   * inserting a Mower twice leaves one row holding the latest values instead of failing.
   */
  private final EntityInsertionAdapter<Mower> __insertionAdapterOfMower;

  /**
   * Deletes by robot_id only. All other fields of the passed Mower are ignored, so a Mower that
   * holds just the right robot_id is enough to remove the stored row.
   */
  private final EntityDeletionOrUpdateAdapter<Mower> __deletionAdapterOfMower;

  /**
   * Rewrites all fifteen columns of the row whose robot_id matches. With UPDATE OR ABORT, a
   * constraint clash aborts the statement and throws instead of skipping the row silently.
   */
  private final EntityDeletionOrUpdateAdapter<Mower> __updateAdapterOfMower;

  /**
   * Builds the three adapters up front. They keep only the database and bind fresh values on each
   * call, so one instance can serve any number of writes.
   */
  public GarageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMower = new EntityInsertionAdapter<Mower>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes the placeholder numbers used in bind below: 1 is
        // robot_id, 2 is timestamp, and so on up to 15 for connect_enabled. Adding or moving a
        // column means renumbering every bind call to match, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `garage` (`robot_id`,`timestamp`,`bluetooth_address`,`board_serial`,`factory_serial`,`name`,`program_id`,`revision`,`password`,`notifications`,`flags`,`teamId`,`teamLeader`,`imei`,`connect_enabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mower value) {
        // Each reference field is checked first, so a missing value is stored as SQL NULL through
        // bindNull and never passed to bindString as null.
        if (value.robot_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.robot_id);
        }

        final Long _tmp;
        // TimeConverters turns the Date into a Long. A null result is stored as NULL, so the
        // timestamp ordering used by the list readers treats that row as having no time.
        _tmp = TimeConverters.dateToLong(value.timestamp);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.btAddress == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.btAddress);
        }
        if (value.boardSerial == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.boardSerial);
        }
        if (value.factorySerial == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.factorySerial);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        // programId and revision, and later notifications, flags and teamLeader, are bound with
        // bindLong and no null check. These columns therefore always receive a number, with zero
        // written as a real 0 and not as NULL.
        stmt.bindLong(7, value.programId);
        stmt.bindLong(8, value.revision);
        if (value.password == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.password);
        }
        stmt.bindLong(10, value.notifications);
        stmt.bindLong(11, value.flags);
        if (value.teamId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.teamId);
        }
        stmt.bindLong(13, value.teamLeader);
        // The embedded connection info is flattened into the imei and connect_enabled columns.
        // When the whole object is null, both columns are written as NULL, and the readers rely on
        // exactly that pair of NULLs to give back a null connectInfo.
        ConnectInfo _connectInfo = value.connectInfo;
        if (_connectInfo != null) {
          if (_connectInfo.imeiAddress == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _connectInfo.imeiAddress);
          }
          final int _tmp_1;
          // The boolean is stored as 1 for true and 0 for false. The readers turn any non-zero
          // value back into true.
          _tmp_1 = _connectInfo.enabled ? 1 : 0;
          stmt.bindLong(15, _tmp_1);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    this.__deletionAdapterOfMower = new EntityDeletionOrUpdateAdapter<Mower>(__db) {
      @Override
      public String createQuery() {
        // If robot_id is null, NULL is bound, and `robot_id = NULL` is never true in SQL, so such
        // a Mower deletes no row.
        return "DELETE FROM `garage` WHERE `robot_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mower value) {
        if (value.robot_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.robot_id);
        }
      }
    };
    this.__updateAdapterOfMower = new EntityDeletionOrUpdateAdapter<Mower>(__db) {
      @Override
      public String createQuery() {
        // The sixteenth placeholder repeats robot_id in the WHERE clause. SET writes the same
        // robot_id back, so the key of the matched row stays unchanged. A Mower whose robot_id has
        // no stored row updates nothing and raises no error.
        return "UPDATE OR ABORT `garage` SET `robot_id` = ?,`timestamp` = ?,`bluetooth_address` = ?,`board_serial` = ?,`factory_serial` = ?,`name` = ?,`program_id` = ?,`revision` = ?,`password` = ?,`notifications` = ?,`flags` = ?,`teamId` = ?,`teamLeader` = ?,`imei` = ?,`connect_enabled` = ? WHERE `robot_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mower value) {
        if (value.robot_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.robot_id);
        }

        // The timestamp is converted exactly as on insert, so an updated row sorts the same way a
        // freshly inserted one would.
        final Long _tmp;
        _tmp = TimeConverters.dateToLong(value.timestamp);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.btAddress == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.btAddress);
        }
        if (value.boardSerial == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.boardSerial);
        }
        if (value.factorySerial == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.factorySerial);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        stmt.bindLong(7, value.programId);
        stmt.bindLong(8, value.revision);
        if (value.password == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.password);
        }
        stmt.bindLong(10, value.notifications);
        stmt.bindLong(11, value.flags);
        if (value.teamId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.teamId);
        }
        stmt.bindLong(13, value.teamLeader);
        // Uses the same flattening as insert: a null connectInfo writes NULL to both imei and
        // connect_enabled, so a later read gives a null connectInfo again. A non-null one with a
        // null imei stores imei NULL but connect_enabled 0 or 1.
        ConnectInfo _connectInfo = value.connectInfo;
        if (_connectInfo != null) {
          if (_connectInfo.imeiAddress == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _connectInfo.imeiAddress);
          }
          final int _tmp_1;
          _tmp_1 = _connectInfo.enabled ? 1 : 0;
          stmt.bindLong(15, _tmp_1);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Placeholder 16 is the WHERE key and is bound from the same robot_id as placeholder 1. A
        // null robot_id binds NULL here and matches no row, because `= NULL` is never true.
        if (value.robot_id == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.robot_id);
        }
      }
    };
  }

  /**
   * Inserts the whole list as one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the batch back, so the table never holds only part of the
   * list. An empty list commits with no change.
   */
  @Override
  public void insertMowers(final List<Mower> mowers) {
    // Throws when the calling thread is inside a suspending Room transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMower.insert(mowers);
      // Must run after the last write and before endTransaction. Without it, endTransaction rolls
      // back everything done since beginTransaction.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed on both success and failure. A transaction
      // left open would keep other writers waiting on the database.
      __db.endTransaction();
    }
  }

  /**
   * Varargs form with the same all-or-nothing transaction as the list form. Called with no
   * arguments, it commits an empty transaction.
   */
  @Override
  public void insertMowers(final Mower... mowers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMower.insert(mowers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each mower by its robot_id within one transaction. Mowers with no stored row are
   * skipped without error, and the count of deleted rows returned by handleMultiple is not used.
   */
  @Override
  public void deleteMowers(final List<Mower> mowers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once for each element, reusing the adapter's
      // single compiled statement.
      __deletionAdapterOfMower.handleMultiple(mowers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs form of deleteMowers(List), with the same single transaction and the same silent skip
   * for unknown robot_ids.
   */
  @Override
  public void deleteMowers(final Mower... mowers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMower.handleMultiple(mowers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each mower's row by robot_id in one transaction. A constraint clash under UPDATE OR
   * ABORT throws, which skips setTransactionSuccessful and also rolls back the rows already
   * updated earlier in the same call.
   */
  @Override
  public void updateMowers(final List<Mower> mowers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per element in list order. With two mowers, an abort on the second
      // also undoes the first once endTransaction runs.
      __updateAdapterOfMower.handleMultiple(mowers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Varargs form of updateMowers(List) with identical transaction handling.
   */
  @Override
  public void updateMowers(final Mower... mowers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMower.handleMultiple(mowers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every row at once on the calling thread, newest timestamp first. SQLite ranks NULL below
   * any value, so under DESC the rows with a null timestamp come last. An empty table gives an
   * empty list, never null.
   */
  @Override
  public List<Mower> getRobots() {
    final String _sql = "SELECT * FROM garage ORDER BY timestamp DESC";
    // Takes a pooled query object with zero argument slots. It must be released in finally so the
    // pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query immediately with no cancellation signal. The returned cursor must be closed
    // in finally even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the order of SELECT *
      // columns does not matter. A missing column throws here instead of causing wrong values to
      // be read later.
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      // Presized to the cursor's row count, so adding rows does not make the list grow in steps.
      final List<Mower> _result = new ArrayList<Mower>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mower _item;
        final ConnectInfo _tmpConnectInfo;
        // connectInfo is null only when both imei and connect_enabled are NULL, which is the
        // pattern the bind code writes for a null connectInfo. For example, a row with imei NULL
        // and connect_enabled 0 gives a non-null ConnectInfo with a null imei and enabled false.
        if (_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled)) {
          _tmpConnectInfo = null;
        } else {
          _tmpConnectInfo = new ConnectInfo();
          if (_cursor.isNull(_cursorIndexOfImeiAddress)) {
            _tmpConnectInfo.imeiAddress = null;
          } else {
            _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
          }
          final int _tmp;
          // Any non-zero stored value counts as enabled: 1 reads as true and 0 as false, matching
          // the 1/0 the bind code writes.
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpConnectInfo.enabled = _tmp != 0;
        }
        _item = new Mower();
        if (_cursor.isNull(_cursorIndexOfRobotId)) {
          _item.robot_id = null;
        } else {
          _item.robot_id = _cursor.getString(_cursorIndexOfRobotId);
        }
        final Long _tmp_1;
        // A nullable Long lets a NULL timestamp reach longToDate as null instead of being read by
        // getLong as 0.
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.timestamp = TimeConverters.longToDate(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfBtAddress)) {
          _item.btAddress = null;
        } else {
          _item.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
        }
        if (_cursor.isNull(_cursorIndexOfBoardSerial)) {
          _item.boardSerial = null;
        } else {
          _item.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
        }
        if (_cursor.isNull(_cursorIndexOfFactorySerial)) {
          _item.factorySerial = null;
        } else {
          _item.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        // Primitive fields are read with getInt and no null check, matching writes that never
        // store NULL for these columns.
        _item.programId = _cursor.getInt(_cursorIndexOfProgramId);
        _item.revision = _cursor.getInt(_cursorIndexOfRevision);
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _item.password = null;
        } else {
          _item.password = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.notifications = _cursor.getInt(_cursorIndexOfNotifications);
        _item.flags = _cursor.getInt(_cursorIndexOfFlags);
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _item.teamId = null;
        } else {
          _item.teamId = _cursor.getString(_cursorIndexOfTeamId);
        }
        _item.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
        // The connectInfo built at the top of the loop is attached after the flat fields, so each
        // Mower gets the embedded value from its own row.
        _item.connectInfo = _tmpConnectInfo;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so both resources are returned even
      // when a column lookup or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same query, order and row mapping as getRobots but returns LiveData. The query runs
   * on Room's background executor once the LiveData is observed, and again each time the garage
   * table is invalidated, emitting a fresh list each time. Nothing runs on the calling thread, so
   * there is no assertNotSuspendingTransaction check here.
   */
  @Override
  public LiveData<List<Mower>> loadMowers() {
    final String _sql = "SELECT * FROM garage ORDER BY timestamp DESC";
    // Acquired once and reused by every re-run of the query, so it is not released in this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to watch: any write to garage, including those made by this DAO's
    // own insert, update and delete methods, triggers a re-query. The false argument means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"garage"}, false, new Callable<List<Mower>>() {
      @Override
      public List<Mower> call() throws Exception {
        // Runs on every refresh against the same statement. A new cursor is opened each time and
        // closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
          final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
          final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
          final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
          // The list is rebuilt from scratch on each refresh, so observers receive a new list
          // instance after every change to garage.
          final List<Mower> _result = new ArrayList<Mower>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Mower _item;
            final ConnectInfo _tmpConnectInfo;
            // Applies the same pair-of-NULLs rule as the blocking readers, so a Mower read through
            // LiveData matches one read through getRobots.
            if (_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled)) {
              _tmpConnectInfo = null;
            } else {
              _tmpConnectInfo = new ConnectInfo();
              if (_cursor.isNull(_cursorIndexOfImeiAddress)) {
                _tmpConnectInfo.imeiAddress = null;
              } else {
                _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
              }
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpConnectInfo.enabled = _tmp != 0;
            }
            _item = new Mower();
            if (_cursor.isNull(_cursorIndexOfRobotId)) {
              _item.robot_id = null;
            } else {
              _item.robot_id = _cursor.getString(_cursorIndexOfRobotId);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.timestamp = TimeConverters.longToDate(_tmp_1);
            if (_cursor.isNull(_cursorIndexOfBtAddress)) {
              _item.btAddress = null;
            } else {
              _item.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
            }
            if (_cursor.isNull(_cursorIndexOfBoardSerial)) {
              _item.boardSerial = null;
            } else {
              _item.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
            }
            if (_cursor.isNull(_cursorIndexOfFactorySerial)) {
              _item.factorySerial = null;
            } else {
              _item.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _item.programId = _cursor.getInt(_cursorIndexOfProgramId);
            _item.revision = _cursor.getInt(_cursorIndexOfRevision);
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _item.password = null;
            } else {
              _item.password = _cursor.getString(_cursorIndexOfPassword);
            }
            _item.notifications = _cursor.getInt(_cursorIndexOfNotifications);
            _item.flags = _cursor.getInt(_cursorIndexOfFlags);
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
              _item.teamId = null;
            } else {
              _item.teamId = _cursor.getString(_cursorIndexOfTeamId);
            }
            _item.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
            _item.connectInfo = _tmpConnectInfo;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay usable for the next refresh.
          _cursor.close();
        }
      }

      // Releases the pooled statement when this callable is garbage-collected, which can happen
      // only after the LiveData holding it is gone. Releasing it inside call would leave later
      // refreshes without a valid statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the mowers whose robot_id appears in ids. The query has no ORDER BY, so rows come
   * back in whatever order SQLite chooses, not in the order of ids. Ids with no stored row are
   * simply missing from the list.
   */
  @Override
  public LiveData<List<Mower>> loadMowers(final String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Note the spacing: the SQL text is "IN( " followed by the placeholders and " )". For three
    // ids it becomes "SELECT * FROM garage WHERE robot_id IN( ?,?,? )".
    _stringBuilder.append("SELECT * FROM garage WHERE robot_id IN( ");
    final int _inputSize = ids.length;
    // Writes one "?" per id, separated by commas. Zero ids leave an empty IN list, which SQLite
    // accepts and which matches no row, so the LiveData emits an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    // Zero fixed arguments plus one per id. The pooled query must be acquired with at least this
    // many slots before binding.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are numbered from 1. Each id is bound in array order, and a null id binds NULL,
    // which matches nothing inside an IN list.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The bindings made above are fixed for the life of this LiveData, so every refresh re-runs
    // with the same ids even if the caller's array is changed later.
    return __db.getInvalidationTracker().createLiveData(new String[]{"garage"}, false, new Callable<List<Mower>>() {
      @Override
      public List<Mower> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
          final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
          final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
          final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
          // Presized from getCount. The result can be shorter than ids when some ids have no row,
          // and it can be empty.
          final List<Mower> _result = new ArrayList<Mower>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Mower _item_1;
            final ConnectInfo _tmpConnectInfo;
            if (_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled)) {
              _tmpConnectInfo = null;
            } else {
              _tmpConnectInfo = new ConnectInfo();
              if (_cursor.isNull(_cursorIndexOfImeiAddress)) {
                _tmpConnectInfo.imeiAddress = null;
              } else {
                _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
              }
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpConnectInfo.enabled = _tmp != 0;
            }
            _item_1 = new Mower();
            if (_cursor.isNull(_cursorIndexOfRobotId)) {
              _item_1.robot_id = null;
            } else {
              _item_1.robot_id = _cursor.getString(_cursorIndexOfRobotId);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item_1.timestamp = TimeConverters.longToDate(_tmp_1);
            if (_cursor.isNull(_cursorIndexOfBtAddress)) {
              _item_1.btAddress = null;
            } else {
              _item_1.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
            }
            if (_cursor.isNull(_cursorIndexOfBoardSerial)) {
              _item_1.boardSerial = null;
            } else {
              _item_1.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
            }
            if (_cursor.isNull(_cursorIndexOfFactorySerial)) {
              _item_1.factorySerial = null;
            } else {
              _item_1.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item_1.name = null;
            } else {
              _item_1.name = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.programId = _cursor.getInt(_cursorIndexOfProgramId);
            _item_1.revision = _cursor.getInt(_cursorIndexOfRevision);
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _item_1.password = null;
            } else {
              _item_1.password = _cursor.getString(_cursorIndexOfPassword);
            }
            _item_1.notifications = _cursor.getInt(_cursorIndexOfNotifications);
            _item_1.flags = _cursor.getInt(_cursorIndexOfFlags);
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
              _item_1.teamId = null;
            } else {
              _item_1.teamId = _cursor.getString(_cursorIndexOfTeamId);
            }
            _item_1.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
            _item_1.connectInfo = _tmpConnectInfo;
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same cleanup as in loadMowers(): the statement with its bound ids is released only when
      // the callable is collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Uses the same query, order and mapping as getRobots, so for the same table state both return
   * equal lists: newest timestamp first, null timestamps last, and an empty list for an empty
   * table.
   */
  @Override
  public List<Mower> getMowers() {
    final String _sql = "SELECT * FROM garage ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread, guarded by the suspending-transaction check just above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      // Allocated with the row count; a loop over zero rows returns this empty list, not null.
      final List<Mower> _result = new ArrayList<Mower>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mower _item_1;
        final ConnectInfo _tmpConnectInfo;
        if (_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled)) {
          _tmpConnectInfo = null;
        } else {
          _tmpConnectInfo = new ConnectInfo();
          if (_cursor.isNull(_cursorIndexOfImeiAddress)) {
            _tmpConnectInfo.imeiAddress = null;
          } else {
            _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpConnectInfo.enabled = _tmp != 0;
        }
        _item_1 = new Mower();
        if (_cursor.isNull(_cursorIndexOfRobotId)) {
          _item_1.robot_id = null;
        } else {
          _item_1.robot_id = _cursor.getString(_cursorIndexOfRobotId);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item_1.timestamp = TimeConverters.longToDate(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfBtAddress)) {
          _item_1.btAddress = null;
        } else {
          _item_1.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
        }
        if (_cursor.isNull(_cursorIndexOfBoardSerial)) {
          _item_1.boardSerial = null;
        } else {
          _item_1.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
        }
        if (_cursor.isNull(_cursorIndexOfFactorySerial)) {
          _item_1.factorySerial = null;
        } else {
          _item_1.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.programId = _cursor.getInt(_cursorIndexOfProgramId);
        _item_1.revision = _cursor.getInt(_cursorIndexOfRevision);
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _item_1.password = null;
        } else {
          _item_1.password = _cursor.getString(_cursorIndexOfPassword);
        }
        _item_1.notifications = _cursor.getInt(_cursorIndexOfNotifications);
        _item_1.flags = _cursor.getInt(_cursorIndexOfFlags);
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _item_1.teamId = null;
        } else {
          _item_1.teamId = _cursor.getString(_cursorIndexOfTeamId);
        }
        _item_1.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
        _item_1.connectInfo = _tmpConnectInfo;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released immediately because nothing re-runs this query, unlike the
      // LiveData readers, which keep theirs.
      _statement.release();
    }
  }

  /**
   * Observes one mower by robot_id. When no row matches, moveToFirst returns false and the
   * LiveData emits null. Observers therefore see null after the row is deleted, and a Mower again
   * once it is inserted.
   */
  @Override
  public LiveData<Mower> loadMower(final String id) {
    final String _sql = "SELECT * FROM garage WHERE robot_id = ?";
    // One argument slot, for the robot_id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `robot_id = NULL` never matches, so the LiveData then only ever
    // emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"garage"}, false, new Callable<Mower>() {
      @Override
      public Mower call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
          final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
          final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
          final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
          final Mower _result;
          // Only the first row is read. Any further rows with the same robot_id are ignored.
          if(_cursor.moveToFirst()) {
            final ConnectInfo _tmpConnectInfo;
            if (_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled)) {
              _tmpConnectInfo = null;
            } else {
              _tmpConnectInfo = new ConnectInfo();
              if (_cursor.isNull(_cursorIndexOfImeiAddress)) {
                _tmpConnectInfo.imeiAddress = null;
              } else {
                _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
              }
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpConnectInfo.enabled = _tmp != 0;
            }
            _result = new Mower();
            if (_cursor.isNull(_cursorIndexOfRobotId)) {
              _result.robot_id = null;
            } else {
              _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _result.timestamp = TimeConverters.longToDate(_tmp_1);
            if (_cursor.isNull(_cursorIndexOfBtAddress)) {
              _result.btAddress = null;
            } else {
              _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
            }
            if (_cursor.isNull(_cursorIndexOfBoardSerial)) {
              _result.boardSerial = null;
            } else {
              _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
            }
            if (_cursor.isNull(_cursorIndexOfFactorySerial)) {
              _result.factorySerial = null;
            } else {
              _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
            _result.revision = _cursor.getInt(_cursorIndexOfRevision);
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _result.password = null;
            } else {
              _result.password = _cursor.getString(_cursorIndexOfPassword);
            }
            _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
            _result.flags = _cursor.getInt(_cursorIndexOfFlags);
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
              _result.teamId = null;
            } else {
              _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
            }
            _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
            _result.connectInfo = _tmpConnectInfo;
          } else {
            // No match gives null rather than an exception, and observers must be ready for it.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the mower stored under a Bluetooth address. If several rows share the address, only
   * the first row SQLite returns is mapped, and without ORDER BY which row that is may vary. A
   * null address binds NULL, which never matches, so the LiveData emits null.
   */
  @Override
  public LiveData<Mower> loadMowerWithBtAddress(final String btAddress) {
    final String _sql = "SELECT * FROM garage WHERE bluetooth_address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (btAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, btAddress);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"garage"}, false, new Callable<Mower>() {
      @Override
      public Mower call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
          final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
          final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
          final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
          final Mower _result;
          // When no row matches, the else branch sets the result to null, and that null is what
          // the LiveData emits.
          if(_cursor.moveToFirst()) {
            final ConnectInfo _tmpConnectInfo;
            if (_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled)) {
              _tmpConnectInfo = null;
            } else {
              _tmpConnectInfo = new ConnectInfo();
              if (_cursor.isNull(_cursorIndexOfImeiAddress)) {
                _tmpConnectInfo.imeiAddress = null;
              } else {
                _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
              }
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpConnectInfo.enabled = _tmp != 0;
            }
            _result = new Mower();
            if (_cursor.isNull(_cursorIndexOfRobotId)) {
              _result.robot_id = null;
            } else {
              _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _result.timestamp = TimeConverters.longToDate(_tmp_1);
            if (_cursor.isNull(_cursorIndexOfBtAddress)) {
              _result.btAddress = null;
            } else {
              _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
            }
            if (_cursor.isNull(_cursorIndexOfBoardSerial)) {
              _result.boardSerial = null;
            } else {
              _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
            }
            if (_cursor.isNull(_cursorIndexOfFactorySerial)) {
              _result.factorySerial = null;
            } else {
              _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
            _result.revision = _cursor.getInt(_cursorIndexOfRevision);
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _result.password = null;
            } else {
              _result.password = _cursor.getString(_cursorIndexOfPassword);
            }
            _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
            _result.flags = _cursor.getInt(_cursorIndexOfFlags);
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
              _result.teamId = null;
            } else {
              _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
            }
            _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
            _result.connectInfo = _tmpConnectInfo;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement with its bound address once this callable is collected, as in the
      // other LiveData readers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup by board_serial on the calling thread. It returns null when no row matches and
   * the first row when several do. Unlike the LiveData forms, it releases its statement before
   * returning, since nothing re-runs it.
   */
  @Override
  public Mower loadMowerWithBoardSerial(final String boardSerial) {
    final String _sql = "SELECT * FROM garage WHERE board_serial = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (boardSerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boardSerial);
    }
    // Checked after binding but before running the query; it throws when called from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      final Mower _result;
      // moveToFirst is false for an empty result, which makes the method return null rather than
      // throw.
      if(_cursor.moveToFirst()) {
        final ConnectInfo _tmpConnectInfo;
        if (_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled)) {
          _tmpConnectInfo = null;
        } else {
          _tmpConnectInfo = new ConnectInfo();
          if (_cursor.isNull(_cursorIndexOfImeiAddress)) {
            _tmpConnectInfo.imeiAddress = null;
          } else {
            _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpConnectInfo.enabled = _tmp != 0;
        }
        _result = new Mower();
        if (_cursor.isNull(_cursorIndexOfRobotId)) {
          _result.robot_id = null;
        } else {
          _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = TimeConverters.longToDate(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfBtAddress)) {
          _result.btAddress = null;
        } else {
          _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
        }
        if (_cursor.isNull(_cursorIndexOfBoardSerial)) {
          _result.boardSerial = null;
        } else {
          _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
        }
        if (_cursor.isNull(_cursorIndexOfFactorySerial)) {
          _result.factorySerial = null;
        } else {
          _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
        _result.revision = _cursor.getInt(_cursorIndexOfRevision);
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _result.password = null;
        } else {
          _result.password = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
        _result.flags = _cursor.getInt(_cursorIndexOfFlags);
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _result.teamId = null;
        } else {
          _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
        }
        _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
        _result.connectInfo = _tmpConnectInfo;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs even when mapping throws, so a failed lookup still returns the pooled statement.
      _statement.release();
    }
  }

  /**
   * Blocking lookup on factory_serial with the same first-row-or-null rule. A null serial binds
   * NULL, which never equals any stored value, so this method then always returns null, even for
   * rows whose factory_serial is NULL.
   */
  @Override
  public Mower loadMowerByFactorySerial(final String factorySerial) {
    final String _sql = "SELECT * FROM garage WHERE factory_serial = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (factorySerial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, factorySerial);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      final Mower _result;
      // Only the first matching row is mapped. Duplicate factory serials are not reported.
      if(_cursor.moveToFirst()) {
        final ConnectInfo _tmpConnectInfo;
        if (_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled)) {
          _tmpConnectInfo = null;
        } else {
          _tmpConnectInfo = new ConnectInfo();
          if (_cursor.isNull(_cursorIndexOfImeiAddress)) {
            _tmpConnectInfo.imeiAddress = null;
          } else {
            _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpConnectInfo.enabled = _tmp != 0;
        }
        _result = new Mower();
        if (_cursor.isNull(_cursorIndexOfRobotId)) {
          _result.robot_id = null;
        } else {
          _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = TimeConverters.longToDate(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfBtAddress)) {
          _result.btAddress = null;
        } else {
          _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
        }
        if (_cursor.isNull(_cursorIndexOfBoardSerial)) {
          _result.boardSerial = null;
        } else {
          _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
        }
        if (_cursor.isNull(_cursorIndexOfFactorySerial)) {
          _result.factorySerial = null;
        } else {
          _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
        _result.revision = _cursor.getInt(_cursorIndexOfRevision);
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _result.password = null;
        } else {
          _result.password = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
        _result.flags = _cursor.getInt(_cursorIndexOfFlags);
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _result.teamId = null;
        } else {
          _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
        }
        _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
        _result.connectInfo = _tmpConnectInfo;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking form of loadMower with the same SQL and mapping. The row is read once on the calling
   * thread and returned directly, or null when absent.
   */
  @Override
  public Mower loadMowerById(final String id) {
    final String _sql = "SELECT * FROM garage WHERE robot_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      final Mower _result;
      // A missing robot_id gives null here, the same result the LiveData form emits.
      if(_cursor.moveToFirst()) {
        final ConnectInfo _tmpConnectInfo;
        if (_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled)) {
          _tmpConnectInfo = null;
        } else {
          _tmpConnectInfo = new ConnectInfo();
          if (_cursor.isNull(_cursorIndexOfImeiAddress)) {
            _tmpConnectInfo.imeiAddress = null;
          } else {
            _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpConnectInfo.enabled = _tmp != 0;
        }
        _result = new Mower();
        if (_cursor.isNull(_cursorIndexOfRobotId)) {
          _result.robot_id = null;
        } else {
          _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = TimeConverters.longToDate(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfBtAddress)) {
          _result.btAddress = null;
        } else {
          _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
        }
        if (_cursor.isNull(_cursorIndexOfBoardSerial)) {
          _result.boardSerial = null;
        } else {
          _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
        }
        if (_cursor.isNull(_cursorIndexOfFactorySerial)) {
          _result.factorySerial = null;
        } else {
          _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
        _result.revision = _cursor.getInt(_cursorIndexOfRevision);
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _result.password = null;
        } else {
          _result.password = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
        _result.flags = _cursor.getInt(_cursorIndexOfFlags);
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _result.teamId = null;
        } else {
          _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
        }
        _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
        _result.connectInfo = _tmpConnectInfo;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes only the imei and connect_enabled columns of one robot. The result is null only when
   * no row has that robot_id. A row whose two columns are both NULL still gives a ConnectInfo,
   * with a null imei and enabled false, whereas the full-row readers give a null connectInfo for
   * that same row.
   */
  @Override
  public LiveData<ConnectInfo> loadConnectInfo(final String id) {
    // Columns are read below by position, not by name: 0 is imei and 1 is connect_enabled. The
    // SELECT list must keep this order.
    final String _sql = "SELECT imei, connect_enabled FROM garage WHERE robot_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"garage"}, false, new Callable<ConnectInfo>() {
      @Override
      public ConnectInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ConnectInfo _result;
          if(_cursor.moveToFirst()) {
            _result = new ConnectInfo();
            // Position 0 is the imei column of the two-column SELECT.
            if (_cursor.isNull(0)) {
              _result.imeiAddress = null;
            } else {
              _result.imeiAddress = _cursor.getString(0);
            }
            final int _tmp;
            // Position 1 is connect_enabled. A NULL there reads as 0 through the cursor window, so
            // enabled becomes false.
            _tmp = _cursor.getInt(1);
            _result.enabled = _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays bound to this id until the callable is collected, and only then is it
      // released.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes connection info for several robots as one list. The entries carry no robot_id, and
   * without ORDER BY the list order is not tied to the order of ids. Ids with no row add no entry,
   * and zero ids give an empty IN list and so an empty result.
   */
  @Override
  public LiveData<List<ConnectInfo>> loadConnectInfo(final String... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT imei, connect_enabled FROM garage WHERE robot_id IN( ");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" ) ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // One slot per id, bound below from index 1 upward, with NULL bound for a null id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Re-runs on every change to garage, not only on changes to the listed robots, so observers
    // can receive an identical list again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"garage"}, false, new Callable<List<ConnectInfo>>() {
      @Override
      public List<ConnectInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ConnectInfo> _result = new ArrayList<ConnectInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConnectInfo _item_1;
            // A ConnectInfo is built for every row, even when both columns are NULL, so the list
            // size always equals the number of matching rows.
            _item_1 = new ConnectInfo();
            if (_cursor.isNull(0)) {
              _item_1.imeiAddress = null;
            } else {
              _item_1.imeiAddress = _cursor.getString(0);
            }
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _item_1.enabled = _tmp != 0;
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of imei and connect_enabled for every row in the table, in no fixed order. An
   * empty table gives an empty list. As elsewhere, columns are read by position 0 and 1.
   */
  @Override
  public List<ConnectInfo> loadAllConnectInfo() {
    final String _sql = "SELECT imei, connect_enabled FROM garage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ConnectInfo> _result = new ArrayList<ConnectInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConnectInfo _item;
        // Unlike the full-row readers, a new ConnectInfo is created for every row, so no entry in
        // the list is null.
        _item = new ConnectInfo();
        if (_cursor.isNull(0)) {
          _item.imeiAddress = null;
        } else {
          _item.imeiAddress = _cursor.getString(0);
        }
        final int _tmp;
        _tmp = _cursor.getInt(1);
        _item.enabled = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query and mapping as loadMowerById: returns the first row with that robot_id, or null.
   */
  @Override
  public Mower getRobot(final String id) {
    final String _sql = "SELECT * FROM garage WHERE robot_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      final Mower _result;
      // When several rows carry the same robot_id, only the first one the cursor yields is
      // returned.
      if(_cursor.moveToFirst()) {
        final ConnectInfo _tmpConnectInfo;
        if (_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled)) {
          _tmpConnectInfo = null;
        } else {
          _tmpConnectInfo = new ConnectInfo();
          if (_cursor.isNull(_cursorIndexOfImeiAddress)) {
            _tmpConnectInfo.imeiAddress = null;
          } else {
            _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpConnectInfo.enabled = _tmp != 0;
        }
        _result = new Mower();
        if (_cursor.isNull(_cursorIndexOfRobotId)) {
          _result.robot_id = null;
        } else {
          _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = TimeConverters.longToDate(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfBtAddress)) {
          _result.btAddress = null;
        } else {
          _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
        }
        if (_cursor.isNull(_cursorIndexOfBoardSerial)) {
          _result.boardSerial = null;
        } else {
          _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
        }
        if (_cursor.isNull(_cursorIndexOfFactorySerial)) {
          _result.factorySerial = null;
        } else {
          _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
        _result.revision = _cursor.getInt(_cursorIndexOfRevision);
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _result.password = null;
        } else {
          _result.password = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
        _result.flags = _cursor.getInt(_cursorIndexOfFlags);
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _result.teamId = null;
        } else {
          _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
        }
        _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
        _result.connectInfo = _tmpConnectInfo;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a mower whose imei equals any of the given values and returns only the first matching
   * row, or null. The query has no ORDER BY, so with several matches which row is returned is not
   * fixed: if rows exist for both "A" and "B", either may come back.
   */
  @Override
  public Mower findMowerByImei(final String... imei_address_list) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The list is built the same way as in loadMowers(ids), but with a space after IN: for two
    // values the SQL ends "imei IN ( ?,? )". Zero values give an empty list that matches nothing,
    // so the method returns null.
    _stringBuilder.append("SELECT * FROM garage WHERE imei IN ( ");
    final int _inputSize = imei_address_list.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound in order from index 1. A null value binds NULL, which never matches inside
    // IN, so rows whose imei is NULL cannot be found this way.
    for (String _item : imei_address_list) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      final Mower _result;
      // Only the first row is mapped, even though the IN list can match many rows.
      if(_cursor.moveToFirst()) {
        final ConnectInfo _tmpConnectInfo;
        if (_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled)) {
          _tmpConnectInfo = null;
        } else {
          _tmpConnectInfo = new ConnectInfo();
          if (_cursor.isNull(_cursorIndexOfImeiAddress)) {
            _tmpConnectInfo.imeiAddress = null;
          } else {
            _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpConnectInfo.enabled = _tmp != 0;
        }
        _result = new Mower();
        if (_cursor.isNull(_cursorIndexOfRobotId)) {
          _result.robot_id = null;
        } else {
          _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = TimeConverters.longToDate(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfBtAddress)) {
          _result.btAddress = null;
        } else {
          _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
        }
        if (_cursor.isNull(_cursorIndexOfBoardSerial)) {
          _result.boardSerial = null;
        } else {
          _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
        }
        if (_cursor.isNull(_cursorIndexOfFactorySerial)) {
          _result.factorySerial = null;
        } else {
          _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
        _result.revision = _cursor.getInt(_cursorIndexOfRevision);
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _result.password = null;
        } else {
          _result.password = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
        _result.flags = _cursor.getInt(_cursorIndexOfFlags);
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _result.teamId = null;
        } else {
          _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
        }
        _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
        _result.connectInfo = _tmpConnectInfo;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-value lookup on imei. A null imei_address binds NULL, and `imei = NULL` never matches,
   * so rows with a NULL imei are not returned.
   */
  @Override
  public Mower findMowerByImei(final String imei_address) {
    final String _sql = "SELECT * FROM garage WHERE imei = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (imei_address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imei_address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRobotId = CursorUtil.getColumnIndexOrThrow(_cursor, "robot_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfBtAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
      final int _cursorIndexOfBoardSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "board_serial");
      final int _cursorIndexOfFactorySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "factory_serial");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfTeamLeader = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLeader");
      final int _cursorIndexOfImeiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_enabled");
      final Mower _result;
      // The first matching row only. Two robots sharing an imei give back just one of them.
      if(_cursor.moveToFirst()) {
        final ConnectInfo _tmpConnectInfo;
        if (_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled)) {
          _tmpConnectInfo = null;
        } else {
          _tmpConnectInfo = new ConnectInfo();
          if (_cursor.isNull(_cursorIndexOfImeiAddress)) {
            _tmpConnectInfo.imeiAddress = null;
          } else {
            _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpConnectInfo.enabled = _tmp != 0;
        }
        _result = new Mower();
        if (_cursor.isNull(_cursorIndexOfRobotId)) {
          _result.robot_id = null;
        } else {
          _result.robot_id = _cursor.getString(_cursorIndexOfRobotId);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.timestamp = TimeConverters.longToDate(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfBtAddress)) {
          _result.btAddress = null;
        } else {
          _result.btAddress = _cursor.getString(_cursorIndexOfBtAddress);
        }
        if (_cursor.isNull(_cursorIndexOfBoardSerial)) {
          _result.boardSerial = null;
        } else {
          _result.boardSerial = _cursor.getString(_cursorIndexOfBoardSerial);
        }
        if (_cursor.isNull(_cursorIndexOfFactorySerial)) {
          _result.factorySerial = null;
        } else {
          _result.factorySerial = _cursor.getString(_cursorIndexOfFactorySerial);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.programId = _cursor.getInt(_cursorIndexOfProgramId);
        _result.revision = _cursor.getInt(_cursorIndexOfRevision);
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _result.password = null;
        } else {
          _result.password = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.notifications = _cursor.getInt(_cursorIndexOfNotifications);
        _result.flags = _cursor.getInt(_cursorIndexOfFlags);
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _result.teamId = null;
        } else {
          _result.teamId = _cursor.getString(_cursorIndexOfTeamId);
        }
        _result.teamLeader = _cursor.getInt(_cursorIndexOfTeamLeader);
        _result.connectInfo = _tmpConnectInfo;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row whose robot_id is in ids with a single statement. The statement is compiled
   * and bound before the transaction begins and run inside it. If executeUpdateDelete throws,
   * setTransactionSuccessful is skipped and nothing is deleted. Zero ids give an empty IN list,
   * which deletes no rows.
   */
  @Override
  public void deleteMower(final String... ids) {
    // The check comes before any SQL is built, so a misplaced call fails before touching the
    // database.
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM garage WHERE robot_id IN( ");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" )");
    final String _sql = _stringBuilder.toString();
    // Compiled on the database as a write statement. Unlike the reads, it is not drawn from the
    // RoomSQLiteQuery pool, so no release call is made for it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are bound from 1 in array order. A null id binds NULL and removes nothing,
    // because IN never matches NULL.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which this method discards. Callers cannot tell
      // whether any row was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports no converter classes that need instances. TimeConverters is reached here only through
   * static calls, so the database has nothing to supply to this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
