package com.dorsavik.ukaka.repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Per-user flags kept on the device: which one-time tips and dialogs the user has already seen.
 */
@Entity(tableName = "user")
public class User {
    @NonNull
    @PrimaryKey
    private String userId = "";
    public boolean evalDialogShown;
    public boolean swipeMsgTip;
    public boolean submitOrderTip;

    public User() {
    }

    @Ignore
    public User(@NonNull String userId) {
        this.userId = userId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
