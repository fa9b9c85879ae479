/*
 * Declares the five entity tables with one DAO accessor each, and hands out a single shared
 * database built on first demand.
 */
package com.dorsavik.ukaka.repository;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dorsavik.ukaka.bean.im.Message;
import com.dorsavik.ukaka.repository.dao.GameRestoreDao;
import com.dorsavik.ukaka.repository.dao.MessageDao;
import com.dorsavik.ukaka.repository.dao.MsgTypeDao;
import com.dorsavik.ukaka.repository.dao.PlayGuideDao;
import com.dorsavik.ukaka.repository.dao.UserDao;

/**
 * The app's local database: system messages and their unread counts, play guides seen, the game
 * to restore and per-user flags. Queries must run off the main thread (AppExecutors.diskIO()).
 */
@Database(entities = {Message.class, MsgType.class, PlayGuide.class, GameRestore.class, User.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "ukaka.db";

    // volatile, so a thread never sees a half-built instance published by another thread.
    private static volatile AppDatabase instance;

    // The lock is taken only while no instance exists; the second check inside stops two threads
    // from building two databases.
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps an activity from being held; with no
                    // migrations given, a version change drops and recreates every table, losing
                    // its rows.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract MessageDao messageDao();

    /** 未读消息数 */
    public abstract MsgTypeDao unreadDao();

    public abstract PlayGuideDao playGuideDao();

    public abstract GameRestoreDao gameRestoreDao();

    public abstract UserDao userDao();
}
