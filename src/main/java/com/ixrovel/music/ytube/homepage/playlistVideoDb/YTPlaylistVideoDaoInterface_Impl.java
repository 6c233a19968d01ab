/*
 * Implements the playlist video DAO with a reusable insertion adapter and a shared delete
 * statement, both built once in the constructor. Each write runs inside its own transaction on the
 * given RoomDatabase. The delete statement is returned to its pool in a finally block, even when
 * the delete fails.
 */
package com.ixrovel.music.ytube.homepage.playlistVideoDb;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/** Written in the style of Room 2.6's generated DAO implementation. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class YTPlaylistVideoDaoInterface_Impl implements YTPlaylistVideoDaoInterface {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<YTPlaylistVideoDbModel> __insertionAdapterOfYTPlaylistVideoDbModel;

  private final SharedSQLiteStatement __preparedStmtOfDeletePlaylistVideo;

  public YTPlaylistVideoDaoInterface_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYTPlaylistVideoDbModel = new EntityInsertionAdapter<YTPlaylistVideoDbModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. For example,
        // a new model whose id is still 0 gets the next free id, while a non-zero id is stored as
        // given.
        return "INSERT OR ABORT INTO `YTPlaylistVideoTable` (`id`,`playlistId`,`videoId`,`videoTitle`,`videoDescription`,`thumbnail`,`duration`,`views`,`comments`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final YTPlaylistVideoDbModel entity) {
        // Bind positions 1 to 10 follow the column order of the INSERT statement. Only the long
        // fields are bound without a null check.
        statement.bindLong(1, entity.id);
        if (entity.playlistId == null) statement.bindNull(2); else statement.bindString(2, entity.playlistId);
        if (entity.videoId == null) statement.bindNull(3); else statement.bindString(3, entity.videoId);
        if (entity.videoTitle == null) statement.bindNull(4); else statement.bindString(4, entity.videoTitle);
        if (entity.videoDescription == null) statement.bindNull(5); else statement.bindString(5, entity.videoDescription);
        if (entity.thumbnail == null) statement.bindNull(6); else statement.bindString(6, entity.thumbnail);
        if (entity.duration == null) statement.bindNull(7); else statement.bindString(7, entity.duration);
        statement.bindLong(8, entity.views);
        statement.bindLong(9, entity.comments);
        statement.bindLong(10, entity.timeStamp);
      }
    };
    this.__preparedStmtOfDeletePlaylistVideo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM YTPlaylistVideoTable WHERE playlistId = ?";
      }
    };
  }

  @Override
  public void insert(final YTPlaylistVideoDbModel video) {
    // Throws if a suspending transaction is open on this thread, since a blocking DAO call must
    // not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The assigned row id is not copied back into the model, and this method returns nothing.
      __insertionAdapterOfYTPlaylistVideoDbModel.insert(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePlaylistVideo(final String playlistId) {
    __db.assertNotSuspendingTransaction();
    // acquire reuses the compiled statement when no other caller holds it. It must be released in
    // the outer finally whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlaylistVideo.acquire();
    // A null playlistId binds NULL, and in SQL the test playlistId = NULL matches no row, so
    // nothing is deleted.
    if (playlistId == null) _stmt.bindNull(1); else _stmt.bindString(1, playlistId);
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is returned but not used. A playlist with no cached videos
        // deletes nothing and still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePlaylistVideo.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
