/*
 * Room access to playguide rows: look one up by userId and playTypeId, insert with replace, or
 * update an existing row matched by its primary key id.
 */
package com.dorsavik.ukaka.repository.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dorsavik.ukaka.repository.PlayGuide;

@Dao
public interface PlayGuideDao {
    @Query("select * from playguide where userId = :userId and playTypeId= :playTypeId")
    PlayGuide getUserPlayRoom(String userId, int playTypeId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PlayGuide playGuide);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(PlayGuide playGuide);

}
