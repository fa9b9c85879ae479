package com.dorsavik.ukaka.bean;

public class FreeRoomInfo {
    public String roomId;//随机房间id
    public String icon;//娃娃图
    public String dollName;//娃娃名
    public String price;//价格
    /**
     * dollId is an int here, while price stays a string.
     */
    public int dollId;//娃娃id
}
