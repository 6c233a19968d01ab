/*
 * Implements the playlist DAO on top of RoomDatabase. Inserts go through an
 * EntityInsertionAdapter, every UPDATE or DELETE goes through execute, and every read goes through
 * queryLong for a single number or queryModels for whole rows. Each call first checks it is not
 * inside a suspending transaction, and each statement or cursor it opens is released in a finally
 * block, so a failing query does not leave them held.
 */
package com.ixrovel.music.videoplaylist;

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
public final class VideoPlayllistDaoInterface_Impl implements VideoPlayllistDaoInterface {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaylistDbModel> __insertionAdapterOfPlaylistDbModel;

  public VideoPlayllistDaoInterface_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The id is written as nullif(?, 0), so a model whose id is 0 binds NULL and SQLite assigns
    // the next row id, while a non-zero id is stored as given; OR ABORT makes a clashing id fail
    // the insert with a constraint error.
    this.__insertionAdapterOfPlaylistDbModel = new EntityInsertionAdapter<PlaylistDbModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `video_playlist` (`id`,`filePath`,`fileName`,`duration`,`isFav`,`addedTime`,`favTimeStamp`,`playlistName`,`playlistImage`,`thumbnailPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final PlaylistDbModel entity) {
        // Bind positions 1 to 10 follow the column order in createQuery exactly; changing one side
        // without the other puts values in the wrong columns.
        statement.bindLong(1, entity.id);
        bindString(statement, 2, entity.filePath);
        bindString(statement, 3, entity.fileName);
        statement.bindLong(4, entity.duration);
        // Booleans are stored as 1 or 0, the form the isFav = 1 filters in the read queries test
        // for.
        statement.bindLong(5, entity.isFav ? 1 : 0);
        statement.bindLong(6, entity.addedTime);
        statement.bindLong(7, entity.favTimeStamp);
        bindString(statement, 8, entity.playlistName);
        bindString(statement, 9, entity.playlistImage);
        bindString(statement, 10, entity.thumbnailPath);
      }
    };
  }

  // Null strings are bound with bindNull; there are two overloads only because write statements
  // and read queries are different types.
  private static void bindString(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) statement.bindNull(index); else statement.bindString(index, value);
  }

  private static void bindString(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) statement.bindNull(index); else statement.bindString(index, value);
  }

  @Override
  public void insertPlaylists(final PlaylistDbModel model) {
    // The insert runs in its own transaction, committed only once setTransactionSuccessful is
    // reached, so an exception from the adapter rolls it back in endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlaylistDbModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /** Runs an UPDATE/INSERT/DELETE with the given string/long arguments. */
  private void execute(final String sql, final Object... args) {
    // Parameters bind 1-based in argument order: a Long as an integer, null as NULL, anything else
    // as its toString text, so callers must turn booleans into 1L or 0L first. A fresh
    // SharedSQLiteStatement is made per call, and its compiled statement is released even when the
    // update throws.
    __db.assertNotSuspendingTransaction();
    final SharedSQLiteStatement shared = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return sql;
      }
    };
    final SupportSQLiteStatement _stmt = shared.acquire();
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      if (arg == null) _stmt.bindNull(i + 1);
      else if (arg instanceof Long) _stmt.bindLong(i + 1, (Long) arg);
      else _stmt.bindString(i + 1, arg.toString());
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
      shared.release(_stmt);
    }
  }

  @Override
  public void insertVideo(final String path, final String playlistName) {
    // Only the row matching both path and playlist is removed; rows of the same video in other
    // playlists stay, with their favourite flag.
    execute("DELETE FROM video_playlist WHERE filePath = ? AND playlistName = ?", path, playlistName);
  }

  @Override
  public void updateIsFav(final String path, final boolean isFav, final long time) {
    // Passing the boolean itself would make execute bind it as text instead of the 1 or 0 the
    // favourite queries test.
    execute("UPDATE video_playlist SET isFav = ?, favTimeStamp = ? WHERE filePath = ?", isFav ? 1L : 0L, time, path);
  }

  @Override
  public void deletePlaylist(final String playlistName) {
    execute("DELETE FROM video_playlist WHERE playlistName = ?", playlistName);
  }

  @Override
  public void renamePlaylist(final String oldName, final String newName) {
    // newName comes first because it fills the SET placeholder, which precedes the WHERE one in
    // the SQL.
    execute("UPDATE video_playlist SET playlistName = ? WHERE playlistName = ?", newName, oldName);
  }

  private long queryLong(final String sql, final String... args) {
    // Returns column 0 of the first row, or 0 when there is no row. A null argument binds NULL,
    // and a comparison like filePath = NULL is never true in SQL, so each EXISTS check below
    // answers false for a null path or name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) bindString(_statement, i + 1, args[i]);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean playlistExists(final String path) {
    return queryLong("SELECT EXISTS(SELECT 1 FROM video_playlist WHERE filePath = ?)", path) != 0;
  }

  @Override
  public boolean isPlaylistEmpty(final String path) {
    return queryLong("SELECT EXISTS(SELECT 1 FROM video_playlist WHERE filePath = ? AND isFav = 1)", path) != 0;
  }

  @Override
  public boolean isFavorite(final String playlistName) {
    return queryLong("SELECT EXISTS(SELECT 1 FROM video_playlist WHERE playlistName = ?)", playlistName) != 0;
  }

  @Override
  public boolean isVideoInPlaylist(final String path, final String playlistName) {
    return queryLong("SELECT EXISTS(SELECT 1 FROM video_playlist WHERE filePath = ? AND playlistName = ?)", path, playlistName) != 0;
  }

  @Override
  public int getVideoCount() {
    // Counts rows, not distinct videos: one path favourited while stored under two playlists gives
    // 2.
    return (int) queryLong("SELECT COUNT(*) FROM video_playlist WHERE isFav = 1");
  }

  @Override
  public int getPlaylistVideoCount(final String playlistName) {
    return (int) queryLong("SELECT COUNT(*) FROM video_playlist WHERE playlistName = ?", playlistName);
  }

  private List<PlaylistDbModel> queryModels(final String sql, final String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) bindString(_statement, i + 1, args[i]);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, and a result missing any of
      // the ten columns throws, which is why each caller selects every column.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _filePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _fileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _duration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _isFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _addedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addedTime");
      final int _favTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "favTimeStamp");
      final int _playlistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
      final int _playlistImage = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistImage");
      final int _thumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
      final List<PlaylistDbModel> _result = new ArrayList<PlaylistDbModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlaylistDbModel _item = new PlaylistDbModel();
        _item.id = _cursor.getInt(_id);
        // Text columns are checked for NULL so the model keeps null; numeric columns are read
        // directly.
        _item.filePath = _cursor.isNull(_filePath) ? null : _cursor.getString(_filePath);
        _item.fileName = _cursor.isNull(_fileName) ? null : _cursor.getString(_fileName);
        _item.duration = _cursor.getLong(_duration);
        _item.isFav = _cursor.getInt(_isFav) != 0;
        _item.addedTime = _cursor.getLong(_addedTime);
        _item.favTimeStamp = _cursor.getLong(_favTimeStamp);
        _item.playlistName = _cursor.isNull(_playlistName) ? null : _cursor.getString(_playlistName);
        _item.playlistImage = _cursor.isNull(_playlistImage) ? null : _cursor.getString(_playlistImage);
        _item.thumbnailPath = _cursor.isNull(_thumbnailPath) ? null : _cursor.getString(_thumbnailPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlaylistDbModel> getAllPlaylists() {
    // Rows with a null or empty playlistName are left out; a playlist holding three videos yields
    // three entries.
    return queryModels("SELECT * FROM video_playlist WHERE playlistName IS NOT NULL AND playlistName != '' ORDER BY playlistName, id");
  }

  @Override
  public List<PlaylistDbModel> getFavVideoDetails() {
    return queryModels("SELECT * FROM video_playlist WHERE isFav = 1 ORDER BY favTimeStamp DESC");
  }

  @Override
  public List<PlaylistDbModel> getPlaylistVideos(final String playlistName) {
    // Rows under this name with no filePath are skipped; the most recently added come first.
    return queryModels("SELECT * FROM video_playlist WHERE playlistName = ? AND filePath IS NOT NULL ORDER BY addedTime DESC", playlistName);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is a primitive or a string, so no type converters are required.
    return Collections.emptyList();
  }
}
