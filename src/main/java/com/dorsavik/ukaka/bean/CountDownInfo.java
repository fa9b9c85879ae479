/*
 * Data for a countdown-priced product: amounts and prices as strings, sums as floats, start, end,
 * timeout and current times as longs, several images, and a list of strategy steps that each give
 * a time with start, end and average ratios.
 */
package com.dorsavik.ukaka.bean;

import java.util.List;

public class CountDownInfo {
    public String productId;
    public float leftSum;
    public float numSum;
    public int currentCount;
    public String price;
    public String productAmount;
    public String spareRmb;
    public String originalPrice;
    public String icon;
    public String productDesc;
    public String images; //详情介绍页面
    public String smallImageAli;
    public String smallImageWeiXin;
    public String frequency; //倒数购限制次数
    public long startTime;
    public long endTime;
    public long timeOutSec;
    public long currentTime;
    public int zfbAward;
    public String position;
    public String aliImage;
    /**
     * The only private field, so lastTime is read and written only through its getter and setter.
     */
    private String lastTime;

    public static class CountDownStrategy {
        public long time;
        public int startRatio;
        public int endRatio;
        public float avgRatio;
    }

    public List<CountDownStrategy> strategyList;

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
