/*
 * Stores, updates and reads rows of youTubeVideoHistoryTable through Android's Room library,
 * keeping favorite and recently played videos in one table. A row counts as a favorite when
 * isFavorite is 1 and as recent when recentPlayed is not 0. The constructor prepares one insertion
 * adapter and three reusable update statements, all tied to the same RoomDatabase. Each write
 * method acquires its statement, binds arguments by position, runs it inside a transaction and
 * releases it. The existence check and the two list queries build a one-shot RoomSQLiteQuery, map
 * cursor columns by name onto YTVideoDbModel fields, and close the cursor and release the query in
 * finally blocks.
 */
package com.ixrovel.music.ytube.homepage.database;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class YTVideoDaoInterface_Impl implements YTVideoDaoInterface {
  // The database that every statement and query here runs against; each write method begins and
  // ends its transaction on it.
  private final RoomDatabase __db;

  // Writes whole YTVideoDbModel rows with INSERT OR IGNORE. A row that would break a key or
  // uniqueness constraint of the table is skipped without error and does not replace the stored
  // row, so the stored favorite and recent values are kept.
  private final EntityInsertionAdapter<YTVideoDbModel> insertionAdapter;

  // Reusable statement that sets isFavorite and favTimeStamp together for the rows matching one
  // videoId.
  private final SharedSQLiteStatement updateIsFavStatement;

  // Reusable statement that overwrites recentPlayed for the rows matching one videoId.
  private final SharedSQLiteStatement updateRecentlyPlayedStatement;

  // Reusable statement that clears a row from the recent list by resetting recentPlayed to '0'
  // instead of deleting it, so the row's favorite data stays.
  private final SharedSQLiteStatement deleteFromRecentStatement;

  // Only builds the adapter and statement holders; no SQL runs until one of the methods below is
  // called.
  public YTVideoDaoInterface_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<YTVideoDbModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The fourteen placeholders are matched by position, so the column order here must stay in
        // step with the bind indexes 1 to 14 below.
        return "INSERT OR IGNORE INTO `youTubeVideoHistoryTable` (`videoId`,`videoChannelId`,`st_thumnail`,`high_res_thumnail`,`medium_res_thumnail`,`videoTitle`,`videoChannelTitle`,`videoViewCount`,`videoDuration`,`isFavorite`,`timestamp`,`recentPlayed`,`favTimeStamp`,`publishedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable String field binds SQL NULL when absent and its text otherwise, in the same
      // order as the column list.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final YTVideoDbModel value) {
        if (value.videoId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.videoId);
        }
        if (value.videoChannelId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.videoChannelId);
        }
        if (value.st_thumnail == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.st_thumnail);
        }
        if (value.high_res_thumnail == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.high_res_thumnail);
        }
        if (value.medium_res_thumnail == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.medium_res_thumnail);
        }
        if (value.videoTitle == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.videoTitle);
        }
        if (value.videoChannelTitle == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.videoChannelTitle);
        }
        if (value.videoViewCount == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.videoViewCount);
        }
        if (value.videoDuration == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.videoDuration);
        }
        final Integer _tmp;
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
        // NULL.
        _tmp = value.isFavorite == null ? null : (value.isFavorite ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        // These three values are bound as longs with no null check, unlike the fields above.
        stmt.bindLong(11, value.timestamp);
        stmt.bindLong(12, value.recentPlayed);
        stmt.bindLong(13, value.favTimeStamp);
        if (value.publishedTime == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.publishedTime);
        }
      }
    };
    this.updateIsFavStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE youTubeVideoHistoryTable SET isFavorite =?,favTimeStamp=? WHERE videoId = ?";
        return _query;
      }
    };
    this.updateRecentlyPlayedStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE youTubeVideoHistoryTable SET recentPlayed= ? WHERE videoId=?";
        return _query;
      }
    };
    this.deleteFromRecentStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE youTubeVideoHistoryTable SET recentPlayed='0' WHERE videoId=?";
        return _query;
      }
    };
  }

  // Inserts every given row inside one transaction. If any insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back all rows of this call. An empty array commits an
  // empty transaction.
  @Override
  public void insert(final YTVideoDbModel... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds isFav to placeholder 1, timeStamp to 2 and videoid to 3, matching the SQL order. A null
  // videoid binds NULL, and `videoId = NULL` is never true in SQL, so no row changes.
  @Override
  public void updateIsFav(final String videoid, final Boolean isFav, final Long timeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateIsFavStatement.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    // For example, isFav false binds 0 and isFav null binds NULL, which clears the flag.
    _tmp = isFav == null ? null : (isFav ? 1 : 0);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (timeStamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, timeStamp);
    }
    _argIndex = 3;
    if (videoid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videoid);
    }
    // The outer finally hands the statement back even when the update or the transaction throws,
    // so the shared statement can be acquired again.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      updateIsFavStatement.release(_stmt);
    }
  }

  // Sets recentPlayed for a video. getRecentVideoDetails sorts by this value in descending order
  // and leaves out rows where it is 0, so passing 0 removes the video from the recent list, as
  // deleteFromRecent does. Changes nothing if no row has that videoId.
  @Override
  public void updateRecentlyPlayed(final String videoid, final long recentPlayed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateRecentlyPlayedStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recentPlayed);
    _argIndex = 2;
    if (videoid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videoid);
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
      updateRecentlyPlayedStatement.release(_stmt);
    }
  }

  // Removes a video from the recent list by binding only its videoId to the reset statement. The
  // row and its favorite state remain in the table.
  @Override
  public void deleteFromRecent(final String videoid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteFromRecentStatement.acquire();
    int _argIndex = 1;
    if (videoid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videoid);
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
      deleteFromRecentStatement.release(_stmt);
    }
  }

  // Returns whether any row has the given videoId. count(*)!=0 yields a single 1 or 0, so two
  // matching rows give count 2, then 1, then true. A null videoid binds NULL and yields false.
  @Override
  public boolean containsVideoId(final String videoid) {
    final String _sql = "SELECT count(*)!=0 FROM youTubeVideoHistoryTable WHERE videoId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (videoid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoid);
    }
    // The check runs after binding and before the query executes, so a misuse fails before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // An aggregate query returns one row even on an empty table; the else branch only guards
      // against a cursor with no rows.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns favorite rows with the largest favTimeStamp first. The query spells the column
  // favTimestamp, which SQLite matches regardless of case. When no row matches, the result is an
  // empty list, not null.
  @Override
  public List<YTVideoDbModel> getFavVideoDetails() {
    final String _sql = "SELECT * FROM youTubeVideoHistoryTable WHERE isFavorite='1' ORDER BY favTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks a column, which keeps the mapping tied to the schema rather than to
      // SELECT * column order.
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoChannelId");
      final int _cursorIndexOfStThumnail = CursorUtil.getColumnIndexOrThrow(_cursor, "st_thumnail");
      final int _cursorIndexOfHighResThumnail = CursorUtil.getColumnIndexOrThrow(_cursor, "high_res_thumnail");
      final int _cursorIndexOfMediumResThumnail = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_res_thumnail");
      final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTitle");
      final int _cursorIndexOfVideoChannelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoChannelTitle");
      final int _cursorIndexOfVideoViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoViewCount");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRecentPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentPlayed");
      final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "favTimeStamp");
      final int _cursorIndexOfPublishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedTime");
      // The list is presized to the cursor's row count, so it is not resized while rows are added.
      final List<YTVideoDbModel> _result = new ArrayList<YTVideoDbModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final YTVideoDbModel _item;
        _item = new YTVideoDbModel();
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _item.videoId = null;
        } else {
          _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        if (_cursor.isNull(_cursorIndexOfVideoChannelId)) {
          _item.videoChannelId = null;
        } else {
          _item.videoChannelId = _cursor.getString(_cursorIndexOfVideoChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfStThumnail)) {
          _item.st_thumnail = null;
        } else {
          _item.st_thumnail = _cursor.getString(_cursorIndexOfStThumnail);
        }
        if (_cursor.isNull(_cursorIndexOfHighResThumnail)) {
          _item.high_res_thumnail = null;
        } else {
          _item.high_res_thumnail = _cursor.getString(_cursorIndexOfHighResThumnail);
        }
        if (_cursor.isNull(_cursorIndexOfMediumResThumnail)) {
          _item.medium_res_thumnail = null;
        } else {
          _item.medium_res_thumnail = _cursor.getString(_cursorIndexOfMediumResThumnail);
        }
        if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
          _item.videoTitle = null;
        } else {
          _item.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
        }
        if (_cursor.isNull(_cursorIndexOfVideoChannelTitle)) {
          _item.videoChannelTitle = null;
        } else {
          _item.videoChannelTitle = _cursor.getString(_cursorIndexOfVideoChannelTitle);
        }
        if (_cursor.isNull(_cursorIndexOfVideoViewCount)) {
          _item.videoViewCount = null;
        } else {
          _item.videoViewCount = _cursor.getString(_cursorIndexOfVideoViewCount);
        }
        if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
          _item.videoDuration = null;
        } else {
          _item.videoDuration = _cursor.getString(_cursorIndexOfVideoDuration);
        }
        // The stored integer becomes a Boolean again: NULL gives null, 0 gives false, and any
        // other value gives true (for example 1 gives true).
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        _item.isFavorite = _tmp == null ? null : _tmp != 0;
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.recentPlayed = _cursor.getLong(_cursorIndexOfRecentPlayed);
        _item.favTimeStamp = _cursor.getLong(_cursorIndexOfFavTimeStamp);
        if (_cursor.isNull(_cursorIndexOfPublishedTime)) {
          _item.publishedTime = null;
        } else {
          _item.publishedTime = _cursor.getString(_cursorIndexOfPublishedTime);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose recentPlayed is not 0, with the largest recentPlayed first. Its row mapping
  // is the same as in getFavVideoDetails, so a column added to the table must be mapped in both
  // methods and in the insert binding.
  @Override
  public List<YTVideoDbModel> getRecentVideoDetails() {
    final String _sql = "SELECT * FROM youTubeVideoHistoryTable WHERE recentPlayed!='0'ORDER BY recentPlayed DESC  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same by-name lookup as in the favorites query; a renamed column makes this throw instead
      // of silently reading the wrong field.
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoChannelId");
      final int _cursorIndexOfStThumnail = CursorUtil.getColumnIndexOrThrow(_cursor, "st_thumnail");
      final int _cursorIndexOfHighResThumnail = CursorUtil.getColumnIndexOrThrow(_cursor, "high_res_thumnail");
      final int _cursorIndexOfMediumResThumnail = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_res_thumnail");
      final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTitle");
      final int _cursorIndexOfVideoChannelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoChannelTitle");
      final int _cursorIndexOfVideoViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "videoViewCount");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRecentPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentPlayed");
      final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "favTimeStamp");
      final int _cursorIndexOfPublishedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedTime");
      final List<YTVideoDbModel> _result = new ArrayList<YTVideoDbModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final YTVideoDbModel _item;
        _item = new YTVideoDbModel();
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _item.videoId = null;
        } else {
          _item.videoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        if (_cursor.isNull(_cursorIndexOfVideoChannelId)) {
          _item.videoChannelId = null;
        } else {
          _item.videoChannelId = _cursor.getString(_cursorIndexOfVideoChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfStThumnail)) {
          _item.st_thumnail = null;
        } else {
          _item.st_thumnail = _cursor.getString(_cursorIndexOfStThumnail);
        }
        if (_cursor.isNull(_cursorIndexOfHighResThumnail)) {
          _item.high_res_thumnail = null;
        } else {
          _item.high_res_thumnail = _cursor.getString(_cursorIndexOfHighResThumnail);
        }
        if (_cursor.isNull(_cursorIndexOfMediumResThumnail)) {
          _item.medium_res_thumnail = null;
        } else {
          _item.medium_res_thumnail = _cursor.getString(_cursorIndexOfMediumResThumnail);
        }
        if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
          _item.videoTitle = null;
        } else {
          _item.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
        }
        if (_cursor.isNull(_cursorIndexOfVideoChannelTitle)) {
          _item.videoChannelTitle = null;
        } else {
          _item.videoChannelTitle = _cursor.getString(_cursorIndexOfVideoChannelTitle);
        }
        if (_cursor.isNull(_cursorIndexOfVideoViewCount)) {
          _item.videoViewCount = null;
        } else {
          _item.videoViewCount = _cursor.getString(_cursorIndexOfVideoViewCount);
        }
        if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
          _item.videoDuration = null;
        } else {
          _item.videoDuration = _cursor.getString(_cursorIndexOfVideoDuration);
        }
        // Same integer-to-Boolean conversion as the favorites mapping; NULL stays null.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        _item.isFavorite = _tmp == null ? null : _tmp != 0;
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.recentPlayed = _cursor.getLong(_cursorIndexOfRecentPlayed);
        _item.favTimeStamp = _cursor.getLong(_cursorIndexOfFavTimeStamp);
        if (_cursor.isNull(_cursorIndexOfPublishedTime)) {
          _item.publishedTime = null;
        } else {
          _item.publishedTime = _cursor.getString(_cursorIndexOfPublishedTime);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because the only non-primitive conversion, Boolean to integer
  // and back, is done inline in bind and in the cursor mapping.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
