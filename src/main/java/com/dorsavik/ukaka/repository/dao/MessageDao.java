/*
 * Room queries for stored messages: lookups by type or by recipient and id, whole-table and
 * per-recipient LiveData lists, and bulk updates of the isClick and at columns.
 */
package com.dorsavik.ukaka.repository.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorsavik.ukaka.bean.im.Message;

import java.util.List;

@Dao
public interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Message message);

    @Query("update message set isClick =1 where orderid=:orderId")
    void updateMsgClick(String orderId);

    @Query("select * from message where systemMessageType = :type order by message_id desc")
    List<Message> find(String type);

    @Query("select * from message where `to` = :uid and message_id = :id")
    List<Message> find(String uid, String id);


    @Query("select * from message")
    LiveData<List<Message>> load();
    @Query("select * from message where `to` like :uid||'%' AND systemMessageType like :systemMessageType ORDER BY at DESC")
    LiveData<List<Message>> loadAsync(String uid,String systemMessageType);
    /**
     * The offset is pageInx*pageSize, so pageInx 2 with pageSize 20 skips 40 rows and returns the
     * next 20. uid is a prefix match on `to`.
     */
    @Query("select * from message where `to` like :uid||'%' AND systemMessageType like :systemMessageType ORDER BY at DESC limit :pageInx*:pageSize,:pageSize")
    LiveData<List<Message>> loadAsync(String uid, String systemMessageType, int pageInx, int pageSize);

    /**
     * Only rows whose at is 0 change, and the recipient is matched by the same prefix rule as
     * loadAsync.
     */
    @Query("update message set at = 1 where at = 0 and `to` like :uid||'%'")
    void setAllRead(String uid);
}
