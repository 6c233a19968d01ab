/*
 * Concrete Room database for lyrics_table. createOpenHelper wraps a RoomOpenHelper delegate, which
 * creates, drops, opens and validates that one table, inside the SQLite helper built by the
 * configuration's factory. createInvalidationTracker registers lyrics_table so that observers are
 * told about writes. clearAllTables empties it. getLyricsDao lazily builds a single LyricsDao_Impl
 * that every caller shares. The CREATE statement, the expected columns in onValidateSchema and
 * LyricsModal's fields all describe the same four columns and must be changed together.
 */
package com.ixrovel.themelibrary.lyricsdb;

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
public final class LyricsDB_Impl extends LyricsDB {
  // Cached DAO; volatile so that the unsynchronized read in getLyricsDao sees a completed object.
  private volatile LyricsDao _lyricsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 1 matches the @Database version. The first hash string passed after the
    // delegate is the same value that createAllTables writes into room_master_table, and
    // RoomOpenHelper compares the stored value with it whenever the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id has no AUTOINCREMENT, so the caller's id decides which row an insert writes to. Only
        // id is NOT NULL, so lyricls, title and artist may hold SQL NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lyrics_table` (`id` INTEGER NOT NULL, `lyricls` TEXT, `title` TEXT, `artist` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // If the schema changes, this identity_hash value and the first hash argument to
        // RoomOpenHelper must change together; otherwise the open-time check will not match.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b1f2e4d5c6a7b8c9d0e1f2a3b4c5d6e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on a destructive migration: the table is dropped first, and only then are the
        // registered callbacks told.
        db.execSQL("DROP TABLE IF EXISTS `lyrics_table`");
        // mCallbacks is read once into a local variable, so the null check and the loop work on
        // the same list.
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
        // mDatabase is set and the invalidation tracker is initialized before user callbacks run,
        // so a callback's onOpen can already query through this database.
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
        // Expected shape of the table: id is the only NOT NULL column and the only primary-key
        // column (position 1), the three TEXT columns have position 0, and no column has a default
        // value.
        final HashMap<String, TableInfo.Column> _columnsLyricsTable = new HashMap<String, TableInfo.Column>(4);
        _columnsLyricsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyricsTable.put("lyricls", new TableInfo.Column("lyricls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyricsTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyricsTable.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLyricsTable = new TableInfo("lyrics_table", _columnsLyricsTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLyricsTable = TableInfo.read(db, "lyrics_table");
        // Any difference from the table on disk fails validation. For example, if the file's table
        // lacked artist, Found would show three columns against the four Expected, and Room
        // refuses to open the database with this message.
        if (!_infoLyricsTable.equals(_existingLyricsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "lyrics_table(com.ixrovel.themelibrary.lyricsdb.LyricsModal).\n"
                  + " Expected:\n" + _infoLyricsTable + "\n"
                  + " Found:\n" + _existingLyricsTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3b1f2e4d5c6a7b8c9d0e1f2a3b4c5d6e", "6e5d4c3b2a1f0e9d8c7b6a5f4e3d2c1b");
    // config.name is the name passed to databaseBuilder, so the helper opens that file and
    // attaches the open callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so the tracker watches lyrics_table alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "lyrics_table");
  }

  @Override
  public void clearAllTables() {
    // LyricsDB's builder does not allow main-thread queries, so calling this on the main thread
    // throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction, and the finally block ends that transaction even if
      // the DELETE throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `lyrics_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint writes pending pages back to the main file before VACUUM. VACUUM
      // runs only when no transaction is still open, because SQLite rejects VACUUM inside a
      // transaction.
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
    // The DAO declares no type converters, so this maps it to an empty list.
    _typeConvertersMap.put(LyricsDao.class, LyricsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs or auto-migrations, so any future version bump needs a
    // migration added to the builder.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public LyricsDao getLyricsDao() {
    // Double-checked lazy creation: the fast path takes no lock, and the synchronized block makes
    // sure only one LyricsDao_Impl is ever built.
    if (_lyricsDao != null) {
      return _lyricsDao;
    } else {
      synchronized(this) {
        if(_lyricsDao == null) {
          _lyricsDao = new LyricsDao_Impl(this);
        }
        return _lyricsDao;
      }
    }
  }
}
