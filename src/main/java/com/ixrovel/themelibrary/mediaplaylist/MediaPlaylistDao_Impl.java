/*
 * Implements MediaPlaylistDao on top of a RoomDatabase, keeping one insert adapter, one update
 * adapter and four reusable delete or rename statements, all built once in the constructor and
 * bound to the same database. Single-statement writes follow a fixed order: bind the arguments,
 * open a transaction, execute, mark it successful, end it, then release the shared statement.
 * Reads bind a pooled RoomSQLiteQuery, run it through DBUtil.query, map each cursor row into a
 * MediaPlaylistDbModel or a scalar, and close the cursor and release the query in finally. Because
 * a null argument is bound as SQL NULL and compared with =, it matches no row.
 */
package com.ixrovel.themelibrary.mediaplaylist;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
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

public final class MediaPlaylistDao_Impl implements MediaPlaylistDao {
  /**
   * Owns every transaction and query issued here; each public method checks it first with
   * assertNotSuspendingTransaction before touching it.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insertAll and insertEntries, so both varargs and list inserts bind columns in the
   * same order.
   */
  private final EntityInsertionAdapter<MediaPlaylistDbModel> __insertionAdapterOfMediaPlaylistDbModel;

  /**
   * Used only by updateAll; it rewrites every column of a row found by its current id.
   */
  private final EntityDeletionOrUpdateAdapter<MediaPlaylistDbModel> __updateAdapterOfMediaPlaylistDbModel;

  /**
   * SharedSQLiteStatement compiles its SQL once and hands the same statement out through acquire,
   * so each user must release it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSongFromPlaylist;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSongId;

  private final SharedSQLiteStatement __preparedStmtOfDeletePlaylist;

  private final SharedSQLiteStatement __preparedStmtOfRenamePlaylist;

  public MediaPlaylistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaPlaylistDbModel = new EntityInsertionAdapter<MediaPlaylistDbModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `mp3PlaylistTable` (`id`,`playlistName`,`songId`,`artistName`,`path`,`playlistThumbnail`,`albumId`,`trackName`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaPlaylistDbModel value) {
        // Indexes 1 to 9 follow the column list in createQuery, so adding a field means changing
        // both the SQL and this binding order together.
        stmt.bindLong(1, value.id);
        if (value.playlistName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.playlistName);
        }
        stmt.bindLong(3, value.songId);
        if (value.artistName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.artistName);
        }
        if (value.path == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.path);
        }
        if (value.playlistThumbnail == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.playlistThumbnail);
        }
        stmt.bindLong(7, value.albumId);
        if (value.trackName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.trackName);
        }
        stmt.bindLong(9, value.timeStamp);
      }
    };
    this.__updateAdapterOfMediaPlaylistDbModel = new EntityDeletionOrUpdateAdapter<MediaPlaylistDbModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation on any row fail the statement, and through the
        // surrounding transaction in updateAll the whole batch is rolled back.
        return "UPDATE OR ABORT `mp3PlaylistTable` SET `id` = ?,`playlistName` = ?,`songId` = ?,`artistName` = ?,`path` = ?,`playlistThumbnail` = ?,`albumId` = ?,`trackName` = ?,`timeStamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaPlaylistDbModel value) {
        stmt.bindLong(1, value.id);
        if (value.playlistName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.playlistName);
        }
        stmt.bindLong(3, value.songId);
        if (value.artistName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.artistName);
        }
        if (value.path == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.path);
        }
        if (value.playlistThumbnail == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.playlistThumbnail);
        }
        stmt.bindLong(7, value.albumId);
        if (value.trackName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.trackName);
        }
        stmt.bindLong(9, value.timeStamp);
        // The tenth placeholder is the WHERE clause, so the row is located by the same id written
        // in the first placeholder, leaving id itself unchanged.
        stmt.bindLong(10, value.id);
      }
    };
    this.__preparedStmtOfDeleteSongFromPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mp3PlaylistTable WHERE playlistName = ? AND songId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSongId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mp3PlaylistTable WHERE  songId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mp3PlaylistTable WHERE  playlistName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRenamePlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  mp3PlaylistTable  SET playlistName =? WHERE playlistName =?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every stored field is a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void renamePlaylist(String oldName, String newName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRenamePlaylist.acquire();
    int _argIndex = 1;
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    if (oldName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldName);
    }
    // The outer finally releases the shared statement even when execution throws, so the next
    // rename can acquire it again.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRenamePlaylist.release(_stmt);
    }
  }

  @Override
  public void insertAll(MediaPlaylistDbModel... playlists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in inside one transaction, so a failure other than an ignored conflict leaves
      // none of them written.
      __insertionAdapterOfMediaPlaylistDbModel.insert(playlists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MediaPlaylistDbModel> getUnlinkedEntries() {
    // Selects rows whose songId equals zero, newest first; rows are mapped the same way as in
    // getSongsByPlaylist.
    final String _sql = "SELECT *  FROM mp3PlaylistTable WHERE songId = '0'ORDER BY timeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as-is rather than a copied window, and null means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the mapping does not
      // depend on the table's column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
      final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artistName");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPlaylistThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistThumbnail");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfTrackName = CursorUtil.getColumnIndexOrThrow(_cursor, "trackName");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final List<MediaPlaylistDbModel> _result = new ArrayList<MediaPlaylistDbModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MediaPlaylistDbModel _item;
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        final long _tmpSongId;
        _tmpSongId = _cursor.getLong(_cursorIndexOfSongId);
        // Rows are built through the name and songId constructor, which sets no timestamp, and
        // every other field is then copied from the cursor, so the stored timeStamp is kept rather
        // than replaced by the current time.
        _item = new MediaPlaylistDbModel(_tmpPlaylistName,_tmpSongId);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfArtistName)) {
          _item.artistName = null;
        } else {
          _item.artistName = _cursor.getString(_cursorIndexOfArtistName);
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfPlaylistThumbnail)) {
          _item.playlistThumbnail = null;
        } else {
          _item.playlistThumbnail = _cursor.getString(_cursorIndexOfPlaylistThumbnail);
        }
        _item.albumId = _cursor.getLong(_cursorIndexOfAlbumId);
        if (_cursor.isNull(_cursorIndexOfTrackName)) {
          _item.trackName = null;
        } else {
          _item.trackName = _cursor.getString(_cursorIndexOfTrackName);
        }
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the RoomSQLiteQuery to Room's pool for reuse, so it must come after the
      // cursor is finished with.
      _statement.release();
    }
  }

  @Override
  public boolean containsSong(String playlistName, long songId) {
    final String _sql = "SELECT count(*)!=0 FROM mp3PlaylistTable WHERE playlistName = ?  AND songId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (playlistName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, songId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // An aggregate query yields one row even on an empty table, but a missing row is still read
      // as false.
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

  @Override
  public int updateAll(ArrayList<MediaPlaylistDbModel> playlists) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfMediaPlaylistDbModel.handleMultiple(playlists);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySongId(long songId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSongId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, songId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSongId.release(_stmt);
    }
  }

  @Override
  public List<MediaPlaylistDbModel> getSongsByPlaylist(String playlistName) {
    final String _sql = "SELECT * FROM mp3PlaylistTable WHERE playlistName = ?  ORDER BY timeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playlistName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
      final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artistName");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfPlaylistThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistThumbnail");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfTrackName = CursorUtil.getColumnIndexOrThrow(_cursor, "trackName");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      // Capacity is sized from the cursor count, so the list never grows while rows are read.
      final List<MediaPlaylistDbModel> _result = new ArrayList<MediaPlaylistDbModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MediaPlaylistDbModel _item;
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        final long _tmpSongId;
        _tmpSongId = _cursor.getLong(_cursorIndexOfSongId);
        _item = new MediaPlaylistDbModel(_tmpPlaylistName,_tmpSongId);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfArtistName)) {
          _item.artistName = null;
        } else {
          _item.artistName = _cursor.getString(_cursorIndexOfArtistName);
        }
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfPlaylistThumbnail)) {
          _item.playlistThumbnail = null;
        } else {
          _item.playlistThumbnail = _cursor.getString(_cursorIndexOfPlaylistThumbnail);
        }
        _item.albumId = _cursor.getLong(_cursorIndexOfAlbumId);
        if (_cursor.isNull(_cursorIndexOfTrackName)) {
          _item.trackName = null;
        } else {
          _item.trackName = _cursor.getString(_cursorIndexOfTrackName);
        }
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertEntries(ArrayList<MediaPlaylistDbModel> playlists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaPlaylistDbModel.insert(playlists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countSongsInPlaylist(String playlistName) {
    final String _sql = "SELECT COUNT(*) FROM mp3PlaylistTable WHERE  playlistName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playlistName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  @Override
  public void deleteSongsFromPlaylist(String playlistName, List<Long> songIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM mp3PlaylistTable WHERE playlistName =");
    _stringBuilder.append("?");
    _stringBuilder.append("  AND songId  in (");
    // A null list still gets one placeholder, bound to NULL below, so the statement stays valid
    // and deletes nothing.
    final int _inputSize = songIds == null ? 1 : songIds.size();
    // For example, with songIds [5, 9] the SQL ends in "in (?,?)", the name binds at index 1 and
    // the ids at indexes 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (playlistName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlistName);
    }
    _argIndex = 2;
    if (songIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // _argIndex advances once per element, including null elements, so the bind positions stay
      // in step with the placeholders.
      for (Long _item : songIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getPlaylistNames() {
    final String _sql = "SELECT DISTINCT playlistName FROM mp3PlaylistTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteSongFromPlaylist(String playlistName, long songId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSongFromPlaylist.acquire();
    int _argIndex = 1;
    if (playlistName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlistName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, songId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSongFromPlaylist.release(_stmt);
    }
  }

  @Override
  public void deletePlaylist(String playlistName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlaylist.acquire();
    int _argIndex = 1;
    if (playlistName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlistName);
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
      __preparedStmtOfDeletePlaylist.release(_stmt);
    }
  }
}
