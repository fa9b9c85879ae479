package com.dorsavik.ukaka.bean;

import java.util.List;

public class ShareSuccessInfo {
    /**
     * id : string
     * title : string
     * popPicture : string
     * coinAmount : 0
     * jumpType : 0
     * hasAward : true
     * award : [{"awardType":"string","awardName":"string","awardNum":"string","awardImg":"string"}]
     */

    public String id;
    public String title;
    public String popPicture;
    /**
     * coinAmount and jumpType are primitives, so an absent value reads 0 rather than null.
     */
    public int coinAmount;
    public int jumpType;             //跳转类型,  1-跳转H5，2-跳转机器，3-跳转网盘， 4-跳转房间，5-跳转游戏，-1-不跳转
    public boolean hasAward;
    /**
     * awardType : string
     * awardName : string
     * awardNum : string
     * awardImg : string
     */

    public List<CancelGameShareInfo.Award> award;

    /**
     * This nested Award is a separate type from CancelGameShareInfo.Award, which is the type the
     * award field uses.
     */
    public static class Award {
        public String awardType;
        public String awardName;
        public String awardNum;
        public String awardImg;
    }

}
