/*
 * Runs LyricsDao's SQL against the database passed to the constructor. insert goes through an
 * EntityInsertionAdapter inside a transaction. Both reads share the private query helper, which
 * turns each cursor row into a LyricsModal. Calls run synchronously on the caller's thread, where
 * Room's main-thread check applies unless the database allows main-thread queries.
 */
package com.ixrovel.themelibrary.lyricsdb;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Written in the style of Room 2.6's generated DAO implementation. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LyricsDao_Impl implements LyricsDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement text and binds each entity's fields into it on every
  // insert.
  private final EntityInsertionAdapter<LyricsModal> __insertionAdapterOfLyricsModal;

  public LyricsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLyricsModal = new EntityInsertionAdapter<LyricsModal>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `lyrics_table` (`id`,`lyricls`,`title`,`artist`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LyricsModal entity) {
        // id is always bound. Each string is bound as NULL when it is null, because bindString
        // does not accept null.
        statement.bindLong(1, entity.id);
        if (entity.lyricls == null) statement.bindNull(2); else statement.bindString(2, entity.lyricls);
        if (entity.title == null) statement.bindNull(3); else statement.bindString(3, entity.title);
        if (entity.artist == null) statement.bindNull(4); else statement.bindString(4, entity.artist);
      }
    };
  }

  @Override
  public void insert(final LyricsModal lyricsModal) {
    // The row is committed only if setTransactionSuccessful runs before endTransaction; if the
    // insert throws, the finally block rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLyricsModal.insert(lyricsModal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LyricsModal> getAllLyrics() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lyrics_table", 0);
    return query(_statement);
  }

  @Override
  public LyricsModal getLyrics(final long id) {
    // The single argument binds the song id. Since id is the primary key, the list has at most one
    // row; an empty list becomes null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lyrics_table WHERE id = ?", 1);
    _statement.bindLong(1, id);
    final List<LyricsModal> _result = query(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<LyricsModal> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly and not copied first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLyricls = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricls");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      // The list capacity is preset to the row count, so a result of 0 rows gives an empty list,
      // not null.
      final List<LyricsModal> _result = new ArrayList<LyricsModal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // isNull turns SQL NULL into Java null for the three text columns. id is NOT NULL, so
        // getLong needs no check.
        _result.add(new LyricsModal(_cursor.getLong(_cursorIndexOfId),
                _cursor.isNull(_cursorIndexOfLyricls) ? null : _cursor.getString(_cursorIndexOfLyricls),
                _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
                _cursor.isNull(_cursorIndexOfArtist) ? null : _cursor.getString(_cursorIndexOfArtist)));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to RoomSQLiteQuery's pool even if mapping
      // throws; the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
