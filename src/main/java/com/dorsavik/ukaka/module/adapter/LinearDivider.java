/*
 * Spaces rows of a RecyclerView laid out by a LinearLayoutManager and optionally paints dividers
 * between them, following the manager's orientation. getItemOffsets reserves dividerSize after
 * each item and gives the first item's leading edge and the last item's trailing edge their own
 * offsets. onDraw then fills a dividerSize strip just past each attached child with a color
 * drawable. It paints only after setColor has created that drawable; until then the gaps stay
 * empty.
 */
package com.dorsavik.ukaka.module.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 处理内建LinearLayoutManager的分隔线, 可以通过setColor设置颜色
 */
public class LinearDivider extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = LinearLayout.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayout.VERTICAL;

    /**
     * Insets of the painted divider from each end along the cross axis.
     */
    private int startOffset, endOffset;
    private int firstItemOffset, lastItemOffset;

    private int dividerSize;

    private Drawable divider = null;

    /**
     * One value serves for the first item's leading gap, every gap between items and the last
     * item's trailing gap.
     */
    public LinearDivider(int subItemOffset) {
        this(subItemOffset, subItemOffset, subItemOffset);
    }

    /**
     * First and last items share one offset; gaps between items use the other.
     */
    public LinearDivider(int firstAndLastItemOffset, int subItemOffset) {
        this(firstAndLastItemOffset, subItemOffset, firstAndLastItemOffset);
    }

    public LinearDivider(int firstItemOffset, int subItemOffset, int lastItemOffset) {
        this.firstItemOffset = firstItemOffset;
        this.dividerSize = subItemOffset;
        this.lastItemOffset = lastItemOffset;
    }

    /**
     * Throws IllegalStateException when the layout manager is not a LinearLayoutManager; a
     * GridLayoutManager passes because it is a subclass.
     */
    private int getOrientation(RecyclerView parent) {
        try {
            return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        } catch (ClassCastException e) {
            throw new IllegalStateException("DividerDecoration can only be used with a " + "LinearLayoutManager.", e);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        final int top = recyclerView.getPaddingTop();
        final int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        final int left = recyclerView.getPaddingLeft();
        final int right = recyclerView.getWidth() - recyclerView.getPaddingRight();

        final int childCount = recyclerView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts at the child's right edge plus its margin, clamped into the padded
            // area. A child with right 200, margin 4 and dividerSize 10 gets a strip from 204 to
            // 214. Every attached child gets one, the last included.
            final int left1 = Math.max(left, child.getRight() + params.rightMargin);
            final int right1 = Math.min(right, left1 + dividerSize);

            if (divider != null) {
                divider.setBounds(left1, top + startOffset, right1, bottom - endOffset);
                divider.draw(canvas);
            }
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        final int left = recyclerView.getPaddingLeft();
        final int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
        final int top = recyclerView.getPaddingTop();
        final int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();

        final int childCount = recyclerView.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The same as drawHorizontal along the vertical axis: the strip spans dividerSize
            // below the child's bottom margin and is cut off at the bottom padding.
            final int top1 = Math.max(top,child.getBottom() + params.bottomMargin);
            final int bottom1 = Math.min(bottom,top1 + dividerSize);

            if (divider != null) {
                divider.setBounds(left + startOffset, top1, right - endOffset, bottom1);
                divider.draw(canvas);
            }
        }
    }

    public void setColor(int color) {
        this.divider = new ColorDrawable(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();

        if (getOrientation(parent) == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
            // The first and last positions override only their own edge, so a single item gets
            // firstItemOffset above and lastItemOffset below.
            if (position == 0) {
                outRect.set(0, firstItemOffset, 0, outRect.bottom);
            }
            if (position == count - 1) {
                outRect.set(0, outRect.top, 0, lastItemOffset);
            }
        } else {
            // Horizontal lists use left and right the way vertical lists use top and bottom.
            outRect.set(0, 0, dividerSize, 0);
            if (position == 0) {
                outRect.set(firstItemOffset, 0, outRect.right, 0);
            }
            if (position == count - 1) {
                outRect.set(outRect.left, 0, lastItemOffset, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Painting in onDraw puts the strips beneath the item views, inside the gaps that
        // getItemOffsets reserved.
        super.onDraw(c, parent, state);

        if (getOrientation(parent) == LinearLayout.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
