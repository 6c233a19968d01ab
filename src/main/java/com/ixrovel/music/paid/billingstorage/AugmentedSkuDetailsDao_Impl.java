/*
 * Reads and writes rows of the AugmentedSkuDetails table through Room. Each write runs inside a
 * database transaction. Rows are stored through an insert-or-replace adapter, and the canPurchase
 * flag is changed through a reusable UPDATE statement. The two list queries return LiveData, which
 * re-runs its query whenever the table is invalidated. The two combined operations hand their work
 * to the interface's DefaultImpls bodies and wrap them in one transaction, so that all their steps
 * commit together.
 */
package com.ixrovel.music.paid.billingstorage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AugmentedSkuDetailsDao for the RoomDatabase passed to the constructor. Every query
 * and statement below runs against that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AugmentedSkuDetailsDao_Impl implements AugmentedSkuDetailsDao {
  // The database that every query, transaction and adapter in this class uses. The LiveData
  // callables reach it through getDatabase.
  public final RoomDatabase __db;

  // Writes a whole AugmentedSkuDetails row. It binds all eight columns in the order the INSERT
  // column list names them.
  public final EntityInsertionAdapter<AugmentedSkuDetails> __insertionAdapterOfAugmentedSkuDetails;

  // Shared UPDATE statement for canPurchase. It is compiled once and reused, so each caller must
  // acquire it and release it.
  public final SharedSQLiteStatement __preparedStmtOfSetCanPurchase;

  // Builds both statement holders up front. Only their SQL is defined here; a statement is
  // compiled when it is first acquired.
  public AugmentedSkuDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAugmentedSkuDetails = new EntityInsertionAdapter<AugmentedSkuDetails>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose key conflicts with an existing row is overwritten instead
        // of making the insert fail.
        return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,`sku`,`type`,`price`,`title`,`description`,`originalJson`,`freeTrial`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AugmentedSkuDetails value) {
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers turn any
        // nonzero value back into true.
        _tmp = value.getCanPurchase() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // Each nullable string column binds SQL NULL when its getter returns null, and the bound
        // text otherwise.
        if (value.getSku() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSku());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrice());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getOriginalJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOriginalJson());
        }
        if (value.getFreeTrial() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFreeTrial());
        }
      }
    };
    // Placeholder 1 takes the new flag and placeholder 2 takes the sku that selects which rows to
    // change.
    this.__preparedStmtOfSetCanPurchase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?";
        return _query;
      }
    };
  }

  // Static accessor so the anonymous Callables can reach this instance's database.
  public static RoomDatabase getDatabase(AugmentedSkuDetailsDao_Impl impl) {
    return impl.__db;
  }

  // Returns the shared immutable empty list from Collections. Adding to it throws
  // UnsupportedOperationException.
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public LiveData<List<AugmentedSkuDetails>> getSubscriptionSkuDetails() {
    // Selects only the rows whose type is exactly 'subs'. The query has no parameters, so it is
    // acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE type = 'subs'", 0);
    // The LiveData watches AugmentedSkuDetails and re-runs call each time that table changes.
    // Passing false runs the read without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AugmentedSkuDetails"}, false, new Callable<List<AugmentedSkuDetails>>() {
      @Override
      public List<AugmentedSkuDetails> call() {
        // A new cursor is opened on every re-run. The same acquired statement is reused until
        // finalize releases it.
        final Cursor _cursor = DBUtil.query(AugmentedSkuDetailsDao_Impl.getDatabase(AugmentedSkuDetailsDao_Impl.this), _statement, false, null);
        final List<AugmentedSkuDetails> _result;
        try {
          // Column indexes are looked up by name once per run. A missing column throws here
          // instead of giving wrong data later.
          final int _cursorIndexOfCanPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
          final int _cursorIndexOfFreeTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTrial");
          // The list is sized to the row count. An empty table yields an empty list, not null.
          _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Any nonzero stored value becomes true. For example, 1 gives true and 0 gives false.
            final boolean _canPurchase = _cursor.getInt(_cursorIndexOfCanPurchase) != 0;
            final String _sku = _cursor.isNull(_cursorIndexOfSku) ? null : _cursor.getString(_cursorIndexOfSku);
            final String _type = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
            final String _price = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
            final String _title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            final String _description = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _originalJson = _cursor.isNull(_cursorIndexOfOriginalJson) ? null : _cursor.getString(_cursorIndexOfOriginalJson);
            final String _freeTrial = _cursor.isNull(_cursorIndexOfFreeTrial) ? null : _cursor.getString(_cursorIndexOfFreeTrial);
            _result.add(new AugmentedSkuDetails(_canPurchase, _sku, _type, _price, _title, _description, _originalJson, _freeTrial));
          }
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          _cursor.close();
        }
        return _result;
      }

      // The pooled query is released only when this Callable is finalized, so it stays bound for
      // the LiveData's whole life.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public SkuDetails insertOrUpdateSkuDetails(SkuDetails skuDetails) {
    // Wraps the default interface logic in one transaction. If that logic throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back all its writes.
    __db.beginTransaction();
    SkuDetails _result;
    try {
      _result = AugmentedSkuDetailsDao.DefaultImpls.insertOrUpdateSkuDetails(this, skuDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void insertOrUpdateCanPurchase(String sku, boolean canPurchase) {
    // Same transaction pattern: the default logic's reads and writes for this sku commit together
    // or not at all.
    __db.beginTransaction();
    try {
      AugmentedSkuDetailsDao.DefaultImpls.insertOrUpdateCanPurchase(this, sku, canPurchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCanPurchase(final String sku, final boolean value) {
    // Throws if called while a suspending transaction is active on this thread, where a blocking
    // write is not allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCanPurchase.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Stored as 1 for true and 0 for false, to match how the insertion adapter writes canPurchase.
    _tmp = value ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null sku binds NULL. In SQL, "sku = NULL" is never true, so no row is updated.
    if (sku == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sku);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns the number of changed rows, which is ignored here. An unknown sku simply updates
        // nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Handing the statement back in an outer finally lets it be reused even if the transaction
      // throws.
      __preparedStmtOfSetCanPurchase.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AugmentedSkuDetails>> getInappSkuDetails() {
    // Same as getSubscriptionSkuDetails, except that it matches rows whose type is 'inapp'.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE type = 'inapp'", 0);
    // Re-queried whenever AugmentedSkuDetails is invalidated, so observers see replaced or updated
    // rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AugmentedSkuDetails"}, false, new Callable<List<AugmentedSkuDetails>>() {
      @Override
      public List<AugmentedSkuDetails> call() {
        final Cursor _cursor = DBUtil.query(AugmentedSkuDetailsDao_Impl.getDatabase(AugmentedSkuDetailsDao_Impl.this), _statement, false, null);
        final List<AugmentedSkuDetails> _result;
        try {
          final int _cursorIndexOfCanPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
          final int _cursorIndexOfFreeTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTrial");
          _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final boolean _canPurchase = _cursor.getInt(_cursorIndexOfCanPurchase) != 0;
            final String _sku = _cursor.isNull(_cursorIndexOfSku) ? null : _cursor.getString(_cursorIndexOfSku);
            final String _type = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
            final String _price = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
            final String _title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            final String _description = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
            final String _originalJson = _cursor.isNull(_cursorIndexOfOriginalJson) ? null : _cursor.getString(_cursorIndexOfOriginalJson);
            final String _freeTrial = _cursor.isNull(_cursorIndexOfFreeTrial) ? null : _cursor.getString(_cursorIndexOfFreeTrial);
            _result.add(new AugmentedSkuDetails(_canPurchase, _sku, _type, _price, _title, _description, _originalJson, _freeTrial));
          }
        } finally {
          _cursor.close();
        }
        return _result;
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the LiveData's Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final AugmentedSkuDetails skuDetails) {
    // Blocking write: it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the INSERT OR REPLACE adapter, so a conflicting existing row is overwritten by
      // skuDetails.
      __insertionAdapterOfAugmentedSkuDetails.insert(skuDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AugmentedSkuDetails getSkuDetails(final String sku) {
    // One parameter, bound below to the requested sku.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE sku = ?", 1);
    if (sku == null) {
      // A null sku binds NULL, which matches no row, so the method then returns null.
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, sku);
    }
    __db.assertNotSuspendingTransaction();
    // Stays null when no row matches.
    AugmentedSkuDetails _result = null;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCanPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "canPurchase");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfFreeTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTrial");
      // Only the first matching row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final boolean _canPurchase = _cursor.getInt(_cursorIndexOfCanPurchase) != 0;
        final String _sku = _cursor.isNull(_cursorIndexOfSku) ? null : _cursor.getString(_cursorIndexOfSku);
        final String _type = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
        final String _price = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
        final String _title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        final String _description = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
        final String _originalJson = _cursor.isNull(_cursorIndexOfOriginalJson) ? null : _cursor.getString(_cursorIndexOfOriginalJson);
        final String _freeTrial = _cursor.isNull(_cursorIndexOfFreeTrial) ? null : _cursor.getString(_cursorIndexOfFreeTrial);
        _result = new AugmentedSkuDetails(_canPurchase, _sku, _type, _price, _title, _description, _originalJson, _freeTrial);
      }
    } finally {
      _cursor.close();
      // This query is one-shot, unlike the LiveData queries, so it is released right after the
      // cursor closes.
      _statement.release();
    }
    return _result;
  }
}
