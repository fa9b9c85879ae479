/*
 * Room entity in the playguide table storing a per-user playShow value for each playTypeId.
 */
package com.dorsavik.ukaka.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "playguide")
public class PlayGuide {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String userId;
    public int playTypeId;
    public int playShow;
}
