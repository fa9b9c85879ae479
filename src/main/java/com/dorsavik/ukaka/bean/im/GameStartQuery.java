/*
 * Query part of a game-start reply, read with Simple XML. It has an xmlns attribute, then elements
 * for the request, flow, prices, balances, timers, put-doll counters, guarantee data and
 * room-change targets. Missing int elements read as 0.
 */
package com.dorsavik.ukaka.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class GameStartQuery {


    @Attribute(required = false)
    public String xmlns;
    @Element(required = false)
    public String req;
    @Element(required = false)
    public String flow;
    @Element(required = false)
    public String dollPrice;
    @Element(required = false)
    public String dollName;
    @Element(required = false)
    public String silverAmount;
    @Element(required = false)
    public String amount;
    /**
     * Boxed, so a reply without leftTime leaves null; unboxing that to int throws, so check for
     * null first.
     */
    @Element(required = false)
    public Integer leftTime;

    /**
     * -1 表示抓中-修改捡漏次数 0 表示未中奖 1 表示第一次抓取 2表示第二次抓取
     */
    @Element(required = false)
    public int isPutDoll;

    /**
     * 在此局之前总的投竞次数
     */
    @Element(required = false)
    public int putCurrentNum;


    /**
     * 目标捡漏总次数
     */
    @Element(required = false)
    public int putTargetNum;

    /**
     * 0代表不是惠玩， 1代表是惠玩需要显示icon
     */
    @Element(required = false)
    public int showFwIcon;

    @Element(required = false)
    public int callMachineLeftTime;

    @Element(required = false)
    public int revive_amount;

    /**
     * Same GuaranteeCatch type that GameStartSendIq declares and GameResultIq also uses.
     */
    @Element(required = false)
    public GameStartSendIq.GuaranteeCatch guaranteeCatch;


    /**
     * 从房间到直播
     */
    @Element(required = false)
    public String changeRoomId;
    /**
     * Goes with changeRoomId; both stay null when absent.
     */
    @Element(required = false)
    public String changeDollId;

    @Element(required = false)
    public String reverseMsg;

    @Element(required = false)
    public int onePutDoll;

    /**
     * 是否是福利机
     */
    @Element(required = false)
    public int welfarePutDoll;
}
