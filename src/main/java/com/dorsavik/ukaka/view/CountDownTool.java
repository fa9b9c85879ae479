/*
 * Counts down whole seconds with a Handler that reposts one message a second carrying the seconds
 * left. start() clears pending messages and posts totalTimeSecond. Each message calls onTick and
 * decrements, or while paused only reposts the same value, and a value of 0 calls finish instead.
 * stop() drops the pending message, so nothing more fires.
 */
package com.dorsavik.ukaka.view;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

abstract class CountDownTool implements ICountDown {
    public long totalTimeSecond;
    public boolean paused;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            long time = (Long) msg.obj;
            // Checked before onTick, so with 3 seconds the calls are onTick(3), onTick(2) and
            // onTick(1) a second apart, then finish() a second later.
            if (time == 0) {
                finish();
                return;
            }
            if (!paused) {
                onTick(time);
                time--;
            }
            Message message = obtainMessage();
            message.obj = time;
            sendMessageDelayed(message, 1000);
        }
    };

    public CountDownTool(long totalTimeSecond) {
        this.totalTimeSecond = totalTimeSecond;
    }

    @Override
    public void start() {
        paused = false;
        // Drops any chain still pending so that a restart never runs two at once.
        handler.removeCallbacksAndMessages(null);
        Message message = handler.obtainMessage();
        message.obj = totalTimeSecond;
        handler.sendMessage(message);
    }

    /**
     * 回调
     *
     * @param time 当前倒计时信息
     */
    public abstract void onTick(long time);

    public abstract void finish();

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

}
