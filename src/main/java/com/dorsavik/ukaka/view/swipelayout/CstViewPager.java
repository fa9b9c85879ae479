/*
 * Makes a ViewPager intercept horizontal moves even when its own logic would not. The exceptions
 * are a rightward move on the first page and a leftward move on the last page, which are left to
 * the default ViewPager decision. The coordinates of each event are stored in lastTouchX and
 * lastTouchY after the checks, so the direction helpers always compare against the previous event.
 */
package com.dorsavik.ukaka.view.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 增加了ViewPager滑动时候总是触发返回滑动的设定
 */
public class CstViewPager extends ViewPager {

    public static final String TAG = "view/CstViewPager";

    public int lastTouchY;
    public int lastTouchX;

    public CstViewPager(Context context) {
        super(context);
    }

    public CstViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean preventSwipeBack = false;
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSwipe(x, y) && !(isFirstPage() && isMovingRight(x)) && !(isLastPage() && isMovingLeft(x))) {
                    preventSwipeBack = true;
                }
            // The MOVE case falls through into these empty labels, so every action reaches the
            // coordinate update below.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:

        }
        lastTouchX = x;
        lastTouchY = y;
        // The superclass still sees every event, so its own drag tracking stays current even when
        // the result is forced to true.
        boolean intercepted = super.onInterceptTouchEvent(ev);
        return preventSwipeBack || intercepted;
    }

    /**
     * 只有是水平滑动时, 才可能阻止返回手势的响应, 以便ViewPager可以滑动
     */
    public final boolean isHorizontalSwipe(int x, int y) {
        return Math.abs(y - lastTouchY) < Math.abs(x - lastTouchX);
    }

    public final boolean isFirstPage() {
        return getCurrentItem() == 0;
    }

    public final boolean isMovingLeft(int x) {
        return x - lastTouchX < 0;
    }

    public final boolean isMovingRight(int x) {
        return x - lastTouchX > 0;
    }

    public final boolean isLastPage() {
        PagerAdapter adapter = getAdapter();
        return adapter != null && (adapter.getCount()-1 == getCurrentItem());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return super.onTouchEvent(ev);
    }
}
