/*
 * CountDownTool subclass that passes the total time to its superclass and does nothing on onTick
 * or finish.
 */
package com.dorsavik.ukaka.view;

public class MyCountDownTimer extends CountDownTool {

    public MyCountDownTimer(long mTotalTimeSecond) {
        super(mTotalTimeSecond);
    }


    @Override
    public void onTick(long second) {

    }

    @Override
    public void finish() {

    }
}
