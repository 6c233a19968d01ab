/*
 * Concrete Room database for the playlist video table. createOpenHelper supplies a delegate that
 * creates, drops, validates and opens the schema when SQLite opens the file.
 * createInvalidationTracker watches the one table for changes, and the DAO is created on first
 * request and then reused. On later opens, Room compares the hash stored in room_master_table with
 * the hashes passed to RoomOpenHelper to decide whether the file still fits this schema.
 */
package com.ixrovel.music.ytube.homepage.playlistVideoDb;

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
public final class YTPlaylistVideoDB_Impl extends YTPlaylistVideoDB {
  // Volatile, so the DAO set under the lock is seen fully built by threads that read it without
  // locking.
  private volatile YTPlaylistVideoDaoInterface _yTPlaylistVideoDaoInterface;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version passed to the delegate must match the @Database version of 1. A file with
    // another stored version goes through Room's migration handling.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Because id is an INTEGER primary key, SQLite uses it as the rowid and can assign it.
        // views, comments and timeStamp are NOT NULL, matching their long fields, while the text
        // columns may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `YTPlaylistVideoTable` (`id` INTEGER NOT NULL, `playlistId` TEXT, `videoId` TEXT, `videoTitle` TEXT, `videoDescription` TEXT, `thumbnail` TEXT, `duration` TEXT, `views` INTEGER NOT NULL, `comments` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 keeps the schema identity hash. It must be the same string given as the first
        // hash to RoomOpenHelper below, or Room will not open the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf8ddba7354cd3456d735a57c44e51e6')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This runs only when Room discards the schema during a destructive migration. Registered
        // callbacks are notified after the table is dropped.
        db.execSQL("DROP TABLE IF EXISTS `YTPlaylistVideoTable`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Forwards first-time creation to any callbacks registered on the builder. The list may be
      // null when none were added.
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
        // The database must be stored before the tracker is set up, because the tracker installs
        // its change-tracking state through it.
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
        // Clears any FTS sync triggers before a migration. With no FTS table in this schema,
        // nothing is removed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity of 10 equals the number of columns declared in createAllTables.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(10);
        // id is flagged NOT NULL with primary-key position 1. Every other column has position 0.
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("playlistId", new TableInfo.Column("playlistId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("videoTitle", new TableInfo.Column("videoTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("videoDescription", new TableInfo.Column("videoDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("comments", new TableInfo.Column("comments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("YTPlaylistVideoTable", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "YTPlaylistVideoTable");
        // The check fails on any mismatch in columns, types, nullability, keys or indexes, and the
        // message shows both layouts side by side.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "YTPlaylistVideoTable(com.ixrovel.music.ytube.homepage.playlistVideoDb.YTPlaylistVideoDbModel).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bf8ddba7354cd3456d735a57c44e51e6", "6e15e44c75a537d6543dc4537abdd8fb");
    // The name and factory come from Room's configuration. A null name opens an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, only YTPlaylistVideoTable is observed for invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "YTPlaylistVideoTable");
  }

  @Override
  public void clearAllTables() {
    // Room builds this database without allowMainThreadQueries, so clearing it from the main
    // thread throws here.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `YTPlaylistVideoTable`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction first is required, because VACUUM fails inside one. The
      // inTransaction guard skips VACUUM when a caller's outer transaction is still open.
      super.endTransaction();
      // The full checkpoint moves the write-ahead log into the main file before VACUUM rebuilds
      // it.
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
    // Room uses this map to check that every converter a DAO declares was given to the builder.
    _typeConvertersMap.put(YTPlaylistVideoDaoInterface.class, YTPlaylistVideoDaoInterface_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so both this set and the migration list are empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public YTPlaylistVideoDaoInterface yTPlaylistVideoDaoInterface() {
    // After the DAO has been created, it is returned without locking. The synchronized second
    // check makes sure only one DAO is ever created.
    if (_yTPlaylistVideoDaoInterface != null) {
      return _yTPlaylistVideoDaoInterface;
    } else {
      synchronized(this) {
        if(_yTPlaylistVideoDaoInterface == null) {
          _yTPlaylistVideoDaoInterface = new YTPlaylistVideoDaoInterface_Impl(this);
        }
        return _yTPlaylistVideoDaoInterface;
      }
    }
  }
}
