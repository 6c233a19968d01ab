/*
 * Implements the category database for Room: createOpenHelper supplies the callbacks that create,
 * drop, open and validate the single YTCategoryTable, createInvalidationTracker lets Room notify
 * observers of that table, and clearAllTables empties it. The category DAO is created lazily from
 * this database and then shared.
 */
package com.ixrovel.music.ytube.homepage.categoryDB;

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
public final class YTCategoryDB_Impl extends YTCategoryDB {
  private volatile YTCategoryDaoInterface _yTCategoryDaoInterface;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 1 matches the schema below; RoomOpenHelper calls createAllTables for a new
    // file and onValidateSchema when the existing schema has to be checked.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns mirror CategoryDbModel: categoryId is a non-null text primary key, timeStamp is
        // NOT NULL because it holds a primitive long, and categoryTitle may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `YTCategoryTable` (`categoryId` TEXT NOT NULL, `categoryTitle` TEXT, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash lets Room recognise this schema on later opens; a stored hash matching
        // neither string passed after the delegate makes Room refuse to open the database.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a07d645c8a8c640192a52bce81c02286')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when Room rebuilds the database destructively; registered callbacks then receive
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `YTCategoryTable`");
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
        // The open database and the invalidation tracker are set up before the registered
        // callbacks run, so a callback can already query through Room.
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
        // Expected layout per column: name, type, not-null flag and primary-key position, with no
        // foreign keys or indices. Any difference returns false with both layouts in the message,
        // and Room then fails the open.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
        _columns.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("categoryTitle", new TableInfo.Column("categoryTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("YTCategoryTable", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "YTCategoryTable");
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "YTCategoryTable(com.ixrovel.music.ytube.homepage.categoryDB.CategoryDbModel).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a07d645c8a8c640192a52bce81c02286", "68220c18ecb25a291046c8a8c546d70a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only YTCategoryTable is tracked; there are no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "YTCategoryTable");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. The DELETE commits first, then a full WAL checkpoint and
    // VACUUM shrink the file; VACUUM is skipped while an outer transaction is open, since SQLite
    // cannot run it inside one.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `YTCategoryTable`");
      super.setTransactionSuccessful();
    } finally {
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
    _typeConvertersMap.put(YTCategoryDaoInterface.class, YTCategoryDaoInterface_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public YTCategoryDaoInterface yTCategoryDaoInterface() {
    // Double-checked locking on the volatile field creates the DAO once per database instance even
    // under concurrent callers.
    if (_yTCategoryDaoInterface != null) {
      return _yTCategoryDaoInterface;
    } else {
      synchronized(this) {
        if(_yTCategoryDaoInterface == null) {
          _yTCategoryDaoInterface = new YTCategoryDaoInterface_Impl(this);
        }
        return _yTCategoryDaoInterface;
      }
    }
  }
}
