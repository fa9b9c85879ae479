/*
 * Computes spacing offsets for the cells of a RecyclerView laid out by a GridLayoutManager,
 * without drawing anything. A span size lookup decides each position's row and column, and so
 * whether the cell touches an edge of the grid. That lookup is either the one passed in or one
 * that gives every item a single span. Gaps between cells are split in half between neighbours,
 * while edge cells take the fixed outer margins given to the constructor.
 */
package com.dorsavik.ukaka.module.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDivider extends RecyclerView.ItemDecoration {

    private Drawable divider = new ColorDrawable(Color.TRANSPARENT);
    private int top, right, left, bottom;
    private int spacing;
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public GridDivider(int sideOffset, int spacing, int top, int bottom) {
        this(sideOffset, sideOffset, spacing, top, bottom, null);
    }

    public GridDivider(int sideOffset, int spacing, int top, int bottom, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this(sideOffset, sideOffset, spacing, top, bottom, spanSizeLookup);
    }

    public GridDivider(int left, int right, int spacing, int top, int bottom, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.left = left;
        this.right = right;
        this.spacing = spacing;
        this.top = top;
        this.bottom = bottom;
        this.spanSizeLookup = spanSizeLookup;

        // With no lookup, each item counts as one span, so positions fill rows strictly in order.
        if (spanSizeLookup == null) {
            this.spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            };
        }
        // Caches span indices, so the repeated getSpanIndex calls made for each position are not
        // recomputed from the first item.
        this.spanSizeLookup.setSpanIndexCacheEnabled(true);
    }

    /**
     * Throws IllegalArgumentException for any other layout manager, since span counts come only
     * from a grid.
     */
    private GridLayoutManager getGridLayoutManager(RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            throw new IllegalArgumentException("Only GridLayoutManager is supported");
        }
        return ((GridLayoutManager) parent.getLayoutManager());
    }

    private int getOrientation(RecyclerView parent) {
        try {
            return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        } catch (ClassCastException e) {
            throw new IllegalStateException("DividerDecoration can only be used with a " + "LinearLayoutManager.", e);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        GridLayoutManager gridLayoutManager = getGridLayoutManager(parent);
        int spanCount = gridLayoutManager.getSpanCount();

        // A first item that spans the whole row, such as a full-width header, gets no offsets at
        // all.
        if (position == 0 && spanSizeLookup.getSpanSize(0) == spanCount) {
            return;
        }
        // Half the spacing goes on each side: with spacing 10, two neighbouring cells give 5 + 5 =
        // 10 between them, and every row is followed by the full spacing.
        outRect.set(spacing / 2, 0, spacing / 2, spacing);

        int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
        int spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount);
        if (spanGroupIndex == 0) {
            outRect.top = top;
        }
        // Edge cells replace the half gap with the outer margins; with 3 spans, span index 0 takes
        // left and span index 2 takes right.
        if (spanIndex == 0) {
            outRect.left = left;
        }
        if (spanIndex == spanCount - 1) {
            outRect.right = right;
        }
        // The group index of the adapter's last item marks the last row, whose cells use bottom
        // instead of spacing.
        int lastGroupIndex = spanSizeLookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spanCount);
        if (spanGroupIndex == lastGroupIndex) {
            outRect.bottom = bottom;
        }
    }

    public void setDivider(Drawable divider) {
        if (null != divider) {
            this.divider = divider;
        }
    }
}
