/*
 * Opens the SQLite database at schema version 3 through a RoomOpenHelper whose delegate creates,
 * drops and validates file_entries and version_entries. It hands out one lazily created DAO of
 * each kind. The identity hash written into room_master_table at creation is compared on later
 * opens to catch schema changes made without a version change. Validation runs after creation or
 * migration and reports any table whose columns differ from the entities.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of FileStoreDatabase, in the form room-compiler writes it (no annotation
 * processor runs in this build). file_entries holds the columns of FileStoreEntry (the embedded
 * Expiration as soft and hard, null when the entry does not expire); version_entries those of
 * VersionEntry, as migration2To3 creates them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileStoreDatabase_Impl extends FileStoreDatabase {
  private volatile FileStoreDao _fileStoreDao;

  private volatile VersionDao _versionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 3 is the schema version; opening an older file runs migrations up to it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // soft and hard have no NOT NULL constraint, so an entry without expiration can store
        // nulls.
        db.execSQL("CREATE TABLE IF NOT EXISTS `file_entries` (`id` TEXT NOT NULL, `fileName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `entryType` INTEGER NOT NULL, `soft` INTEGER, `hard` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `version_entries` (`id` INTEGER NOT NULL, `versionNumber` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Bookkeeping table that holds the identity hash checked on each open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single row if table creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f0d5c3b8a7e4e2c9b1d0a4f3e2c1b0a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Tables are dropped only on a destructive migration. The callbacks are notified after
        // both drops.
        db.execSQL("DROP TABLE IF EXISTS `file_entries`");
        db.execSQL("DROP TABLE IF EXISTS `version_entries`");
        // mCallbacks is checked for null before it is iterated.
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
        // mDatabase and the invalidation tracker are set before the callbacks run, so an onOpen
        // callback can already query and observe tables.
        mDatabase = db;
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
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected layout. Each Column takes a name, a type, a not-null flag, a primary key
        // position (1 for id, 0 otherwise) and a default.
        final HashMap<String, TableInfo.Column> _columnsFileEntries = new HashMap<String, TableInfo.Column>(6);
        _columnsFileEntries.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileEntries.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileEntries.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileEntries.put("entryType", new TableInfo.Column("entryType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // soft and hard are the only nullable columns, matching the CREATE TABLE statement.
        _columnsFileEntries.put("soft", new TableInfo.Column("soft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileEntries.put("hard", new TableInfo.Column("hard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoFileEntries = new TableInfo("file_entries", _columnsFileEntries, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingFileEntries = TableInfo.read(db, "file_entries");
        // Any difference in name, type, nullability or key fails validation, and the message shows
        // both layouts.
        if (!_infoFileEntries.equals(_existingFileEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "file_entries(com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreEntry).\n"
                  + " Expected:\n" + _infoFileEntries + "\n"
                  + " Found:\n" + _existingFileEntries);
        }
        final HashMap<String, TableInfo.Column> _columnsVersionEntries = new HashMap<String, TableInfo.Column>(2);
        _columnsVersionEntries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionEntries.put("versionNumber", new TableInfo.Column("versionNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoVersionEntries = new TableInfo("version_entries", _columnsVersionEntries, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingVersionEntries = TableInfo.read(db, "version_entries");
        if (!_infoVersionEntries.equals(_existingVersionEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "version_entries(com.atlassian.mobilekit.module.datakit.filestore.db.VersionEntry).\n"
                  + " Expected:\n" + _infoVersionEntries + "\n"
                  + " Found:\n" + _existingVersionEntries);
        }
        // Both tables match the entities.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f0d5c3b8a7e4e2c9b1d0a4f3e2c1b0a", "6f0d5c3b8a7e4e2c9b1d0a4f3e2c1b0a");
    // The helper uses the builder's context, the file name and this callback, and is created by
    // the factory chosen on the builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables or views, the tracker observes the two tables by name only.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "file_entries", "version_entries");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit or roll back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `file_entries`");
      _db.execSQL("DELETE FROM `version_entries`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and a VACUUM shrink the file. VACUUM is
      // skipped while an outer transaction is still open, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the converters the builder must provide.
    _typeConvertersMap.put(FileStoreDao.class, FileStoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VersionDao.class, VersionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto migrations or specs are declared, so any upgrade to version 3 depends on migrations
    // added to the builder or on a destructive fallback.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public FileStoreDao fileStoreDao() {
    // Double-checked locking. The volatile read skips the lock once the DAO exists, and the second
    // check inside synchronized stops two threads from each creating one.
    if (_fileStoreDao != null) {
      return _fileStoreDao;
    } else {
      synchronized(this) {
        if(_fileStoreDao == null) {
          _fileStoreDao = new FileStoreDao_Impl(this);
        }
        return _fileStoreDao;
      }
    }
  }

  @Override
  public VersionDao versionDao() {
    // Same single-instance pattern as fileStoreDao.
    if (_versionDao != null) {
      return _versionDao;
    } else {
      synchronized(this) {
        if(_versionDao == null) {
          _versionDao = new VersionDao_Impl(this);
        }
        return _versionDao;
      }
    }
  }
}
