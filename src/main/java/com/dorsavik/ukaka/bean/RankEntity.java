/*
 * Carries one ranking page: the ranked entries, the current user's own RankInfo, a paging flag,
 * award text and an award list, an invite link, the ranking period and a rankChange block about
 * the next-ranked user.
 */
package com.dorsavik.ukaka.bean;

import com.dorsavik.ukaka.bean.rank.RankAwardItemInfo;

import java.util.List;

public class RankEntity {
    public List<RankInfo> list;
    public RankInfo userRank;
    public boolean more;
    public String rankAwardDesc; //排行榜奖励文字信息
    public String inviteUrl; //邀请好友活动链接
    public RankChange rankChange;
    /**
     * rankBeginTime and rankEndTime are longs whose unit is not stated here, unlike updateTime,
     * which is marked as milliseconds.
     */
    public long rankBeginTime; // 榜单开始时间
    public long rankEndTime; // 榜单结束时间
    public boolean showRankAwardDisplay;	// 是否展示首冲详情图片
    public List<RankAwardItemInfo> rankRewardList; // 排行榜奖励列表
    public static class RankChange {
        public String nextRankUserId; // 下一名用户ID
        public String nextRankUserAvatar; // 下一名用户头像
        public int isRise; // 1-上升 0-下降
        public String nextRankDolls; // 游戏币数目描述
        public long updateTime; // 刷新时间，毫秒时间戳
        public int rankType; // 排行榜类型：1-财富榜，2-魅力榜, 3-练习场
    }
}
