/*
 * Details of one appeal on a game: the room, the game length, the doll's name, id and image, the
 * list of dolls the machine dropped, the user's reason, the appeal and handling times, the
 * processing state, the outcome and its message. Every field is private and reached through a
 * getter and a setter that store and return the value as given, with no checks, so a list passed
 * to setDollList is the same list later returned.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class AppealDetailBean {
    //roomId	string
    //房间号
    //
    //
    //gameTime	long
    //游戏时长
    //
    //
    //name	string
    //娃娃名称
    //
    //
    //dollId	string
    //娃娃Id
    //
    //
    //icon	string
    //娃娃图片地址
    //
    //
    //dollList	array#string
    //机器弹出的娃娃列表
    //
    //
    //operateTime	long
    //申诉时间
    //
    //
    //operateStatus	int
    //处理状态  1未处理，2处理中,3处理完成
    //
    //
    //operateReason	string
    //用户申诉原因
    //
    //
    //result	int
    //处理结果 0未处理，1申诉成功 2申诉失败
    //
    //
    //resultTime	long
    //处理时间
    //
    //
    //rsultMsg	string
    //处理信息
    private String icon;
    private String name;
    private String dollId;
    private String operateReason;
    private String rsultMsg;
    private String roomId;
    /**
     * Null until set.
     */
    private List<String> dollList;
    /**
     * The times and durations are longs with no unit fixed here, and they read 0 until set.
     */
    private long gameTime;
    /**
     * An unset status reads 0, the int default, which is outside the documented states 1 to 3, so
     * it matches none of them.
     */
    private int operateStatus;
    /**
     * Here 0 means unprocessed and is also the field's default, so a result that was never set
     * reads as not yet handled.
     */
    private int result;
    private long resultTime;
    private long operateTime;

    public String getDollId() {
        return dollId;
    }

    public List<String> getDollList() {
        return dollList;
    }

    public long getGameTime() {
        return gameTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getOperateReason() {
        return operateReason;
    }

    public int getOperateStatus() {
        return operateStatus;
    }

    public long getOperateTime() {
        return operateTime;
    }

    public int getResult() {
        return result;
    }

    public long getResultTime() {
        return resultTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRsultMsg() {
        return rsultMsg;
    }

    public void setDollId(String dollId) {
        this.dollId = dollId;
    }

    public void setDollList(List<String> dollList) {
        this.dollList = dollList;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperateReason(String operateReason) {
        this.operateReason = operateReason;
    }

    public void setOperateStatus(int operateStatus) {
        this.operateStatus = operateStatus;
    }

    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setResultTime(long resultTime) {
        this.resultTime = resultTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRsultMsg(String rsultMsg) {
        this.rsultMsg = rsultMsg;
    }
}
