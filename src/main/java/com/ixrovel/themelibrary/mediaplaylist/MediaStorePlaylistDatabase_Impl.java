/*
 * Concrete Room database for mp3PlaylistTable. createOpenHelper builds a RoomOpenHelper delegate
 * that creates, drops, opens and validates that table, and the configuration's factory wraps it in
 * the SQLite helper. createInvalidationTracker watches the table for writes, clearAllTables
 * empties it, and mediaStoreDao lazily builds a single MediaPlaylistDao_Impl for all callers. The
 * CREATE statement and the nine expected columns in onValidateSchema must describe the same table;
 * a difference makes the database fail to open.
 */
package com.ixrovel.themelibrary.mediaplaylist;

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
public final class MediaStorePlaylistDatabase_Impl extends MediaStorePlaylistDatabase {
  // Cached DAO; volatile so that mediaStoreDao's unlocked read sees a completed object.
  private volatile MediaPlaylistDao _mediaPlaylistDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 1 matches the @Database version. The first hash argument after the delegate
    // equals the identity_hash that createAllTables stores, and RoomOpenHelper compares the two
    // when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is AUTOINCREMENT, so SQLite assigns increasing ids and does not reuse ids of deleted
        // rows. songId, albumId and timeStamp are NOT NULL integers; the five TEXT columns accept
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mp3PlaylistTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT, `songId` INTEGER NOT NULL, `artistName` TEXT, `path` TEXT, `playlistThumbnail` TEXT, `albumId` INTEGER NOT NULL, `trackName` TEXT, `timeStamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity_hash must stay equal to the first hash argument to RoomOpenHelper; change
        // both whenever the schema changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d2f3c1a9b8e4f70a1c2d3e4f5a6b7c8')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on a destructive migration: the table is dropped first, and the registered
        // callbacks are told afterwards.
        db.execSQL("DROP TABLE IF EXISTS `mp3PlaylistTable`");
        // mCallbacks is read once into a local variable, so the null check and the loop use the
        // same list.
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
        // mDatabase is assigned and the tracker initialized before user callbacks, so a callback's
        // onOpen can already query through this database.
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape: id is the only primary-key column (position 1). id, songId, albumId and
        // timeStamp are NOT NULL, the other five columns are nullable, and none has a default.
        final HashMap<String, TableInfo.Column> _columnsMp3PlaylistTable = new HashMap<String, TableInfo.Column>(9);
        _columnsMp3PlaylistTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMp3PlaylistTable.put("playlistName", new TableInfo.Column("playlistName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMp3PlaylistTable.put("songId", new TableInfo.Column("songId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMp3PlaylistTable.put("artistName", new TableInfo.Column("artistName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMp3PlaylistTable.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMp3PlaylistTable.put("playlistThumbnail", new TableInfo.Column("playlistThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMp3PlaylistTable.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMp3PlaylistTable.put("trackName", new TableInfo.Column("trackName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMp3PlaylistTable.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMp3PlaylistTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMp3PlaylistTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMp3PlaylistTable = new TableInfo("mp3PlaylistTable", _columnsMp3PlaylistTable, _foreignKeysMp3PlaylistTable, _indicesMp3PlaylistTable);
        // TableInfo.read loads the column list of the table as it exists in the file, so it can be
        // compared with the expected shape.
        final TableInfo _existingMp3PlaylistTable = TableInfo.read(db, "mp3PlaylistTable");
        // Any difference fails the open. For example, a table on disk without timeStamp shows
        // eight columns under Found against nine under Expected, and Room refuses to use the
        // database with this message.
        if (!_infoMp3PlaylistTable.equals(_existingMp3PlaylistTable)) {
          return new RoomOpenHelper.ValidationResult(false, "mp3PlaylistTable(com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDbModel).\n"
                  + " Expected:\n" + _infoMp3PlaylistTable + "\n"
                  + " Found:\n" + _existingMp3PlaylistTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6d2f3c1a9b8e4f70a1c2d3e4f5a6b7c8", "1f0e2d3c4b5a69788796a5b4c3d2e1f0");
    // config.name is media_store_playlist_db from the builder, so the helper opens that file and
    // attaches the open callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so only mp3PlaylistTable is tracked for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mp3PlaylistTable");
  }

  @Override
  public void clearAllTables() {
    // This builder allows main-thread queries, so this check passes even on the UI thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction; the finally block ends it even if the DELETE throws, so
      // no transaction is left open.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mp3PlaylistTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint writes pending pages back before VACUUM. VACUUM is skipped while
      // an outer transaction is open, because SQLite rejects it inside one.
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
    // The DAO needs no type converters, so it maps to the empty list from MediaPlaylistDao_Impl.
    _typeConvertersMap.put(MediaPlaylistDao.class, MediaPlaylistDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs or auto-migrations; a version bump needs a migration added
    // to the builder.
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
  public MediaPlaylistDao mediaStoreDao() {
    // Double-checked lazy creation: the unlocked fast path covers later calls, and synchronizing
    // on this makes sure only one DAO is built.
    if (_mediaPlaylistDao != null) {
      return _mediaPlaylistDao;
    } else {
      synchronized(this) {
        if(_mediaPlaylistDao == null) {
          _mediaPlaylistDao = new MediaPlaylistDao_Impl(this);
        }
        return _mediaPlaylistDao;
      }
    }
  }
}
