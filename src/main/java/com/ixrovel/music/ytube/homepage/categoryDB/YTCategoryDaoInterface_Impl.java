/*
 * Implements the category query directly against a RoomDatabase. It borrows a pooled statement,
 * runs it through DBUtil and copies each cursor row into a new CategoryDbModel. The cursor and the
 * statement are closed and released in a finally block, so both go back even when a column lookup
 * throws.
 */
package com.ixrovel.music.ytube.homepage.categoryDB;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Written in the style of Room 2.6's generated DAO implementation. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class YTCategoryDaoInterface_Impl implements YTCategoryDaoInterface {
  private final RoomDatabase __db;

  public YTCategoryDaoInterface_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<CategoryDbModel> getCategoryList() {
    // The statement has zero bound arguments. It comes from Room's shared statement pool and must
    // be released when done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM YTCategoryTable", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. If a column is missing, this
      // throws instead of reading the wrong data.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      // The list is sized to the row count. An empty table gives an empty list, not null.
      final List<CategoryDbModel> _result = new ArrayList<CategoryDbModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryDbModel _item = new CategoryDbModel();
        _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
        // The title is checked for NULL, so a NULL cell stays a Java null.
        _item.categoryTitle = _cursor.isNull(_cursorIndexOfCategoryTitle) ? null : _cursor.getString(_cursorIndexOfCategoryTitle);
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are listed, because every column is read as a plain String or long.
    return Collections.emptyList();
  }
}
