/*
 * Holds the current room session's mutable state: which room and doll, the screen and room type,
 * the claw-game stage and clamp stage, and a map of flow strings keyed by room and doll. Stage
 * queries compare GameStatus constants by declaration order, so a range check such as isPlaying
 * matches every status from its first bound up to but excluding its second. Reset methods clear
 * the room, the flow map, the live info or the local game info independently.
 */
package com.dorsavik.ukaka.module.live;

import androidx.annotation.NonNull;

import com.dorsavik.ukaka.bean.im.GameResultIq;
import com.dorsavik.ukaka.bean.live.WaWaListInfo;

import java.util.HashMap;

/**
 * 用户的当前房间状态
 *
 */
public class GameState {

    public WaWaListInfo liveInfo;
    public ScreenType screenType = ScreenType.FULL;
    public RoomType roomType = RoomType.NORMAL;
    public GameStatus status = GameStatus.IDLE;
    @Deprecated
    public String flow = "";
    public String roomId = "";
    public String dollId = "";
    public ClampStatus clampStatus = ClampStatus.IDLE;
    public String appealedFlow = "";
    public WaWaListInfo gameInfo = new WaWaListInfo();
    /**
     * Maps "roomId_dollId" to a flow string; room 12 with doll 7 is stored under "12_7".
     */
    public HashMap<String, String> flowMap = new HashMap<>();
    /**
     * Cleared by resetRoom along with roomId and dollId.
     */
    public boolean hasReceiveChangeDollIq;

    //娃娃机的游戏状态
    public enum GameStatus {
        //空闲
        IDLE,
        //观战
        WATCH,
        //开始
        START,
        //游戏中
        PLAY,
        //等待结果
        CATCHING,
        //抓取结果
        RESULT,
        //压娃娃
        BAJI,
        //压娃娃结果
        BAJIRESULT
    }

    public enum ClampStatus {
        START,
        MOVED,
        IDLE
    }

    //房间的屏幕状态
    public enum ScreenType {
        SMALL,
        MEDIUM,
        FULL
    }

    //房间的流畅度状态: normal:普通直播间, HD_BIG:飞屏清晰直播间, HD:清晰直播间
    public enum RoomType {
        //普通娃娃机直播
        NORMAL,
        //清晰飞屏
        HD_BIG,
        //只清晰直播
        HD,
        AGROA_LIVE
    }

    //压娃娃是否大小跳的状态
    public enum BajiType {
        NONE, SMALL, NORMAL
    }

    //清空角色的信息
    public void clearLocalGameInfo() {
        // Drops the flow entry for the current gameInfo's room and doll before replacing gameInfo
        // with a fresh empty WaWaListInfo.
        removeFlowKey(gameInfo);
        gameInfo = null;
        this.gameInfo = new WaWaListInfo();
    }

    //重置房间信息
    public void resetRoom() {
        this.roomId = "";
        this.dollId = "";
        this.hasReceiveChangeDollIq = false;
    }

    //清除角色的flow信息
    public void clearFlowKey() {
        flowMap.clear();
    }

    //清空房间信息
    public void clearLiveInfo() {
        this.liveInfo = null;
    }

    public RoomType getRoomType() {
        return roomType;
    }

    public ScreenType getScreenType() {
        return screenType;
    }

    public void setScreenType(ScreenType screenType) {
        this.screenType = screenType;
    }

    public void setStatus(GameStatus status) {
        this.status = status;
    }

    //当前状态是否在 [begin, end) 之间
    public boolean isBetween(@NonNull GameStatus begin, @NonNull GameStatus end) {
        // Relies on the declaration order of GameStatus, so reordering its constants changes every
        // range query below; the end bound is exclusive.
        return status.compareTo(begin) >= 0 && status.compareTo(end) < 0;
    }

    //当前状态是否不低于给定状态
    public boolean isAtLeast(@NonNull GameStatus status) {
        // E.g. isAtLeast(CATCHING) holds for CATCHING, RESULT, BAJI and BAJIRESULT.
        return this.status.compareTo(status) >= 0;
    }

    public boolean isIdle() {
        return status == GameStatus.IDLE;
    }

    public boolean isWatching() {
        return status == GameStatus.WATCH;
    }

    public boolean isClickStarting() {
        // True for START and PLAY.
        return isBetween(GameStatus.START, GameStatus.CATCHING);
    }

    public boolean isJustClickStarting() {
        return status == GameStatus.START;
    }

    public boolean isPlaying() {
        // True for PLAY and CATCHING; RESULT is excluded.
        return isBetween(GameStatus.PLAY, GameStatus.RESULT);
    }

    public boolean isWholePlaying() {
        // True for PLAY, CATCHING and RESULT.
        return isBetween(GameStatus.PLAY, GameStatus.BAJI);
    }

    public boolean isCatching() {
        return status == GameStatus.CATCHING;
    }

    public boolean isResulting() {
        return status == GameStatus.RESULT;
    }

    public boolean isWaitingResult() {
        return status == GameStatus.CATCHING;
    }

    public void setRoomType(RoomType roomType) {
        this.roomType = roomType;
    }

    public void resetClampStatus() {
        this.clampStatus = ClampStatus.IDLE;
    }

    /**
     get flow key
     **/
    public String getFlowKey(Object obj) {
        // Objects of neither type look up the fixed key "1".
        String key = "1";
        if (obj instanceof WaWaListInfo) {
            WaWaListInfo room = (WaWaListInfo) obj;
            key = room.roomId + "_" + room.dollId;
        }else if (obj instanceof GameResultIq) {
            GameResultIq iq = (GameResultIq) obj;
            // A GameResultIq is keyed by its hit's roomid and dollId, so a result finds the flow
            // that setFlowKey stored for the same room and doll.
            key = iq.hit.roomid + "_" + iq.hit.dollId;
        }

        // Returns null when no flow was stored for the key.
        return flowMap.get(key);
    }

    /**
     set flow key
     **/
    public void setFlowKey(WaWaListInfo roomInfo, String flow) {
        flowMap.put(roomInfo.roomId + "_" + roomInfo.dollId, flow);
    }

    /**
     remove flow key
     **/
    public void removeFlowKey(WaWaListInfo roomInfo) {
        flowMap.remove(roomInfo.roomId + "_" + roomInfo.dollId);
    }
}
