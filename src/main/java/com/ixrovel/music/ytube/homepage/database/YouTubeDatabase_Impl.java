/*
 * Concrete Room database for the history table. When Room builds the database, it calls
 * createOpenHelper and createInvalidationTracker. The open helper's delegate then creates, drops,
 * validates and opens the schema as SQLite opens the file. The DAO is created lazily on first
 * request and shared afterwards. The identity hash written into room_master_table is what Room
 * compares on later opens to decide whether the file still matches this schema.
 */
package com.ixrovel.music.ytube.homepage.database;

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
public final class YouTubeDatabase_Impl extends YouTubeDatabase {
  // Volatile, so once another thread sets the lazily created DAO, every thread sees it fully
  // built.
  private volatile YTVideoDaoInterface _yTVideoDaoInterface;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 1 must equal the @Database version. If the file's stored version
    // differs, Room applies its migration handling before opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The columns mirror YTVideoDbModel. The long fields are NOT NULL, the String fields and
        // the boxed isFavorite may hold NULL, and videoId is the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `youTubeVideoHistoryTable` (`videoId` TEXT NOT NULL, `videoChannelId` TEXT, `st_thumnail` TEXT, `high_res_thumnail` TEXT, `medium_res_thumnail` TEXT, `videoTitle` TEXT, `videoChannelTitle` TEXT, `videoViewCount` TEXT, `videoDuration` TEXT, `isFavorite` INTEGER, `timestamp` INTEGER NOT NULL, `recentPlayed` INTEGER NOT NULL, `favTimeStamp` INTEGER NOT NULL, `publishedTime` TEXT, PRIMARY KEY(`videoId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash. RoomOpenHelper below is given the same string,
        // and Room refuses to open a file whose stored hash matches neither of the two strings it
        // was given.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3116a7d75188054a61c8bd4c98841c87')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This runs only on a destructive migration. Callbacks are notified after the table has
        // been dropped.
        db.execSQL("DROP TABLE IF EXISTS `youTubeVideoHistoryTable`");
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
        // mDatabase must be set before the invalidation tracker is initialised, because the
        // tracker works through this open database.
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
        // Removes Room's FTS sync triggers before a migration. This schema has no FTS table, so
        // there are none to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity of 14 matches the number of columns in the CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(14);
        // The arguments are the column name, SQL type, NOT NULL flag, primary-key position (1 for
        // videoId, 0 for the rest), default value and origin.
        _columns.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("videoChannelId", new TableInfo.Column("videoChannelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("st_thumnail", new TableInfo.Column("st_thumnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("high_res_thumnail", new TableInfo.Column("high_res_thumnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("medium_res_thumnail", new TableInfo.Column("medium_res_thumnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("videoTitle", new TableInfo.Column("videoTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("videoChannelTitle", new TableInfo.Column("videoChannelTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("videoViewCount", new TableInfo.Column("videoViewCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("videoDuration", new TableInfo.Column("videoDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("recentPlayed", new TableInfo.Column("recentPlayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("favTimeStamp", new TableInfo.Column("favTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("publishedTime", new TableInfo.Column("publishedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("youTubeVideoHistoryTable", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "youTubeVideoHistoryTable");
        // Any difference, such as a changed type, nullability or an extra column, fails
        // validation. The message prints both the expected and the found layout.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "youTubeVideoHistoryTable(com.ixrovel.music.ytube.homepage.database.YTVideoDbModel).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3116a7d75188054a61c8bd4c98841c87", "78c14889c4db8c16a45088157d7a6113");
    // The file name and the open-helper factory come from Room's configuration. A null name gives
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so change tracking covers only
    // youTubeVideoHistoryTable.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "youTubeVideoHistoryTable");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built with allowMainThreadQueries, as
    // getDatabase builds it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `youTubeVideoHistoryTable`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run only after the transaction has ended, because VACUUM cannot
      // run inside a transaction. The inTransaction check skips VACUUM while an outer transaction
      // is still open.
      super.endTransaction();
      // The checkpoint copies the write-ahead log back into the main file, so VACUUM can then
      // shrink that file.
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
    // Maps each DAO class to the converter classes it needs, so Room can check that they were
    // supplied to the builder.
    _typeConvertersMap.put(YTVideoDaoInterface.class, YTVideoDaoInterface_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both this set and the migration list below are empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public YTVideoDaoInterface ytVideoDaoInterface() {
    // Once the DAO exists, it is returned without locking. The synchronized re-check stops two
    // threads from each creating their own DAO.
    if (_yTVideoDaoInterface != null) {
      return _yTVideoDaoInterface;
    } else {
      synchronized(this) {
        if(_yTVideoDaoInterface == null) {
          _yTVideoDaoInterface = new YTVideoDaoInterface_Impl(this);
        }
        return _yTVideoDaoInterface;
      }
    }
  }
}
