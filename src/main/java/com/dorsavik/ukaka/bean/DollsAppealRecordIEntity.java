/*
 * One appeal record with the room, icon, doll name, reason, status, handling time and result, and
 * a merge count and id, all private behind getters and setters. dealTime, mergeCount and mergeId
 * are boxed types, so they can be null, and their getters return that null as is.
 */
package com.dorsavik.ukaka.bean;

import java.io.Serializable;

public class DollsAppealRecordIEntity implements Serializable {
    //roomId 房间ID
    private String roomId;
    //icon 商品图标
    private String icon;
    //dollName 商品名称
    private String dollName;
    //申诉理由
    private String appealReason;
    //appealStatus	int	4
    //申诉状态
    //1待处理(后台某个页面操作中，还未通知结果),
    //2已同意,
    //3已驳回,
    //4合并处理
    private int appealStatus;
    //dealTime	long	1536930909043
    //处理时间
    private Long dealTime;
    //dealResult	String	无误
    //处理结果
    private String dealResult;
    //mergeCount int
    //被合并数量
    private Integer mergeCount;
    //mergeId int
    //合并ID
    private Integer mergeId;

    public String getAppealReason() {
        return appealReason;
    }

    public int getAppealStatus() {
        return appealStatus;
    }

    public String getDealResult() {
        return dealResult;
    }

    public Long getDealTime() {
        return dealTime;
    }

    public String getDollName() {
        return dollName;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getMergeCount() {
        return mergeCount;
    }

    public Integer getMergeId() {
        return mergeId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setAppealReason(String appealReason) {
        this.appealReason = appealReason;
    }

    public void setAppealStatus(int appealStatus) {
        this.appealStatus = appealStatus;
    }

    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
    }

    public void setDealTime(Long dealTime) {
        this.dealTime = dealTime;
    }

    public void setDollName(String dollName) {
        this.dollName = dollName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMergeCount(Integer mergeCount) {
        this.mergeCount = mergeCount;
    }

    public void setMergeId(Integer mergeId) {
        this.mergeId = mergeId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
