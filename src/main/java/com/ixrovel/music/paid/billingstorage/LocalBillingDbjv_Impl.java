/*
 * Room database implementation for LocalBillingDbjv. Four tables hold product details, two
 * single-row entitlement flags, and cached purchases keyed by purchase token. The TABLES array
 * drives dropping, clearing and change tracking, so a table listed there is covered by all three.
 * Each of the three DAOs is built lazily, once per database. Every write goes through write, which
 * binds arguments by type and runs one statement in a transaction. Reads map cursors by column
 * name, and the LiveData queries rerun whenever their source tables change.
 */
package com.ixrovel.music.paid.billingstorage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.DatabaseConfiguration;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.Purchase;
import com.kotlin.trivialdrive.billingrepo.localdb.PurchaseDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Written in the style of Room 2.6's generated database implementation, for the entities and DAOs
 * of LocalBillingDbjv as they stand (the checked-in AugmentedSkuDetailsDao_Impl and
 * EntitlementsDao_Impl belong to an older DAO version and stay out of the build). CachedPurchase
 * rows are keyed by purchase token.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalBillingDbjv_Impl extends LocalBillingDbjv {
  // The DAO fields are volatile, so a DAO built under the lock on one thread is seen whole by
  // others.
  private volatile EntitlementsDao _entitlementsDao;

  private volatile PurchaseDao _purchaseDao;

  private volatile AugmentedSkuDetailsDao _augmentedSkuDetailsDao;

  // Shared by dropAllTables, clearAllTables and the invalidation tracker; a table created in
  // createAllTables but missing here would survive a clear and never notify observers.
  private static final String[] TABLES = {"augmentedskudetails", "gold_pack_table", "purchase_table", "one_time_purchase"};

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Room compares the delegate's version 1 with the version stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // sku is the primary key, so inserting details for a known sku replaces its row; only
        // canPurchase and sku are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `augmentedskudetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, `freeTrial` TEXT, PRIMARY KEY(`sku`))");
        // gold_pack_table and one_time_purchase share one shape. Rows with the same id overwrite
        // each other under the REPLACE inserts below, and GoldStatus starts with id 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gold_pack_table` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by purchaseToken: storing the same purchase twice keeps one row, while two
        // purchases of one product, with different tokens, make two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`purchase` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, `purchaseState` INTEGER NOT NULL, `productId` TEXT NOT NULL, PRIMARY KEY(`purchaseToken`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `one_time_purchase` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash; it must match the hash passed to RoomOpenHelper below,
        // or opening the file fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c41d7a0e3b25f68a1c0d9e8f7b6a5c4')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs during a destructive migration: it drops every table in TABLES, then callbacks hear
        // of it and createAllTables rebuilds them.
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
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
        // The database is stored before the tracker starts, since the tracker reads through it.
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
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9c41d7a0e3b25f68a1c0d9e8f7b6a5c4", "4c5a6b7f8e9d0c1a86f52b3e0a7d14c9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All four tables are watched, so a write to any of them wakes the LiveData queries that named
    // it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM follow the transaction, since SQLite will not VACUUM inside one;
      // the check skips it under an outer transaction.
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
    // Every DAO maps to an empty list; PurchaseDaoImpl makes its own PurchaseTypeConverter rather
    // than using a registered one.
    _typeConvertersMap.put(EntitlementsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PurchaseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AugmentedSkuDetailsDao.class, Collections.<Class<?>>emptyList());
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
  public EntitlementsDao getEntitlementsDao() {
    // Double-checked creation: after the first call no lock is taken, and two racing threads still
    // get the same DAO.
    if (_entitlementsDao == null) {
      synchronized (this) {
        if (_entitlementsDao == null) _entitlementsDao = new EntitlementsDaoImpl(this);
      }
    }
    return _entitlementsDao;
  }

  @Override
  public PurchaseDao getPurchaseDao() {
    // Same double-checked creation as getEntitlementsDao.
    if (_purchaseDao == null) {
      synchronized (this) {
        if (_purchaseDao == null) _purchaseDao = new PurchaseDaoImpl(this);
      }
    }
    return _purchaseDao;
  }

  @Override
  public AugmentedSkuDetailsDao getAugmentedSkuDetailsDao() {
    // Same double-checked creation as getEntitlementsDao.
    if (_augmentedSkuDetailsDao == null) {
      synchronized (this) {
        if (_augmentedSkuDetailsDao == null) _augmentedSkuDetailsDao = new AugmentedSkuDetailsDaoImpl(this);
      }
    }
    return _augmentedSkuDetailsDao;
  }

  /** Runs one write statement in a transaction. */
  private static void write(RoomDatabase __db, SharedSQLiteStatement statement, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    // Arguments bind in order from index 1, so args[0] fills the first ? and callers must pass
    // values in the statement's placeholder order.
    for (int i = 0; i < args.length; i++) {
      final Object _arg = args[i];
      // null binds NULL, a Boolean binds 1 or 0, and any Number binds its longValue, so an Integer
      // 3 binds 3. Anything else binds its toString().
      if (_arg == null) _stmt.bindNull(i + 1);
      else if (_arg instanceof Boolean) _stmt.bindLong(i + 1, ((Boolean) _arg) ? 1 : 0);
      else if (_arg instanceof Number) _stmt.bindLong(i + 1, ((Number) _arg).longValue());
      else _stmt.bindString(i + 1, _arg.toString());
    }
    // The statement is released in the outer finally, so the shared instance is free again even if
    // the update or transaction throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  // Wraps fixed SQL in a SharedSQLiteStatement, which compiles it once and reuses it whenever it
  // is not already acquired.
  private static SharedSQLiteStatement statement(RoomDatabase __db, final String sql) {
    return new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return sql;
      }
    };
  }

  // Writes and reads the two entitlement tables; both inserts replace any row with the same id.
  static final class EntitlementsDaoImpl implements EntitlementsDao {
    private final RoomDatabase __db;

    private final SharedSQLiteStatement __insertOneTimePurchase;

    private final SharedSQLiteStatement __insertGoldStatus;

    EntitlementsDaoImpl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      // The column order entitled, id, state is the order in which the insert methods pass their
      // getters to write.
      this.__insertOneTimePurchase = statement(__db, "INSERT OR REPLACE INTO `one_time_purchase` (`entitled`,`id`,`state`) VALUES (?,?,?)");
      this.__insertGoldStatus = statement(__db, "INSERT OR REPLACE INTO `gold_pack_table` (`entitled`,`id`,`state`) VALUES (?,?,?)");
    }

    @Override
    public void insertOneTimePurchase(final OneTimeInappPurchase premium) {
      // write binds entitled as 1 or 0 and binds id and state as numbers.
      write(__db, __insertOneTimePurchase, premium.getEntitled(), premium.getId(), premium.getState());
    }

    @Override
    public void insertGoldStatus(final GoldStatus goldStatus) {
      write(__db, __insertGoldStatus, goldStatus.getEntitled(), goldStatus.getId(), goldStatus.getState());
    }

    /**
     * One LiveData over both entitlement tables. It reruns when either table changes, rebuilds the
     * whole list and puts one-time rows before gold rows.
     */
    @Override
    public LiveData<List<Entitlement>> getAllEntitlements() {
      return __db.getInvalidationTracker().createLiveData(new String[] {"one_time_purchase", "gold_pack_table"}, false, new Callable<List<Entitlement>>() {
        @Override
        public List<Entitlement> call() {
          final List<Entitlement> _result = new ArrayList<Entitlement>();
          final RoomSQLiteQuery _one = RoomSQLiteQuery.acquire("SELECT * FROM one_time_purchase", 0);
          final Cursor _c1 = DBUtil.query(__db, _one, false, null);
          try {
            while (_c1.moveToNext()) {
              // Columns are found by name on each row; entitled is stored as an integer, so any
              // nonzero value means entitled.
              final OneTimeInappPurchase _item = new OneTimeInappPurchase(_c1.getInt(CursorUtil.getColumnIndexOrThrow(_c1, "entitled")) != 0);
              _item.setId(_c1.getInt(CursorUtil.getColumnIndexOrThrow(_c1, "id")));
              _item.setState(_c1.getInt(CursorUtil.getColumnIndexOrThrow(_c1, "state")));
              _result.add(_item);
            }
          } finally {
            // Each cursor is closed and its query released before the next table is read, even if
            // mapping throws.
            _c1.close();
            _one.release();
          }
          final RoomSQLiteQuery _gold = RoomSQLiteQuery.acquire("SELECT * FROM gold_pack_table", 0);
          final Cursor _c2 = DBUtil.query(__db, _gold, false, null);
          try {
            while (_c2.moveToNext()) {
              final GoldStatus _item = new GoldStatus(_c2.getInt(CursorUtil.getColumnIndexOrThrow(_c2, "entitled")) != 0);
              _item.setId(_c2.getInt(CursorUtil.getColumnIndexOrThrow(_c2, "id")));
              _item.setState(_c2.getInt(CursorUtil.getColumnIndexOrThrow(_c2, "state")));
              _result.add(_item);
            }
          } finally {
            _c2.close();
            _gold.release();
          }
          return _result;
        }
      });
    }
  }

  // Caches Play purchases in purchase_table, keyed by token.
  static final class PurchaseDaoImpl implements PurchaseDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Purchase> __insertionAdapterOfPurchase;

    private final SharedSQLiteStatement __delete;

    /**
     * Turns the Purchase held by a CachedPurchase into the text stored in the purchase column.
     */
    private final PurchaseTypeConverter __purchaseTypeConverter = new PurchaseTypeConverter();

    PurchaseDaoImpl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfPurchase = new EntityInsertionAdapter<Purchase>(__db) {
        @Override
        @NonNull
        protected String createQuery() {
          return "INSERT OR REPLACE INTO `purchase_table` (`purchase`,`purchaseToken`,`purchaseState`,`productId`) VALUES (?,?,?,?)";
        }

        @Override
        protected void bind(@NonNull final SupportSQLiteStatement statement, final Purchase entity) {
          // The Purchase is wrapped in a CachedPurchase to take its token and product id;
          // purchaseState comes straight from the Purchase.
          final CachedPurchase _row = new CachedPurchase(entity);
          statement.bindString(1, __purchaseTypeConverter.serialize(_row.getPurchase()));
          statement.bindString(2, _row.getPurchaseToken());
          statement.bindLong(3, entity.getPurchaseState());
          statement.bindString(4, _row.getProductId());
        }
      };
      this.__delete = statement(__db, "DELETE FROM `purchase_table` WHERE `purchaseToken` = ?");
    }

    /**
     * Every purchase in the call is inserted in one transaction, so either all rows are written or
     * none; a repeated token replaces the stored row.
     */
    @Override
    public void insert(final Purchase... purchases) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        __insertionAdapterOfPurchase.insert(purchases);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    }

    @Override
    public void delete(final Purchase purchase) {
      // Deletes by purchase token alone; a purchase whose token is not stored changes nothing.
      write(__db, __delete, purchase.getPurchaseToken());
    }
  }

  // Product details: reads by sku, live lists, replacing inserts and the canPurchase flag.
  static final class AugmentedSkuDetailsDaoImpl implements AugmentedSkuDetailsDao {
    private final RoomDatabase __db;

    private final SharedSQLiteStatement __insert;

    private final SharedSQLiteStatement __updateCanPurchase;

    AugmentedSkuDetailsDaoImpl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      this.__insert = statement(__db, "INSERT OR REPLACE INTO `augmentedskudetails` (`canPurchase`,`sku`,`type`,`price`,`title`,`description`,`originalJson`,`freeTrial`) VALUES (?,?,?,?,?,?,?,?)");
      this.__updateCanPurchase = statement(__db, "UPDATE augmentedskudetails SET canPurchase = ? WHERE sku = ?");
    }

    /**
     * Maps rows by column name and leaves releasing the query to the caller. canPurchase reads
     * true for any nonzero value, and sku is the one text column read without a null check, being
     * NOT NULL.
     */
    private List<AugmentedSkuDetails> read(final RoomSQLiteQuery _statement) {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _canPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase");
        final int _sku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
        final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _price = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _originalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
        final int _freeTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTrial");
        final List<AugmentedSkuDetails> _result = new ArrayList<AugmentedSkuDetails>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(new AugmentedSkuDetails(_cursor.getInt(_canPurchase) != 0, _cursor.getString(_sku),
                  _cursor.isNull(_type) ? null : _cursor.getString(_type),
                  _cursor.isNull(_price) ? null : _cursor.getString(_price),
                  _cursor.isNull(_title) ? null : _cursor.getString(_title),
                  _cursor.isNull(_description) ? null : _cursor.getString(_description),
                  _cursor.isNull(_originalJson) ? null : _cursor.getString(_originalJson),
                  _cursor.isNull(_freeTrial) ? null : _cursor.getString(_freeTrial)));
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }

    /**
     * tables names what the LiveData watches; each rerun acquires a fresh query, reads all rows
     * and releases it.
     */
    private LiveData<List<AugmentedSkuDetails>> liveQuery(final String sql, final String... tables) {
      return __db.getInvalidationTracker().createLiveData(tables, false, new Callable<List<AugmentedSkuDetails>>() {
        @Override
        public List<AugmentedSkuDetails> call() {
          final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
          try {
            return read(_statement);
          } finally {
            _statement.release();
          }
        }
      });
    }

    /**
     * Runs synchronously. sku is the primary key, so at most one row matches, and null comes back
     * when none does.
     */
    @Override
    public AugmentedSkuDetails getBySku(final String sku) {
      __db.assertNotSuspendingTransaction();
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM augmentedskudetails WHERE sku = ?", 1);
      _statement.bindString(1, sku);
      try {
        final List<AugmentedSkuDetails> _rows = read(_statement);
        return _rows.isEmpty() ? null : _rows.get(0);
      } finally {
        _statement.release();
      }
    }

    @Override
    public LiveData<List<AugmentedSkuDetails>> getPurchasedSkuDetails() {
      // Both tables are watched. One sku with two stored purchases, such as two tokens for
      // premium_pack, yields two identical detail rows. read ignores the purchase_table columns in
      // SELECT *, since their names differ from the ones it looks up.
      return liveQuery("SELECT * FROM augmentedskudetails INNER JOIN purchase_table ON augmentedskudetails.sku = purchase_table.productId", "augmentedskudetails", "purchase_table");
    }

    @Override
    public LiveData<List<AugmentedSkuDetails>> getAllSkuDetails() {
      // Every stored product detail, rerun whenever augmentedskudetails changes.
      return liveQuery("SELECT * FROM augmentedskudetails", "augmentedskudetails");
    }

    @Override
    public void insert(final AugmentedSkuDetails augmentedSkuDetails) {
      // Arguments follow the column order of the insert, canPurchase first and freeTrial last; a
      // null text field binds NULL.
      write(__db, __insert, augmentedSkuDetails.getCanPurchase(), augmentedSkuDetails.getSku(), augmentedSkuDetails.getType(),
              augmentedSkuDetails.getPrice(), augmentedSkuDetails.getTitle(), augmentedSkuDetails.getDescription(),
              augmentedSkuDetails.getOriginalJson(), augmentedSkuDetails.getFreeTrial());
    }

    @Override
    public void updateCanPurchase(final String sku, final boolean canPurchase) {
      // canPurchase comes first to fill SET canPurchase = ?, then sku for the WHERE clause; an
      // unknown sku updates nothing.
      write(__db, __updateCanPurchase, canPurchase, sku);
    }
  }
}
