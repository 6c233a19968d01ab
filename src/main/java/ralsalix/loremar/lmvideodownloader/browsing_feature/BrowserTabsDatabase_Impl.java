/*
 * Room database class for the browser tabs. It builds the SQLite open helper for schema version 4
 * with one table, BrowserTabEntity, checks that the table on disk matches the expected columns,
 * and hands out one shared BrowsersTabDao_Impl. The delegate callbacks create, drop, open or
 * validate the schema and pass each event on to any registered RoomDatabase.Callback.
 * clearAllTables empties the table off the main thread.
 */
package ralsalix.loremar.lmvideodownloader.browsing_feature;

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
public final class BrowserTabsDatabase_Impl extends BrowserTabsDatabase {
  // Volatile, so a DAO created under the lock in getBrowsersTabDao is visible to other threads on
  // the unlocked fast path.
  private volatile BrowsersTabDao _browsersTabDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(4) sets the schema version. The two hash strings passed after the delegate are what
    // RoomOpenHelper checks against the identity stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id autoincrements; every other column is nullable TEXT, matching the Column entries in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BrowserTabEntity` (`web_url` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `web_favicon` TEXT, `path` TEXT, `title` TEXT, `web_title` TEXT, `real_url` TEXT, `uri` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here equals the first hash given to RoomOpenHelper, so a newly created
        // file passes the identity check on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c41d2b7e05a8f36c1d4e7b20a9f5c83')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Called on a destructive migration; callbacks are told only after the table has been
        // dropped.
        db.execSQL("DROP TABLE IF EXISTS `BrowserTabEntity`");
        // Read into a local once, so the loop works on a single list reference.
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
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // a callback's queries go through the opened database.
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
        // Expected schema: eight columns, with only id not-null and primary-key position 1, and no
        // foreign keys or indices. TableInfo.equals compares this with what the file actually
        // holds.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(8);
        _columns.put("web_url", new TableInfo.Column("web_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("web_favicon", new TableInfo.Column("web_favicon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("web_title", new TableInfo.Column("web_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("real_url", new TableInfo.Column("real_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("BrowserTabEntity", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "BrowserTabEntity");
        // On a mismatch, false is returned with both table descriptions, so the difference can be
        // reported.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "BrowserTabEntity(ralsalix.loremar.lmvideodownloader.browsing_feature.BrowserTabEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9c41d2b7e05a8f36c1d4e7b20a9f5c83", "3f7a0c5e92b14d68a0e3c7f1b5d92e46");
    // The configured factory builds the real SQLite helper, named from the database configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only BrowserTabEntity is tracked; there are no shadow tables or views, so observers are
    // notified only for writes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BrowserTabEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, and endTransaction sits in finally so a failed delete
      // still ends it.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BrowserTabEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Afterwards a full WAL checkpoint is taken and VACUUM reclaims space. VACUUM is skipped
      // while a transaction is still open, because SQLite does not allow it inside one.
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
    // The DAO needs no type converters, so its entry maps to an empty list.
    _typeConvertersMap.put(BrowsersTabDao.class, BrowsersTabDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations below returns none either.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public BrowsersTabDao getBrowsersTabDao() {
    // Double-checked locking: the fast path returns the cached DAO, and the locked path creates it
    // at most once.
    if (_browsersTabDao != null) {
      return _browsersTabDao;
    } else {
      synchronized(this) {
        if(_browsersTabDao == null) {
          _browsersTabDao = new BrowsersTabDao_Impl(this);
        }
        return _browsersTabDao;
      }
    }
  }
}
