/*
 * Reads and writes version_entries rows through Room. The constructor builds one insertion adapter
 * that binds a VersionEntry to a prepared INSERT OR REPLACE statement. insert runs that adapter
 * inside a transaction, and getVersion maps the first row of a full-table query. Both methods
 * assert they are not inside a suspending transaction, so they are meant for blocking callers.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for the `version_entries` table, in the form room-compiler writes it (no
 * annotation processor runs in this build). getVersion yields null while no version is stored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VersionDao_Impl implements VersionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VersionEntry> __insertionAdapterOfVersionEntry;

  public VersionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVersionEntry = new EntityInsertionAdapter<VersionEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An insert that conflicts with a unique or primary key replaces the stored row instead of
        // failing.
        return "INSERT OR REPLACE INTO `version_entries` (`id`,`versionNumber`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final VersionEntry entity) {
        // Placeholders are 1-based and follow the column list above: index 1 is id and index 2 is
        // versionNumber.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getVersionNumber());
      }
    };
  }

  @Override
  public void insert(final VersionEntry version) {
    __db.assertNotSuspendingTransaction();
    // If setTransactionSuccessful is not reached before endTransaction, the insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVersionEntry.insert(version);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VersionEntry getVersion() {
    final String _sql = "SELECT * FROM version_entries";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVersionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "versionNumber");
      final VersionEntry _result;
      // The query has no ORDER BY, so with several rows the version returned is whichever row
      // SQLite yields first.
      if (_cursor.moveToFirst()) {
        _result = new VersionEntry(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfVersionNumber));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
