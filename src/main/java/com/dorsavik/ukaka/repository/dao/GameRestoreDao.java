/*
 * Room access for saved game rows, keyed by userId: insert replaces any conflicting row, get
 * returns the user's row, and delete removes it.
 */
package com.dorsavik.ukaka.repository.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorsavik.ukaka.repository.GameRestore;

@Dao
public interface GameRestoreDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GameRestore gameRestore);

    @Query("select * from gamerestore where userId = :userId")
    GameRestore get(String userId);
    @Query("delete from gamerestore where userId = :userId")
    void delete(String userId);
}
