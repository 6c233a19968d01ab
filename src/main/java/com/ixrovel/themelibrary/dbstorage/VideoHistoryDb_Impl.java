/*
 * Concrete Room database for the VideoHistoryDatabaseEntity table, built the same way as any Room
 * database implementation. createOpenHelper hands the configured open-helper factory a
 * RoomOpenHelper whose version-1 delegate creates the table and master table, notifies callbacks
 * on create, open and destructive drop, and validates the live table column by column against the
 * entity. onOpen stores the database and starts invalidation tracking before user callbacks run.
 * clearAllTables empties the table off the main thread, and getDaoInterface creates the
 * VideoHistoryDao_Impl lazily, only once per database object.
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
public final class VideoHistoryDb_Impl extends VideoHistoryDb {
  private volatile VideoHistoryDao _videoHistoryDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version and has to equal the version in VideoHistoryDb's @Database
    // annotation; when the version stored on disk differs, Room needs a migration or a destructive
    // fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Kotlin Booleans become INTEGER NOT NULL holding 0 or 1, nullable Long fields become
        // plain INTEGER, and filePath is the only key, so one file can have only one history row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VideoHistoryDatabaseEntity` (`filePath` TEXT NOT NULL, `rowId` INTEGER NOT NULL, `folderPath` TEXT, `folderName` TEXT, `fileName` TEXT, `createdTime` INTEGER NOT NULL, `playingTime` INTEGER NOT NULL, `isDirectory` INTEGER NOT NULL, `isYoutubeVideo` INTEGER NOT NULL, `isNonYoutubeOnline` INTEGER NOT NULL, `lastPlayedDuration` INTEGER, `newTag` TEXT, `resolution` TEXT, `videoSize` INTEGER, `videoDuration` INTEGER, `recentTag` TEXT, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`filePath`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash is the same string given as the first hash to RoomOpenHelper below;
        // Room checks the stored value against it whenever the file is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a41c7e2d95b3f06c1e7a2b4d6f80913')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `VideoHistoryDatabaseEntity`");
        // The guard is needed because mCallbacks is null when the builder added no callbacks; each
        // callback hears of the drop after the table is gone.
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
        // The order matters: the tracker is initialised on this database, and user onOpen
        // callbacks may already query through Room.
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
        // Removes full-text-search sync triggers before migrating; no FTS table exists here, so
        // none are expected.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity of 17 equals the entity's column count, one map entry per column.
        final HashMap<String, TableInfo.Column> _columnsVideoHistoryDatabaseEntity = new HashMap<String, TableInfo.Column>(17);
        // filePath alone has primary-key position 1; every other column has 0.
        _columnsVideoHistoryDatabaseEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryDatabaseEntity.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryDatabaseEntity.put("folderPath", new TableInfo.Column("folderPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryDatabaseEntity.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryDatabaseEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryDatabaseEntity.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryDatabaseEntity.put("playingTime", new TableInfo.Column("playingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Boolean columns are expected as not-null INTEGER, matching the CREATE statement.
        _columnsVideoHistoryDatabaseEntity.put("isDirectory", new TableInfo.Column("isDirectory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryDatabaseEntity.put("isYoutubeVideo", new TableInfo.Column("isYoutubeVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryDatabaseEntity.put("isNonYoutubeOnline", new TableInfo.Column("isNonYoutubeOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryDatabaseEntity.put("lastPlayedDuration", new TableInfo.Column("lastPlayedDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryDatabaseEntity.put("newTag", new TableInfo.Column("newTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryDatabaseEntity.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryDatabaseEntity.put("videoSize", new TableInfo.Column("videoSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryDatabaseEntity.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoHistoryDatabaseEntity.put("recentTag", new TableInfo.Column("recentTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The entity's default of the current time exists only in Kotlin, not in SQL, so the
        // expected SQL default is null and every insert must supply a timeStamp value.
        _columnsVideoHistoryDatabaseEntity.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoHistoryDatabaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoHistoryDatabaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoHistoryDatabaseEntity = new TableInfo("VideoHistoryDatabaseEntity", _columnsVideoHistoryDatabaseEntity, _foreignKeysVideoHistoryDatabaseEntity, _indicesVideoHistoryDatabaseEntity);
        final TableInfo _existingVideoHistoryDatabaseEntity = TableInfo.read(db, "VideoHistoryDatabaseEntity");
        // A single column differing in type, nullability or key position makes the tables unequal,
        // and the message prints both the expected and the found layout.
        if (!_infoVideoHistoryDatabaseEntity.equals(_existingVideoHistoryDatabaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoHistoryDatabaseEntity(com.ixrovel.themelibrary.dbstorage.VideoHistoryDatabaseEntity).\n"
                  + " Expected:\n" + _infoVideoHistoryDatabaseEntity + "\n"
                  + " Found:\n" + _existingVideoHistoryDatabaseEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8a41c7e2d95b3f06c1e7a2b4d6f80913", "3b7d9f1e5c2a40868e6c4a2f0d1b3e57");
    // config.name carries the file name given to Room.databaseBuilder, and the factory from the
    // builder's configuration decides how that file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only this one table is tracked, with no shadow or view tables, so observers are notified
    // about writes to it alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VideoHistoryDatabaseEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `VideoHistoryDatabaseEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint folds the write-ahead log into the main file, and VACUUM then shrinks it;
      // VACUUM is skipped while an enclosing transaction is still open, because it cannot run
      // inside one.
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
    // The converter list for VideoHistoryDao is taken from
    // VideoHistoryDao_Impl.getRequiredConverters.
    _typeConvertersMap.put(VideoHistoryDao.class, VideoHistoryDao_Impl.getRequiredConverters());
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
  public VideoHistoryDao getDaoInterface() {
    // Double-checked locking on the volatile field: once set, the DAO is returned without locking,
    // and the re-check under the lock keeps two racing threads from each building one.
    if (_videoHistoryDao != null) {
      return _videoHistoryDao;
    } else {
      synchronized(this) {
        if(_videoHistoryDao == null) {
          _videoHistoryDao = new VideoHistoryDao_Impl(this);
        }
        return _videoHistoryDao;
      }
    }
  }
}
