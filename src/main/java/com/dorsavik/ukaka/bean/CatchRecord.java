/*
 * One catch entry with the room, the player's avatar, nick and user name, the doll name and the
 * catch time.
 */
package com.dorsavik.ukaka.bean;

public class CatchRecord {
    public String roomId;

    public String avatar;

    public String nick;
    public String userName;
    public String dollName;
    public long catchTime;
}
