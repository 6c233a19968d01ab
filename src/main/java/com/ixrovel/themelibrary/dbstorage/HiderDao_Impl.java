/*
 * Implements HiderDao over the HiderDbEntity table with Room's statement adapters and raw cursor
 * queries. The constructor builds one INSERT OR REPLACE adapter and one DELETE-by-filePathId
 * adapter, both tied to the given database. The write methods run these adapters inside a
 * transaction that is marked successful only after the adapter call returns, so a throw rolls it
 * back. The read methods acquire a pooled RoomSQLiteQuery, run it through DBUtil.query and release
 * both the cursor and the statement in finally.
 */
package com.ixrovel.themelibrary.dbstorage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Written in the style of Room 2.6's generated DAO implementation, for HiderDbEntity rows. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HiderDao_Impl implements HiderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HiderDbEntity> __insertionAdapterOfHiderDbEntity;

  private final EntityDeletionOrUpdateAdapter<HiderDbEntity> __deletionAdapterOfHiderDbEntity;

  public HiderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHiderDbEntity = new EntityInsertionAdapter<HiderDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Replace means a row whose filePathId already exists is overwritten, not rejected;
        // inserting id 5 twice keeps only the second pair of paths.
        return "INSERT OR REPLACE INTO `HiderDbEntity` (`filePathId`,`oldFilePath`,`newFilePath`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final HiderDbEntity value) {
        // Placeholders are 1-based in the column order of the query; null paths must go through
        // bindNull rather than bindString.
        stmt.bindLong(1, value.getFilePathId());
        if (value.getOldPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOldPath());
        }
        if (value.getNewFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNewFilePath());
        }
      }
    };
    this.__deletionAdapterOfHiderDbEntity = new EntityDeletionOrUpdateAdapter<HiderDbEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletion matches on the primary key alone, so the entity's path fields play no part in
        // which row is removed.
        return "DELETE FROM `HiderDbEntity` WHERE `filePathId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final HiderDbEntity value) {
        stmt.bindLong(1, value.getFilePathId());
      }
    };
  }

  @Override
  public void insertHider(final HiderDbEntity entity) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHiderDbEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertHider(final List<HiderDbEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if one insert throws, none of the rows
      // are kept.
      __insertionAdapterOfHiderDbEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HiderDbEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for this entity's filePathId; if no row has that id, nothing is
      // deleted.
      __deletionAdapterOfHiderDbEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HiderDbEntity> getItemForPath(final String path) {
    final String _sql = "SELECT * FROM HiderDbEntity WHERE newFilePath = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, and since NULL = NULL is not true in SQL, the query then returns an
    // empty list.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfFilePathId = CursorUtil.getColumnIndexOrThrow(_cursor, "filePathId");
      final int _cursorIndexOfOldFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFilePath");
      final int _cursorIndexOfNewFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "newFilePath");
      final List<HiderDbEntity> _result = new ArrayList<HiderDbEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpFilePathId = _cursor.getLong(_cursorIndexOfFilePathId);
        final String _tmpOldFilePath = _cursor.isNull(_cursorIndexOfOldFilePath) ? null : _cursor.getString(_cursorIndexOfOldFilePath);
        final String _tmpNewFilePath = _cursor.isNull(_cursorIndexOfNewFilePath) ? null : _cursor.getString(_cursorIndexOfNewFilePath);
        _result.add(new HiderDbEntity(_tmpFilePathId, _tmpOldFilePath, _tmpNewFilePath));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUserCount() {
    final String _sql = "SELECT COUNT(*) FROM HiderDbEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields a single row; the 0 fallback only covers a cursor with no rows.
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
    // No type converters are needed, because every column maps to a long or a String.
    return Collections.emptyList();
  }
}
