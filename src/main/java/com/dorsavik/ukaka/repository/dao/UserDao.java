/*
 * Room DAO contract for the user table: a replace-on-conflict insert, a lookup of one user by
 * userId, and a count of rows with that userId.
 */
package com.dorsavik.ukaka.repository.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorsavik.ukaka.repository.User;

@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    @Query("select * from user where userId = :userId")
    User get(String userId);

    @Query("select count(userId) from user where userId = :userId")
    int hasUser(String userId);
}
