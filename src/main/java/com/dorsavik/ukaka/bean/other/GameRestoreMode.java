/*
 * Flat snapshot of a machine session: ids, flow, doll, leftTime as a long, queue rank, status and
 * holdMachineType.
 */
package com.dorsavik.ukaka.bean.other;

/**
 * 游戏模块机器状态数据
 */
public class GameRestoreMode {
    public String machineId;
    public String roomId;
    public String orderId;
    public String flow;
    public String dollName;
    public String dollId;
    public long leftTime;
    public int subscribeRank;
    public int status;
    public int holdMachineType;
}
