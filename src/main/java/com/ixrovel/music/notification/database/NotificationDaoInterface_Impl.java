/*
 * Implements NotificationDaoInterface over a RoomDatabase. Deletion and the shown-flag update each
 * run in their own transaction, through statements built once in the constructor and reused. The
 * landing-type query builds its SQL on each call, since the number of placeholders follows the
 * argument count. It then maps each cursor row to a NotificationDbModel.
 */
package com.ixrovel.music.notification.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Written in the style of Room 2.6's generated DAO implementation. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoInterface_Impl implements NotificationDaoInterface {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<NotificationDbModel> __deletionAdapterOfNotificationDbModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShow;

  public NotificationDaoInterface_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfNotificationDbModel = new EntityDeletionOrUpdateAdapter<NotificationDbModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `notification_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final NotificationDbModel entity) {
        // Only the id is bound, so deletion matches the primary key and ignores every other field
        // of the model; an id that matches no row deletes nothing.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateShow = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE notification_table SET isShow = ? WHERE landingValue = ?";
      }
    };
  }

  @Override
  public void deleteNotification(final NotificationDbModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificationDbModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateShow(final boolean isShow, final String landingValue) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls; releasing it in the outer finally frees it even
    // when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShow.acquire();
    int _argIndex = 1;
    // true binds 1 and false binds 0, the integers isShow holds.
    _stmt.bindLong(_argIndex, isShow ? 1 : 0);
    _argIndex = 2;
    if (landingValue == null) {
      // A null landingValue binds NULL, and in SQL landingValue = NULL is never true, so no row
      // changes.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, landingValue);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateShow.release(_stmt);
    }
  }

  @Override
  public List<NotificationDbModel> getNotification(final String... landingTypes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM notification_table WHERE landingType IN (");
    // One placeholder per type, so getNotification("A", "B") builds IN (?,?). A null array still
    // gets one placeholder bound to NULL, which matches nothing.
    final int _inputSize = landingTypes == null ? 1 : landingTypes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY timeStamp DESC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    if (landingTypes == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : landingTypes) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    // The query runs without a cancellation signal, and its cursor is read in place.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the loop does not depend on the column
      // order SELECT * returns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLandingType = CursorUtil.getColumnIndexOrThrow(_cursor, "landingType");
      final int _cursorIndexOfLandingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "landingValue");
      final int _cursorIndexOfBigImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bigImage");
      final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final List<NotificationDbModel> _result = new ArrayList<NotificationDbModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationDbModel _item_1 = new NotificationDbModel();
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        // title, landingType, landingValue and bigImage come back as null for SQL NULL; the NOT
        // NULL columns are read directly.
        _item_1.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item_1.setLandingType(_cursor.isNull(_cursorIndexOfLandingType) ? null : _cursor.getString(_cursorIndexOfLandingType));
        _item_1.setLandingValue(_cursor.isNull(_cursorIndexOfLandingValue) ? null : _cursor.getString(_cursorIndexOfLandingValue));
        _item_1.setBigImage(_cursor.isNull(_cursorIndexOfBigImage) ? null : _cursor.getString(_cursorIndexOfBigImage));
        // isShow is stored as an integer, and any nonzero value reads as true.
        _item_1.setShow(_cursor.getInt(_cursorIndexOfIsShow) != 0);
        _item_1.setTimeStamp(_cursor.getLong(_cursorIndexOfTimeStamp));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released to its pool even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
