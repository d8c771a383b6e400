/*
 * Loads every team row together with the mowers whose teamId matches it, either once through
 * getTeams or as observable LiveData through loadTeams. Both walk the team cursor twice. The first
 * pass gathers distinct team ids into a map of empty lists. The relation helper then fills those
 * lists with one IN query on the garage table, split into batches of at most 999 keys. The second
 * pass pairs each team row with its list. The team read and the mower read run in one transaction,
 * so both see the same database state.
 */
package selrovik.zaldetec.com.remote20.arch.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import selrovik.zaldetec.com.remote20.arch.room.TimeConverters;
import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.room.entities.Team;
import selrovik.zaldetec.com.remote20.arch.room.entities.TeamWithMowers;

@SuppressWarnings("unchecked")
public final class TeamWithMowersDao_Impl implements TeamWithMowersDao {
  /**
   * The database handle is used by both queries and by the relation helper; the DAO holds no other
   * state.
   */
  private final RoomDatabase __db;

  public TeamWithMowersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns one entry per team row, in cursor order. An empty team table gives an empty list and
   * issues no mower query, because the helper returns early on an empty map.
   */
  @Override
  public List<TeamWithMowers> getTeams() {
    final String _sql = "SELECT * FROM team";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the first query keeps teams and mowers consistent: without
    // it, a write between the two reads could leave mower lists that disagree with the team rows.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        // Keyed by team id. Each value starts empty and the helper fills it in place, so the same
        // list object later becomes TeamWithMowers.mowers.
        final ArrayMap<String, ArrayList<Mower>> _collectionMowers = new ArrayMap<String, ArrayList<Mower>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfTeamId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfTeamId);
          }
          // A null id never becomes a key, so such a team later receives a fresh empty mower list.
          if (_tmpKey != null) {
            // containsKey keeps the first list for a repeated id, so duplicate ids would share one
            // list.
            if (!_collectionMowers.containsKey(_tmpKey)) {
              _collectionMowers.put(_tmpKey, new ArrayList<Mower>());
            }
          }
        }
        // Rewinds to before the first row so the second loop starts again at row 0; without it
        // that loop would see no rows at all.
        _cursor.moveToPosition(-1);
        __fetchRelationshipgarageAsremote_due_punto_zero_zaldetec_com_remote20_arch_room_entities_Mower(_collectionMowers);
        final List<TeamWithMowers> _result = new ArrayList<TeamWithMowers>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TeamWithMowers _item;
          final Team _tmpTeam;
          // A Team is built unless both id and name are null; only in that case does the item's
          // team stay null.
          if (! (_cursor.isNull(_cursorIndexOfTeamId) && _cursor.isNull(_cursorIndexOfName))) {
            _tmpTeam = new Team();
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
              _tmpTeam.teamId = null;
            } else {
              _tmpTeam.teamId = _cursor.getString(_cursorIndexOfTeamId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpTeam.name = null;
            } else {
              _tmpTeam.name = _cursor.getString(_cursorIndexOfName);
            }
          }  else  {
            _tmpTeam = null;
          }
          final ArrayList<Mower> _tmpMowersCollection;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfTeamId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfTeamId);
          }
          if (_tmpKey_1 != null) {
            _tmpMowersCollection = _collectionMowers.get(_tmpKey_1);
          } else {
            _tmpMowersCollection = null;
          }
          // A missing list, which happens only for a null id here, is replaced by a new empty
          // list, so mowers is never null in the result.
          if (_tmpMowersCollection == null) {
            _item = new TeamWithMowers();
            _item.team = _tmpTeam;
            _item.mowers = new ArrayList<Mower>();
          } else {
            _item = new TeamWithMowers();
            _item.team = _tmpTeam;
            _item.mowers = _tmpMowersCollection;
          }
          _result.add(_item);
        }
        // Success is marked only after every row is mapped; an exception before this point makes
        // endTransaction roll back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The statement is released right away because getTeams uses it once; both cleanups run on
        // success and on exception.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The tracker reruns the callable whenever garage or team changes, so an edit to either table
   * yields a fresh list; the true flag asks it to run the callable inside a transaction.
   */
  @Override
  public LiveData<List<TeamWithMowers>> loadTeams() {
    final String _sql = "SELECT * FROM team";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"garage","team"}, true, new Callable<List<TeamWithMowers>>() {
      @Override
      public List<TeamWithMowers> call() throws Exception {
        // Applies the same two-pass mapping as getTeams, inside its own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final ArrayMap<String, ArrayList<Mower>> _collectionMowers = new ArrayMap<String, ArrayList<Mower>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfTeamId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfTeamId);
              }
              if (_tmpKey != null) {
                if (!_collectionMowers.containsKey(_tmpKey)) {
                  _collectionMowers.put(_tmpKey, new ArrayList<Mower>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipgarageAsremote_due_punto_zero_zaldetec_com_remote20_arch_room_entities_Mower(_collectionMowers);
            final List<TeamWithMowers> _result = new ArrayList<TeamWithMowers>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TeamWithMowers _item;
              final Team _tmpTeam;
              if (! (_cursor.isNull(_cursorIndexOfTeamId) && _cursor.isNull(_cursorIndexOfName))) {
                _tmpTeam = new Team();
                if (_cursor.isNull(_cursorIndexOfTeamId)) {
                  _tmpTeam.teamId = null;
                } else {
                  _tmpTeam.teamId = _cursor.getString(_cursorIndexOfTeamId);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpTeam.name = null;
                } else {
                  _tmpTeam.name = _cursor.getString(_cursorIndexOfName);
                }
              }  else  {
                _tmpTeam = null;
              }
              final ArrayList<Mower> _tmpMowersCollection;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfTeamId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfTeamId);
              }
              if (_tmpKey_1 != null) {
                _tmpMowersCollection = _collectionMowers.get(_tmpKey_1);
              } else {
                _tmpMowersCollection = null;
              }
              if (_tmpMowersCollection == null) {
                _item = new TeamWithMowers();
                _item.team = _tmpTeam;
                _item.mowers = new ArrayList<Mower>();
              } else {
                _item = new TeamWithMowers();
                _item.team = _tmpTeam;
                _item.mowers = _tmpMowersCollection;
              }
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here, because the statement is reused by every rerun of
            // the callable.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is released only when the callable is garbage-collected, since each
      // invalidation runs the same query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No converter instances are needed: the timestamp conversion below calls TimeConverters
   * statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills the lists already stored in _map, in place, with Mower rows whose teamId is one of its
   * keys; it returns nothing and adds no keys.
   */
  private void __fetchRelationshipgarageAsremote_due_punto_zero_zaldetec_com_remote20_arch_room_entities_Mower(
      @NonNull final ArrayMap<String, ArrayList<Mower>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Returning here avoids building an invalid "IN ()" clause.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Maps over 999 keys are cut into chunks and each chunk recurses, keeping every IN list within
    // SQLite's default limit of 999 bound parameters. For example, 2500 keys run as 999, 999 and a
    // final 502 through the _tmpIndex > 0 branch. Chunks hold the same list objects, so the rows
    // land in the caller's map.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Mower>> _tmpInnerMap = new ArrayMap<String, ArrayList<Mower>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipgarageAsremote_due_punto_zero_zaldetec_com_remote20_arch_room_entities_Mower(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Mower>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipgarageAsremote_due_punto_zero_zaldetec_com_remote20_arch_room_entities_Mower(_tmpInnerMap);
      }
      // Stops here so the full oversized map is never queried as one statement.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `robot_id`,`timestamp`,`bluetooth_address`,`board_serial`,`factory_serial`,`name`,`program_id`,`revision`,`password`,`notifications`,`flags`,`teamId`,`teamLeader`,`imei`,`connect_enabled` FROM `garage` WHERE `teamId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, e.g. three keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices start at 1, so the keys take positions 1 to _inputSize in key-set order.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "teamId");
      // If the result has no teamId column, the lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices follow the column order of the SELECT above; reordering that column
      // list requires changing them too.
      final int _cursorIndexOfRobotId = 0;
      final int _cursorIndexOfTimestamp = 1;
      final int _cursorIndexOfBtAddress = 2;
      final int _cursorIndexOfBoardSerial = 3;
      final int _cursorIndexOfFactorySerial = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfProgramId = 6;
      final int _cursorIndexOfRevision = 7;
      final int _cursorIndexOfPassword = 8;
      final int _cursorIndexOfNotifications = 9;
      final int _cursorIndexOfFlags = 10;
      final int _cursorIndexOfTeamId = 11;
      final int _cursorIndexOfTeamLeader = 12;
      final int _cursorIndexOfImeiAddress = 13;
      final int _cursorIndexOfEnabled = 14;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Rows whose teamId is null or not a key of this map are skipped.
          final ArrayList<Mower> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Mower _item_1;
            final ConnectInfo _tmpConnectInfo;
            // ConnectInfo is null only when both imei and connect_enabled are null. Otherwise
            // enabled is true for any nonzero stored value, e.g. 2 reads as true.
            if (! (_cursor.isNull(_cursorIndexOfImeiAddress) && _cursor.isNull(_cursorIndexOfEnabled))) {
              _tmpConnectInfo = new ConnectInfo();
              if (_cursor.isNull(_cursorIndexOfImeiAddress)) {
                _tmpConnectInfo.imeiAddress = null;
              } else {
                _tmpConnectInfo.imeiAddress = _cursor.getString(_cursorIndexOfImeiAddress);
              }
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpConnectInfo.enabled = _tmp != 0;
            }  else  {
              _tmpConnectInfo = null;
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
            // A null timestamp column is passed to longToDate as a null Long.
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
            // programId, revision, notifications, flags and teamLeader are read with getInt and no
            // null check.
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
            // This replaces the instance the field initializer creates, so connectInfo can be null
            // after a read.
            _item_1.connectInfo = _tmpConnectInfo;
            // The query has no ORDER BY, so mowers are appended in whatever order SQLite returns
            // them.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
