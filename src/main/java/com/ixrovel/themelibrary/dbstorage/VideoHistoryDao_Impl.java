/*
 * Implements VideoHistoryDao on a RoomDatabase, storing, deleting and reading play-history rows of
 * the VideoHistoryDatabaseEntity table. The constructor builds one insertion adapter and two
 * reusable delete statements tied to that database. Each write method runs its statement inside a
 * transaction that is marked successful only after the statement finishes, so a thrown error rolls
 * it back. The two read methods acquire a pooled query, run it on the calling thread, map the
 * cursor, and close the cursor and release the query in finally. Every method first asserts that
 * no suspending transaction is active.
 */
package com.ixrovel.themelibrary.dbstorage;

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
public final class VideoHistoryDao_Impl implements VideoHistoryDao {
  // The database that every statement below is compiled against and every transaction is opened
  // on.
  private final RoomDatabase __db;
  // Turns one entity into an INSERT OR REPLACE row; it is created once and shared by both
  // insertOrReplace overloads.
  private final EntityInsertionAdapter<VideoHistoryDatabaseEntity> __insertionAdapterOfVideoHistoryDatabaseEntity;

  // Compiled once and handed out through acquire/release, so repeated calls reuse the same
  // prepared statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeletePath;

  public VideoHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoHistoryDatabaseEntity = new EntityInsertionAdapter<VideoHistoryDatabaseEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that clashes on a primary or unique key is deleted and the new
        // one inserted, so writing such a row replaces it instead of failing. This column list
        // sets the placeholder order that bind follows.
        return "INSERT OR REPLACE INTO `VideoHistoryDatabaseEntity` (`filePath`,`rowId`,`folderPath`,`folderName`,`fileName`,`createdTime`,`playingTime`,`isDirectory`,`isYoutubeVideo`,`isNonYoutubeOnline`,`lastPlayedDuration`,`newTag`,`resolution`,`videoSize`,`videoDuration`,`recentTag`,`timeStamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final VideoHistoryDatabaseEntity value) {
        // Positions 1..17 follow the column list in createQuery; reordering one side without the
        // other stores values in the wrong columns. Nullable String and Long fields bind NULL, and
        // primitives are bound directly.
        if (value.getFilePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFilePath());
        }
        stmt.bindLong(2, value.getRowId());
        if (value.getFolderPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFolderPath());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFolderName());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        stmt.bindLong(6, value.getCreatedTime());
        stmt.bindLong(7, value.getPlayingTime());
        final int _tmp;
        // Booleans are stored as 1 or 0, and getAllHistory turns them back with != 0.
        _tmp = value.isDirectory() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isYoutubeVideo() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isNonYoutubeOnline() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getLastPlayedDuration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLastPlayedDuration());
        }
        if (value.getNewTag() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNewTag());
        }
        if (value.getResolution() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getResolution());
        }
        if (value.getVideoSize() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getVideoSize());
        }
        if (value.getVideoDuration() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getVideoDuration());
        }
        if (value.getRecentTag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRecentTag());
        }
        stmt.bindLong(17, value.getTimeStamp());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM VideoHistoryDatabaseEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM VideoHistoryDatabaseEntity where filePath=?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final VideoHistoryDatabaseEntity file) {
    // Throws if this blocking call is made while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the insert back.
      __insertionAdapterOfVideoHistoryDatabaseEntity.insert(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final List<VideoHistoryDatabaseEntity> files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so a failure on any element rolls back the whole list; an
      // empty list commits nothing.
      __insertionAdapterOfVideoHistoryDatabaseEntity.insert(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the shared slot even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row, because the statement has no WHERE clause; an empty table just
        // reports 0 affected rows.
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
  public void deletePath(final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePath.acquire();
    // A null path binds NULL, and in SQL filePath = NULL is never true, so no row is deleted, not
    // even rows whose filePath is NULL.
    if (path == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, path);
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
      __preparedStmtOfDeletePath.release(_stmt);
    }
  }

  @Override
  public List<VideoHistoryDatabaseEntity> getAllHistory() {
    // Rows come newest first by timeStamp; rows with equal timeStamp come back in no guaranteed
    // order.
    final String _sql = "SELECT * FROM VideoHistoryDatabaseEntity order by timeStamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory, and null means no cancellation signal;
    // the rows are read on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column.
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfPlayingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playingTime");
      final int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
      final int _cursorIndexOfIsYoutubeVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isYoutubeVideo");
      final int _cursorIndexOfIsNonYoutubeOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonYoutubeOnline");
      final int _cursorIndexOfLastPlayedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayedDuration");
      final int _cursorIndexOfNewTag = CursorUtil.getColumnIndexOrThrow(_cursor, "newTag");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfRecentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "recentTag");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      // Sized to the row count, so the list does not grow during the loop.
      final List<VideoHistoryDatabaseEntity> _result = new ArrayList<VideoHistoryDatabaseEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoHistoryDatabaseEntity _item;
        final String _tmpFilePath;
        // Each nullable column is checked with isNull, so a NULL becomes Java null; rowId, the two
        // time columns and timeStamp are read as primitive long without this check.
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final long _tmpRowId;
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        final String _tmpFolderPath;
        if (_cursor.isNull(_cursorIndexOfFolderPath)) {
          _tmpFolderPath = null;
        } else {
          _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        final long _tmpPlayingTime;
        _tmpPlayingTime = _cursor.getLong(_cursorIndexOfPlayingTime);
        final boolean _tmpIsDirectory;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDirectory);
        // Any nonzero integer counts as true, which matches the 1 written by bind.
        _tmpIsDirectory = _tmp != 0;
        final boolean _tmpIsYoutubeVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsYoutubeVideo);
        _tmpIsYoutubeVideo = _tmp_1 != 0;
        final boolean _tmpIsNonYoutubeOnline;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNonYoutubeOnline);
        _tmpIsNonYoutubeOnline = _tmp_2 != 0;
        final Long _tmpLastPlayedDuration;
        if (_cursor.isNull(_cursorIndexOfLastPlayedDuration)) {
          _tmpLastPlayedDuration = null;
        } else {
          _tmpLastPlayedDuration = _cursor.getLong(_cursorIndexOfLastPlayedDuration);
        }
        final String _tmpNewTag;
        if (_cursor.isNull(_cursorIndexOfNewTag)) {
          _tmpNewTag = null;
        } else {
          _tmpNewTag = _cursor.getString(_cursorIndexOfNewTag);
        }
        final String _tmpResolution;
        if (_cursor.isNull(_cursorIndexOfResolution)) {
          _tmpResolution = null;
        } else {
          _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        }
        final Long _tmpVideoSize;
        if (_cursor.isNull(_cursorIndexOfVideoSize)) {
          _tmpVideoSize = null;
        } else {
          _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
        }
        final Long _tmpVideoDuration;
        if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
          _tmpVideoDuration = null;
        } else {
          _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
        }
        final String _tmpRecentTag;
        if (_cursor.isNull(_cursorIndexOfRecentTag)) {
          _tmpRecentTag = null;
        } else {
          _tmpRecentTag = _cursor.getString(_cursorIndexOfRecentTag);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        // The argument order must match the entity constructor; all 17 values read above are
        // passed.
        _item = new VideoHistoryDatabaseEntity(_tmpFilePath,_tmpRowId,_tmpFolderPath,_tmpFolderName,_tmpFileName,_tmpCreatedTime,_tmpPlayingTime,_tmpIsDirectory,_tmpIsYoutubeVideo,_tmpIsNonYoutubeOnline,_tmpLastPlayedDuration,_tmpNewTag,_tmpResolution,_tmpVideoSize,_tmpVideoDuration,_tmpRecentTag,_tmpTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws, so neither is
      // leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUserCount() {
    final String _sql = "SELECT COUNT(*) FROM VideoHistoryDatabaseEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even for an empty table, with the value 0; the else branch covers
      // a cursor that has no row at all.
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
    // Empty because every field maps directly to a SQLite type (String, long, boolean, Long), so
    // no type converter is needed.
    return Collections.emptyList();
  }
}
