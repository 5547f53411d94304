/*
 * Stores and reads ConcurrentSessionEvent rows in the concurrent_events table of a Room database,
 * where experienceId is the primary key, so there is at most one row per experience. Each insert
 * or delete runs in its own transaction. Deletes reuse one compiled statement that lives as long
 * as this object. Each read binds its argument into a pooled query, turns each cursor row into a
 * new event object, and closes the cursor and releases the query in a finally block, so both are
 * freed even if mapping throws.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConcurrentExperienceTrackerDao_Impl implements ConcurrentExperienceTrackerDao {
  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused for every insert; it binds the five event fields in
   * the INSERT's column order.
   */
  private final EntityInsertionAdapter<ConcurrentSessionEvent> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public ConcurrentExperienceTrackerDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<ConcurrentSessionEvent>(db) {
      @Override
      protected String createQuery() {
        // OR IGNORE means an event whose experienceId is already stored is dropped without an
        // error, so the first stored start time for an experience is kept.
        return "INSERT OR IGNORE INTO `concurrent_events` (`experienceId`,`sessionId`,`name`,`type`,`startTimeMillis`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ConcurrentSessionEvent value) {
        // Placeholders are 1-based and follow the column list above: 1 experienceId, 2 sessionId,
        // 3 name, 4 type, 5 startTimeMillis; reordering either side would swap stored fields.
        statement.bindString(1, value.getExperienceId());
        statement.bindString(2, value.getSessionId());
        statement.bindString(3, value.getName());
        statement.bindString(4, value.getType());
        statement.bindLong(5, value.getStartTimeMillis());
      }
    };
    // Compiled once and shared, so repeated deletes reuse one statement; each acquire must be
    // matched by a release.
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM concurrent_events WHERE experienceId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ConcurrentSessionEvent event) {
    // Throws when called inside a suspending transaction, where this blocking call must not run.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row, so a caller can tell a
      // duplicate experienceId from a fresh insert.
      long _result = insertionAdapter.insertAndReturnId(event);
      // Without this mark, endTransaction in the finally block rolls the insert back; an exception
      // from the insert skips the mark and so undoes the write.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int delete(final String experienceId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens; the outer finally returns the statement to the
    // shared slot whether the update succeeds or throws.
    _stmt.bindString(_argIndex, experienceId);
    try {
      db.beginTransaction();
      try {
        // Yields the number of rows removed: 0 when no event has this experienceId, and at most 1
        // because experienceId is the primary key.
        final int _result = _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
        return _result;
      } finally {
        db.endTransaction();
      }
    } finally {
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public List<ConcurrentSessionEvent> all(final String sessionId) {
    // Every event recorded under the given session; an unknown session gives an empty list, not
    // null.
    final String _sql = "SELECT * FROM concurrent_events WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sessionId);
    db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so this method
    // must close the cursor itself.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the order of SELECT * does
      // not matter; a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfExperienceId = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeMillis");
      // Presized to the row count; the loop then adds one event per row, in cursor order.
      final List<ConcurrentSessionEvent> _result = new ArrayList<ConcurrentSessionEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConcurrentSessionEvent _item;
        final String _tmpExperienceId;
        _tmpExperienceId = _cursor.getString(_cursorIndexOfExperienceId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final long _tmpStartTimeMillis;
        _tmpStartTimeMillis = _cursor.getLong(_cursorIndexOfStartTimeMillis);
        _item = new ConcurrentSessionEvent(_tmpExperienceId,_tmpSessionId,_tmpName,_tmpType,_tmpStartTimeMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ConcurrentSessionEvent> others(final String sessionId) {
    // The <> test returns events from every other session, the complement of all() for the same
    // id.
    final String _sql = "SELECT * FROM concurrent_events WHERE sessionId <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sessionId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfExperienceId = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeMillis");
      final List<ConcurrentSessionEvent> _result = new ArrayList<ConcurrentSessionEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConcurrentSessionEvent _item;
        final String _tmpExperienceId;
        _tmpExperienceId = _cursor.getString(_cursorIndexOfExperienceId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final long _tmpStartTimeMillis;
        _tmpStartTimeMillis = _cursor.getLong(_cursorIndexOfStartTimeMillis);
        _item = new ConcurrentSessionEvent(_tmpExperienceId,_tmpSessionId,_tmpName,_tmpType,_tmpStartTimeMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConcurrentSessionEvent find(final String experienceId) {
    // Because experienceId is the primary key, at most one row can match.
    final String _sql = "\n"
            + "        SELECT * FROM concurrent_events \n"
            + "        WHERE experienceId = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, experienceId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfExperienceId = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeMillis");
      final ConcurrentSessionEvent _result;
      // With no matching row the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpExperienceId;
        _tmpExperienceId = _cursor.getString(_cursorIndexOfExperienceId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final long _tmpStartTimeMillis;
        _tmpStartTimeMillis = _cursor.getLong(_cursorIndexOfStartTimeMillis);
        _result = new ConcurrentSessionEvent(_tmpExperienceId,_tmpSessionId,_tmpName,_tmpType,_tmpStartTimeMillis);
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
   * No type converters are needed because every column maps to a String or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
