/*
 * Reads and writes SessionEvent rows in the events table, matched by name, type and session, with
 * an experienceId that may be null. Each insert or delete runs in its own transaction and returns
 * the new rowid or the number of rows removed. Each query binds its arguments into a pooled query,
 * turns cursor rows into SessionEvent objects, and frees the cursor and query in finally blocks.
 * The two find overloads return different things: one the full first matching event, the other
 * only the rowid of a row that also matches a given experienceId.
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

public final class ExperienceTrackerDao_Impl implements ExperienceTrackerDao {
  private final RoomDatabase db;

  /**
   * Built once and reused; it binds each event's fields, sending a null experienceId as SQL NULL.
   */
  private final EntityInsertionAdapter<SessionEvent> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public ExperienceTrackerDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<SessionEvent>(db) {
      @Override
      protected String createQuery() {
        // OR IGNORE turns a clash with an existing row's unique or primary key into a silent
        // no-op, so the stored event keeps its original start time.
        return "INSERT OR IGNORE INTO `events` (`name`,`type`,`sessionId`,`startTimeMillis`,`experienceId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SessionEvent value) {
        // Binding follows the INSERT's column order: name 1, type 2, sessionId 3, startTimeMillis
        // 4, experienceId 5.
        statement.bindString(1, value.getName());
        statement.bindString(2, value.getType());
        statement.bindString(3, value.getSessionId());
        statement.bindLong(4, value.getStartTimeMillis());
        // experienceId is optional, so a null value goes through bindNull instead of bindString.
        if (value.getExperienceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getExperienceId());
        }
      }
    };
    // Removes events by name, type and session whatever their experienceId; the statement is
    // compiled once and shared.
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM events WHERE name = ? AND type = ? AND sessionId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SessionEvent event) {
    // Throws when called inside a suspending transaction, where this blocking call must not run.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row.
      long _result = insertionAdapter.insertAndReturnId(event);
      // Commits only if the insert returned normally; an exception skips this line, and
      // endTransaction then rolls back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int delete(final String name, final String type, final String sessionId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, name);
    _argIndex = 2;
    _stmt.bindString(_argIndex, type);
    _argIndex = 3;
    // The three values fill the placeholders in WHERE order; the outer finally releases the shared
    // statement even if the delete throws.
    _stmt.bindString(_argIndex, sessionId);
    try {
      db.beginTransaction();
      try {
        // Number of rows removed; 0 when nothing matched.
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
  public List<SessionEvent> all(final String sessionId) {
    // Every event of the given session; an unknown session gives an empty list, not null.
    final String _sql = "SELECT * FROM events WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sessionId);
    db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so the cursor
    // is closed here.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop, so the order of SELECT * does
      // not matter; a missing column throws.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeMillis");
      final int _cursorIndexOfExperienceId = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceId");
      final List<SessionEvent> _result = new ArrayList<SessionEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionEvent _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final long _tmpStartTimeMillis;
        _tmpStartTimeMillis = _cursor.getLong(_cursorIndexOfStartTimeMillis);
        final String _tmpExperienceId;
        // experienceId is nullable, so the column is checked with isNull first and SQL NULL stays
        // a Java null.
        if (_cursor.isNull(_cursorIndexOfExperienceId)) {
          _tmpExperienceId = null;
        } else {
          _tmpExperienceId = _cursor.getString(_cursorIndexOfExperienceId);
        }
        _item = new SessionEvent(_tmpName,_tmpType,_tmpSessionId,_tmpStartTimeMillis,_tmpExperienceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SessionEvent> others(final String sessionId) {
    // The <> test yields events from every session except the given one.
    final String _sql = "SELECT * FROM events WHERE sessionId <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sessionId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeMillis");
      final int _cursorIndexOfExperienceId = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceId");
      final List<SessionEvent> _result = new ArrayList<SessionEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SessionEvent _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final long _tmpStartTimeMillis;
        _tmpStartTimeMillis = _cursor.getLong(_cursorIndexOfStartTimeMillis);
        final String _tmpExperienceId;
        if (_cursor.isNull(_cursorIndexOfExperienceId)) {
          _tmpExperienceId = null;
        } else {
          _tmpExperienceId = _cursor.getString(_cursorIndexOfExperienceId);
        }
        _item = new SessionEvent(_tmpName,_tmpType,_tmpSessionId,_tmpStartTimeMillis,_tmpExperienceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long find(final String name, final String type, final String sessionId,
      final String experienceId) {
    // SQL = never matches NULL, so rows stored with a null experienceId are never found here; only
    // the three-argument find reaches them.
    final String _sql = "\n"
            + "        SELECT rowid FROM events \n"
            + "        WHERE name = ? AND type = ? AND sessionId = ? AND experienceId = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    _argIndex = 3;
    _statement.bindString(_argIndex, sessionId);
    _argIndex = 4;
    _statement.bindString(_argIndex, experienceId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Long _result;
      // No matching row gives null. When several rows match, only the first row's rowid is
      // returned.
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        // Column 0 is the only selected column, rowid; the boxed Long lets the method return null.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SessionEvent find(final String name, final String type, final String sessionId) {
    // Unlike the rowid lookup, this does not filter on experienceId, so it also matches rows whose
    // experienceId is null.
    final String _sql = "\n"
            + "        SELECT * FROM events \n"
            + "        WHERE name = ? AND type = ? AND sessionId = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    _argIndex = 3;
    _statement.bindString(_argIndex, sessionId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeMillis");
      final int _cursorIndexOfExperienceId = CursorUtil.getColumnIndexOrThrow(_cursor, "experienceId");
      final SessionEvent _result;
      // Only the first row the cursor yields is turned into an event, and further matches are
      // ignored; no match gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final long _tmpStartTimeMillis;
        _tmpStartTimeMillis = _cursor.getLong(_cursorIndexOfStartTimeMillis);
        final String _tmpExperienceId;
        if (_cursor.isNull(_cursorIndexOfExperienceId)) {
          _tmpExperienceId = null;
        } else {
          _tmpExperienceId = _cursor.getString(_cursorIndexOfExperienceId);
        }
        _result = new SessionEvent(_tmpName,_tmpType,_tmpSessionId,_tmpStartTimeMillis,_tmpExperienceId);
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
