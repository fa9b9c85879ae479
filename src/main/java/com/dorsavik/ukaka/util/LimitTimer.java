/*
 * Throttles repeated actions by elapsed realtime in milliseconds. limitSpot returns true and
 * restarts the interval once more than duration has passed since spotTime, while reachedSpot tests
 * the same condition without restarting it.
 */
package com.dorsavik.ukaka.util;

import android.os.SystemClock;

/**
 * 一些限制的工具
 */

public class LimitTimer {
    public final long duration;
    public long spotTime;

    // 初始化时上次的时间标记为初始值
    public LimitTimer(long duration) {
        if (duration < 0) {
            throw new RuntimeException("fxk");
        }
        this.duration = duration;
        this.spotTime = 0l;
    }

    /**
     * 到达限制条件前返回false,否则返回true并重置计时
     */
    public boolean limitSpot() {
        // The comparison is strict; with a duration of 500 and a spot at 10,000, a call at 10,500
        // fails and one at 10,501 passes.
        boolean result = SystemClock.elapsedRealtime() - spotTime > duration;
        //若达到间隔时间
        if (result) {
            setSpot();
        }
        return result;
    }

    /**
     * 清除计时器,到达时间再调用
     */
    public void clearSpot() {
        spotTime = 0l;
    }

    /**
     * 到达限制条件前返回false,否则返回true
     */
    public boolean reachedSpot() {
        return SystemClock.elapsedRealtime() - spotTime > duration;
    }

    /**
     * 重置计时
     */
    public void setSpot() {
        spotTime = SystemClock.elapsedRealtime();
    }
}
