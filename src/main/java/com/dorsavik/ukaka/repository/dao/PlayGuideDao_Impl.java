/*
 * Stores and reads PlayGuide rows in the playguide table through Room's runtime. The constructor
 * builds two statement adapters over the shared RoomDatabase. insert and update each open a
 * transaction and hand the entity to their adapter, which binds the four columns and runs the
 * statement. The transaction commits only if no exception escapes. getUserPlayRoom runs a
 * two-argument select and maps the first matching row back to a PlayGuide, or returns null when
 * none matches.
 */
package com.dorsavik.ukaka.repository.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorsavik.ukaka.repository.PlayGuide;

public final class PlayGuideDao_Impl implements PlayGuideDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlayGuide> __insertionAdapterOfPlayGuide;

  private final EntityDeletionOrUpdateAdapter<PlayGuide> __updateAdapterOfPlayGuide;

  public PlayGuideDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayGuide = new EntityInsertionAdapter<PlayGuide>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so for an integer primary key an unsaved entity
        // lets SQLite choose the key. OR REPLACE deletes any row with a clashing key before
        // inserting.
        return "INSERT OR REPLACE INTO `playguide` (`id`,`userId`,`playShow`,`playTypeId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayGuide value) {
        stmt.bindLong(1, value.id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        stmt.bindLong(3, value.playShow);
        stmt.bindLong(4, value.playTypeId);
      }
    };
    this.__updateAdapterOfPlayGuide = new EntityDeletionOrUpdateAdapter<PlayGuide>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `playguide` SET `id` = ?,`userId` = ?,`playShow` = ?,`playTypeId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayGuide value) {
        stmt.bindLong(1, value.id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        stmt.bindLong(3, value.playShow);
        stmt.bindLong(4, value.playTypeId);
        // The fifth slot repeats id for the WHERE clause, so the row rewritten is the one whose id
        // equals the entity's own id. When no such row exists, nothing changes.
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public void insert(final PlayGuide playGuide) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayGuide.insert(playGuide);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction without a prior setTransactionSuccessful rolls back, so a failed write
      // leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PlayGuide playGuide) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlayGuide.handle(playGuide);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PlayGuide getUserPlayRoom(final String userId, final int playTypeId) {
    final String _sql = "select * from playguide where userId = ? and playTypeId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null userId binds NULL, and userId = NULL is never true in SQL, so the query matches
    // nothing and the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, playTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPlayShow = CursorUtil.getColumnIndexOrThrow(_cursor, "playShow");
      final int _cursorIndexOfPlayTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "playTypeId");
      final PlayGuide _result;
      // Only the first row is read; other rows with the same userId and playTypeId are ignored.
      if(_cursor.moveToFirst()) {
        _result = new PlayGuide();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.playShow = _cursor.getInt(_cursorIndexOfPlayShow);
        _result.playTypeId = _cursor.getInt(_cursorIndexOfPlayTypeId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally keeps both from leaking
      // when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
