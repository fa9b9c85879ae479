/*
 * Implements AppDatabase for Room. createOpenHelper wraps a delegate that creates, drops, opens
 * and validates the five tables, and each DAO accessor makes its DAO once, on the first call. When
 * the file is opened, Room compares the hash stored in room_master_table with the hash passed to
 * the delegate and throws on a mismatch. A version change with no migration goes to the
 * destructive fallback set in AppDatabase, which runs dropAllTables and then createAllTables. Each
 * table name also appears in dropAllTables, clearAllTables and the invalidation tracker.
 */
package com.dorsavik.ukaka.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorsavik.ukaka.repository.dao.GameRestoreDao;
import com.dorsavik.ukaka.repository.dao.GameRestoreDao_Impl;
import com.dorsavik.ukaka.repository.dao.MessageDao;
import com.dorsavik.ukaka.repository.dao.MessageDao_Impl;
import com.dorsavik.ukaka.repository.dao.MsgTypeDao;
import com.dorsavik.ukaka.repository.dao.MsgTypeDao_Impl;
import com.dorsavik.ukaka.repository.dao.PlayGuideDao;
import com.dorsavik.ukaka.repository.dao.PlayGuideDao_Impl;
import com.dorsavik.ukaka.repository.dao.UserDao;
import com.dorsavik.ukaka.repository.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation, in the form room-compiler generates. The CREATE statements, the
 * validation in onValidateSchema and the column lists of the *Dao_Impl classes must describe the
 * same tables. The identity hash changes whenever the schema does.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // One DAO per table, made on the first accessor call; volatile so the unlocked read in each
  // accessor sees a fully built object.
  private volatile MessageDao _messageDao;

  // Backs unreadDao(), whose name differs from this field's type.
  private volatile MsgTypeDao _msgTypeDao;

  private volatile PlayGuideDao _playGuideDao;

  private volatile GameRestoreDao _gameRestoreDao;

  private volatile UserDao _userDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries schema version 1, which must equal the version in AppDatabase's
    // @Database; the helper compares it with the version stored in the file to choose create,
    // upgrade or plain open. The identity hash and the legacy hash passed after the delegate are
    // the same string written in createAllTables, and Room accepts a stored hash that equals
    // either.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Backticks let keyword names such as from, to and at serve as column names; message_id is
        // the NOT NULL text primary key, and isClick is the only other NOT NULL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`message_id` TEXT NOT NULL, `level` TEXT, `sex` TEXT, `avatar` TEXT, `type` TEXT, `machineId` TEXT, `roomid` TEXT, `nick` TEXT, `from` TEXT, `to` TEXT, `lang` TEXT, `age` TEXT, `newstype` TEXT, `at` TEXT, `systemMessageType` TEXT, `body` TEXT, `dollRename` TEXT, `subject` TEXT, `button` TEXT, `url` TEXT, `exceptUser` TEXT, `orderid` TEXT, `picture` TEXT, `dollName` TEXT, `isClick` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        // This unique index is also expected in onValidateSchema, so removing it from one place
        // alone fails validation whenever validation runs.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Message_message_id` ON `Message` (`message_id`)");
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row; unread and time are NOT
        // NULL integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `msgtype` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `unread` INTEGER NOT NULL, `type` TEXT, `icon` TEXT, `content` TEXT, `time` INTEGER NOT NULL)");
        // Same id scheme as msgtype; playShow and playTypeId are NOT NULL integers, and userId may
        // be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playguide` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `playShow` INTEGER NOT NULL, `playTypeId` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `gamerestore` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `catched` INTEGER NOT NULL, `room` TEXT, `flow` TEXT, `isHd` INTEGER NOT NULL, `isArgoaLive` INTEGER NOT NULL, `machineId` TEXT, `time` INTEGER NOT NULL)");
        // At most one gamerestore row per non-null userId; a SQLite unique index still allows
        // several rows whose userId is null.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_gamerestore_userId` ON `gamerestore` (`userId`)");
        // userId is the NOT NULL text primary key, so each user has one row holding the three
        // integer flags.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userId` TEXT NOT NULL, `evalDialogShown` INTEGER NOT NULL, `swipeMsgTip` INTEGER NOT NULL, `submitOrderTip` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // room_master_table holds the identity hash in one fixed row; INSERT OR REPLACE rewrites
        // that row instead of adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '438a703def920e2774352f5ad12d186b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the five entity tables are dropped; room_master_table stays, and its row is
        // rewritten when createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `Message`");
        db.execSQL("DROP TABLE IF EXISTS `msgtype`");
        db.execSQL("DROP TABLE IF EXISTS `playguide`");
        db.execSQL("DROP TABLE IF EXISTS `gamerestore`");
        db.execSQL("DROP TABLE IF EXISTS `user`");
        // Builder callbacks hear of the destructive rebuild after the drops; the list is read once
        // into a local before the null check.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs when the file is first created, after createAllTables, and forwards to each
        // registered callback.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker starts on this connection, and both
        // happen before any callback's onOpen runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops FTS sync triggers before migrating; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty: with no FTS tables there are no triggers to recreate after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 25 matches the 25 Message columns listed below.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(25);
        // The Column arguments are name, SQL type, NOT NULL, primary key position, default and
        // origin; message_id is NOT NULL and the first key column, and the other Message columns
        // have position 0, meaning they are not in the key.
        _columnsMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sex", new TableInfo.Column("sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("machineId", new TableInfo.Column("machineId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("roomid", new TableInfo.Column("roomid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("nick", new TableInfo.Column("nick", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("newstype", new TableInfo.Column("newstype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("at", new TableInfo.Column("at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("systemMessageType", new TableInfo.Column("systemMessageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("dollRename", new TableInfo.Column("dollRename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("button", new TableInfo.Column("button", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("exceptUser", new TableInfo.Column("exceptUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("orderid", new TableInfo.Column("orderid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("dollName", new TableInfo.Column("dollName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isClick is NOT NULL, matching the CREATE statement; columns that are nullable here must
        // stay nullable there too.
        _columnsMessage.put("isClick", new TableInfo.Column("isClick", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table in this schema has foreign keys, so each table expects an empty set.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(1);
        // Unique, on message_id, ascending; the name, columns and order must all match the index
        // in the file.
        _indicesMessage.add(new TableInfo.Index("index_Message_message_id", true, Arrays.asList("message_id"), Arrays.asList("ASC")));
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        // TableInfo.read loads the file's columns, foreign keys and indices, and equals compares
        // all three with the expected info.
        final TableInfo _existingMessage = TableInfo.read(db, "Message");
        if (!_infoMessage.equals(_existingMessage)) {
          // The first table that differs fails validation with both descriptions, and Room then
          // throws with this text; later tables go unchecked.
          return new RoomOpenHelper.ValidationResult(false, "Message(com.dorsavik.ukaka.bean.im.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Seven msgtype columns; id is both NOT NULL and key position 1, as an INTEGER PRIMARY KEY
        // declared NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMsgtype = new HashMap<String, TableInfo.Column>(7);
        _columnsMsgtype.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgtype.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgtype.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgtype.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgtype.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgtype.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgtype.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgtype = new HashSet<TableInfo.ForeignKey>(0);
        // No index is expected, so an index added only in the file fails the comparison.
        final HashSet<TableInfo.Index> _indicesMsgtype = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsgtype = new TableInfo("msgtype", _columnsMsgtype, _foreignKeysMsgtype, _indicesMsgtype);
        final TableInfo _existingMsgtype = TableInfo.read(db, "msgtype");
        if (!_infoMsgtype.equals(_existingMsgtype)) {
          // The message names the entity class in this package, as listed in AppDatabase's
          // @Database.
          return new RoomOpenHelper.ValidationResult(false, "msgtype(com.dorsavik.ukaka.repository.MsgType).\n"
                  + " Expected:\n" + _infoMsgtype + "\n"
                  + " Found:\n" + _existingMsgtype);
        }
        // Four playguide columns, with userId the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsPlayguide = new HashMap<String, TableInfo.Column>(4);
        _columnsPlayguide.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayguide.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayguide.put("playShow", new TableInfo.Column("playShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayguide.put("playTypeId", new TableInfo.Column("playTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayguide = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayguide = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayguide = new TableInfo("playguide", _columnsPlayguide, _foreignKeysPlayguide, _indicesPlayguide);
        final TableInfo _existingPlayguide = TableInfo.read(db, "playguide");
        if (!_infoPlayguide.equals(_existingPlayguide)) {
          return new RoomOpenHelper.ValidationResult(false, "playguide(com.dorsavik.ukaka.repository.PlayGuide).\n"
                  + " Expected:\n" + _infoPlayguide + "\n"
                  + " Found:\n" + _existingPlayguide);
        }
        // Nine gamerestore columns; catched, isHd, isArgoaLive and time are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsGamerestore = new HashMap<String, TableInfo.Column>(9);
        _columnsGamerestore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamerestore.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamerestore.put("catched", new TableInfo.Column("catched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamerestore.put("room", new TableInfo.Column("room", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamerestore.put("flow", new TableInfo.Column("flow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamerestore.put("isHd", new TableInfo.Column("isHd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamerestore.put("isArgoaLive", new TableInfo.Column("isArgoaLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamerestore.put("machineId", new TableInfo.Column("machineId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamerestore.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamerestore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGamerestore = new HashSet<TableInfo.Index>(1);
        // The unique userId index is expected, so validation fails if the file lacks it.
        _indicesGamerestore.add(new TableInfo.Index("index_gamerestore_userId", true, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoGamerestore = new TableInfo("gamerestore", _columnsGamerestore, _foreignKeysGamerestore, _indicesGamerestore);
        final TableInfo _existingGamerestore = TableInfo.read(db, "gamerestore");
        if (!_infoGamerestore.equals(_existingGamerestore)) {
          return new RoomOpenHelper.ValidationResult(false, "gamerestore(com.dorsavik.ukaka.repository.GameRestore).\n"
                  + " Expected:\n" + _infoGamerestore + "\n"
                  + " Found:\n" + _existingGamerestore);
        }
        // Four user columns: the NOT NULL text key userId and three NOT NULL integer flags.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(4);
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("evalDialogShown", new TableInfo.Column("evalDialogShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("swipeMsgTip", new TableInfo.Column("swipeMsgTip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("submitOrderTip", new TableInfo.Column("submitOrderTip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.dorsavik.ukaka.repository.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "438a703def920e2774352f5ad12d186b", "438a703def920e2774352f5ad12d186b");
    // config.name is the DATABASE_NAME passed to the builder, and the callback above handles
    // create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory builds the real helper; when none is set on the builder, Room uses
    // the framework SQLite helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the table names above, since observers register by table name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Message","msgtype","playguide","gamerestore","user");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row blocks, so a call on the main thread throws.
    super.assertNotMainThread();
    // Opening the writable database here creates or migrates the file first if needed.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction: either all five tables end up empty or, if a delete throws, none of them
      // changes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `msgtype`");
      _db.execSQL("DELETE FROM `playguide`");
      _db.execSQL("DELETE FROM `gamerestore`");
      _db.execSQL("DELETE FROM `user`");
      // Without this mark, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failure; the full checkpoint writes the WAL back into the main file
      // before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction on this
      // connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No DAO uses a type converter, so each maps to an empty list; Room checks this map against
    // the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MsgTypeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlayGuideDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GameRestoreDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations, so a version change relies on the destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MessageDao messageDao() {
    // Fast path without a lock once the DAO exists.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      // Only callers that find null lock this database, and the second check inside keeps it to
      // one MessageDao_Impl even when two threads race.
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public MsgTypeDao unreadDao() {
    // Same pattern for msgtype; unreadDao is the name AppDatabase declares.
    if (_msgTypeDao != null) {
      return _msgTypeDao;
    } else {
      // Locks the same monitor as the other accessors, so first calls for different DAOs briefly
      // wait on each other.
      synchronized(this) {
        if(_msgTypeDao == null) {
          _msgTypeDao = new MsgTypeDao_Impl(this);
        }
        return _msgTypeDao;
      }
    }
  }

  @Override
  public PlayGuideDao playGuideDao() {
    // Same lazy pattern: one PlayGuideDao_Impl, created on the first call.
    if (_playGuideDao != null) {
      return _playGuideDao;
    } else {
      synchronized(this) {
        if(_playGuideDao == null) {
          _playGuideDao = new PlayGuideDao_Impl(this);
        }
        return _playGuideDao;
      }
    }
  }

  @Override
  public GameRestoreDao gameRestoreDao() {
    // Same lazy pattern for gamerestore.
    if (_gameRestoreDao != null) {
      return _gameRestoreDao;
    } else {
      synchronized(this) {
        if(_gameRestoreDao == null) {
          _gameRestoreDao = new GameRestoreDao_Impl(this);
        }
        return _gameRestoreDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Same lazy pattern for the user flags; later calls return this instance without locking.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
