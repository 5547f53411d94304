/*
 * Concrete OpsgenieDatabase that creates, validates and tracks the accounts and users tables and
 * lazily builds one DAO of each kind. Opening goes through createOpenHelper, whose delegate
 * creates the tables on a fresh file and checks the expected TableInfo of each table against what
 * SQLite reports after creation or migration. On open, the delegate sets mDatabase and starts the
 * invalidation tracker, which watches both tables so that observers hear about writes.
 * clearAllTables empties both tables in one transaction, and each DAO receives this instance as
 * its RoomDatabase.
 */
package com.brinolix.opsgenie.base.internal.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brinolix.opsgenie.base.internal.account.AccountDao;
import com.brinolix.opsgenie.base.internal.account.AccountDao_Impl;
import com.brinolix.opsgenie.base.internal.user.UserDao;
import com.brinolix.opsgenie.base.internal.user.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of OpsgenieDatabase, in the form room-compiler writes it (no annotation
 * processor runs in this build). The accounts table follows the columns that AccountDao_Impl
 * reads and writes; the users table those of UserDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OpsgenieDatabase_Impl extends OpsgenieDatabase {
  // Each DAO is built at most once by the double-checked lock in its getter; volatile lets a DAO
  // published by one thread be seen by others without taking the lock.
  private volatile AccountDao _accountDao;

  private volatile UserDao _userDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 2 is the version the helper opens at and must equal OpsgenieDatabase.VERSION; an older
    // file on disk runs the migrations held in config.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This definition must agree with the columns that onValidateSchema expects, defaults 1, 0
        // and 0 included, because validation compares them column by column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`user_id` TEXT NOT NULL, `username` TEXT NOT NULL, `is_logged_in` INTEGER NOT NULL DEFAULT 1, `is_current` INTEGER NOT NULL DEFAULT 0, `received_date` INTEGER NOT NULL DEFAULT 0, `customer_id` TEXT NOT NULL, `customer_name` TEXT NOT NULL, `customer_domain` TEXT NOT NULL, `customer_base_url` TEXT NOT NULL, `customer_region_url` TEXT NOT NULL, `atlassian_account_id` TEXT, `atlassian_cloud_id` TEXT, `atlassian_local_auth_id` TEXT, `token_value` TEXT NOT NULL, `token_encrypted` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`user_id` TEXT NOT NULL, `jsm_status` TEXT NOT NULL, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is compared on later opens with the two hashes passed to
        // RoomOpenHelper below, so a schema change must update all three together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec5510ec9cd82976ceddc74e45a8ad3a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when Room recreates the file instead of migrating it; both tables are dropped
        // before any callback hears of the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `accounts`");
        db.execSQL("DROP TABLE IF EXISTS `users`");
        // mCallbacks is read into a local once, so the null check and the loop see the same list;
        // onCreate and onOpen do the same.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set first, so that the tracker setup and the onOpen callbacks below run against the
        // opened database.
        mDatabase = db;
        // Prepares the tracker's state on this connection; without it, writes to accounts or users
        // would not reach observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any FTS content sync triggers before migrations run, as Room requires.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 15 is the column count of accounts. In each Column, the boolean means NOT NULL,
        // the next number is the position in the primary key (1 for user_id, 0 elsewhere), and the
        // string is the expected default.
        final HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(15);
        _columnsAccounts.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("is_logged_in", new TableInfo.Column("is_logged_in", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("is_current", new TableInfo.Column("is_current", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("received_date", new TableInfo.Column("received_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("customer_id", new TableInfo.Column("customer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("customer_name", new TableInfo.Column("customer_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("customer_domain", new TableInfo.Column("customer_domain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("customer_base_url", new TableInfo.Column("customer_base_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("customer_region_url", new TableInfo.Column("customer_region_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three atlassian columns are the only ones with false here, matching the only TEXT
        // columns without NOT NULL in createAllTables.
        _columnsAccounts.put("atlassian_account_id", new TableInfo.Column("atlassian_account_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("atlassian_cloud_id", new TableInfo.Column("atlassian_cloud_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("atlassian_local_auth_id", new TableInfo.Column("atlassian_local_auth_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("token_value", new TableInfo.Column("token_value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("token_encrypted", new TableInfo.Column("token_encrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
        // Reads the table's actual metadata from SQLite, so the comparison is against what the
        // file holds rather than what was intended.
        final TableInfo _existingAccounts = TableInfo.read(db, "accounts");
        // A mismatch returns at once with both descriptions, so users is checked only if accounts
        // passes; Room turns a false result into an exception while opening.
        if (!_infoAccounts.equals(_existingAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "accounts(com.brinolix.opsgenie.base.internal.account.AccountEntity).\n"
                  + " Expected:\n" + _infoAccounts + "\n"
                  + " Found:\n" + _existingAccounts);
        }
        // Same check for users: two NOT NULL TEXT columns, with user_id as the primary key.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(2);
        _columnsUsers.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("jsm_status", new TableInfo.Column("jsm_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.brinolix.opsgenie.base.internal.user.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ec5510ec9cd82976ceddc74e45a8ad3a", "ec5510ec9cd82976ceddc74e45a8ad3a");
    // The helper comes from the configured factory with this delegate as its callback, so every
    // create, upgrade and open passes through the methods above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both table names are registered, so a write to either marks it changed; the maps are empty
    // because there are no FTS shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "accounts", "users");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes, checkpoint and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction; if either throws, setTransactionSuccessful is skipped
      // and both tables keep their rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `accounts`");
      _db.execSQL("DELETE FROM `users`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full checkpoint moves the write-ahead log into the main
      // file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the type converters it needs; UserDao_Impl returns an empty list.
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no automatic migrations or specs; the 1-to-2 step comes from the manual migration
    // added in OpsgenieDatabaseModule.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AccountDao accountDao() {
    // Fast path without the lock once the DAO exists. The second null check inside the lock keeps
    // two threads that both saw null from building two DAOs.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Same double-checked creation for UserDao, passing this database to the DAO.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
