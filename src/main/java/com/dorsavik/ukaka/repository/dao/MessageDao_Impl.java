/*
 * Stores and reads chat `Message` rows in a Room database, implementing the `MessageDao` interface
 * over one shared `RoomDatabase`. Writes (insert, mark-all-read, mark-clicked) go through
 * pre-built statements that are bound, run inside a transaction and then released so they can be
 * reused. One-shot reads (`find`) bind their arguments, run a cursor query and copy every column
 * into new `Message` objects. Observable reads (`load`, `loadAsync`) wrap the same cursor mapping
 * in a `Callable` that Room re-runs whenever the `message` table changes, and release their query
 * object only when that callable is finalized.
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

import com.dorsavik.ukaka.bean.im.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method runs blocking database work on the calling thread; the `LiveData` methods defer
 * their query until the returned `LiveData` is observed. All access goes through the single `__db`
 * passed to the constructor.
 */
public final class MessageDao_Impl implements MessageDao {
  /**
   * Database shared by every statement and query here; it supplies transactions and the
   * invalidation tracker that drives the `LiveData` results.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement for one `Message`. The 25 placeholders in its SQL must
   * stay in the same order as the bind indexes used in `bind`.
   */
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  /**
   * Reusable statement for `setAllRead`; it holds one placeholder, the recipient prefix.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAllRead;

  /**
   * Reusable statement for `updateMsgClick`; it holds one placeholder, the order id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMsgClick;

  /**
   * Creates the insert adapter and both update statements up front, but their SQL is only compiled
   * when each one is first used.
   */
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // `INSERT OR REPLACE` means that if the new row conflicts with an existing row on a
        // primary key or unique constraint, SQLite deletes the old row and inserts this one
        // instead of failing. The column list order fixes the bind index of each field:
        // `message_id` is 1 and `isClick` is 25.
        return "INSERT OR REPLACE INTO `Message` (`message_id`,`level`,`sex`,`avatar`,`type`,`machineId`,`roomid`,`nick`,`from`,`to`,`lang`,`age`,`newstype`,`at`,`systemMessageType`,`body`,`dollRename`,`subject`,`button`,`url`,`exceptUser`,`orderid`,`picture`,`dollName`,`isClick`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each field of `value` into its placeholder. A null `String` field is stored as SQL
      // NULL rather than causing an error, so every text column may be NULL in the table.
      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Index 1 is `message_id`. Each block below follows the same pattern and uses the next
        // index in the column list.
        if (value.message_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.message_id);
        }
        if (value.level == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.level);
        }
        if (value.sex == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sex);
        }
        if (value.avatar == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.avatar);
        }
        if (value.type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.type);
        }
        if (value.machineId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.machineId);
        }
        if (value.roomid == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.roomid);
        }
        if (value.nick == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.nick);
        }
        if (value.from == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.from);
        }
        if (value.to == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.to);
        }
        if (value.lang == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.lang);
        }
        if (value.age == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.age);
        }
        if (value.newstype == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.newstype);
        }
        if (value.at == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.at);
        }
        if (value.systemMessageType == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.systemMessageType);
        }
        if (value.body == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.body);
        }
        if (value.dollRename == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.dollRename);
        }
        if (value.subject == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.subject);
        }
        if (value.button == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.button);
        }
        if (value.url == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.url);
        }
        if (value.exceptUser == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.exceptUser);
        }
        if (value.orderid == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.orderid);
        }
        if (value.picture == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.picture);
        }
        if (value.dollName == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.dollName);
        }
        // The boolean `isClick` is stored as an integer, 1 for true and 0 for false. The read
        // paths below turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isClick ? 1 : 0;
        stmt.bindLong(25, _tmp);
      }
    };
    this.__preparedStmtOfSetAllRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks messages as read by changing `at` from 0 to 1, but only for rows whose `to` starts
        // with the bound value. `?||'%'` turns "abc" into the pattern "abc%", so "abc", "abc1" and
        // "abcdef" all match. `%` or `_` inside the bound value also act as wildcards. SQLite's
        // LIKE ignores ASCII case by default.
        final String _query = "update message set at = 1 where at = 0 and `to` like ?||'%'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMsgClick = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets `isClick` to 1 on every row with the given `orderid`. This may be zero, one or many
        // rows.
        final String _query = "update message set isClick =1 where orderid=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one message. It runs inside a transaction, so the change is committed only
   * if the adapter call returns normally.
   */
  @Override
  public void insert(final Message data) {
    // Room check that rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If `data` throws during binding or execution, `setTransactionSuccessful` is skipped and
      // `endTransaction` rolls the insert back.
      __insertionAdapterOfMessage.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      // Must always run. Otherwise the transaction would stay open on this thread and block later
      // writes.
      __db.endTransaction();
    }
  }

  /**
   * Marks every unread message (`at` = 0) for a recipient whose `to` starts with `uid` as read
   * (`at` = 1). The number of rows changed is not returned.
   */
  @Override
  public void setAllRead(final String uid) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. If another caller is already using it, Room hands out a
    // fresh one instead, so concurrent callers do not share bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllRead.acquire();
    int _argIndex = 1;
    // A null `uid` makes `NULL||'%'` evaluate to NULL in SQLite, and `LIKE NULL` is never true, so
    // the update changes no rows.
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    __db.beginTransaction();
    try {
      // Runs the update. Its result, the count of changed rows, is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after `endTransaction` returns the statement for reuse. It must stay in
      // `finally` so that a failed update does not leave the shared statement checked out.
      __preparedStmtOfSetAllRead.release(_stmt);
    }
  }

  /**
   * Flags all messages tied to `orderId` as clicked, following the same acquire, bind, transaction
   * and release steps as `setAllRead`.
   */
  @Override
  public void updateMsgClick(final String orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgClick.acquire();
    int _argIndex = 1;
    // With a null `orderId` the condition becomes `orderid = NULL`, which SQLite never treats as
    // true, so nothing is updated.
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMsgClick.release(_stmt);
    }
  }

  /**
   * Returns the messages that have exactly this recipient and this message id. The list is empty
   * if none match, and may hold more than one row if the table allows duplicates of this pair. No
   * ORDER BY is given, so the row order is whatever SQLite returns.
   */
  @Override
  public List<Message> find(final String TO, final String MESSAGEID) {
    final String _sql = "select * from message where `to` = ? and message_id = ?";
    // Takes a pooled query object sized for two arguments. It is returned to the pool in the
    // `finally` block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null `TO` or `MESSAGEID` makes its `=` comparison never true, so the result is an empty
    // list instead of an error.
    if (TO == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TO);
    }
    _argIndex = 2;
    if (MESSAGEID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, MESSAGEID);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query right away on the calling thread, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves each column position once, before the loop. `getColumnIndexOrThrow` throws if the
      // table lacks a column that `Message` expects, so a schema mismatch fails fast here.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machineId");
      final int _cursorIndexOfRoomid = CursorUtil.getColumnIndexOrThrow(_cursor, "roomid");
      final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfNewstype = CursorUtil.getColumnIndexOrThrow(_cursor, "newstype");
      final int _cursorIndexOfAt = CursorUtil.getColumnIndexOrThrow(_cursor, "at");
      final int _cursorIndexOfSystemMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "systemMessageType");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfDollRename = CursorUtil.getColumnIndexOrThrow(_cursor, "dollRename");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfExceptUser = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptUser");
      final int _cursorIndexOfOrderid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderid");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfDollName = CursorUtil.getColumnIndexOrThrow(_cursor, "dollName");
      final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "isClick");
      // Presizes the list to the cursor's row count. An empty result still returns an empty list,
      // not null.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      // Builds one new `Message` per row. No object is reused between rows.
      while (_cursor.moveToNext()) {
        final Message _item;
        _item = new Message();
        // `getString` returns null for a NULL column, so nulls written by `bind` come back as null
        // fields.
        _item.message_id = _cursor.getString(_cursorIndexOfMessageId);
        _item.level = _cursor.getString(_cursorIndexOfLevel);
        _item.sex = _cursor.getString(_cursorIndexOfSex);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.machineId = _cursor.getString(_cursorIndexOfMachineId);
        _item.roomid = _cursor.getString(_cursorIndexOfRoomid);
        _item.nick = _cursor.getString(_cursorIndexOfNick);
        _item.from = _cursor.getString(_cursorIndexOfFrom);
        _item.to = _cursor.getString(_cursorIndexOfTo);
        _item.lang = _cursor.getString(_cursorIndexOfLang);
        _item.age = _cursor.getString(_cursorIndexOfAge);
        _item.newstype = _cursor.getString(_cursorIndexOfNewstype);
        _item.at = _cursor.getString(_cursorIndexOfAt);
        _item.systemMessageType = _cursor.getString(_cursorIndexOfSystemMessageType);
        _item.body = _cursor.getString(_cursorIndexOfBody);
        _item.dollRename = _cursor.getString(_cursorIndexOfDollRename);
        _item.subject = _cursor.getString(_cursorIndexOfSubject);
        _item.button = _cursor.getString(_cursorIndexOfButton);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.exceptUser = _cursor.getString(_cursorIndexOfExceptUser);
        _item.orderid = _cursor.getString(_cursorIndexOfOrderid);
        _item.picture = _cursor.getString(_cursorIndexOfPicture);
        _item.dollName = _cursor.getString(_cursorIndexOfDollName);
        // Reverses the 1/0 storage of `isClick`: 0 becomes false, and any other integer, such as 1
        // or 2, becomes true.
        final boolean _tmpIsClick;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsClick);
        _tmpIsClick = _tmp != 0;
        _item.isClick = _tmpIsClick;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all messages of one `systemMessageType`, found by exact match, with `message_id` in
   * descending order.
   */
  @Override
  public List<Message> find(final String SYSTEMMESSAGETYPE) {
    // If `message_id` holds text, descending order is lexical. For example, "9" sorts before "10"
    // and "100", because the character '9' is greater than '1'.
    final String _sql = "select * from message where systemMessageType = ? order by message_id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type matches no rows, because `= NULL` is never true.
    if (SYSTEMMESSAGETYPE == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SYSTEMMESSAGETYPE);
    }
    __db.assertNotSuspendingTransaction();
    // Like the other `find`, this is synchronous and blocks until every row has been read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machineId");
      final int _cursorIndexOfRoomid = CursorUtil.getColumnIndexOrThrow(_cursor, "roomid");
      final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfNewstype = CursorUtil.getColumnIndexOrThrow(_cursor, "newstype");
      final int _cursorIndexOfAt = CursorUtil.getColumnIndexOrThrow(_cursor, "at");
      final int _cursorIndexOfSystemMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "systemMessageType");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfDollRename = CursorUtil.getColumnIndexOrThrow(_cursor, "dollRename");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfExceptUser = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptUser");
      final int _cursorIndexOfOrderid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderid");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfDollName = CursorUtil.getColumnIndexOrThrow(_cursor, "dollName");
      final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "isClick");
      // The row mapping below is the same as in the other `find`. Any change to the `Message`
      // columns must be made in all five read methods.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Message _item;
        _item = new Message();
        _item.message_id = _cursor.getString(_cursorIndexOfMessageId);
        _item.level = _cursor.getString(_cursorIndexOfLevel);
        _item.sex = _cursor.getString(_cursorIndexOfSex);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.machineId = _cursor.getString(_cursorIndexOfMachineId);
        _item.roomid = _cursor.getString(_cursorIndexOfRoomid);
        _item.nick = _cursor.getString(_cursorIndexOfNick);
        _item.from = _cursor.getString(_cursorIndexOfFrom);
        _item.to = _cursor.getString(_cursorIndexOfTo);
        _item.lang = _cursor.getString(_cursorIndexOfLang);
        _item.age = _cursor.getString(_cursorIndexOfAge);
        _item.newstype = _cursor.getString(_cursorIndexOfNewstype);
        _item.at = _cursor.getString(_cursorIndexOfAt);
        _item.systemMessageType = _cursor.getString(_cursorIndexOfSystemMessageType);
        _item.body = _cursor.getString(_cursorIndexOfBody);
        _item.dollRename = _cursor.getString(_cursorIndexOfDollRename);
        _item.subject = _cursor.getString(_cursorIndexOfSubject);
        _item.button = _cursor.getString(_cursorIndexOfButton);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.exceptUser = _cursor.getString(_cursorIndexOfExceptUser);
        _item.orderid = _cursor.getString(_cursorIndexOfOrderid);
        _item.picture = _cursor.getString(_cursorIndexOfPicture);
        _item.dollName = _cursor.getString(_cursorIndexOfDollName);
        final boolean _tmpIsClick;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsClick);
        _tmpIsClick = _tmp != 0;
        _item.isClick = _tmpIsClick;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every message with no filter or ordering, as a `LiveData` that reloads the whole table
   * each time `message` changes while it is observed.
   */
  @Override
  public LiveData<List<Message>> load() {
    final String _sql = "select * from message";
    // The query object is acquired once, outside the callable. It is shared by every re-run of
    // `call()`, which is why it is released in `finalize` rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker to re-run `call()` after any write to
    // `message`, including this class's own insert and update methods. `false` means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"message"}, false, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        // Runs on a background executor chosen by Room each time the `LiveData` needs fresh data,
        // not on the thread that called `load`.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machineId");
          final int _cursorIndexOfRoomid = CursorUtil.getColumnIndexOrThrow(_cursor, "roomid");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfNewstype = CursorUtil.getColumnIndexOrThrow(_cursor, "newstype");
          final int _cursorIndexOfAt = CursorUtil.getColumnIndexOrThrow(_cursor, "at");
          final int _cursorIndexOfSystemMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "systemMessageType");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfDollRename = CursorUtil.getColumnIndexOrThrow(_cursor, "dollRename");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfExceptUser = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptUser");
          final int _cursorIndexOfOrderid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderid");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfDollName = CursorUtil.getColumnIndexOrThrow(_cursor, "dollName");
          final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "isClick");
          // A fresh list is built on every re-run, so observers receive a new list each time,
          // never a list changed in place.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Message _item;
            _item = new Message();
            _item.message_id = _cursor.getString(_cursorIndexOfMessageId);
            _item.level = _cursor.getString(_cursorIndexOfLevel);
            _item.sex = _cursor.getString(_cursorIndexOfSex);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.machineId = _cursor.getString(_cursorIndexOfMachineId);
            _item.roomid = _cursor.getString(_cursorIndexOfRoomid);
            _item.nick = _cursor.getString(_cursorIndexOfNick);
            _item.from = _cursor.getString(_cursorIndexOfFrom);
            _item.to = _cursor.getString(_cursorIndexOfTo);
            _item.lang = _cursor.getString(_cursorIndexOfLang);
            _item.age = _cursor.getString(_cursorIndexOfAge);
            _item.newstype = _cursor.getString(_cursorIndexOfNewstype);
            _item.at = _cursor.getString(_cursorIndexOfAt);
            _item.systemMessageType = _cursor.getString(_cursorIndexOfSystemMessageType);
            _item.body = _cursor.getString(_cursorIndexOfBody);
            _item.dollRename = _cursor.getString(_cursorIndexOfDollRename);
            _item.subject = _cursor.getString(_cursorIndexOfSubject);
            _item.button = _cursor.getString(_cursorIndexOfButton);
            _item.url = _cursor.getString(_cursorIndexOfUrl);
            _item.exceptUser = _cursor.getString(_cursorIndexOfExceptUser);
            _item.orderid = _cursor.getString(_cursorIndexOfOrderid);
            _item.picture = _cursor.getString(_cursorIndexOfPicture);
            _item.dollName = _cursor.getString(_cursorIndexOfDollName);
            final boolean _tmpIsClick;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsClick);
            _tmpIsClick = _tmp != 0;
            _item.isClick = _tmpIsClick;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. `_statement` has to survive for the next invalidation.
          _cursor.close();
        }
      }

      // Returns the pooled query object only when the garbage collector finalizes the callable.
      // Until then it stays checked out of the pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns one page of messages for a recipient prefix and a type pattern, newest `at` first, as
   * `LiveData` that refreshes when `message` changes.
   */
  @Override
  public LiveData<List<Message>> loadAsync(final String uid, final String systemMessageType, final int pageInx,
      final int pageSize) {
    // `limit ?*?,?` means offset = pageInx × pageSize and count = pageSize. For example, pageInx 2
    // with pageSize 20 skips 40 rows and returns rows 41 to 60. pageInx 0 is the first page.
    // `systemMessageType` is matched with LIKE, so a `%` inside it acts as a wildcard.
    final String _sql = "select * from message where `to` like ?||'%' AND systemMessageType like ? ORDER BY at DESC limit ?*?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null `uid` or `systemMessageType` makes its LIKE condition NULL for every row, so the page
    // is empty.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (systemMessageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, systemMessageType);
    }
    _argIndex = 3;
    // Both numbers are bound as integers, so SQLite computes the offset from the product of
    // arguments 3 and 4. No bounds are checked here: a negative offset is treated as zero by
    // SQLite, and a negative count removes the upper limit.
    _statement.bindLong(_argIndex, pageInx);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 5;
    // `pageSize` is bound a second time, because it serves both as the multiplier for the offset
    // and as the row count.
    _statement.bindLong(_argIndex, pageSize);
    // The page is fixed when this method is called. Moving to another page means calling
    // `loadAsync` again with a new `pageInx`, which creates a separate `LiveData`.
    return __db.getInvalidationTracker().createLiveData(new String[]{"message"}, false, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        // Each re-run repeats the same offset and count. If rows are inserted, the contents of a
        // given page can shift between refreshes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machineId");
          final int _cursorIndexOfRoomid = CursorUtil.getColumnIndexOrThrow(_cursor, "roomid");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfNewstype = CursorUtil.getColumnIndexOrThrow(_cursor, "newstype");
          final int _cursorIndexOfAt = CursorUtil.getColumnIndexOrThrow(_cursor, "at");
          final int _cursorIndexOfSystemMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "systemMessageType");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfDollRename = CursorUtil.getColumnIndexOrThrow(_cursor, "dollRename");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfExceptUser = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptUser");
          final int _cursorIndexOfOrderid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderid");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfDollName = CursorUtil.getColumnIndexOrThrow(_cursor, "dollName");
          final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "isClick");
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Message _item;
            _item = new Message();
            _item.message_id = _cursor.getString(_cursorIndexOfMessageId);
            _item.level = _cursor.getString(_cursorIndexOfLevel);
            _item.sex = _cursor.getString(_cursorIndexOfSex);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.machineId = _cursor.getString(_cursorIndexOfMachineId);
            _item.roomid = _cursor.getString(_cursorIndexOfRoomid);
            _item.nick = _cursor.getString(_cursorIndexOfNick);
            _item.from = _cursor.getString(_cursorIndexOfFrom);
            _item.to = _cursor.getString(_cursorIndexOfTo);
            _item.lang = _cursor.getString(_cursorIndexOfLang);
            _item.age = _cursor.getString(_cursorIndexOfAge);
            _item.newstype = _cursor.getString(_cursorIndexOfNewstype);
            _item.at = _cursor.getString(_cursorIndexOfAt);
            _item.systemMessageType = _cursor.getString(_cursorIndexOfSystemMessageType);
            _item.body = _cursor.getString(_cursorIndexOfBody);
            _item.dollRename = _cursor.getString(_cursorIndexOfDollRename);
            _item.subject = _cursor.getString(_cursorIndexOfSubject);
            _item.button = _cursor.getString(_cursorIndexOfButton);
            _item.url = _cursor.getString(_cursorIndexOfUrl);
            _item.exceptUser = _cursor.getString(_cursorIndexOfExceptUser);
            _item.orderid = _cursor.getString(_cursorIndexOfOrderid);
            _item.picture = _cursor.getString(_cursorIndexOfPicture);
            _item.dollName = _cursor.getString(_cursorIndexOfDollName);
            final boolean _tmpIsClick;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsClick);
            _tmpIsClick = _tmp != 0;
            _item.isClick = _tmpIsClick;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in `load`, the bound query lives until the callable is finalized, because every refresh
      // reuses the same arguments.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The unpaged form of `loadAsync`. It uses the same recipient prefix and type pattern filters
   * and the same ordering by `at`, but returns every matching row.
   */
  @Override
  public LiveData<List<Message>> loadAsync(final String uid, final String systemMessageType) {
    // Without a LIMIT, each table change reloads and maps every matching row. For a recipient with
    // many messages, that whole set is rebuilt on each refresh.
    final String _sql = "select * from message where `to` like ?||'%' AND systemMessageType like ? ORDER BY at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (systemMessageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, systemMessageType);
    }
    // Observes `message` exactly as the paged version does, so any insert, `setAllRead` or
    // `updateMsgClick` triggers a fresh full result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"message"}, false, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machineId");
          final int _cursorIndexOfRoomid = CursorUtil.getColumnIndexOrThrow(_cursor, "roomid");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfNewstype = CursorUtil.getColumnIndexOrThrow(_cursor, "newstype");
          final int _cursorIndexOfAt = CursorUtil.getColumnIndexOrThrow(_cursor, "at");
          final int _cursorIndexOfSystemMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "systemMessageType");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfDollRename = CursorUtil.getColumnIndexOrThrow(_cursor, "dollRename");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfButton = CursorUtil.getColumnIndexOrThrow(_cursor, "button");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfExceptUser = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptUser");
          final int _cursorIndexOfOrderid = CursorUtil.getColumnIndexOrThrow(_cursor, "orderid");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfDollName = CursorUtil.getColumnIndexOrThrow(_cursor, "dollName");
          final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "isClick");
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Message _item;
            _item = new Message();
            _item.message_id = _cursor.getString(_cursorIndexOfMessageId);
            _item.level = _cursor.getString(_cursorIndexOfLevel);
            _item.sex = _cursor.getString(_cursorIndexOfSex);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.machineId = _cursor.getString(_cursorIndexOfMachineId);
            _item.roomid = _cursor.getString(_cursorIndexOfRoomid);
            _item.nick = _cursor.getString(_cursorIndexOfNick);
            _item.from = _cursor.getString(_cursorIndexOfFrom);
            _item.to = _cursor.getString(_cursorIndexOfTo);
            _item.lang = _cursor.getString(_cursorIndexOfLang);
            _item.age = _cursor.getString(_cursorIndexOfAge);
            _item.newstype = _cursor.getString(_cursorIndexOfNewstype);
            _item.at = _cursor.getString(_cursorIndexOfAt);
            _item.systemMessageType = _cursor.getString(_cursorIndexOfSystemMessageType);
            _item.body = _cursor.getString(_cursorIndexOfBody);
            _item.dollRename = _cursor.getString(_cursorIndexOfDollRename);
            _item.subject = _cursor.getString(_cursorIndexOfSubject);
            _item.button = _cursor.getString(_cursorIndexOfButton);
            _item.url = _cursor.getString(_cursorIndexOfUrl);
            _item.exceptUser = _cursor.getString(_cursorIndexOfExceptUser);
            _item.orderid = _cursor.getString(_cursorIndexOfOrderid);
            _item.picture = _cursor.getString(_cursorIndexOfPicture);
            _item.dollName = _cursor.getString(_cursorIndexOfDollName);
            final boolean _tmpIsClick;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsClick);
            _tmpIsClick = _tmp != 0;
            _item.isClick = _tmpIsClick;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the two-argument query only when the callable is finalized, matching the other
      // `LiveData` readers.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
