/*
 * Describes a registration reward package: images, room and doll ids, coin counts, a list of
 * reward items and a purchase offer with a countdown. The nested RewardInfo and AmountPriceVo are
 * Serializable, but the outer class is not.
 */
package com.dorsavik.ukaka.bean.im;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Root;

@Root(strict = false)
public class RegisterPackage {
    public String id,
            aliImage,
            roomId,
            url,
            dollId,
            smallImageAli,
            coinPic,
            smallImageWeiXin;
    public int awardType;
    public int coin;
    /**
     * type starts at 0 unless a value is set.
     */
    public int type = 0;
    public List<RewardInfo> rewardList; //奖励列表
    public String buyPic;

    public AmountPriceVo purchaseFavor;
    public long countdown;

    /**
     * Each reward entry has numeric type, num and count fields, plus an icon and a usage condition
     * as strings.
     */
    public static class RewardInfo implements Serializable {
        public int type;
        public int num;
        public int count; //优惠券数量
        public String icon;
        public String useCondition;
    }


    /**
     * The price fields rmb and original are strings, while amount and awardAmount are ints.
     */
    public static class AmountPriceVo implements Serializable {
        public int defaultPayType;
        /**
         * localTime starts at 300 unless a value is set.
         */
        public long localTime = 300;
        public String productId;//产品Id
        public int amount; //金币数量
        public int awardAmount; //奖励的金额or金币多少
        public String rmb; //最终实际价格
        public String original; //原价
        public int zfbAward;
        public String desc;   //描述，用于礼包来源

    }
}
