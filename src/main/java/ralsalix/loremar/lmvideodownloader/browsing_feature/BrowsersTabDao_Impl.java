/*
 * Room DAO for BrowserTabEntity rows, working through the shared RoomDatabase. Insert, update by
 * id and delete by id each run in their own transaction. Update and delete each reuse one prepared
 * statement, acquired before the call and released after it. Reads map cursor columns back to
 * entity setters, and the two counting queries share queryInt. Every method first asserts that it
 * is not inside a suspending transaction.
 */
package ralsalix.loremar.lmvideodownloader.browsing_feature;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

/** Written in the style of Room 2.6's generated DAO implementation. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BrowsersTabDao_Impl implements BrowsersTabDao {
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one entity and is reused by every insertTab call.
  private final EntityInsertionAdapter<BrowserTabEntity> __insertionAdapterOfBrowserTabEntity;

  // Pooled statements: acquire hands out a compiled statement, and release must follow so it can
  // be reused.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTab;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTab;

  public BrowsersTabDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrowserTabEntity = new EntityInsertionAdapter<BrowserTabEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 gets the next
        // autoincrement id while any other id is inserted as given. OR ABORT makes a duplicate id
        // fail the insert.
        return "INSERT OR ABORT INTO `BrowserTabEntity` (`web_url`,`id`,`web_favicon`,`path`,`title`,`web_title`,`real_url`,`uri`) VALUES (?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final BrowserTabEntity entity) {
        // Column and getter names cross over here: web_url takes getUrl(), and real_url (index 7)
        // takes getWebUrl(). getAllTabs reverses the same mapping.
        bindString(statement, 1, entity.getUrl());
        statement.bindLong(2, entity.getId());
        bindString(statement, 3, entity.getFavicon());
        bindString(statement, 4, entity.getPath());
        bindString(statement, 5, entity.getTitle());
        bindString(statement, 6, entity.getWebTitle());
        bindString(statement, 7, entity.getWebUrl());
        bindString(statement, 8, entity.getUri());
      }
    };
    this.__preparedStmtOfUpdateTab = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE BrowserTabEntity SET path = ?, uri = ?, web_favicon = ?, web_title = ?, real_url = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteTab = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM BrowserTabEntity WHERE id = ?";
      }
    };
  }

  // A null string is bound as SQL NULL instead of being passed to bindString.
  private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insertTab(final BrowserTabEntity browserTab) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs in a transaction that endTransaction in finally always closes; it commits
      // only if setTransactionSuccessful was reached.
      __insertionAdapterOfBrowserTabEntity.insert(browserTab);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateTab(final int itemId, final String newPath, final String uri, final String favicon, final String titleWeb, final String urlWeb) {
    __db.assertNotSuspendingTransaction();
    // Bind order follows the SET list: 1 path, 2 uri, 3 web_favicon, 4 web_title, 5 real_url, 6
    // id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTab.acquire();
    bindString(_stmt, 1, newPath);
    bindString(_stmt, 2, uri);
    bindString(_stmt, 3, favicon);
    bindString(_stmt, 4, titleWeb);
    bindString(_stmt, 5, urlWeb);
    _stmt.bindLong(6, itemId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so the shared statement goes back to the pool even if the
      // update throws.
      __preparedStmtOfUpdateTab.release(_stmt);
    }
  }

  @Override
  public int deleteTab(final int itemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTab.acquire();
    _stmt.bindLong(1, itemId);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTab.release(_stmt);
    }
  }

  @Override
  public List<BrowserTabEntity> getAllTabs() {
    // Reads every row with no filter or ordering clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BrowserTabEntity", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter; a missing column
      // throws.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_url");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFavicon = CursorUtil.getColumnIndexOrThrow(_cursor, "web_favicon");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfWebTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "web_title");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "real_url");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final List<BrowserTabEntity> _result = new ArrayList<BrowserTabEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The entity is built from web_url, and every other column goes through its setter, with
        // SQL NULL kept as null.
        final BrowserTabEntity _item = new BrowserTabEntity(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setFavicon(_cursor.isNull(_cursorIndexOfFavicon) ? null : _cursor.getString(_cursorIndexOfFavicon));
        _item.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setWebTitle(_cursor.isNull(_cursorIndexOfWebTitle) ? null : _cursor.getString(_cursorIndexOfWebTitle));
        _item.setWebUrl(_cursor.isNull(_cursorIndexOfWebUrl) ? null : _cursor.getString(_cursorIndexOfWebUrl));
        _item.setUri(_cursor.isNull(_cursorIndexOfUri) ? null : _cursor.getString(_cursorIndexOfUri));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getLastTabId() {
    // The highest id in the table; with rows of id 3 and 7 this returns 7.
    return queryInt("SELECT MAX(id) FROM BrowserTabEntity");
  }

  @Override
  public int countTabs() {
    // The number of stored tabs.
    return queryInt("SELECT COUNT(*) FROM BrowserTabEntity");
  }

  private int queryInt(final String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Returns column 0 of the first row, or 0 when the cursor has no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters.
    return Collections.emptyList();
  }
}
