/*
 * Holds a doll id and a room id as strings.
 */
package com.dorsavik.ukaka.bean.live;

public class ChangeRoomInfo {
    public String dollId;
    public String roomId;
}
