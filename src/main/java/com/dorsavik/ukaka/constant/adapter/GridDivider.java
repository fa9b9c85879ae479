/*
 * Spaces grid items with half the middle gap on each inner side and a full middle gap below. First
 * and last columns get their own left and right spacing, and first and last rows their own top and
 * bottom spacing. Column and row come from the decoration's own span lookup, which defaults to one
 * span per item and needs to agree with the GridLayoutManager's.
 */
package com.dorsavik.ukaka.constant.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDivider extends RecyclerView.ItemDecoration {
    public int leftSpacing;
    public int rightSpacing;
    public int topSpacing;
    public int bottomSpacing;
    public int middleSpacing;
    public GridLayoutManager.SpanSizeLookup spanSizeLookup;

    /**
     * setDivider ignores null, so this field is never null.
     */
    public Drawable divider = new ColorDrawable(Color.TRANSPARENT);

    public GridDivider(int leftSpacing, int rightSpacing, int middleSpacing,
                       int topSpacing, int bottomSpacing, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
        this.middleSpacing = middleSpacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        this.spanSizeLookup = spanSizeLookup;
        if (spanSizeLookup == null)
            this.spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    return 1;
                }
            };
        this.spanSizeLookup.setSpanIndexCacheEnabled(true);
    }

    /**
     * Uses horizontalSpacing for both the left and the right edge.
     */
    public GridDivider(int horizontalSpacing, int middleSpacing, int topSpacing, int bottomSpacing,
                       GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this(horizontalSpacing, horizontalSpacing, middleSpacing, topSpacing, bottomSpacing, spanSizeLookup);
    }

    public GridDivider(int horizontalSpacing, int middleSpacing, int topSpacing, int bottomSpacing) {
        this(horizontalSpacing, horizontalSpacing, middleSpacing, topSpacing, bottomSpacing, null);
    }

    public void setDivider(Drawable divier) {
        if (divier != null) {
            this.divider = divier;
        }
    }

    /**
     * Also accepts GridLayoutManager, which extends LinearLayoutManager. Any other type is
     * rethrown as an IllegalStateException wrapping the ClassCastException.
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

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getLayoutManager(parent).getSpanCount();

        if (itemPosition == 0 && spanSizeLookup.getSpanSize(0) == spanCount)
            return;

        // Example: middleSpacing 20 gives 10 on each side, so neighbouring cells are 20 apart. An
        // odd value such as 15 gives 7 per side through integer division, leaving a 14 gap.
        outRect.set(middleSpacing / 2, 0, middleSpacing / 2, middleSpacing);

        int spanIndex = spanSizeLookup.getSpanIndex(itemPosition, spanCount);

        int spanGroupIndex = spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount);

        if (spanGroupIndex == 0) {
            outRect.top = topSpacing;
        }

        // In a single column both this branch and the next apply, giving leftSpacing and
        // rightSpacing.
        if (spanIndex == 0) {
            outRect.left = leftSpacing;
        }

        if (spanIndex == spanCount - 1) {
            outRect.right = rightSpacing;
        }


        int count = parent.getAdapter().getItemCount();

        // Every item in the last row gets bottomSpacing in place of middleSpacing.
        if (spanGroupIndex == spanSizeLookup.getSpanGroupIndex(count - 1, spanCount)) {
            outRect.bottom = bottomSpacing;
        }

    }

    public final GridLayoutManager getLayoutManager(RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager))
            throw new IllegalArgumentException("Only GridLayoutManager is supported");
        return ((GridLayoutManager) parent.getLayoutManager());

    }
}
