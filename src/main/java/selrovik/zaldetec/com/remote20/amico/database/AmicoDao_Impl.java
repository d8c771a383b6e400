package selrovik.zaldetec.com.remote20.amico.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of AmicoDao (the form Room's compiler writes) over the tags table; the
 * location goes through Converters.
 */
public final class AmicoDao_Impl implements AmicoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Tag> __insertionAdapterOfTag;

  private final EntityDeletionOrUpdateAdapter<Tag> __deletionAdapterOfTag;

  private final EntityDeletionOrUpdateAdapter<Tag> __updateAdapterOfTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AmicoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTag = new EntityInsertionAdapter<Tag>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tags` (`btAddress`,`name`,`ts`,`imageId`,`batteryLevel`,`rssi`,`loc`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tag value) {
        bindTag(stmt, value);
      }
    };
    this.__deletionAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `tags` WHERE `btAddress` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tag value) {
        stmt.bindString(1, value.getBtAddress());
      }
    };
    this.__updateAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `tags` SET `btAddress` = ?,`name` = ?,`ts` = ?,`imageId` = ?,`batteryLevel` = ?,`rssi` = ?,`loc` = ? WHERE `btAddress` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tag value) {
        bindTag(stmt, value);
        stmt.bindString(8, value.getBtAddress());
      }
    };
    this.__preparedStmtOfDeleteTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tags WHERE btAddress = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tags";
      }
    };
  }

  private static void bindTag(SupportSQLiteStatement stmt, Tag value) {
    stmt.bindString(1, value.getBtAddress());
    stmt.bindString(2, value.getName());
    stmt.bindLong(3, value.getTs());
    stmt.bindLong(4, value.getImageId());
    stmt.bindLong(5, value.getBatteryLevel());
    stmt.bindLong(6, value.getRssi());
    final String _loc = Converters.fromLatLng(value.getLoc());
    if (_loc == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, _loc);
    }
  }

  @Override
  public void insertFriend(final Tag friend) {
    write(() -> __insertionAdapterOfTag.insert(friend));
  }

  @Override
  public void updateFriend(final Tag friend) {
    write(() -> __updateAdapterOfTag.handle(friend));
  }

  @Override
  public void updateFriends(final List<Tag> friends) {
    write(() -> __updateAdapterOfTag.handleMultiple(friends));
  }

  @Override
  public void deleteFriends(final List<Tag> friend) {
    write(() -> __deletionAdapterOfTag.handleMultiple(friend));
  }

  @Override
  public void deleteFriend(final Tag friend) {
    write(() -> __deletionAdapterOfTag.handle(friend));
  }

  @Override
  public void deleteTag(final String btAddress) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTag.acquire();
    _stmt.bindString(1, btAddress);
    try {
      write(_stmt::executeUpdateDelete);
    } finally {
      __preparedStmtOfDeleteTag.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      write(_stmt::executeUpdateDelete);
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /** Runs a change in its own transaction. */
  private void write(Runnable change) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      change.run();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Tag getTeam(final String btAddress) {
    __db.assertNotSuspendingTransaction();
    final List<Tag> _result = query(byAddress(btAddress));
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<Tag> getFriends() {
    __db.assertNotSuspendingTransaction();
    return query(RoomSQLiteQuery.acquire("SELECT * FROM tags", 0));
  }

  @Override
  public LiveData<Tag> loadTag(final String btAddress) {
    final RoomSQLiteQuery _statement = byAddress(btAddress);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tags"}, false, () -> {
      final List<Tag> _result = read(_statement);
      return _result.isEmpty() ? null : _result.get(0);
    });
  }

  @Override
  public LiveData<List<Tag>> loadFriends() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tags", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"tags"}, false, () -> read(_statement));
  }

  private static RoomSQLiteQuery byAddress(String btAddress) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tags WHERE btAddress = ?", 1);
    _statement.bindString(1, btAddress);
    return _statement;
  }

  /** Runs a one-shot query and releases its statement. */
  private List<Tag> query(RoomSQLiteQuery _statement) {
    try {
      return read(_statement);
    } finally {
      _statement.release();
    }
  }

  private List<Tag> read(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _btAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "btAddress");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _ts = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
      final int _imageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _batteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
      final int _rssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
      final int _loc = CursorUtil.getColumnIndexOrThrow(_cursor, "loc");
      final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Tag(_cursor.getString(_btAddress), _cursor.getString(_name), _cursor.getLong(_ts),
            _cursor.getInt(_imageId), _cursor.getInt(_batteryLevel), _cursor.getInt(_rssi),
            Converters.toLatLng(_cursor.isNull(_loc) ? null : _cursor.getString(_loc))));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
