/*
 * Stores and loads AdFilter rows through three operations: a batch insert, a delete of every row,
 * and a read of every row. Both writes run inside their own transaction on the shared __db, while
 * the read goes straight through a cursor. Fields that hold lists of strings become JSON text
 * through Converters on the way in and are parsed back on the way out, and booleans are stored as
 * the integers 1 and 0. The column order in the insert query must match bind slots 1 to 9 and the
 * column names that getAll reads back.
 */
package ralsalix.loremar.lmvideodownloader.browsing_feature.adblock;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdFilterDao_Impl implements AdFilterDao {
  /**
   * Database handle shared by the insert adapter, the delete statement and both queries; each DAO
   * method first checks on it that no suspending transaction is open.
   */
  public final RoomDatabase __db;

  /**
   * Builds the insert statement once and binds each AdFilter into it; only insertAll uses it.
   */
  public final EntityInsertionAdapter<AdFilter> __insertionAdapterOfAdFilter;

  /**
   * Reusable DELETE statement; deleteAll must release it after each acquire so that later calls
   * can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdFilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdFilter = new EntityInsertionAdapter<AdFilter>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so an entity that still has the default key stores
        // NULL and the key is left to the column's own rules, while a uid of 7 is written as 7; OR
        // ABORT makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `AdFilter` (`uid`,`filter_str`,`starts_with`,`start_with_domain`,`contains`,`ends_with_last`,`is_exception`,`domains`,`excluded_domains`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdFilter value) {
        // Slot numbers follow the column list in createQuery, and a null string is bound as SQL
        // NULL instead of as text.
        stmt.bindLong(1, value.uid);
        if (value.filterStr == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.filterStr);
        }
        if (value.startsWith == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.startsWith);
        }
        if (value.startWithDomain == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.startWithDomain);
        }
        // The three list fields are written as JSON text, so getAll must parse them back with the
        // matching fromJson call.
        final String _tmp = Converters.toJson(value.contains);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Booleans are stored as integers, with true as 1 and false as 0; getAll reads any nonzero
        // value as true.
        final int _tmp_1 = value.endsWithLast ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.isException ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final String _tmp_3 = Converters.toJson(value.domains);
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = Converters.toJson(value.excludedDomains);
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM adfilter";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so this DAO declares no extra converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<AdFilter> adFilters) {
    // All rows go into one transaction. If any insert throws, for example an ABORT on a
    // conflicting uid, setTransactionSuccessful is skipped and endTransaction rolls the batch
    // back, so a list of five rows with one bad row stores none of them.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdFilter.insert(adFilters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The outer finally returns the statement to the shared pool even when the delete or the
    // transaction fails.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AdFilter> getAll() {
    final String _sql = "SELECT * FROM adfilter";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so the read does not depend on
      // the column order of SELECT *; a missing column throws before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFilterStr = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_str");
      final int _cursorIndexOfStartsWith = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_with");
      final int _cursorIndexOfStartWithDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "start_with_domain");
      final int _cursorIndexOfContains = CursorUtil.getColumnIndexOrThrow(_cursor, "contains");
      final int _cursorIndexOfEndsWithLast = CursorUtil.getColumnIndexOrThrow(_cursor, "ends_with_last");
      final int _cursorIndexOfIsException = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exception");
      final int _cursorIndexOfDomains = CursorUtil.getColumnIndexOrThrow(_cursor, "domains");
      final int _cursorIndexOfExcludedDomains = CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_domains");
      // The list is sized to the row count up front, and an empty table gives an empty list rather
      // than null.
      final List<AdFilter> _result = new ArrayList<AdFilter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdFilter _item;
        _item = new AdFilter();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.uid = _tmpUid;
        final String _tmpFilterStr;
        if (_cursor.isNull(_cursorIndexOfFilterStr)) {
          _tmpFilterStr = null;
        } else {
          _tmpFilterStr = _cursor.getString(_cursorIndexOfFilterStr);
        }
        _item.filterStr = _tmpFilterStr;
        final String _tmpStartsWith;
        if (_cursor.isNull(_cursorIndexOfStartsWith)) {
          _tmpStartsWith = null;
        } else {
          _tmpStartsWith = _cursor.getString(_cursorIndexOfStartsWith);
        }
        _item.startsWith = _tmpStartsWith;
        final String _tmpStartWithDomain;
        if (_cursor.isNull(_cursorIndexOfStartWithDomain)) {
          _tmpStartWithDomain = null;
        } else {
          _tmpStartWithDomain = _cursor.getString(_cursorIndexOfStartWithDomain);
        }
        _item.startWithDomain = _tmpStartWithDomain;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfContains)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfContains);
        }
        // A NULL column reaches fromJson as a null string; any other value is parsed from JSON
        // array text back into a List.
        _item.contains = Converters.fromJson(_tmp);
        final boolean _tmpEndsWithLast;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEndsWithLast);
        _tmpEndsWithLast = _tmp_1 != 0;
        _item.endsWithLast = _tmpEndsWithLast;
        final boolean _tmpIsException;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsException);
        _tmpIsException = _tmp_2 != 0;
        _item.isException = _tmpIsException;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDomains)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDomains);
        }
        _item.domains = Converters.fromJson(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfExcludedDomains)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfExcludedDomains);
        }
        _item.excludedDomains = Converters.fromJson(_tmp_4);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when a read or a
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }
}
