/*
 * Reads the first row that query returns into a OneTimeInappPurchase, or null when there is no
 * row. The query and dao fields must both be set before call runs. The query is released only when
 * this object is finalized.
 */
package com.ixrovel.music.paid.billingstorage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class OneTimeInappPurchaseCallable implements Callable<OneTimeInappPurchase> {
  /**
   * The query to run; it must select entitled and id columns.
   */
  public RoomSQLiteQuery query;

  /**
   * Supplies the database the query runs against.
   */
  public EntitlementsDao_Impl dao;

  @Override
  public OneTimeInappPurchase call() {
    final RoomDatabase _db = EntitlementsDao_Impl.getDatabase(dao);
    OneTimeInappPurchase _result = null;
    final Cursor _cursor = DBUtil.query(_db, query, false, null);
    try {
      // Throws if the query's result has no entitled or id column.
      final int _cursorIndexOfEntitled = CursorUtil.getColumnIndexOrThrow(_cursor, "entitled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      if (_cursor.moveToFirst()) {
        final boolean _entitled = _cursor.getInt(_cursorIndexOfEntitled) != 0;
        _result = new OneTimeInappPurchase(_entitled);
        // The id is copied from the row after construction, since the constructor takes only
        // entitled.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      }
    } finally {
      _cursor.close();
    }
    return _result;
  }

  /**
   * Returns the pooled query once this Callable is finalized.
   */
  @Override
  public void finalize() {
    query.release();
  }

}
