/*
 * Groups static nested classes that serve as distinct message types. Most are empty, so the class
 * alone carries the meaning, while a few hold one or two public fields such as logType, shareType,
 * time, speedLevel, or index and count.
 */
package com.dorsavik.ukaka.bean.other;

public class EventTypes {
    public static class ClearNavigation {

    }

    public static class SendGameLog {
        public int logType;//0。。。。发送金币回收，1.。。。。。。。抓中记录，2.。。。。。。。下抓记录
    }

    /**
     * 发送娃娃机
     */
    public static class Young {
    }

    /**
     * 发送支付宝成功消息
     */
    public static class ALPaySuccess {
    }

    /**
     * 发送全新支付宝成功消息
     */
    public static class AllPaySuccess {
    }

    /**
     * 查询支付宝支付是否成功
     */
    public static class INQUIRE {
    }

    public static class SendShareToServer {
        public int shareType;//0 分享到娃娃机，1分享到点击
    }

    public static class SendBajiLog {
    }

    /**
     * 设置倒计时
     */
    public static class UpdateCountDown {
        public long time;
    }

    /**
     * 发送分期摩提过来的引导事件
     */
    public static class WaWaJiGuide {

    }

    public static class TopCamera {

    }

    public static class CatchDismiss {
    }

    public static class Invite {
        /**
         * hasSubmit stays false until set.
         */
        public boolean hasSubmit;
    }
    public static class InviteDismiss {
    }

    /**
     * 网络速度
     */
    public static class NetWorkInfo {
        public int speedLevel;//0 卡了，1绿色，2卡顿
    }

    /**
     * 必中随机放弃
     */
    public static class BaoJiaWannaGiveUp {
        public long leftTime;

        /**
         * The no-arg form leaves leftTime at 0.
         */
        public BaoJiaWannaGiveUp() {
        }

        /**
         * Sets leftTime directly, so passing 30 gives leftTime 30; no range check is made.
         */
        public BaoJiaWannaGiveUp(long time) {
            leftTime = time;
        }
    }

    /**
     * 强行放弃
     */
    public static class GiveUpKeep {

    }

    /**
     * 记录失败的换货logId
     */
    public static class NoSubmit {
        /**
         * index and count are independent ints; nothing checks index against count.
         */
        public int index;
        public int count;
    }

    public static class LiveMusicState {
    }

}
