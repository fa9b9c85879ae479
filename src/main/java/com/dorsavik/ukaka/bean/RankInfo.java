package com.dorsavik.ukaka.bean;

public class RankInfo {
    public int rank; //名次
    public String avatar;
    public String nickName;
    public String score;
    public String userId;

    public int hitAward; // 打赏奖励, 1-可领奖, 0-不可领奖
    public String hitTitle; // 达标文案
    public String inviteUrl; // 邀请链接
    /**
     * startTime and endTime are boxed Long and may be null, unlike the primitive updateTime below.
     */
    public Long startTime;
    public Long endTime;
    public boolean hasHeadWear; //是否有头饰
    public String headWearImage; //头部图片
    public long updateTime;
    public int shareType; // 0 排行榜分享文案 1 排行榜分享文案+邀请好友 2 邀请好友文案 3 好友分享文案+邀请好友

}
