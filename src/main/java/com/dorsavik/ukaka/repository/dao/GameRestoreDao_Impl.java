/*
 * Carries out the GameRestoreDao operations on SQLite through RoomDatabase. Inserts use one
 * reusable insertion adapter and deletes use a shared prepared statement; both are built in the
 * constructor, and each runs inside its own transaction that commits only if the statement
 * finished. Reads build a one-off query, map the first cursor row column by column into a
 * GameRestore, and then release the cursor and the query.
 */
package com.dorsavik.ukaka.repository.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorsavik.ukaka.repository.GameRestore;

@SuppressWarnings("unchecked")

public final class GameRestoreDao_Impl implements GameRestoreDao {
    private final RoomDatabase __db;

    /**
     * Binds a GameRestore to the INSERT OR REPLACE statement; it is created once and reused for
     * every insert.
     */
    private final EntityInsertionAdapter<GameRestore> __insertionAdapterOfGameRestore;

    /**
     * Reused delete statement. It must be acquired before binding and released after use so the
     * next call can take it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public GameRestoreDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGameRestore = new EntityInsertionAdapter<GameRestore>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite assigns a fresh id. Because userId
                // is uniquely indexed, inserting a second row for user "a" deletes the earlier "a"
                // row first.
                return "INSERT OR REPLACE INTO `gamerestore` (`id`,`userId`,`catched`,`room`,`flow`,`isHd`,`isArgoaLive`,`machineId`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GameRestore value) {
                // Parameter positions follow the column list in the query above: 1 is id, 2 is
                // userId, and so on up to 9 for time. Reordering either side misaligns every
                // value.
                stmt.bindLong(1, value.getId());
                if(value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                // The boolean is stored as 1 or 0, and get maps any non-zero value back to true.
                stmt.bindLong(3, value.isCatched() ? 1L : 0L);
                if(value.getRoom() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRoom());
                }
                if(value.getFlow() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFlow());
                }
                stmt.bindLong(6, value.getIsHd());
                stmt.bindLong(7, value.getIsArgoaLive());
                if(value.getMachineId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMachineId());
                }
                stmt.bindLong(9, value.getTime());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from gamerestore where userId = ?";
            }
        };
    }

    @Override
    public void insert(final GameRestore gameRestore) {
        // Room rejects this blocking call when it runs inside a coroutine-suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfGameRestore.insert(gameRestore);
            // Marking success before endTransaction commits the insert. If insert throws, this
            // step is skipped and the finally block rolls the transaction back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final String userId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null userId is bound as SQL NULL, and since userId = NULL never matches, nothing is
        // deleted.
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
            // Releasing in finally hands the statement back even when the delete throws, so later
            // deletes can reuse it.
            this.__preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public GameRestore get(final String userId) {
        final String _sql = "select * from gamerestore where userId = ?";
        // Acquires a pooled query with room for one argument; the finally block returns it to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if(userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the mapping does not depend on column order; a
            // missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfCatched = CursorUtil.getColumnIndexOrThrow(_cursor, "catched");
            final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
            final int _cursorIndexOfFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "flow");
            final int _cursorIndexOfIsHd = CursorUtil.getColumnIndexOrThrow(_cursor, "isHd");
            final int _cursorIndexOfIsArgoaLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isArgoaLive");
            final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machineId");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final GameRestore _result;
            // Only the first row is read. The unique userId index means there is at most one, and
            // no match, or a null userId, yields null.
            if(_cursor.moveToFirst()) {
                _result = new GameRestore();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final boolean _tmpCatched;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCatched);
                _tmpCatched = _tmp != 0;
                _result.setCatched(_tmpCatched);
                final String _tmpRoom;
                _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
                _result.setRoom(_tmpRoom);
                final String _tmpFlow;
                _tmpFlow = _cursor.getString(_cursorIndexOfFlow);
                _result.setFlow(_tmpFlow);
                final int _tmpIsHd;
                _tmpIsHd = _cursor.getInt(_cursorIndexOfIsHd);
                _result.setIsHd(_tmpIsHd);
                final int _tmpIsArgoaLive;
                _tmpIsArgoaLive = _cursor.getInt(_cursorIndexOfIsArgoaLive);
                _result.setIsArgoaLive(_tmpIsArgoaLive);
                final String _tmpMachineId;
                _tmpMachineId = _cursor.getString(_cursorIndexOfMachineId);
                _result.setMachineId(_tmpMachineId);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor before releasing the query frees both even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
