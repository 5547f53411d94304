/*
 * Stores accounts in the SQLite accounts table through Room and reads them back as AccountEntity
 * objects. It inserts or replaces accounts, switches which account is current, logs accounts out,
 * and looks accounts up by several keys. Writes run either on the caller's thread or lazily inside
 * a Completable, and each write runs in its own database transaction. Reads are wrapped in an
 * RxJava Single or Observable or a coroutine Flow, and they run their SQL only when subscribed or
 * collected. Every read decodes the same fifteen columns the same way, folding token_value and
 * token_encrypted into one OpsgenieTokenEntity. The logout and clearing statements change
 * is_current, is_logged_in and atlassian_local_auth_id, and the current, last-logged-in and
 * local-auth-id queries filter on those same columns.
 */
package com.brinolix.opsgenie.base.internal.account;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinolix.opsgenie.base.internal.db.OpsgenieDatabaseDateTypeConverter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements AccountDao over one RoomDatabase. One insertion adapter and three shared update
 * statements are built once in the constructor and reused by every call. Each read method instead
 * takes a fresh RoomSQLiteQuery from Room's pool on every call and binds its arguments at that
 * moment.
 */
public final class AccountDao_Impl implements AccountDao {
  /**
   * The database that owns every statement and transaction here. Its invalidation tracker is what
   * makes getCurrentAccountFlow and observeAccountsHasLocalAuthId query again after any write to
   * accounts.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole AccountEntity as one row, replacing any row it clashes with. addOrUpdateAccount
   * is its only user.
   */
  private final EntityInsertionAdapter<AccountEntity> __insertionAdapterOfAccountEntity;

  /**
   * A compiled UPDATE handed out through acquire and release. It ends the session of the rows
   * matching one customer id and one user id.
   */
  private final SharedSQLiteStatement __preparedStmtOfLogout;

  /**
   * Clears the same session columns as the logout statement, but selects rows by
   * atlassian_local_auth_id. Every account carrying that id is therefore logged out in one
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfLogoutFromAtlassianAccounts;

  /**
   * Resets is_current to 0 on every row that is not the given customer id and user id pair.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetIsCurrentFalseExcept;

  /**
   * Wires the adapter and the three shared statements to the given database. No SQL is compiled
   * here: createQuery is only consulted the first time a statement is acquired.
   */
  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery and bind work as a pair. The fifteen placeholders are filled by position, so the
    // column list and the bind indexes 1 to 15 must change together whenever a column is added,
    // removed or moved.
    this.__insertionAdapterOfAccountEntity = new EntityInsertionAdapter<AccountEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes this both an insert and an update. When the new row clashes with
        // a stored row on the primary key or a unique constraint, SQLite deletes the old row and
        // inserts this one. No value survives from the old row; every column takes the entity's
        // value.
        return "INSERT OR REPLACE INTO `accounts` (`user_id`,`username`,`is_logged_in`,`is_current`,`received_date`,`customer_id`,`customer_name`,`customer_domain`,`customer_base_url`,`customer_region_url`,`atlassian_account_id`,`atlassian_cloud_id`,`atlassian_local_auth_id`,`token_value`,`token_encrypted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AccountEntity value) {
        // Each nullable text field binds SQL NULL when null and its text otherwise. The same
        // pattern is repeated for username, the customer fields, the three Atlassian ids and the
        // token value.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. The read paths turn any
        // non-zero value back into true.
        _tmp = value.isLoggedIn() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCurrent() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final long _tmp_2;
        // The Date becomes a long through the converter's fromDate and is bound with bindLong,
        // with no null branch of its own here. The read paths reverse this with toDate on the same
        // column.
        _tmp_2 = OpsgenieDatabaseDateTypeConverter.fromDate(value.getReceivedDate());
        stmt.bindLong(5, _tmp_2);
        if (value.getCustomerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCustomerId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomerName());
        }
        if (value.getCustomerDomain() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerDomain());
        }
        if (value.getCustomerBaseUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomerBaseUrl());
        }
        if (value.getCustomerRegionUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomerRegionUrl());
        }
        if (value.getAtlassianAccountId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAtlassianAccountId());
        }
        if (value.getAtlassianCloudId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAtlassianCloudId());
        }
        if (value.getAtlassianLocalAuthId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAtlassianLocalAuthId());
        }
        final OpsgenieTokenEntity _tmp_3;
        // The token is one object on the entity but two columns in the table: token_value at index
        // 14 and token_encrypted at index 15. getValue is called on the token without a null
        // check, so every entity passed in must carry a token.
        _tmp_3 = value.getToken();
        if (_tmp_3.getValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3.getValue());
        }
        final int _tmp_4;
        // The encrypted flag uses the same 1 and 0 encoding as is_logged_in and is_current.
        _tmp_4 = _tmp_3.getEncrypted() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
      }
    };
    // Backs logout. Its SET clause ends the session on the matched rows: not current, not logged
    // in, token value emptied, and local auth id removed.
    this.__preparedStmtOfLogout = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is customer_id and placeholder 2 is user_id, the reverse of the logout
        // method's parameter order, so logout binds customerId first. Setting
        // atlassian_local_auth_id to NULL also drops the row from getAccountsHasLocalAuthId and
        // observeAccountsHasLocalAuthId, which keep only non-NULL ids.
        final String _query = "\n"
                + "        UPDATE accounts \n"
                + "        SET is_current = 0, is_logged_in = 0, token_value = '', atlassian_local_auth_id = NULL \n"
                + "        WHERE customer_id = ? AND user_id = ?\n"
                + "    ";
        return _query;
      }
    };
    // Backs logoutFromAtlassianAccounts. It writes the same four values as the logout statement,
    // so a row ended by either path reads back the same.
    this.__preparedStmtOfLogoutFromAtlassianAccounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on atlassian_local_auth_id, and the SET clause then sets that
        // column to NULL. Running it a second time with the same id therefore matches no row and
        // changes nothing.
        final String _query = "\n"
                + "        UPDATE accounts \n"
                + "        SET is_current = 0, is_logged_in = 0, token_value = '', atlassian_local_auth_id = NULL \n"
                + "        WHERE atlassian_local_auth_id = ?\n"
                + "    ";
        return _query;
      }
    };
    // Backs setIsCurrentFalseExcept. It only ever writes 0 to is_current and never sets 1, so the
    // row that matches the pair keeps whatever value it already had.
    this.__preparedStmtOfSetIsCurrentFalseExcept = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is cleared when its customer_id or its user_id differs from the arguments. A
        // comparison involving NULL, in the row or in an argument, is never true in SQL, because
        // `!=` against NULL is never true.
        final String _query = "\n"
                + "        UPDATE accounts \n"
                + "        SET is_current = 0 \n"
                + "        WHERE customer_id != ? OR user_id != ?\n"
                + "    ";
        return _query;
      }
    };
  }

  /**
   * Blocking write on the calling thread, inside its own transaction. The row is inserted, or it
   * replaces a clashing row, together with all fifteen columns from the entity.
   */
  @Override
  public void addOrUpdateAccount(final AccountEntity accountEntity) {
    // Room refuses a blocking call made from inside a suspending transaction and throws here. This
    // method must not be called from within a coroutine withTransaction block.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, fills it through bind above, executes it and
      // releases it. The write marks accounts as changed, so open flows and observables on that
      // table query again afterwards.
      __insertionAdapterOfAccountEntity.insert(accountEntity);
      // Only a call that gets this far commits. An exception from insert skips this line, and
      // endTransaction then rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is closed even on failure. Without it the
      // connection would stay inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Returns a lazy Completable: nothing is bound or written until it is subscribed, and each
   * subscription runs the update again on the subscribing thread. The update needs both
   * customer_id and user_id to match. Other users of the same customer, and the same user under
   * other customers, are left untouched.
   */
  @Override
  public Completable logout(final String userId, final String customerId) {
    // The arguments are captured now but used only inside call, so the values at subscription time
    // are the ones passed to logout.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire returns the cached compiled statement when it is free and a new one when it is
        // already in use. Two overlapping logouts therefore do not overwrite each other's
        // bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfLogout.acquire();
        int _argIndex = 1;
        // customerId goes to placeholder 1 because the SQL lists customer_id first. A null binds
        // NULL, and since customer_id = NULL is never true, the update then touches no row and the
        // Completable still completes.
        if (customerId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, customerId);
        }
        // userId goes to placeholder 2. With userId "u1" and customerId "c1", only the row whose
        // customer_id is "c1" and user_id is "u1" is updated.
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // The outer try only guarantees that the statement is released, while the inner try
        // manages the transaction. A failing update is therefore both rolled back and its
        // statement freed.
        try {
          // The transaction starts only after both arguments are bound.
          __db.beginTransaction();
          try {
            // The count of changed rows is discarded, so logging out an account that is not stored
            // completes normally with nothing written.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
          } finally {
            __db.endTransaction();
          }
        } finally {
          // release must pair with acquire. Otherwise the cached statement stays marked as in use,
          // and every later logout compiles a new one.
          __preparedStmtOfLogout.release(_stmt);
        }
        // Completable.fromCallable ignores the returned value, so null here only means completion.
        // A thrown exception instead reaches the subscriber through onError.
        return null;
      }
    });
  }

  /**
   * Lazy Completable that logs out every row whose atlassian_local_auth_id equals localAuthId,
   * whichever customers or users those rows belong to. It runs once per subscription.
   */
  @Override
  public Completable logoutFromAtlassianAccounts(final String localAuthId) {
    // localAuthId is captured when this method is called and bound only when the Completable is
    // subscribed.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Follows the same acquire and release discipline as logout, on the statement that matches
        // by local auth id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfLogoutFromAtlassianAccounts.acquire();
        int _argIndex = 1;
        // A null localAuthId binds NULL. atlassian_local_auth_id = NULL is never true, so nothing
        // changes, including on rows whose id is already NULL.
        if (localAuthId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localAuthId);
        }
        try {
          // One transaction covers every matched row, so several rows sharing the id are cleared
          // together or, on failure, not at all.
          __db.beginTransaction();
          try {
            // Each matched row gets is_current 0, is_logged_in 0, an emptied token value and a
            // NULL local auth id. For example, two rows sharing id "a1" are both cleared by this
            // single statement.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Freed in finally, so an exception from the update cannot leave the shared statement
          // locked.
          __preparedStmtOfLogoutFromAtlassianAccounts.release(_stmt);
        }
        // Returning null completes the Completable. An exception thrown above surfaces as onError
        // instead.
        return null;
      }
    });
  }

  /**
   * Blocking update on the calling thread that clears is_current on every row not identified by
   * the given pair. With rows (c1, u1), (c1, u2) and (c2, u1), a call with userId u1 and
   * customerId c1 keeps row one as it is. Rows two and three are set to is_current 0.
   */
  @Override
  public void setIsCurrentFalseExcept(final String userId, final String customerId) {
    // Same guard as in addOrUpdateAccount: Room refuses this blocking write inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Unlike the two logout methods, this is not deferred. Acquire, bind and execute all happen
    // before the method returns.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetIsCurrentFalseExcept.acquire();
    int _argIndex = 1;
    // Binding follows the SQL, customer_id first and then user_id, which is the reverse of the
    // parameter list. Swapping them would compare a customer id against user_id and clear the
    // wrong rows.
    if (customerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, customerId);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    try {
      __db.beginTransaction();
      try {
        // Runs in its own transaction. An exception here leaves setTransactionSuccessful uncalled,
        // so endTransaction rolls the change back.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released even when the update or the transaction throws, so the cached statement stays
      // available for the next call.
      __preparedStmtOfSetIsCurrentFalseExcept.release(_stmt);
    }
  }

  /**
   * Returns a Single that emits the row with is_current 1, or fails with EmptyResultSetException
   * when no row has it. The query has no ORDER BY, so when more than one row is marked current,
   * the one emitted depends on the row order SQLite returns.
   */
  @Override
  public Single<AccountEntity> getCurrentAccount() {
    // The filter is is_current = 1 exactly, so only a stored value of 1 counts here. Reads
    // elsewhere in this file treat any non-zero value as true.
    final String _sql = "\n"
            + "        SELECT * FROM accounts \n"
            + "        WHERE is_current = 1\n"
            + "    ";
    // The query is taken from Room's pool when getCurrentAccount is called, not when the Single is
    // subscribed, and it has no argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs call on subscription. It turns the returned value into onSuccess
    // and any thrown exception into onError, and every new subscription runs the query again.
    return RxRoom.createSingle(new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        // Runs the SELECT on the subscribing thread. The cursor is closed in the finally block
        // below on every path, including the empty-result throw.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name instead of being assumed from SELECT *.
          // getColumnIndexOrThrow makes the Single fail with an exception if a column such as
          // user_id is absent.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logged_in");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_domain");
          final int _cursorIndexOfCustomerBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_base_url");
          final int _cursorIndexOfCustomerRegionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_region_url");
          final int _cursorIndexOfAtlassianAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_account_id");
          final int _cursorIndexOfAtlassianCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_cloud_id");
          final int _cursorIndexOfAtlassianLocalAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_local_auth_id");
          final int _cursorIndexOfTokenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "token_value");
          final int _cursorIndexOfTokenEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "token_encrypted");
          final AccountEntity _result;
          // Only the first row is read; any further rows in the cursor are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            // Each nullable text column is checked with isNull first, so a NULL column becomes a
            // null field on the entity.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            // Any non-zero stored value counts as true, matching the 1 and 0 encoding in bind. A
            // stored 2 would also read as logged in.
            _tmpIsLoggedIn = _tmp != 0;
            final boolean _tmpIsCurrent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_1 != 0;
            final Date _tmpReceivedDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfReceivedDate);
            // The stored long is turned back into a Date by the converter's toDate, the
            // counterpart of the fromDate call in bind.
            _tmpReceivedDate = OpsgenieDatabaseDateTypeConverter.toDate(_tmp_2);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerDomain;
            if (_cursor.isNull(_cursorIndexOfCustomerDomain)) {
              _tmpCustomerDomain = null;
            } else {
              _tmpCustomerDomain = _cursor.getString(_cursorIndexOfCustomerDomain);
            }
            final String _tmpCustomerBaseUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerBaseUrl)) {
              _tmpCustomerBaseUrl = null;
            } else {
              _tmpCustomerBaseUrl = _cursor.getString(_cursorIndexOfCustomerBaseUrl);
            }
            final String _tmpCustomerRegionUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerRegionUrl)) {
              _tmpCustomerRegionUrl = null;
            } else {
              _tmpCustomerRegionUrl = _cursor.getString(_cursorIndexOfCustomerRegionUrl);
            }
            final String _tmpAtlassianAccountId;
            if (_cursor.isNull(_cursorIndexOfAtlassianAccountId)) {
              _tmpAtlassianAccountId = null;
            } else {
              _tmpAtlassianAccountId = _cursor.getString(_cursorIndexOfAtlassianAccountId);
            }
            final String _tmpAtlassianCloudId;
            if (_cursor.isNull(_cursorIndexOfAtlassianCloudId)) {
              _tmpAtlassianCloudId = null;
            } else {
              _tmpAtlassianCloudId = _cursor.getString(_cursorIndexOfAtlassianCloudId);
            }
            final String _tmpAtlassianLocalAuthId;
            if (_cursor.isNull(_cursorIndexOfAtlassianLocalAuthId)) {
              _tmpAtlassianLocalAuthId = null;
            } else {
              _tmpAtlassianLocalAuthId = _cursor.getString(_cursorIndexOfAtlassianLocalAuthId);
            }
            final OpsgenieTokenEntity _tmpToken;
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfTokenValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfTokenValue);
            }
            final boolean _tmpEncrypted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTokenEncrypted);
            _tmpEncrypted = _tmp_3 != 0;
            // Rebuilds the token from its two columns, the reverse of the split in bind. After
            // either logout statement, the value read here is the emptied value those statements
            // wrote.
            _tmpToken = new OpsgenieTokenEntity(_tmpValue,_tmpEncrypted);
            // The constructor takes the token third, right after username, which is not the
            // table's column order. A new field must be placed by the AccountEntity constructor's
            // order, not by the order of the SELECT.
            _result = new AccountEntity(_tmpUserId,_tmpUsername,_tmpToken,_tmpIsLoggedIn,_tmpIsCurrent,_tmpReceivedDate,_tmpCustomerId,_tmpCustomerName,_tmpCustomerDomain,_tmpCustomerBaseUrl,_tmpCustomerRegionUrl,_tmpAtlassianAccountId,_tmpAtlassianCloudId,_tmpAtlassianLocalAuthId);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result becomes an EmptyResultSetException
          // carrying the SQL text. Subscribers receive it through onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closes the cursor even when the empty-result exception is thrown just above.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room only when this Callable is garbage-collected and
        // finalized. Until then, the same query object serves every subscription of the returned
        // Single.
        _statement.release();
      }
    });
  }

  /**
   * Returns a cold Flow that emits the current account when collected and again each time the
   * accounts table changes. Unlike getCurrentAccount, no current row emits null instead of
   * failing, so collectors must expect a null element.
   */
  @Override
  public Flow<AccountEntity> getCurrentAccountFlow() {
    final String _sql = "\n"
            + "        SELECT * FROM accounts \n"
            + "        WHERE is_current = 1\n"
            + "    ";
    // Acquired once per call of this method and then run again for every change the flow reacts
    // to.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table to watch. A write to accounts, such as
    // setIsCurrentFalseExcept, a logout or addOrUpdateAccount, makes the flow run this Callable
    // again and emit the new result. The false argument means the query is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"accounts"}, new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        // Each run opens a new cursor, which is closed in finally before the value is returned for
        // emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logged_in");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_domain");
          final int _cursorIndexOfCustomerBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_base_url");
          final int _cursorIndexOfCustomerRegionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_region_url");
          final int _cursorIndexOfAtlassianAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_account_id");
          final int _cursorIndexOfAtlassianCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_cloud_id");
          final int _cursorIndexOfAtlassianLocalAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_local_auth_id");
          final int _cursorIndexOfTokenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "token_value");
          final int _cursorIndexOfTokenEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "token_encrypted");
          final AccountEntity _result;
          // Decodes a single row the same way as getCurrentAccount; only the handling of an empty
          // cursor differs.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            _tmpIsLoggedIn = _tmp != 0;
            final boolean _tmpIsCurrent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_1 != 0;
            final Date _tmpReceivedDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfReceivedDate);
            _tmpReceivedDate = OpsgenieDatabaseDateTypeConverter.toDate(_tmp_2);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerDomain;
            if (_cursor.isNull(_cursorIndexOfCustomerDomain)) {
              _tmpCustomerDomain = null;
            } else {
              _tmpCustomerDomain = _cursor.getString(_cursorIndexOfCustomerDomain);
            }
            final String _tmpCustomerBaseUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerBaseUrl)) {
              _tmpCustomerBaseUrl = null;
            } else {
              _tmpCustomerBaseUrl = _cursor.getString(_cursorIndexOfCustomerBaseUrl);
            }
            final String _tmpCustomerRegionUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerRegionUrl)) {
              _tmpCustomerRegionUrl = null;
            } else {
              _tmpCustomerRegionUrl = _cursor.getString(_cursorIndexOfCustomerRegionUrl);
            }
            final String _tmpAtlassianAccountId;
            if (_cursor.isNull(_cursorIndexOfAtlassianAccountId)) {
              _tmpAtlassianAccountId = null;
            } else {
              _tmpAtlassianAccountId = _cursor.getString(_cursorIndexOfAtlassianAccountId);
            }
            final String _tmpAtlassianCloudId;
            if (_cursor.isNull(_cursorIndexOfAtlassianCloudId)) {
              _tmpAtlassianCloudId = null;
            } else {
              _tmpAtlassianCloudId = _cursor.getString(_cursorIndexOfAtlassianCloudId);
            }
            final String _tmpAtlassianLocalAuthId;
            if (_cursor.isNull(_cursorIndexOfAtlassianLocalAuthId)) {
              _tmpAtlassianLocalAuthId = null;
            } else {
              _tmpAtlassianLocalAuthId = _cursor.getString(_cursorIndexOfAtlassianLocalAuthId);
            }
            final OpsgenieTokenEntity _tmpToken;
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfTokenValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfTokenValue);
            }
            final boolean _tmpEncrypted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTokenEncrypted);
            _tmpEncrypted = _tmp_3 != 0;
            _tmpToken = new OpsgenieTokenEntity(_tmpValue,_tmpEncrypted);
            _result = new AccountEntity(_tmpUserId,_tmpUsername,_tmpToken,_tmpIsLoggedIn,_tmpIsCurrent,_tmpReceivedDate,_tmpCustomerId,_tmpCustomerName,_tmpCustomerDomain,_tmpCustomerBaseUrl,_tmpCustomerRegionUrl,_tmpAtlassianAccountId,_tmpAtlassianCloudId,_tmpAtlassianLocalAuthId);
          } else {
            // With no current row the result is null, and the flow emits it as it is.
            _result = null;
          }
          // No empty-result check here, unlike the Single variant, because a Flow of a nullable
          // element can carry null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in getCurrentAccount, the pooled query lives as long as this Callable, which the flow
        // reuses for every re-query.
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single with every stored account, newest received_date first. An empty table gives
   * an empty list rather than an error.
   */
  @Override
  public Single<List<AccountEntity>> getAccounts() {
    // SQLite sorts on the stored long from the converter, so a larger stored value comes first.
    // With stored values 100, 300 and 200, the order is 300, 200, 100.
    final String _sql = "\n"
            + "        SELECT * FROM accounts \n"
            + "        ORDER BY received_date DESC\n"
            + "    ";
    // There are no arguments to bind, so the query runs unchanged on every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        // A failure of the query or of a column lookup reaches the subscriber as onError.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logged_in");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_domain");
          final int _cursorIndexOfCustomerBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_base_url");
          final int _cursorIndexOfCustomerRegionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_region_url");
          final int _cursorIndexOfAtlassianAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_account_id");
          final int _cursorIndexOfAtlassianCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_cloud_id");
          final int _cursorIndexOfAtlassianLocalAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_local_auth_id");
          final int _cursorIndexOfTokenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "token_value");
          final int _cursorIndexOfTokenEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "token_encrypted");
          // The list is presized to the cursor's row count, so appending every row never grows it.
          final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once. With zero
          // rows the body never runs and the empty list is returned.
          while(_cursor.moveToNext()) {
            final AccountEntity _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            _tmpIsLoggedIn = _tmp != 0;
            final boolean _tmpIsCurrent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_1 != 0;
            final Date _tmpReceivedDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfReceivedDate);
            _tmpReceivedDate = OpsgenieDatabaseDateTypeConverter.toDate(_tmp_2);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerDomain;
            if (_cursor.isNull(_cursorIndexOfCustomerDomain)) {
              _tmpCustomerDomain = null;
            } else {
              _tmpCustomerDomain = _cursor.getString(_cursorIndexOfCustomerDomain);
            }
            final String _tmpCustomerBaseUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerBaseUrl)) {
              _tmpCustomerBaseUrl = null;
            } else {
              _tmpCustomerBaseUrl = _cursor.getString(_cursorIndexOfCustomerBaseUrl);
            }
            final String _tmpCustomerRegionUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerRegionUrl)) {
              _tmpCustomerRegionUrl = null;
            } else {
              _tmpCustomerRegionUrl = _cursor.getString(_cursorIndexOfCustomerRegionUrl);
            }
            final String _tmpAtlassianAccountId;
            if (_cursor.isNull(_cursorIndexOfAtlassianAccountId)) {
              _tmpAtlassianAccountId = null;
            } else {
              _tmpAtlassianAccountId = _cursor.getString(_cursorIndexOfAtlassianAccountId);
            }
            final String _tmpAtlassianCloudId;
            if (_cursor.isNull(_cursorIndexOfAtlassianCloudId)) {
              _tmpAtlassianCloudId = null;
            } else {
              _tmpAtlassianCloudId = _cursor.getString(_cursorIndexOfAtlassianCloudId);
            }
            final String _tmpAtlassianLocalAuthId;
            if (_cursor.isNull(_cursorIndexOfAtlassianLocalAuthId)) {
              _tmpAtlassianLocalAuthId = null;
            } else {
              _tmpAtlassianLocalAuthId = _cursor.getString(_cursorIndexOfAtlassianLocalAuthId);
            }
            final OpsgenieTokenEntity _tmpToken;
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfTokenValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfTokenValue);
            }
            final boolean _tmpEncrypted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTokenEncrypted);
            _tmpEncrypted = _tmp_3 != 0;
            _tmpToken = new OpsgenieTokenEntity(_tmpValue,_tmpEncrypted);
            _item = new AccountEntity(_tmpUserId,_tmpUsername,_tmpToken,_tmpIsLoggedIn,_tmpIsCurrent,_tmpReceivedDate,_tmpCustomerId,_tmpCustomerName,_tmpCustomerDomain,_tmpCustomerBaseUrl,_tmpCustomerRegionUrl,_tmpAtlassianAccountId,_tmpAtlassianCloudId,_tmpAtlassianLocalAuthId);
            // Rows are appended in cursor order, so the list keeps the received_date DESC order of
            // the query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed whether the loop finishes or a column read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when this Callable is finalized, not after each
        // subscription.
        _statement.release();
      }
    });
  }

  /**
   * Returns a Single that emits the logged-in account with the latest received_date. It fails with
   * EmptyResultSetException when no row has is_logged_in 1.
   */
  @Override
  public Single<AccountEntity> getLastLoggedInAccount() {
    // ORDER BY received_date DESC followed by moveToFirst picks the newest logged-in row. With
    // logged-in rows stored at 100 and 200, the row at 200 is returned. Logged-out rows are
    // skipped, since both logout statements set is_logged_in to 0.
    final String _sql = "\n"
            + "        SELECT * FROM accounts \n"
            + "        WHERE is_logged_in = 1 \n"
            + "        ORDER BY received_date DESC\n"
            + "    ";
    // No argument slots; the whole filter is written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Evaluated on each subscription, so the result reflects logins and logouts made since the
    // method was called.
    return RxRoom.createSingle(new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logged_in");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_domain");
          final int _cursorIndexOfCustomerBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_base_url");
          final int _cursorIndexOfCustomerRegionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_region_url");
          final int _cursorIndexOfAtlassianAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_account_id");
          final int _cursorIndexOfAtlassianCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_cloud_id");
          final int _cursorIndexOfAtlassianLocalAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_local_auth_id");
          final int _cursorIndexOfTokenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "token_value");
          final int _cursorIndexOfTokenEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "token_encrypted");
          final AccountEntity _result;
          // Only the first row of the sorted cursor is decoded; older logged-in rows are left out.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            _tmpIsLoggedIn = _tmp != 0;
            final boolean _tmpIsCurrent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_1 != 0;
            final Date _tmpReceivedDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfReceivedDate);
            _tmpReceivedDate = OpsgenieDatabaseDateTypeConverter.toDate(_tmp_2);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerDomain;
            if (_cursor.isNull(_cursorIndexOfCustomerDomain)) {
              _tmpCustomerDomain = null;
            } else {
              _tmpCustomerDomain = _cursor.getString(_cursorIndexOfCustomerDomain);
            }
            final String _tmpCustomerBaseUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerBaseUrl)) {
              _tmpCustomerBaseUrl = null;
            } else {
              _tmpCustomerBaseUrl = _cursor.getString(_cursorIndexOfCustomerBaseUrl);
            }
            final String _tmpCustomerRegionUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerRegionUrl)) {
              _tmpCustomerRegionUrl = null;
            } else {
              _tmpCustomerRegionUrl = _cursor.getString(_cursorIndexOfCustomerRegionUrl);
            }
            final String _tmpAtlassianAccountId;
            if (_cursor.isNull(_cursorIndexOfAtlassianAccountId)) {
              _tmpAtlassianAccountId = null;
            } else {
              _tmpAtlassianAccountId = _cursor.getString(_cursorIndexOfAtlassianAccountId);
            }
            final String _tmpAtlassianCloudId;
            if (_cursor.isNull(_cursorIndexOfAtlassianCloudId)) {
              _tmpAtlassianCloudId = null;
            } else {
              _tmpAtlassianCloudId = _cursor.getString(_cursorIndexOfAtlassianCloudId);
            }
            final String _tmpAtlassianLocalAuthId;
            if (_cursor.isNull(_cursorIndexOfAtlassianLocalAuthId)) {
              _tmpAtlassianLocalAuthId = null;
            } else {
              _tmpAtlassianLocalAuthId = _cursor.getString(_cursorIndexOfAtlassianLocalAuthId);
            }
            final OpsgenieTokenEntity _tmpToken;
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfTokenValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfTokenValue);
            }
            final boolean _tmpEncrypted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTokenEncrypted);
            _tmpEncrypted = _tmp_3 != 0;
            _tmpToken = new OpsgenieTokenEntity(_tmpValue,_tmpEncrypted);
            _result = new AccountEntity(_tmpUserId,_tmpUsername,_tmpToken,_tmpIsLoggedIn,_tmpIsCurrent,_tmpReceivedDate,_tmpCustomerId,_tmpCustomerName,_tmpCustomerDomain,_tmpCustomerBaseUrl,_tmpCustomerRegionUrl,_tmpAtlassianAccountId,_tmpAtlassianCloudId,_tmpAtlassianLocalAuthId);
          } else {
            _result = null;
          }
          // Empty here means no account is logged in, for example after every row has gone through
          // logout or logoutFromAtlassianAccounts.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on both the success path and the throw above.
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
   * Returns a Single listing the accounts that still carry a local auth id, newest first, or an
   * empty list when none do.
   */
  @Override
  public Single<List<AccountEntity>> getAccountsHasLocalAuthId() {
    // IS NOT NULL is needed because = NULL would never match. Both logout statements set
    // atlassian_local_auth_id to NULL, so a logged-out row drops out of this list.
    final String _sql = "\n"
            + "        SELECT * FROM accounts \n"
            + "        WHERE atlassian_local_auth_id IS NOT NULL \n"
            + "        ORDER BY received_date DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Decodes row by row exactly as getAccounts does; only the WHERE clause differs.
    return RxRoom.createSingle(new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logged_in");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_domain");
          final int _cursorIndexOfCustomerBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_base_url");
          final int _cursorIndexOfCustomerRegionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_region_url");
          final int _cursorIndexOfAtlassianAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_account_id");
          final int _cursorIndexOfAtlassianCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_cloud_id");
          final int _cursorIndexOfAtlassianLocalAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_local_auth_id");
          final int _cursorIndexOfTokenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "token_value");
          final int _cursorIndexOfTokenEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "token_encrypted");
          final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
          // Every row returned here has a non-null local auth id, so that field is non-null on
          // each item in the list.
          while(_cursor.moveToNext()) {
            final AccountEntity _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            _tmpIsLoggedIn = _tmp != 0;
            final boolean _tmpIsCurrent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_1 != 0;
            final Date _tmpReceivedDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfReceivedDate);
            _tmpReceivedDate = OpsgenieDatabaseDateTypeConverter.toDate(_tmp_2);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerDomain;
            if (_cursor.isNull(_cursorIndexOfCustomerDomain)) {
              _tmpCustomerDomain = null;
            } else {
              _tmpCustomerDomain = _cursor.getString(_cursorIndexOfCustomerDomain);
            }
            final String _tmpCustomerBaseUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerBaseUrl)) {
              _tmpCustomerBaseUrl = null;
            } else {
              _tmpCustomerBaseUrl = _cursor.getString(_cursorIndexOfCustomerBaseUrl);
            }
            final String _tmpCustomerRegionUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerRegionUrl)) {
              _tmpCustomerRegionUrl = null;
            } else {
              _tmpCustomerRegionUrl = _cursor.getString(_cursorIndexOfCustomerRegionUrl);
            }
            final String _tmpAtlassianAccountId;
            if (_cursor.isNull(_cursorIndexOfAtlassianAccountId)) {
              _tmpAtlassianAccountId = null;
            } else {
              _tmpAtlassianAccountId = _cursor.getString(_cursorIndexOfAtlassianAccountId);
            }
            final String _tmpAtlassianCloudId;
            if (_cursor.isNull(_cursorIndexOfAtlassianCloudId)) {
              _tmpAtlassianCloudId = null;
            } else {
              _tmpAtlassianCloudId = _cursor.getString(_cursorIndexOfAtlassianCloudId);
            }
            final String _tmpAtlassianLocalAuthId;
            if (_cursor.isNull(_cursorIndexOfAtlassianLocalAuthId)) {
              _tmpAtlassianLocalAuthId = null;
            } else {
              _tmpAtlassianLocalAuthId = _cursor.getString(_cursorIndexOfAtlassianLocalAuthId);
            }
            final OpsgenieTokenEntity _tmpToken;
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfTokenValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfTokenValue);
            }
            final boolean _tmpEncrypted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTokenEncrypted);
            _tmpEncrypted = _tmp_3 != 0;
            _tmpToken = new OpsgenieTokenEntity(_tmpValue,_tmpEncrypted);
            _item = new AccountEntity(_tmpUserId,_tmpUsername,_tmpToken,_tmpIsLoggedIn,_tmpIsCurrent,_tmpReceivedDate,_tmpCustomerId,_tmpCustomerName,_tmpCustomerDomain,_tmpCustomerBaseUrl,_tmpCustomerRegionUrl,_tmpAtlassianAccountId,_tmpAtlassianCloudId,_tmpAtlassianLocalAuthId);
            _result.add(_item);
          }
          // Returns the list even when it is empty, so subscribers need no error path for the
          // no-match case.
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
   * Observable form of getAccountsHasLocalAuthId. It emits the list on subscription and again
   * after each change to accounts, so a logout shows up as a shorter list in the next emission.
   */
  @Override
  public Observable<List<AccountEntity>> observeAccountsHasLocalAuthId() {
    // Same SQL and order as getAccountsHasLocalAuthId, so both report the same rows at a given
    // moment.
    final String _sql = "\n"
            + "        SELECT * FROM accounts \n"
            + "        WHERE atlassian_local_auth_id IS NOT NULL \n"
            + "        ORDER BY received_date DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The accounts array is the list of watched tables. An empty list is emitted like any other,
    // so subscribers see the change to having no such accounts.
    return RxRoom.createObservable(__db, false, new String[]{"accounts"}, new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        // Each re-query opens its own cursor on the thread the query runs on, and closes it before
        // the list is emitted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logged_in");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_domain");
          final int _cursorIndexOfCustomerBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_base_url");
          final int _cursorIndexOfCustomerRegionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_region_url");
          final int _cursorIndexOfAtlassianAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_account_id");
          final int _cursorIndexOfAtlassianCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_cloud_id");
          final int _cursorIndexOfAtlassianLocalAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_local_auth_id");
          final int _cursorIndexOfTokenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "token_value");
          final int _cursorIndexOfTokenEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "token_encrypted");
          // A new list is built on every re-query, so lists emitted earlier are separate objects
          // and are not updated afterwards.
          final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountEntity _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            _tmpIsLoggedIn = _tmp != 0;
            final boolean _tmpIsCurrent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_1 != 0;
            final Date _tmpReceivedDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfReceivedDate);
            _tmpReceivedDate = OpsgenieDatabaseDateTypeConverter.toDate(_tmp_2);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerDomain;
            if (_cursor.isNull(_cursorIndexOfCustomerDomain)) {
              _tmpCustomerDomain = null;
            } else {
              _tmpCustomerDomain = _cursor.getString(_cursorIndexOfCustomerDomain);
            }
            final String _tmpCustomerBaseUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerBaseUrl)) {
              _tmpCustomerBaseUrl = null;
            } else {
              _tmpCustomerBaseUrl = _cursor.getString(_cursorIndexOfCustomerBaseUrl);
            }
            final String _tmpCustomerRegionUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerRegionUrl)) {
              _tmpCustomerRegionUrl = null;
            } else {
              _tmpCustomerRegionUrl = _cursor.getString(_cursorIndexOfCustomerRegionUrl);
            }
            final String _tmpAtlassianAccountId;
            if (_cursor.isNull(_cursorIndexOfAtlassianAccountId)) {
              _tmpAtlassianAccountId = null;
            } else {
              _tmpAtlassianAccountId = _cursor.getString(_cursorIndexOfAtlassianAccountId);
            }
            final String _tmpAtlassianCloudId;
            if (_cursor.isNull(_cursorIndexOfAtlassianCloudId)) {
              _tmpAtlassianCloudId = null;
            } else {
              _tmpAtlassianCloudId = _cursor.getString(_cursorIndexOfAtlassianCloudId);
            }
            final String _tmpAtlassianLocalAuthId;
            if (_cursor.isNull(_cursorIndexOfAtlassianLocalAuthId)) {
              _tmpAtlassianLocalAuthId = null;
            } else {
              _tmpAtlassianLocalAuthId = _cursor.getString(_cursorIndexOfAtlassianLocalAuthId);
            }
            final OpsgenieTokenEntity _tmpToken;
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfTokenValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfTokenValue);
            }
            final boolean _tmpEncrypted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTokenEncrypted);
            _tmpEncrypted = _tmp_3 != 0;
            _tmpToken = new OpsgenieTokenEntity(_tmpValue,_tmpEncrypted);
            _item = new AccountEntity(_tmpUserId,_tmpUsername,_tmpToken,_tmpIsLoggedIn,_tmpIsCurrent,_tmpReceivedDate,_tmpCustomerId,_tmpCustomerName,_tmpCustomerDomain,_tmpCustomerBaseUrl,_tmpCustomerRegionUrl,_tmpAtlassianAccountId,_tmpAtlassianCloudId,_tmpAtlassianLocalAuthId);
            _result.add(_item);
          }
          // The freshly built list becomes the next emission of the Observable.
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
   * Returns a Single of every row whose username equals the argument, newest first. Rows under
   * different customers can share a username, so the list can hold several rows.
   */
  @Override
  public Single<List<AccountEntity>> getAccountsWithUsername(final String username) {
    final String _sql = "\n"
            + "        SELECT * FROM accounts \n"
            + "        WHERE username = ? \n"
            + "        ORDER BY received_date DESC\n"
            + "    ";
    // Reserves one argument slot, for the username placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens now, when the method is called, not on subscription. A null username binds
    // NULL, and username = NULL is never true, so the Single then emits an empty list.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    // The query, with its username already bound, runs once per subscription.
    return RxRoom.createSingle(new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logged_in");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_domain");
          final int _cursorIndexOfCustomerBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_base_url");
          final int _cursorIndexOfCustomerRegionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_region_url");
          final int _cursorIndexOfAtlassianAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_account_id");
          final int _cursorIndexOfAtlassianCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_cloud_id");
          final int _cursorIndexOfAtlassianLocalAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_local_auth_id");
          final int _cursorIndexOfTokenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "token_value");
          final int _cursorIndexOfTokenEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "token_encrypted");
          // The comparison is SQLite's plain =, so it is case-sensitive unless the column declares
          // another collation; "Ann" would not match "ann".
          final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountEntity _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            _tmpIsLoggedIn = _tmp != 0;
            final boolean _tmpIsCurrent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_1 != 0;
            final Date _tmpReceivedDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfReceivedDate);
            _tmpReceivedDate = OpsgenieDatabaseDateTypeConverter.toDate(_tmp_2);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerDomain;
            if (_cursor.isNull(_cursorIndexOfCustomerDomain)) {
              _tmpCustomerDomain = null;
            } else {
              _tmpCustomerDomain = _cursor.getString(_cursorIndexOfCustomerDomain);
            }
            final String _tmpCustomerBaseUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerBaseUrl)) {
              _tmpCustomerBaseUrl = null;
            } else {
              _tmpCustomerBaseUrl = _cursor.getString(_cursorIndexOfCustomerBaseUrl);
            }
            final String _tmpCustomerRegionUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerRegionUrl)) {
              _tmpCustomerRegionUrl = null;
            } else {
              _tmpCustomerRegionUrl = _cursor.getString(_cursorIndexOfCustomerRegionUrl);
            }
            final String _tmpAtlassianAccountId;
            if (_cursor.isNull(_cursorIndexOfAtlassianAccountId)) {
              _tmpAtlassianAccountId = null;
            } else {
              _tmpAtlassianAccountId = _cursor.getString(_cursorIndexOfAtlassianAccountId);
            }
            final String _tmpAtlassianCloudId;
            if (_cursor.isNull(_cursorIndexOfAtlassianCloudId)) {
              _tmpAtlassianCloudId = null;
            } else {
              _tmpAtlassianCloudId = _cursor.getString(_cursorIndexOfAtlassianCloudId);
            }
            final String _tmpAtlassianLocalAuthId;
            if (_cursor.isNull(_cursorIndexOfAtlassianLocalAuthId)) {
              _tmpAtlassianLocalAuthId = null;
            } else {
              _tmpAtlassianLocalAuthId = _cursor.getString(_cursorIndexOfAtlassianLocalAuthId);
            }
            final OpsgenieTokenEntity _tmpToken;
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfTokenValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfTokenValue);
            }
            final boolean _tmpEncrypted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTokenEncrypted);
            _tmpEncrypted = _tmp_3 != 0;
            _tmpToken = new OpsgenieTokenEntity(_tmpValue,_tmpEncrypted);
            _item = new AccountEntity(_tmpUserId,_tmpUsername,_tmpToken,_tmpIsLoggedIn,_tmpIsCurrent,_tmpReceivedDate,_tmpCustomerId,_tmpCustomerName,_tmpCustomerDomain,_tmpCustomerBaseUrl,_tmpCustomerRegionUrl,_tmpAtlassianAccountId,_tmpAtlassianCloudId,_tmpAtlassianLocalAuthId);
            _result.add(_item);
          }
          // An empty list means no stored row has that username.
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
   * Returns a Single of the rows whose username differs from the argument, newest first. Rows with
   * a NULL username are left out, because username != ? is not true when username is NULL.
   */
  @Override
  public Single<List<AccountEntity>> getAccountsWithoutUsername(final String username) {
    // != follows the same collation as = in getAccountsWithUsername, so under the default a row
    // with "ANN" is included when the argument is "ann".
    final String _sql = "\n"
            + "        SELECT * FROM accounts \n"
            + "        WHERE username != ? \n"
            + "        ORDER BY received_date DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which makes every comparison unknown. The result is then an
    // empty list rather than all accounts.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    return RxRoom.createSingle(new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logged_in");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_domain");
          final int _cursorIndexOfCustomerBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_base_url");
          final int _cursorIndexOfCustomerRegionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_region_url");
          final int _cursorIndexOfAtlassianAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_account_id");
          final int _cursorIndexOfAtlassianCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_cloud_id");
          final int _cursorIndexOfAtlassianLocalAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_local_auth_id");
          final int _cursorIndexOfTokenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "token_value");
          final int _cursorIndexOfTokenEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "token_encrypted");
          // Sized to the filtered row count, not to the table's total row count.
          final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountEntity _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            _tmpIsLoggedIn = _tmp != 0;
            final boolean _tmpIsCurrent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_1 != 0;
            final Date _tmpReceivedDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfReceivedDate);
            _tmpReceivedDate = OpsgenieDatabaseDateTypeConverter.toDate(_tmp_2);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerDomain;
            if (_cursor.isNull(_cursorIndexOfCustomerDomain)) {
              _tmpCustomerDomain = null;
            } else {
              _tmpCustomerDomain = _cursor.getString(_cursorIndexOfCustomerDomain);
            }
            final String _tmpCustomerBaseUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerBaseUrl)) {
              _tmpCustomerBaseUrl = null;
            } else {
              _tmpCustomerBaseUrl = _cursor.getString(_cursorIndexOfCustomerBaseUrl);
            }
            final String _tmpCustomerRegionUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerRegionUrl)) {
              _tmpCustomerRegionUrl = null;
            } else {
              _tmpCustomerRegionUrl = _cursor.getString(_cursorIndexOfCustomerRegionUrl);
            }
            final String _tmpAtlassianAccountId;
            if (_cursor.isNull(_cursorIndexOfAtlassianAccountId)) {
              _tmpAtlassianAccountId = null;
            } else {
              _tmpAtlassianAccountId = _cursor.getString(_cursorIndexOfAtlassianAccountId);
            }
            final String _tmpAtlassianCloudId;
            if (_cursor.isNull(_cursorIndexOfAtlassianCloudId)) {
              _tmpAtlassianCloudId = null;
            } else {
              _tmpAtlassianCloudId = _cursor.getString(_cursorIndexOfAtlassianCloudId);
            }
            final String _tmpAtlassianLocalAuthId;
            if (_cursor.isNull(_cursorIndexOfAtlassianLocalAuthId)) {
              _tmpAtlassianLocalAuthId = null;
            } else {
              _tmpAtlassianLocalAuthId = _cursor.getString(_cursorIndexOfAtlassianLocalAuthId);
            }
            final OpsgenieTokenEntity _tmpToken;
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfTokenValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfTokenValue);
            }
            final boolean _tmpEncrypted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTokenEncrypted);
            _tmpEncrypted = _tmp_3 != 0;
            _tmpToken = new OpsgenieTokenEntity(_tmpValue,_tmpEncrypted);
            _item = new AccountEntity(_tmpUserId,_tmpUsername,_tmpToken,_tmpIsLoggedIn,_tmpIsCurrent,_tmpReceivedDate,_tmpCustomerId,_tmpCustomerName,_tmpCustomerDomain,_tmpCustomerBaseUrl,_tmpCustomerRegionUrl,_tmpAtlassianAccountId,_tmpAtlassianCloudId,_tmpAtlassianLocalAuthId);
            _result.add(_item);
          }
          // Together, this list and the one from getAccountsWithUsername for the same non-null
          // argument cover every row whose username is not NULL.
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
   * Returns a Single for the account whose customer_base_url equals baseUrl. It fails with
   * EmptyResultSetException when no row matches.
   */
  @Override
  public Single<AccountEntity> getAccountWithBaseUrl(final String baseUrl) {
    // The query has no ORDER BY, so when several rows share a base URL, the one emitted depends on
    // the row order SQLite returns.
    final String _sql = "\n"
            + "        SELECT * FROM accounts \n"
            + "        WHERE customer_base_url = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null baseUrl binds NULL, which matches no row and ends in EmptyResultSetException.
    if (baseUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, baseUrl);
    }
    // Each subscription runs the query again with the base URL bound at call time.
    return RxRoom.createSingle(new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logged_in");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_domain");
          final int _cursorIndexOfCustomerBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_base_url");
          final int _cursorIndexOfCustomerRegionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_region_url");
          final int _cursorIndexOfAtlassianAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_account_id");
          final int _cursorIndexOfAtlassianCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_cloud_id");
          final int _cursorIndexOfAtlassianLocalAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_local_auth_id");
          final int _cursorIndexOfTokenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "token_value");
          final int _cursorIndexOfTokenEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "token_encrypted");
          final AccountEntity _result;
          // Only the first matching row is decoded.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            _tmpIsLoggedIn = _tmp != 0;
            final boolean _tmpIsCurrent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_1 != 0;
            final Date _tmpReceivedDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfReceivedDate);
            _tmpReceivedDate = OpsgenieDatabaseDateTypeConverter.toDate(_tmp_2);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerDomain;
            if (_cursor.isNull(_cursorIndexOfCustomerDomain)) {
              _tmpCustomerDomain = null;
            } else {
              _tmpCustomerDomain = _cursor.getString(_cursorIndexOfCustomerDomain);
            }
            final String _tmpCustomerBaseUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerBaseUrl)) {
              _tmpCustomerBaseUrl = null;
            } else {
              _tmpCustomerBaseUrl = _cursor.getString(_cursorIndexOfCustomerBaseUrl);
            }
            final String _tmpCustomerRegionUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerRegionUrl)) {
              _tmpCustomerRegionUrl = null;
            } else {
              _tmpCustomerRegionUrl = _cursor.getString(_cursorIndexOfCustomerRegionUrl);
            }
            final String _tmpAtlassianAccountId;
            if (_cursor.isNull(_cursorIndexOfAtlassianAccountId)) {
              _tmpAtlassianAccountId = null;
            } else {
              _tmpAtlassianAccountId = _cursor.getString(_cursorIndexOfAtlassianAccountId);
            }
            final String _tmpAtlassianCloudId;
            if (_cursor.isNull(_cursorIndexOfAtlassianCloudId)) {
              _tmpAtlassianCloudId = null;
            } else {
              _tmpAtlassianCloudId = _cursor.getString(_cursorIndexOfAtlassianCloudId);
            }
            final String _tmpAtlassianLocalAuthId;
            if (_cursor.isNull(_cursorIndexOfAtlassianLocalAuthId)) {
              _tmpAtlassianLocalAuthId = null;
            } else {
              _tmpAtlassianLocalAuthId = _cursor.getString(_cursorIndexOfAtlassianLocalAuthId);
            }
            final OpsgenieTokenEntity _tmpToken;
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfTokenValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfTokenValue);
            }
            final boolean _tmpEncrypted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTokenEncrypted);
            _tmpEncrypted = _tmp_3 != 0;
            _tmpToken = new OpsgenieTokenEntity(_tmpValue,_tmpEncrypted);
            _result = new AccountEntity(_tmpUserId,_tmpUsername,_tmpToken,_tmpIsLoggedIn,_tmpIsCurrent,_tmpReceivedDate,_tmpCustomerId,_tmpCustomerName,_tmpCustomerDomain,_tmpCustomerBaseUrl,_tmpCustomerRegionUrl,_tmpAtlassianAccountId,_tmpAtlassianCloudId,_tmpAtlassianLocalAuthId);
          } else {
            _result = null;
          }
          // An unknown or null baseUrl ends here: the cursor is empty, so the Single fails.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
   * Same lookup shape as getAccountWithBaseUrl, keyed on customer_domain. Matching is exact text
   * equality under the column's collation, so "Example" and "example" differ under the default.
   */
  @Override
  public Single<AccountEntity> getAccountWithCustomerDomain(final String customerDomain) {
    final String _sql = "\n"
            + "        SELECT * FROM accounts \n"
            + "        WHERE customer_domain = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null domain binds NULL, matches no row, and leads to EmptyResultSetException.
    if (customerDomain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerDomain);
    }
    return RxRoom.createSingle(new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logged_in");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_domain");
          final int _cursorIndexOfCustomerBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_base_url");
          final int _cursorIndexOfCustomerRegionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_region_url");
          final int _cursorIndexOfAtlassianAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_account_id");
          final int _cursorIndexOfAtlassianCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_cloud_id");
          final int _cursorIndexOfAtlassianLocalAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_local_auth_id");
          final int _cursorIndexOfTokenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "token_value");
          final int _cursorIndexOfTokenEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "token_encrypted");
          final AccountEntity _result;
          // Without ORDER BY, when several rows share the domain, the one decoded depends on the
          // row order SQLite returns.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            _tmpIsLoggedIn = _tmp != 0;
            final boolean _tmpIsCurrent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_1 != 0;
            final Date _tmpReceivedDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfReceivedDate);
            _tmpReceivedDate = OpsgenieDatabaseDateTypeConverter.toDate(_tmp_2);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerDomain;
            if (_cursor.isNull(_cursorIndexOfCustomerDomain)) {
              _tmpCustomerDomain = null;
            } else {
              _tmpCustomerDomain = _cursor.getString(_cursorIndexOfCustomerDomain);
            }
            final String _tmpCustomerBaseUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerBaseUrl)) {
              _tmpCustomerBaseUrl = null;
            } else {
              _tmpCustomerBaseUrl = _cursor.getString(_cursorIndexOfCustomerBaseUrl);
            }
            final String _tmpCustomerRegionUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerRegionUrl)) {
              _tmpCustomerRegionUrl = null;
            } else {
              _tmpCustomerRegionUrl = _cursor.getString(_cursorIndexOfCustomerRegionUrl);
            }
            final String _tmpAtlassianAccountId;
            if (_cursor.isNull(_cursorIndexOfAtlassianAccountId)) {
              _tmpAtlassianAccountId = null;
            } else {
              _tmpAtlassianAccountId = _cursor.getString(_cursorIndexOfAtlassianAccountId);
            }
            final String _tmpAtlassianCloudId;
            if (_cursor.isNull(_cursorIndexOfAtlassianCloudId)) {
              _tmpAtlassianCloudId = null;
            } else {
              _tmpAtlassianCloudId = _cursor.getString(_cursorIndexOfAtlassianCloudId);
            }
            final String _tmpAtlassianLocalAuthId;
            if (_cursor.isNull(_cursorIndexOfAtlassianLocalAuthId)) {
              _tmpAtlassianLocalAuthId = null;
            } else {
              _tmpAtlassianLocalAuthId = _cursor.getString(_cursorIndexOfAtlassianLocalAuthId);
            }
            final OpsgenieTokenEntity _tmpToken;
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfTokenValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfTokenValue);
            }
            final boolean _tmpEncrypted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTokenEncrypted);
            _tmpEncrypted = _tmp_3 != 0;
            _tmpToken = new OpsgenieTokenEntity(_tmpValue,_tmpEncrypted);
            _result = new AccountEntity(_tmpUserId,_tmpUsername,_tmpToken,_tmpIsLoggedIn,_tmpIsCurrent,_tmpReceivedDate,_tmpCustomerId,_tmpCustomerName,_tmpCustomerDomain,_tmpCustomerBaseUrl,_tmpCustomerRegionUrl,_tmpAtlassianAccountId,_tmpAtlassianCloudId,_tmpAtlassianLocalAuthId);
          } else {
            _result = null;
          }
          // Fails instead of emitting null when no row has this domain.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
   * Returns a Single for an account of the given customer id. If that customer has rows for
   * several users, any of them may be emitted, since only the first row is read and there is no
   * ORDER BY. getAccountWithUserIdAndCustomerId narrows the lookup to one user.
   */
  @Override
  public Single<AccountEntity> getAccountWithCustomerId(final String customerId) {
    final String _sql = "\n"
            + "        SELECT * FROM accounts \n"
            + "        WHERE customer_id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null customerId binds NULL, matches nothing, and yields EmptyResultSetException.
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    return RxRoom.createSingle(new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logged_in");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_domain");
          final int _cursorIndexOfCustomerBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_base_url");
          final int _cursorIndexOfCustomerRegionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_region_url");
          final int _cursorIndexOfAtlassianAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_account_id");
          final int _cursorIndexOfAtlassianCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_cloud_id");
          final int _cursorIndexOfAtlassianLocalAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_local_auth_id");
          final int _cursorIndexOfTokenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "token_value");
          final int _cursorIndexOfTokenEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "token_encrypted");
          final AccountEntity _result;
          // Decodes only the first row, even when the customer has several.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            _tmpIsLoggedIn = _tmp != 0;
            final boolean _tmpIsCurrent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_1 != 0;
            final Date _tmpReceivedDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfReceivedDate);
            _tmpReceivedDate = OpsgenieDatabaseDateTypeConverter.toDate(_tmp_2);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerDomain;
            if (_cursor.isNull(_cursorIndexOfCustomerDomain)) {
              _tmpCustomerDomain = null;
            } else {
              _tmpCustomerDomain = _cursor.getString(_cursorIndexOfCustomerDomain);
            }
            final String _tmpCustomerBaseUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerBaseUrl)) {
              _tmpCustomerBaseUrl = null;
            } else {
              _tmpCustomerBaseUrl = _cursor.getString(_cursorIndexOfCustomerBaseUrl);
            }
            final String _tmpCustomerRegionUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerRegionUrl)) {
              _tmpCustomerRegionUrl = null;
            } else {
              _tmpCustomerRegionUrl = _cursor.getString(_cursorIndexOfCustomerRegionUrl);
            }
            final String _tmpAtlassianAccountId;
            if (_cursor.isNull(_cursorIndexOfAtlassianAccountId)) {
              _tmpAtlassianAccountId = null;
            } else {
              _tmpAtlassianAccountId = _cursor.getString(_cursorIndexOfAtlassianAccountId);
            }
            final String _tmpAtlassianCloudId;
            if (_cursor.isNull(_cursorIndexOfAtlassianCloudId)) {
              _tmpAtlassianCloudId = null;
            } else {
              _tmpAtlassianCloudId = _cursor.getString(_cursorIndexOfAtlassianCloudId);
            }
            final String _tmpAtlassianLocalAuthId;
            if (_cursor.isNull(_cursorIndexOfAtlassianLocalAuthId)) {
              _tmpAtlassianLocalAuthId = null;
            } else {
              _tmpAtlassianLocalAuthId = _cursor.getString(_cursorIndexOfAtlassianLocalAuthId);
            }
            final OpsgenieTokenEntity _tmpToken;
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfTokenValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfTokenValue);
            }
            final boolean _tmpEncrypted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTokenEncrypted);
            _tmpEncrypted = _tmp_3 != 0;
            _tmpToken = new OpsgenieTokenEntity(_tmpValue,_tmpEncrypted);
            _result = new AccountEntity(_tmpUserId,_tmpUsername,_tmpToken,_tmpIsLoggedIn,_tmpIsCurrent,_tmpReceivedDate,_tmpCustomerId,_tmpCustomerName,_tmpCustomerDomain,_tmpCustomerBaseUrl,_tmpCustomerRegionUrl,_tmpAtlassianAccountId,_tmpAtlassianCloudId,_tmpAtlassianLocalAuthId);
          } else {
            _result = null;
          }
          // An empty cursor means no row carries this customer id, and the Single fails with the
          // SQL in its message.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
   * Returns a Single for the row identified by both user id and customer id, the same pair that
   * logout and setIsCurrentFalseExcept take. It fails with EmptyResultSetException when that pair
   * is not stored.
   */
  @Override
  public Single<AccountEntity> getAccountWithUserIdAndCustomerId(final String userId,
      final String customerId) {
    final String _sql = "\n"
            + "        SELECT * FROM accounts \n"
            + "        WHERE user_id = ? AND customer_id = ?\n"
            + "    ";
    // Reserves two argument slots, one per placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Here the bind order matches the parameter order, userId first and then customerId, because
    // this SQL lists user_id first. The logout SQL lists customer_id first and binds in the other
    // order.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    // Both arguments are already bound, so every subscription looks up the same pair.
    return RxRoom.createSingle(new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logged_in");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_domain");
          final int _cursorIndexOfCustomerBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_base_url");
          final int _cursorIndexOfCustomerRegionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_region_url");
          final int _cursorIndexOfAtlassianAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_account_id");
          final int _cursorIndexOfAtlassianCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_cloud_id");
          final int _cursorIndexOfAtlassianLocalAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_local_auth_id");
          final int _cursorIndexOfTokenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "token_value");
          final int _cursorIndexOfTokenEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "token_encrypted");
          final AccountEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            _tmpIsLoggedIn = _tmp != 0;
            final boolean _tmpIsCurrent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_1 != 0;
            final Date _tmpReceivedDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfReceivedDate);
            _tmpReceivedDate = OpsgenieDatabaseDateTypeConverter.toDate(_tmp_2);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerDomain;
            if (_cursor.isNull(_cursorIndexOfCustomerDomain)) {
              _tmpCustomerDomain = null;
            } else {
              _tmpCustomerDomain = _cursor.getString(_cursorIndexOfCustomerDomain);
            }
            final String _tmpCustomerBaseUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerBaseUrl)) {
              _tmpCustomerBaseUrl = null;
            } else {
              _tmpCustomerBaseUrl = _cursor.getString(_cursorIndexOfCustomerBaseUrl);
            }
            final String _tmpCustomerRegionUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerRegionUrl)) {
              _tmpCustomerRegionUrl = null;
            } else {
              _tmpCustomerRegionUrl = _cursor.getString(_cursorIndexOfCustomerRegionUrl);
            }
            final String _tmpAtlassianAccountId;
            if (_cursor.isNull(_cursorIndexOfAtlassianAccountId)) {
              _tmpAtlassianAccountId = null;
            } else {
              _tmpAtlassianAccountId = _cursor.getString(_cursorIndexOfAtlassianAccountId);
            }
            final String _tmpAtlassianCloudId;
            if (_cursor.isNull(_cursorIndexOfAtlassianCloudId)) {
              _tmpAtlassianCloudId = null;
            } else {
              _tmpAtlassianCloudId = _cursor.getString(_cursorIndexOfAtlassianCloudId);
            }
            final String _tmpAtlassianLocalAuthId;
            if (_cursor.isNull(_cursorIndexOfAtlassianLocalAuthId)) {
              _tmpAtlassianLocalAuthId = null;
            } else {
              _tmpAtlassianLocalAuthId = _cursor.getString(_cursorIndexOfAtlassianLocalAuthId);
            }
            final OpsgenieTokenEntity _tmpToken;
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfTokenValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfTokenValue);
            }
            final boolean _tmpEncrypted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTokenEncrypted);
            _tmpEncrypted = _tmp_3 != 0;
            _tmpToken = new OpsgenieTokenEntity(_tmpValue,_tmpEncrypted);
            _result = new AccountEntity(_tmpUserId,_tmpUsername,_tmpToken,_tmpIsLoggedIn,_tmpIsCurrent,_tmpReceivedDate,_tmpCustomerId,_tmpCustomerName,_tmpCustomerDomain,_tmpCustomerBaseUrl,_tmpCustomerRegionUrl,_tmpAtlassianAccountId,_tmpAtlassianCloudId,_tmpAtlassianLocalAuthId);
          } else {
            _result = null;
          }
          // A null in either argument binds NULL, which matches nothing, so the Single fails here.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
   * Returns a Single for the row matching a username within one customer, looked up without a user
   * id. It fails with EmptyResultSetException when no row matches.
   */
  @Override
  public Single<AccountEntity> getAccountWithUsernameAndCustomerId(final String username,
      final String customerId) {
    final String _sql = "\n"
            + "        SELECT * FROM accounts \n"
            + "        WHERE username = ? AND customer_id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // username takes placeholder 1 and customerId placeholder 2, in the order the SQL lists them.
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    _argIndex = 2;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    return RxRoom.createSingle(new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logged_in");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_current");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
          final int _cursorIndexOfCustomerDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_domain");
          final int _cursorIndexOfCustomerBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_base_url");
          final int _cursorIndexOfCustomerRegionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_region_url");
          final int _cursorIndexOfAtlassianAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_account_id");
          final int _cursorIndexOfAtlassianCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_cloud_id");
          final int _cursorIndexOfAtlassianLocalAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "atlassian_local_auth_id");
          final int _cursorIndexOfTokenValue = CursorUtil.getColumnIndexOrThrow(_cursor, "token_value");
          final int _cursorIndexOfTokenEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "token_encrypted");
          final AccountEntity _result;
          // With no ORDER BY, if the same username appears twice under one customer, the row
          // decoded depends on the row order SQLite returns.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final boolean _tmpIsLoggedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLoggedIn);
            _tmpIsLoggedIn = _tmp != 0;
            final boolean _tmpIsCurrent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_1 != 0;
            final Date _tmpReceivedDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfReceivedDate);
            _tmpReceivedDate = OpsgenieDatabaseDateTypeConverter.toDate(_tmp_2);
            final String _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpCustomerDomain;
            if (_cursor.isNull(_cursorIndexOfCustomerDomain)) {
              _tmpCustomerDomain = null;
            } else {
              _tmpCustomerDomain = _cursor.getString(_cursorIndexOfCustomerDomain);
            }
            final String _tmpCustomerBaseUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerBaseUrl)) {
              _tmpCustomerBaseUrl = null;
            } else {
              _tmpCustomerBaseUrl = _cursor.getString(_cursorIndexOfCustomerBaseUrl);
            }
            final String _tmpCustomerRegionUrl;
            if (_cursor.isNull(_cursorIndexOfCustomerRegionUrl)) {
              _tmpCustomerRegionUrl = null;
            } else {
              _tmpCustomerRegionUrl = _cursor.getString(_cursorIndexOfCustomerRegionUrl);
            }
            final String _tmpAtlassianAccountId;
            if (_cursor.isNull(_cursorIndexOfAtlassianAccountId)) {
              _tmpAtlassianAccountId = null;
            } else {
              _tmpAtlassianAccountId = _cursor.getString(_cursorIndexOfAtlassianAccountId);
            }
            final String _tmpAtlassianCloudId;
            if (_cursor.isNull(_cursorIndexOfAtlassianCloudId)) {
              _tmpAtlassianCloudId = null;
            } else {
              _tmpAtlassianCloudId = _cursor.getString(_cursorIndexOfAtlassianCloudId);
            }
            final String _tmpAtlassianLocalAuthId;
            if (_cursor.isNull(_cursorIndexOfAtlassianLocalAuthId)) {
              _tmpAtlassianLocalAuthId = null;
            } else {
              _tmpAtlassianLocalAuthId = _cursor.getString(_cursorIndexOfAtlassianLocalAuthId);
            }
            final OpsgenieTokenEntity _tmpToken;
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfTokenValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfTokenValue);
            }
            final boolean _tmpEncrypted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTokenEncrypted);
            _tmpEncrypted = _tmp_3 != 0;
            _tmpToken = new OpsgenieTokenEntity(_tmpValue,_tmpEncrypted);
            _result = new AccountEntity(_tmpUserId,_tmpUsername,_tmpToken,_tmpIsLoggedIn,_tmpIsCurrent,_tmpReceivedDate,_tmpCustomerId,_tmpCustomerName,_tmpCustomerDomain,_tmpCustomerBaseUrl,_tmpCustomerRegionUrl,_tmpAtlassianAccountId,_tmpAtlassianCloudId,_tmpAtlassianLocalAuthId);
          } else {
            _result = null;
          }
          // Reached when the username does not exist under that customer, or when either argument
          // was null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
   * Lists no converter classes. OpsgenieDatabaseDateTypeConverter is called through static methods
   * in bind and in every read, so there is no converter instance for this DAO to receive.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
