/*
 * Room entity holding one saved game state per user. The unique index on userId allows at most one
 * row per user, so a REPLACE insert swaps the old row out. Plain getters and setters map each
 * column, except the doll id, which is kept in MMKV instead of the table.
 */
package com.dorsavik.ukaka.repository;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.dorsavik.ukaka.module.app.App;
import com.tencent.mmkv.MMKV;

@Entity(tableName = "gamerestore",
        indices = { @Index(value = {"userId"}, unique = true)})
public class GameRestore {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String userId;
    private boolean catched;
    private String room;
    private String flow;
    private int isHd;
    private int isArgoaLive;
    private String machineId;
    private long time;

    // Reads from MMKV under the signed-in account's userId followed by "dollId", not under this
    // row's userId. Returns an empty string when nothing is stored.
    public String getDollId() {
        return MMKV.defaultMMKV().decodeString(App.myAccount.data.userId+"dollId", "");
    }

    public String getFlow() {
        return flow;
    }

    public int getId() {
        return id;
    }

    public int getIsArgoaLive() {
        return isArgoaLive;
    }

    public int getIsHd() {
        return isHd;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getRoom() {
        return room;
    }

    public long getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCatched() {
        return catched;
    }

    public void setCatched(boolean catched) {
        this.catched = catched;
    }

    // Writes under the same MMKV key that getDollId reads, so every instance shares the value for
    // the signed-in account.
    public void setDollId(String dollId) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(App.myAccount.data.userId+"dollId", dollId);
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsArgoaLive(int isArgoaLive) {
        this.isArgoaLive = isArgoaLive;
    }

    public void setIsHd(int isHd) {
        this.isHd = isHd;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
