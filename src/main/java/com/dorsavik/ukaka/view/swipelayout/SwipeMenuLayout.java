/*
 * Measures the first child as the row and sums the other children's widths into menuWidth, then
 * lays the menu just off one edge of the content, outside the visible bounds. A swipe changes this
 * view's own scroll offset, clamped between 0 and plus or minus menuWidth, rather than moving
 * children. onInterceptTouchEvent takes a drag from the children once it is clearly horizontal,
 * onTouchEvent follows it, and on release it calls smoothExpand or smoothClose, which animate the
 * offset. The touch fields and the animator are shared by these methods.
 */
package com.dorsavik.ukaka.view.swipelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.dorsavik.ukaka.R;

/**
 * List row that swipes aside to show buttons. The first child is the row's content and takes the
 * full width; the other children are the menu, laid out beside it (on the right, or on the left
 * with leftSwipe false). A horizontal drag moves the content and reveals the menu; on release it
 * opens fully when dragged past a third of the menu width, otherwise it closes. swipeEnable false
 * turns swiping off.
 */
public class SwipeMenuLayout extends ViewGroup {

    private boolean swipeEnable = true;
    /**
     * Both flags are read from attributes in the constructor. leftSwipe also decides which side
     * the menu is laid out on and the sign of the scroll offset.
     */
    private boolean leftSwipe = true;

    private final int touchSlop;
    /**
     * Sum of the visible menu children's widths plus their horizontal margins, recomputed on each
     * measure; 0 turns swiping off.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    /**
     * Last finger x used for step-by-step scrolling, unlike downX, which stays at the gesture
     * start for the slop checks.
     */
    private float lastX;
    private boolean dragging;
    /**
     * Set when an open or close animation starts, not when it ends.
     */
    private boolean expanded;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout);
        swipeEnable = a.getBoolean(R.styleable.SwipeMenuLayout_swipeEnable, true);
        leftSwipe = a.getBoolean(R.styleable.SwipeMenuLayout_leftSwipe, true);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // Only the content's size decides this view's size, so the menu never widens the row.
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        int width = resolveSize(content.getMeasuredWidth() + clp.leftMargin + clp.rightMargin
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + clp.topMargin + clp.bottomMargin
                + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);

        // MATCH_PARENT menu children get exactly the row's inner height minus their margins. For
        // example, a 60 px row with 4 px top and bottom margins gives 52 px. Other children get
        // the usual child spec.
        int menuHeight = height - getPaddingTop() - getPaddingBottom();
        menuWidth = 0;
        for (int i = 1; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childHeightSpec = lp.height == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, menuHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom()
                    + lp.topMargin + lp.bottomMargin, lp.height);
            // The width spec comes from UNSPECIFIED, so each menu item takes its own or wrapped
            // width whatever the row width is.
            int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    lp.leftMargin + lp.rightMargin, lp.width);
            child.measure(childWidthSpec, childHeightSpec);
            menuWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) return;
        int top = getPaddingTop();
        View content = getChildAt(0);
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        int contentLeft = getPaddingLeft() + clp.leftMargin;
        content.layout(contentLeft, top + clp.topMargin, contentLeft + content.getMeasuredWidth(),
                top + clp.topMargin + content.getMeasuredHeight());

        if (leftSwipe) {
            // Items start just after the content's right margin and run rightwards, past the
            // view's right edge.
            int x = content.getRight() + clp.rightMargin;
            for (int i = 1; i < count; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                x += lp.leftMargin;
                child.layout(x, top + lp.topMargin, x + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + lp.rightMargin;
            }
        } else {
            // Items stack leftwards from the content's outer left edge, each placed before the
            // previous one, so they sit at negative x.
            int x = content.getLeft() - clp.leftMargin;
            for (int i = 1; i < count; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                x -= lp.rightMargin + child.getMeasuredWidth();
                child.layout(x, top + lp.topMargin, x + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
                x -= lp.leftMargin;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off or no menu, the base ViewGroup behaviour applies and the children get
        // the gesture.
        if (!swipeEnable || menuWidth == 0) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN is only recorded, never intercepted, so a tap still reaches the children. A
                // running animation is stopped so the drag starts from the current offset.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (animator != null) animator.cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Intercepts once horizontal travel passes the touch slop and beats vertical
                // travel, e.g. dx 20 against dy 5 with slop 8. The parent is then stopped from
                // intercepting, so an enclosing vertical list does not take the swipe.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    // lastX restarts here so the content does not jump by the slop distance
                    // already travelled.
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable || menuWidth == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            // Reached when no child took the DOWN; returning true keeps the later events of the
            // gesture coming here.
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance counts on this path, since no child is competing for
                // the gesture.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // A finger moving left raises the offset, revealing a right-hand menu. For
                    // example, lastX 200, x 180 and offset 40 give 60 before clamping.
                    int target = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(clamp(target), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // The release decision uses the offset, not the velocity. With menuWidth 150,
                    // integer division gives 50: an offset of 51 opens the menu, and 50 closes it.
                    if (Math.abs(getScrollX()) > menuWidth / 3) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                }
                return true;
            default:
                // Other actions are consumed too, so the gesture is not passed on.
                return true;
        }
    }

    private int clamp(int scrollX) {
        if (leftSwipe) {
            // With leftSwipe the offset stays in 0..menuWidth, otherwise in -menuWidth..0. With
            // menuWidth 150, 170 becomes 150 on the first side and -170 becomes -150 on the other.
            return Math.max(0, Math.min(menuWidth, scrollX));
        }
        return Math.min(0, Math.max(-menuWidth, scrollX));
    }

    private void smoothScrollTo(int target) {
        if (animator != null) animator.cancel();
        // Starts from the current offset, so an interrupted drag or animation carries on smoothly.
        // Cancelling first keeps only one animator running.
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.setDuration(200);
        animator.start();
    }

    public void smoothExpand() {
        expanded = true;
        smoothScrollTo(leftSwipe ? menuWidth : -menuWidth);
    }

    public void smoothClose() {
        expanded = false;
        smoothScrollTo(0);
    }

    /**
     * True while the menu is open or opening.
     */
    public boolean isExpand() {
        return expanded;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A reused row comes back closed: the animation is stopped and the offset reset before the
        // view detaches.
        if (animator != null) animator.cancel();
        expanded = false;
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Every child gets MarginLayoutParams because measure and layout cast each child's params
        // to it. checkLayoutParams makes other params pass through generateLayoutParams(p) when
        // added.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
