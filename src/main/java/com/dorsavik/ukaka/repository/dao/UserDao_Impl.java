/*
 * Implements UserDao against the user table with Room's runtime helpers. insert runs the insertion
 * adapter inside a transaction that commits only on success. get maps the first row for a userId
 * back to a User, and hasUser returns the matching row count. The three boolean fields are stored
 * as integer columns: they are written as 1 or 0 and read back as true for any nonzero value.
 */
package com.dorsavik.ukaka.repository.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorsavik.ukaka.repository.User;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE resolves a clash on a unique or primary key column by deleting the old row
        // first, so the insert does not fail.
        return "INSERT OR REPLACE INTO `user` (`userId`,`evalDialogShown`,`swipeMsgTip`,`submitOrderTip`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final int _tmp;
        // Each flag becomes 1 or 0; for example, evalDialogShown true binds 1.
        _tmp = value.evalDialogShown ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.swipeMsgTip ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.submitOrderTip ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
      }
    };
  }

  @Override
  public void insert(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User get(final String userId) {
    final String _sql = "select * from user where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, which never equals anything in SQL, so get then returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEvalDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "evalDialogShown");
      final int _cursorIndexOfSwipeMsgTip = CursorUtil.getColumnIndexOrThrow(_cursor, "swipeMsgTip");
      final int _cursorIndexOfSubmitOrderTip = CursorUtil.getColumnIndexOrThrow(_cursor, "submitOrderTip");
      final User _result;
      if(_cursor.moveToFirst()) {
        _result = new User();
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEvalDialogShown);
        // Any nonzero stored value reads as true, so a column holding 2 still yields true; only 0
        // yields false.
        _result.evalDialogShown = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSwipeMsgTip);
        _result.swipeMsgTip = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSubmitOrderTip);
        _result.submitOrderTip = _tmp_2 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Releasing returns the statement to Room's pool, and finally ensures this happens even when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int hasUser(final String userId) {
    // count(userId) skips NULLs and counts duplicates. The result is 0 for an unknown or null id,
    // and it can exceed 1 if the column is not unique.
    final String _sql = "select count(userId) from user where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query yields one row, so the 0 fallback only covers an empty cursor.
      if(_cursor.moveToFirst()) {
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
}
