/*
 * Sets grid item offsets so edge columns and middle columns lose the same total width. The
 * constructor derives an edge offset and a middle offset from the side and horizontal gaps.
 * getItemOffsets then picks offsets for each item from the column and row that the decoration's
 * own span lookup gives, adding top spacing to the first row and bottom spacing to the last.
 */
package com.dorsavik.ukaka.constant.adapter;

import android.graphics.Rect;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Gdm extends RecyclerView.ItemDecoration {

    public int topSpacing;
    public int bottomSpacing;
    //与边缘的距离
    public int sideSpacing;
    //首尾列靠内一侧的间距
    public int edgeSpacing;
    //item间的左右间距
    public int horizontalSpacing;
    //item间的上下间距
    public int verticalSpacing;
    public GridLayoutManager.SpanSizeLookup spanSizeLookup;
    //中间列左右两侧的间距
    public int outerOffset;

    public Gdm(int side, int topSpacing, int horizontalSpacing,
               int verticalSpacing, int bottomSpacing) {
        this(side, topSpacing, horizontalSpacing, verticalSpacing, bottomSpacing, null);
    }

    public Gdm(int side, int topSpacing, int horizontalSpacing,
               int verticalSpacing, int bottomSpacing, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.sideSpacing = side;
        this.horizontalSpacing = horizontalSpacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        this.verticalSpacing = verticalSpacing;
        // Example with three columns, side 30 and horizontal 30: edgeSpacing is round(30 / 3f) =
        // 10 and outerOffset is 20. The first column gets 30+10, the middle one 20+20 and the last
        // 10+30, so each cell loses 40 in width and neighbours stay 10+20 = 30 apart.
        edgeSpacing = Math.round((horizontalSpacing * 2 - side) / 3f);
        outerOffset = this.horizontalSpacing - edgeSpacing;
        this.spanSizeLookup = spanSizeLookup;
        if (spanSizeLookup == null)
            this.spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    return 1;
                }
            };
        // The default lookup gives one span per position. A lookup passed in should match the
        // GridLayoutManager's, since rows and columns here come only from this lookup.
        this.spanSizeLookup.setSpanIndexCacheEnabled(true);
    }


    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getLayoutManager(parent).getSpanCount();

        // A first item that spans all columns returns with outRect untouched.
        if (itemPosition == 0 && spanSizeLookup.getSpanSize(0) == spanCount)
            return;

        //边框的边距
        outRect.set(outerOffset, 0, outerOffset, verticalSpacing);
        //列编号
        int spanIndex = spanSizeLookup.getSpanIndex(itemPosition, spanCount);
        //行编号
        int spanGroupIndex = spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount);

        if (spanGroupIndex == 0) {
            outRect.top = topSpacing;
        }

        if (spanIndex == 0) {
            outRect.left = sideSpacing;
            outRect.right = edgeSpacing;
        }

        // With one column, span index 0 is also the last index, so this branch wins: left becomes
        // edgeSpacing and right becomes sideSpacing.
        if (spanIndex == spanCount - 1) {
            outRect.left = edgeSpacing;
            outRect.right = sideSpacing;
        }

        int count = parent.getAdapter().getItemCount();

        // Comparing row indices gives bottomSpacing to every item in the last row, not only to the
        // last item.
        if (spanGroupIndex == spanSizeLookup.getSpanGroupIndex(count - 1, spanCount)) {
            outRect.bottom = bottomSpacing;
        }
    }

    /**
     * Throws IllegalArgumentException for any other layout manager, and for none at all.
     */
    public final GridLayoutManager getLayoutManager(RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager))
            throw new IllegalArgumentException("Only GridLayoutManager is supported");
        return ((GridLayoutManager) parent.getLayoutManager());

    }
}
