/*
 * Implements UserDao over the users table with suspend functions. Each function wraps its work in
 * a Callable that CoroutinesRoom.execute runs while the caller suspends. createUserEntity writes
 * inside a transaction, and getUserEntity reads the row for one primary key with a cancellation
 * signal tied to the coroutine.
 */
package com.brinolix.opsgenie.base.internal.user;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the `users` table, in the form room-compiler writes it (no annotation
 * processor runs in this build). A user_id that is not stored yields null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE lets a second write for the same user_id overwrite the stored
        // jsm_status instead of failing on the primary key.
        return "INSERT OR REPLACE INTO `users` (`user_id`,`jsm_status`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
        // Bind indexes 1 and 2 follow the column order in the INSERT above.
        statement.bindString(1, entity.getUserId());
        statement.bindString(2, entity.getJsmStatus());
      }
    };
  }

  @Override
  public Object createUserEntity(final UserEntity userEntity,
      final Continuation<? super Unit> $completion) {
    // The true argument marks the call as a write in a transaction. If insert throws,
    // setTransactionSuccessful is never reached and endTransaction rolls the insert back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(userEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserEntity(final String userId,
      final Continuation<? super UserEntity> $completion) {
    final String _sql = "SELECT * FROM users WHERE user_id = ?";
    // Takes a statement with one bind slot from Room's shared pool; the finally below releases it
    // back even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfJsmStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "jsm_status");
          final UserEntity _result;
          // user_id is the primary key, so at most one row can come back, and only the first is
          // read.
          if (_cursor.moveToFirst()) {
            _result = new UserEntity(_cursor.getString(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfJsmStatus));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released whether the row was found, missing or
          // failed to read.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because both users columns are TEXT and need no type converter.
    return Collections.emptyList();
  }
}
