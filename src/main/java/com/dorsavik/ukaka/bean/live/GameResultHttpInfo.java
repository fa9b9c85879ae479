package com.dorsavik.ukaka.bean.live;

import com.dorsavik.ukaka.bean.LotteryResultInfo;
import com.dorsavik.ukaka.bean.other.FlipCardJCInfo;

import java.util.List;

/**
 * Holds the outcome of one game: ids, result and stage codes, an egg flag, trial awards, and
 * optional lottery, basic-item and flip-card results.
 */
public class GameResultHttpInfo {
    public String catchId;
    public String dollId;
    public String eggIcon;
    public String postage;
    public int closeCode;
    public int catchType;
    public int result;
    public int hasEgg;
    public int leftTime;
    public int pictureResult; //1：显示,0:不显示
    public int resultCode;//0:登陆失效, 1:数据正常
    public int stage;//套餐显示方式  1:健康值 2:免费抓取集
    /**
     * gameTrialAward reuses the XML-mapped Award type as list items.
     */
    public List<Award> gameTrialAward;
    public LotteryResultInfo lotteryOpenVo;//转盘抽中的奖项
    public BasicRewardEntity guarantee;//基础道具
    public FlipCardJCInfo flipCardResultVo;//翻翻翻抽中的奖项
}
