/*
 * Concrete Room database for the HiderDbEntity table. createOpenHelper wraps a schema-version-1
 * RoomOpenHelper delegate in the configured SQLite open helper. That delegate creates the table
 * and Room's master table on first open, drops the table on destructive migration, records the
 * opened database and starts invalidation tracking, and checks the live table against the expected
 * columns. The other overrides report no auto migrations and one tracked table, and
 * getDaoInterface hands out a single lazily created HiderDao_Impl per database object.
 */
package com.ixrovel.themelibrary.dbstorage;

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

/** Written in the style of Room 2.6's generated database implementation. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HiderDatabase_Impl extends HiderDatabase {
  private volatile HiderDao _hiderDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The columns mirror HiderDbEntity: filePathId is the non-null integer primary key and
        // both paths are nullable TEXT. Changing the entity without also changing this statement
        // and onValidateSchema makes validation fail on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HiderDbEntity` (`filePathId` INTEGER NOT NULL, `oldFilePath` TEXT, `newFilePath` TEXT, PRIMARY KEY(`filePathId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is the same string passed as the first hash to RoomOpenHelper
        // below, and Room compares the two on open to confirm the schema matches.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c0e2b7d41a9f3862d7b1e4a90c6f215')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `HiderDbEntity`");
        // mCallbacks is null when no callbacks were added in the builder, hence the guard.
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
        // mDatabase has to be set before the invalidation tracker is initialised on it and before
        // user onOpen callbacks run, so both see the open database.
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
        // Drops full-text-search sync triggers before a migration; this schema has no FTS tables,
        // so none are expected.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsHiderDbEntity = new HashMap<String, TableInfo.Column>(3);
        // The arguments are name, type, not-null, position in the primary key (1 for the key, 0
        // otherwise), default value and origin.
        _columnsHiderDbEntity.put("filePathId", new TableInfo.Column("filePathId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiderDbEntity.put("oldFilePath", new TableInfo.Column("oldFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiderDbEntity.put("newFilePath", new TableInfo.Column("newFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHiderDbEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHiderDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHiderDbEntity = new TableInfo("HiderDbEntity", _columnsHiderDbEntity, _foreignKeysHiderDbEntity, _indicesHiderDbEntity);
        final TableInfo _existingHiderDbEntity = TableInfo.read(db, "HiderDbEntity");
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // prints both the expected and the found table.
        if (!_infoHiderDbEntity.equals(_existingHiderDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HiderDbEntity(com.ixrovel.themelibrary.dbstorage.HiderDbEntity).\n"
                  + " Expected:\n" + _infoHiderDbEntity + "\n"
                  + " Found:\n" + _existingHiderDbEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c0e2b7d41a9f3862d7b1e4a90c6f215", "e17a4c2b9d8f06354a1c7e2b5d9f0a63");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HiderDbEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed in the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HiderDbEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete, a full WAL checkpoint and a VACUUM shrink the file; VACUUM cannot run
      // inside a transaction, so it is skipped while an outer one is still open.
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
    _typeConvertersMap.put(HiderDao.class, HiderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public HiderDao getDaoInterface() {
    // Double-checked locking on the volatile field: the fast path skips the lock once the DAO
    // exists, and the second check inside the lock stops two threads from creating two DAOs.
    if (_hiderDao != null) {
      return _hiderDao;
    } else {
      synchronized(this) {
        if(_hiderDao == null) {
          _hiderDao = new HiderDao_Impl(this);
        }
        return _hiderDao;
      }
    }
  }
}
