/*
 * Sets gaps around staggered-grid items: a top gap on the first data line, a bottom gap with its
 * own value for the last position, and mirrored side gaps for column 0 and other columns;
 * full-span rows get none.
 */
package com.dorsavik.ukaka.constant.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public
class StagDivider extends RecyclerView.ItemDecoration {
    //顶部偏移量
    public int topOffset;
    //中间偏移量
    public int middleOffset;
    //两边偏移量（一摸一样）
    public int sideOffset;
    //底部偏移量
    public int bottomOffset;
    //最后一项的底部偏移量
    public int lastBottomOffset;

    public StagDivider(
            int sideOffset, int middleOffset, int topOffset, int bottomOffset,int lastBottomOffset) {
        this.sideOffset = sideOffset;
        this.middleOffset = middleOffset;
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
        this.lastBottomOffset =lastBottomOffset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams stagLp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (stagLp.isFullSpan())
            return;
        int viewSpan = stagLp.getSpanIndex();
        int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int viewPos = stagLp.getViewAdapterPosition();
        // A view with no adapter position keeps zero offsets.
        if (viewPos == RecyclerView.NO_POSITION) return;
        int lastPos = layoutManager.getItemCount()-1;
        // Checked on the raw adapter position before the top row is subtracted; only the single
        // item at the last position counts, not a whole last line.
        boolean lastLine = viewPos==lastPos;
        //实际位置
        if (parent.getAdapter()instanceof RecyclerAdapter) viewPos -= ((RecyclerAdapter) parent.getAdapter()).getTopCount();
        // With 2 spans and a top view, adapter positions 1 and 2 become 0 and 1, so both get
        // topOffset.
        boolean firstLine = viewPos>=0&&viewPos<spanCount;
        outRect.top = firstLine? topOffset:0;
        outRect.bottom = lastLine?lastBottomOffset:bottomOffset;
        // With sideOffset 16 and middleOffset 8, column 0 gets left 16 and right 4; any other
        // column gets left 4 and right 16.
        if (viewSpan==0){
            outRect.left = sideOffset;
            outRect.right = middleOffset/2;
        }else{
            outRect.left = middleOffset/2;
            outRect.right = sideOffset;
        }
    }
}
