package com.dorsavik.ukaka.constant.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces items of a LinearLayoutManager list and paints an optional divider in each gap.
 * getItemOffsets leaves dividerSize after every item along the orientation. It replaces the first
 * item's leading edge with firstItemOffset and the last item's trailing edge with lastItemOffset.
 * onDraw then draws the divider in the dividerSize strip just past each attached child, cut short
 * by startInset and endInset. Nothing is drawn until setColor supplies a drawable.
 */
public class LinearDivider extends RecyclerView.ItemDecoration {

    /**
     * These equal LinearLayoutManager's HORIZONTAL and VERTICAL values, so they compare directly
     * with getOrientation.
     */
    public static final int HORIZONTAL_LIST = LinearLayout.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayout.VERTICAL;

    public Drawable divider = null;
    /**
     * These shorten the divider at both ends across the list direction; both start at 0 and have
     * no setter.
     */
    public int startInset;
    public int endInset;
    public int firstItemOffset;
    public int dividerSize;
    public int lastItemOffset;

    public LinearDivider(int firstItemOffset, int dividerSize, int lastItemOffset) {
        this.firstItemOffset = firstItemOffset;
        this.dividerSize = dividerSize;
        this.lastItemOffset = lastItemOffset;
    }

    public LinearDivider(int leftRight, int dividerSize) {
        this(leftRight, dividerSize, leftRight);
    }

    public LinearDivider(int dividerSize) {
        this(dividerSize, dividerSize, dividerSize);
    }

    /**
     * 设置底 分隔线
     *
     * @param color
     */
    public void setColor(int color) {
        divider = new ColorDrawable(color);
    }


    /**
     * Also accepts GridLayoutManager, a LinearLayoutManager subclass; any other type becomes an
     * IllegalStateException.
     */
    public final int getOrientation(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager;
        try {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "DividerDecoration can only be used with a LinearLayoutManager.", e);
        }
        return layoutManager.getOrientation();
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts at the child's right edge plus its margin, kept inside the padding.
            // It is at most dividerSize wide, and narrower where it meets the right padding.
            int dividerLeft = Math.max(left, child.getRight() + params.rightMargin);
            int dividerRight = Math.min(right, dividerLeft + dividerSize);
            if (divider != null) {
                divider.setBounds(dividerLeft, top + startInset, dividerRight, bottom - endInset);
                divider.draw(c);
            }

        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child ending at 200 with no margin and dividerSize 2 gets a divider from
            // 200 to 202. The last child gets one too, even though its gap is lastItemOffset.
            int dividerTop = Math.max(top, child.getBottom() + params.bottomMargin);
            int dividerBottom = Math.min(bottom, dividerTop + dividerSize);
            if (divider != null) {
                divider.setBounds(left + startInset, dividerTop, right - endInset, dividerBottom);
                divider.draw(c);
            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        if (getOrientation(parent) == VERTICAL_LIST) {
            outRect.set(0, 0, 0, dividerSize);
            // The earlier value carries over through the set calls, so a single item gets
            // firstItemOffset on top and lastItemOffset below.
            if (position == 0)
                outRect.set(0, firstItemOffset, 0, outRect.bottom);
            if (position == count - 1)
                outRect.set(0, outRect.top, 0, lastItemOffset);
        } else {
            outRect.set(0, 0, dividerSize, 0);
            if (position == 0)
                outRect.set(firstItemOffset, 0, outRect.right, 0);
            if (position == count - 1)
                outRect.set(outRect.left, 0, lastItemOffset, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw paints beneath the item views, so the divider shows only where the offsets leave
        // a gap.
        super.onDraw(c, parent, state);
        if (getOrientation(parent) == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
