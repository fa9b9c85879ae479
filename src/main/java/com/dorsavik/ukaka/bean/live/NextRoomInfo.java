/*
 * Has the same shape as ChangeRoomInfo: a doll id and a room id as strings.
 */
package com.dorsavik.ukaka.bean.live;

public class NextRoomInfo {
    public String dollId;
    public String roomId;
}
