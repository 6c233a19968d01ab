/*
 * Implements the playlist DAO on a RoomDatabase. A reusable insertion adapter binds a
 * PlaylistModel into an INSERT OR REPLACE, a shared statement runs the table-wide delete, and the
 * query maps cursor rows back into new PlaylistModel objects. Each write runs in its own
 * transaction, and every method first checks that it isn't inside a suspending transaction. The
 * statements are built once in the constructor, so one instance serves all calls on its database.
 */
package com.ixrovel.music.ytube.homepage.topplaylist;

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
public final class YoutubePlaylistDaoInterface_Impl implements YoutubePlaylistDaoInterface {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaylistModel> __insertionAdapterOfPlaylistModel;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public YoutubePlaylistDaoInterface_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylistModel = new EntityInsertionAdapter<PlaylistModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `youtubePlaylistTable` (`youtubePlaylistIds`,`title`,`thumbnail`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final PlaylistModel entity) {
        // The id is bound without a null check because the field is @NonNull and the column is NOT
        // NULL; title and thumbnail are nullable and get bindNull instead.
        statement.bindString(1, entity.youtubePlaylistIds);
        if (entity.title == null) statement.bindNull(2); else statement.bindString(2, entity.title);
        if (entity.thumbnail == null) statement.bindNull(3); else statement.bindString(3, entity.thumbnail);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM youtubePlaylistTable";
      }
    };
  }

  @Override
  public void addYoutubePlaylist(final PlaylistModel playlist) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlaylistModel.insert(playlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from Room's shared holder and released in the outer finally, so it
    // goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<PlaylistModel> getPlaylistDetails() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM youtubePlaylistTable", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfYoutubePlaylistIds = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubePlaylistIds");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<PlaylistModel> _result = new ArrayList<PlaylistModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlaylistModel _item = new PlaylistModel();
        _item.youtubePlaylistIds = _cursor.getString(_cursorIndexOfYoutubePlaylistIds);
        _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        _item.thumbnail = _cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query frees both whether the mapping finished or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column is a plain String, so no type converter is needed.
    return Collections.emptyList();
  }
}
