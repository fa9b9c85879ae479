/*
 * Carries out the MsgTypeDao operations against the msgtype table through RoomDatabase. The
 * constructor builds a reusable insertion adapter and a shared update statement. insert and
 * setAllRead each run inside a transaction that commits only when the statement completes. get
 * maps the first matching row into a MsgType, while loadAllAsync returns LiveData that re-runs its
 * query whenever Room reports a change to the msgtype table.
 */
package com.dorsavik.ukaka.repository.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorsavik.ukaka.repository.MsgType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MsgTypeDao_Impl implements MsgTypeDao {
    private final RoomDatabase __db;

    /**
     * Binds a MsgType to INSERT OR REPLACE; it is built once and reused for every insert.
     */
    private final EntityInsertionAdapter<MsgType> __insertionAdapterOfMsgType;

    /**
     * Reused update statement. Each call acquires it, binds userId and releases it when done.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetAllRead;

    public MsgTypeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMsgType = new EntityInsertionAdapter<MsgType>(__db) {
            @Override
            public String createQuery() {
                // nullif maps an id of 0 to NULL so SQLite assigns a new id, while a non-zero id
                // replaces the row that already has that id.
                return "INSERT OR REPLACE INTO `msgtype` (`id`,`userId`,`unread`,`type`,`icon`,`content`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MsgType value) {
                // Positions follow the column list: 1 id, 2 userId, 3 unread, 4 type, 5 icon, 6
                // content, 7 time. Null strings are bound as SQL NULL.
                stmt.bindLong(1, value.getId());
                if(value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                // unread is bound as a plain integer; setAllRead later sets it to 0 for every row
                // of a user.
                stmt.bindLong(3, value.getUnread());
                if(value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getType());
                }
                if(value.getIcon() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIcon());
                }
                if(value.getContent() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContent());
                }
                // time is bound as a long, matching the getLong read in get and loadAllAsync.
                stmt.bindLong(7, value.getTime());
            }
        };
        this.__preparedStmtOfSetAllRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update msgtype set unread = 0 where userId = ?";
            }
        };
    }

    @Override
    public void insert(final MsgType msgType) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls the
            // insert back.
            this.__insertionAdapterOfMsgType.insert(msgType);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void setAllRead(final String userId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetAllRead.acquire();
        int _argIndex = 1;
        // A null userId binds SQL NULL, which no userId = ? comparison matches, so no row is
        // updated.
        if(userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally so the shared statement is returned even if the update throws.
            this.__preparedStmtOfSetAllRead.release(_stmt);
        }
    }

    @Override
    public MsgType get(final String userId, final String type) {
        final String _sql = "select * from msgtype where userId = ? and type = ?";
        // Pooled query sized for two arguments, bound in order: userId, then type.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if(userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        // As with userId, a null type matches no row and makes get return null.
        if(type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are resolved by name once, before any row is read; a missing column
            // throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final MsgType _result;
            // Only the first match is mapped; with no match the method returns null rather than an
            // empty object.
            if(_cursor.moveToFirst()) {
                _result = new MsgType();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final int _tmpUnread;
                _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
                _result.setUnread(_tmpUnread);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _result.setIcon(_tmpIcon);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both the cursor and the pooled query are freed even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<MsgType>> loadAllAsync(final String userId) {
        final String _sql = "select * from msgtype where userId = ?";
        // The query is bound once here and kept for the LiveData's lifetime, because every refresh
        // runs it again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if(userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Observes only the msgtype table, so any insert, update or delete on it triggers the
        // callable to rebuild the whole list. The false flag means the query is not run inside a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"msgtype"}, false, new Callable<List<MsgType>>() {
            @Override
            public List<MsgType> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    // The cursor's row count sizes the list up front; with no rows the LiveData
                    // gets an empty list, not null.
                    final List<MsgType> _result = new ArrayList<MsgType>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MsgType _item;
                        _item = new MsgType();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final int _tmpUnread;
                        _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
                        _item.setUnread(_tmpUnread);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final String _tmpIcon;
                        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                        _item.setIcon(_tmpIcon);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _item.setContent(_tmpContent);
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        _item.setTime(_tmpTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Each run closes its own cursor, but the query itself stays held for later
                    // refreshes.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when this callable is garbage-collected, since
                // the LiveData may re-run it at any time until then.
                _statement.release();
            }
        });
    }
}
