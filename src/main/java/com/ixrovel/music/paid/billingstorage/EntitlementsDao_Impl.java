/*
 * Stores entitlement rows in two tables, gold_pack_table and one_time_purchase, through Room
 * adapters that each hold one SQL statement. Each single-entity insert is a blocking call wrapped
 * in its own transaction. getGoldStatus returns LiveData that reloads the first gold row whenever
 * its table changes. The variadic insert runs the interface's default logic inside one
 * transaction, so all the given entitlements commit together.
 */
package com.ixrovel.music.paid.billingstorage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements EntitlementsDao against the RoomDatabase passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EntitlementsDao_Impl implements EntitlementsDao {
  // The shared database, used by every adapter and query here and by OneTimeInappPurchaseCallable
  // through getDatabase.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<GoldStatus> __insertionAdapterOfGoldStatus;

  public final EntityInsertionAdapter<OneTimeInappPurchase> __insertionAdapterOfOneTimeInappPurchase;

  public final EntityDeletionOrUpdateAdapter<GoldStatus> __deletionAdapterOfGoldStatus;

  public final EntityDeletionOrUpdateAdapter<OneTimeInappPurchase> __deletionAdapterOfOneTimeInappPurchase;

  public final EntityDeletionOrUpdateAdapter<GoldStatus> __updateAdapterOfGoldStatus;

  public final EntityDeletionOrUpdateAdapter<OneTimeInappPurchase> __updateAdapterOfOneTimeInappPurchase;

  // Builds insert, delete and update adapters for both entity types. Their SQL is compiled when
  // each adapter is first used.
  public EntitlementsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoldStatus = new EntityInsertionAdapter<GoldStatus>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites any existing row with the same key, so inserting again for an id
        // replaces its entitled value.
        return "INSERT OR REPLACE INTO `gold_pack_table` (`entitled`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoldStatus value) {
        final int _tmp;
        // The entitled flag is stored as 1 or 0 and read back as true for any nonzero value.
        _tmp = value.getEntitled() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getId());
      }
    };
    this.__insertionAdapterOfOneTimeInappPurchase = new EntityInsertionAdapter<OneTimeInappPurchase>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `one_time_purchase` (`entitled`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OneTimeInappPurchase value) {
        final int _tmp;
        _tmp = value.getEntitled() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getId());
      }
    };
    this.__deletionAdapterOfGoldStatus = new EntityDeletionOrUpdateAdapter<GoldStatus>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone; the entitled value of the passed object plays no part.
        return "DELETE FROM `gold_pack_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoldStatus value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfOneTimeInappPurchase = new EntityDeletionOrUpdateAdapter<OneTimeInappPurchase>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `one_time_purchase` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OneTimeInappPurchase value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGoldStatus = new EntityDeletionOrUpdateAdapter<GoldStatus>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops and rolls back the statement on a constraint conflict. The id is bound
        // both as the new value and as the match key, so it never changes.
        return "UPDATE OR ABORT `gold_pack_table` SET `entitled` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoldStatus value) {
        final int _tmp;
        _tmp = value.getEntitled() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getId());
        // Placeholder 3 is the WHERE id and placeholder 2 sets the same id, as the UPDATE
        // requires.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__updateAdapterOfOneTimeInappPurchase = new EntityDeletionOrUpdateAdapter<OneTimeInappPurchase>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `one_time_purchase` SET `entitled` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OneTimeInappPurchase value) {
        final int _tmp;
        _tmp = value.getEntitled() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getId());
      }
    };
  }

  public static RoomDatabase getDatabase(EntitlementsDao_Impl impl) {
    return impl.__db;
  }

  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void insertGoldStatus(final GoldStatus gold) {
    // Blocking insert, so it is rejected inside a suspending transaction. The transaction commits
    // only if insert returns without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGoldStatus.insert(gold);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<GoldStatus> getGoldStatus() {
    // Only one row is read. LIMIT 1 without ORDER BY lets SQLite pick which row that is.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gold_pack_table LIMIT 1", 0);
    // Re-runs call whenever gold_pack_table is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"gold_pack_table"}, false, new Callable<GoldStatus>() {
      @Override
      public GoldStatus call() {
        // Null is emitted when the table is empty.
        GoldStatus _result = null;
        final Cursor _cursor = DBUtil.query(EntitlementsDao_Impl.getDatabase(EntitlementsDao_Impl.this), _statement, false, null);
        try {
          final int _cursorIndexOfEntitled = CursorUtil.getColumnIndexOrThrow(_cursor, "entitled");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          if (_cursor.moveToFirst()) {
            final boolean _entitled = _cursor.getInt(_cursorIndexOfEntitled) != 0;
            _result = new GoldStatus(_entitled);
            // The constructor takes only entitled, so the id is set afterward from the row.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          }
        } finally {
          _cursor.close();
        }
        return _result;
      }

      @Override
      public void finalize() {
        // Releases the pooled query when the Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(Entitlement... entitlements) {
    // All entitlements passed in one call are written in one transaction. A throw from the default
    // logic rolls all of them back.
    __db.beginTransaction();
    try {
      EntitlementsDao.DefaultImpls.insert(this, entitlements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOneTimePurchase(final OneTimeInappPurchase onetime) {
    // Same blocking, single-transaction insert as insertGoldStatus, but into one_time_purchase.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOneTimeInappPurchase.insert(onetime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
