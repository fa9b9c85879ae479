package com.dorsavik.ukaka.repository;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Unread count and latest preview of one message kind (notice, activity, order) for one user.
 * The message centre also uses it, with name and id set, for its rows.
 */
@Entity(tableName = "msgtype")
public class MsgType {
    // 0 means not stored yet; the insert turns it into a new id.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String userId;
    private int unread;
    /** Message.Inform, Message.Activity or Message.Order */
    private String type;
    private String icon;
    private String content;
    /** The latest message's time, in seconds. */
    private long time;

    /** Row title in the message centre; not stored. */
    @Ignore
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
