/*
 * Implements VideoPlaylistDatabase for Room. createOpenHelper supplies the steps Room runs when
 * the file is created, opened or migrated, including the SQL that builds video_playlist and a
 * check of its columns against PlaylistDbModel. The invalidation tracker watches that one table,
 * and clearAllTables empties it. videoPlaylistDao lazily creates a single DAO per database object,
 * which is how the rest of the app reaches the rows.
 */
package com.ixrovel.music.videoplaylist;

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
public final class VideoPlaylistDatabase_Impl extends VideoPlaylistDatabase {
  // volatile so that a DAO written inside the synchronized block is visible to threads reading it
  // on the unlocked fast path.
  private volatile VideoPlayllistDaoInterface _videoPlayllistDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries schema version 1, which has to match the version on the @Database
    // annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types mirror the entity. long and boolean fields become NOT NULL INTEGER, with
        // booleans stored as 0 or 1, and String fields become nullable TEXT. Any change here must
        // be matched in onValidateSchema, or opening fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT, `fileName` TEXT, `duration` INTEGER NOT NULL, `isFav` INTEGER NOT NULL, `addedTime` INTEGER NOT NULL, `favTimeStamp` INTEGER NOT NULL, `playlistName` TEXT, `playlistImage` TEXT, `thumbnailPath` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash in the master table, where Room compares it on later opens
        // with the hash this code was built with.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a7b6c5d4e3f2a1b0c9d8e7f6a5b4c3d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only video_playlist is dropped. The master table stays, and the INSERT OR REPLACE in
        // createAllTables overwrites its row.
        db.execSQL("DROP TABLE IF EXISTS `video_playlist`");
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
        // The open database is stored and the invalidation tracker is set up on it before any
        // registered callback's onOpen runs.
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
        // Removes full-text-search sync triggers before a migration; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected columns, with arguments name, type, notNull, primary-key position and default
        // value. Only id is part of the key, at position 1.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(10);
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("addedTime", new TableInfo.Column("addedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("favTimeStamp", new TableInfo.Column("favTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("playlistName", new TableInfo.Column("playlistName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("playlistImage", new TableInfo.Column("playlistImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("thumbnailPath", new TableInfo.Column("thumbnailPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("video_playlist", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table as it actually is in the file. Any difference in a column, type, null
        // rule or key fails the open with a message that shows both the expected and the found
        // schema.
        final TableInfo _existing = TableInfo.read(db, "video_playlist");
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "video_playlist(com.ixrovel.music.videoplaylist.PlaylistDbModel).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8a7b6c5d4e3f2a1b0c9d8e7f6a5b4c3d", "d3c4b5a6f7e8d9c0b1a2f3e4d5c6b7a8");
    // The name and the helper factory come from Room's config, so the name video_playlist_db given
    // in getInstance is the one SQLite opens here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The trailing argument lists the tables to watch. video_playlist is the only one, and there
    // are no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_playlist");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check; for this database it is relaxed by allowMainThreadQueries in
    // getInstance.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video_playlist`");
      super.setTransactionSuccessful();
    } finally {
      // These steps sit in finally, after the transaction has ended, so they run even if the
      // delete threw. VACUUM is skipped while an enclosing transaction is still open, because
      // SQLite cannot vacuum inside one.
      super.endTransaction();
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
    // Keyed by DAO class; the DAO implementation reports which type converters it needs.
    _typeConvertersMap.put(VideoPlayllistDaoInterface.class, VideoPlayllistDaoInterface_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both this set and the list below are empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public VideoPlayllistDaoInterface videoPlaylistDao() {
    // Unlocked fast path. The null check is repeated inside the lock, so two threads racing here
    // still create only one DAO.
    if (_videoPlayllistDao != null) {
      return _videoPlayllistDao;
    } else {
      synchronized(this) {
        if(_videoPlayllistDao == null) {
          _videoPlayllistDao = new VideoPlayllistDaoInterface_Impl(this);
        }
        return _videoPlayllistDao;
      }
    }
  }
}
