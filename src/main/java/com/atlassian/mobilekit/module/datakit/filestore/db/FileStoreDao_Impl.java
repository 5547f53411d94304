/*
 * Runs FileStoreDao's statements against file_entries. Writes go through a transaction, using
 * either the insertion adapter or a compiled statement. Full-row reads share queryEntries, which
 * turns each cursor row into a FileStoreEntry using the type converters and readExpiration. Pooled
 * queries, cursors and the shared delete statement are released in finally blocks, so a failing
 * statement still gives them back.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.mobilekit.module.datakit.Expiration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the `file_entries` table, in the form room-compiler writes it (no
 * annotation processor runs in this build). Dates and entry types go through
 * FileStoreTypeConverters; an entry without expiration has null soft and hard columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileStoreDao_Impl implements FileStoreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FileStoreEntry> __insertionAdapterOfFileStoreEntry;

  // One converter instance serves both binding and reading of dates and entry types.
  private final FileStoreTypeConverters __fileStoreTypeConverters = new FileStoreTypeConverters();

  // Compiled once and handed out through acquire and release, so repeated deletes reuse the same
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public FileStoreDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileStoreEntry = new EntityInsertionAdapter<FileStoreEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE overwrites a row whose id already exists, matching the REPLACE conflict
        // strategy.
        return "INSERT OR REPLACE INTO `file_entries` (`id`,`fileName`,`timestamp`,`entryType`,`soft`,`hard`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FileStoreEntry entity) {
        // Placeholders are 1-based and follow the column order of the INSERT statement.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getFileName());
        statement.bindLong(3, __fileStoreTypeConverters.dateToTimestamp(entity.getTimestamp()));
        statement.bindLong(4, __fileStoreTypeConverters.fromEntryType(entity.getEntryType()));
        // soft and hard are written together, either both set or both null, so readExpiration
        // later sees a consistent pair.
        final Expiration _tmpExpiration = entity.getExpiration();
        if (_tmpExpiration != null) {
          statement.bindLong(5, _tmpExpiration.getSoft());
          statement.bindLong(6, _tmpExpiration.getHard());
        } else {
          statement.bindNull(5);
          statement.bindNull(6);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM file_entries WHERE id = ?";
      }
    };
  }

  @Override
  public long insert(final FileStoreEntry entry) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. endTransaction in the finally block commits only if
    // setTransactionSuccessful was reached; otherwise it rolls back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFileStoreEntry.insertAndReturnId(entry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FileStoreEntry getById(final String id) {
    // id is the primary key, so at most one row matches. An unknown id gives an empty list and so
    // null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM file_entries WHERE id = ?", 1);
    _statement.bindString(1, id);
    final List<FileStoreEntry> _result = queryEntries(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<FileStoreEntry> getAll() {
    return queryEntries(RoomSQLiteQuery.acquire("SELECT * FROM file_entries", 0));
  }

  @Override
  public List<String> getAllIdentifiers() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM file_entries", 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied first; the null argument means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Column 0 is id, the only column selected.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileStoreIdExpiration> getAllIdExpiration() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, soft, hard FROM file_entries", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileStoreIdExpiration> _result = new ArrayList<FileStoreIdExpiration>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Indices 0, 1 and 2 follow the SELECT order id, soft, hard. For example, the row ("a",
        // null, null) gives FileStoreIdExpiration("a", null).
        _result.add(new FileStoreIdExpiration(_cursor.getString(0), readExpiration(_cursor, 1, 2)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileStoreEntry> getAllWithExpiration() {
    // Returns only rows where both soft and hard are set.
    return queryEntries(RoomSQLiteQuery.acquire("SELECT * FROM file_entries WHERE soft IS NOT NULL AND hard IS NOT NULL", 0));
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound fresh on each call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindString(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally block, so the statement goes back even when the delete
      // throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteByIds(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM file_entries WHERE id IN (");
    // One placeholder per id. For example, ["a","b","c"] builds IN (?,?,?) and binds a, b and c at
    // positions 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    // Compiled on every call because the placeholder count depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : ids) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private List<FileStoreEntry> queryEntries(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter. A missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfEntryType = CursorUtil.getColumnIndexOrThrow(_cursor, "entryType");
      final int _cursorIndexOfSoft = CursorUtil.getColumnIndexOrThrow(_cursor, "soft");
      final int _cursorIndexOfHard = CursorUtil.getColumnIndexOrThrow(_cursor, "hard");
      final List<FileStoreEntry> _result = new ArrayList<FileStoreEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new FileStoreEntry(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfFileName),
            __fileStoreTypeConverters.fromTimestamp(_cursor.getLong(_cursorIndexOfTimestamp)),
            __fileStoreTypeConverters.toEntryType(_cursor.getInt(_cursorIndexOfEntryType)),
            readExpiration(_cursor, _cursorIndexOfSoft, _cursorIndexOfHard)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static Expiration readExpiration(final Cursor cursor, final int softIndex, final int hardIndex) {
    // A null in either column means no expiration, so a row with only one of the two set is read
    // as not expiring.
    if (cursor.isNull(softIndex) || cursor.isNull(hardIndex)) {
      return null;
    }
    return new Expiration(cursor.getLong(softIndex), cursor.getLong(hardIndex));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter has to be supplied by the database builder for this DAO;
    // FileStoreTypeConverters is created directly above.
    return Collections.emptyList();
  }
}
