/*
 * Room access to per-user message-type rows: insert with replace, fetch one by userId and type,
 * set every unread count for a user to zero, and observe all of a user's rows as LiveData.
 */
package com.dorsavik.ukaka.repository.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorsavik.ukaka.repository.MsgType;

import java.util.List;

@Dao
public interface MsgTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MsgType msgType);
    @Query("select * from msgtype where userId = :userId and type = :type")
    MsgType get(String userId, String type);
    @Query("update msgtype set unread = 0 where userId = :userId")
    void setAllRead(String userId);

    @Query("select * from msgtype where userId = :userId")
    LiveData<List<MsgType>> loadAllAsync(String userId);
}
