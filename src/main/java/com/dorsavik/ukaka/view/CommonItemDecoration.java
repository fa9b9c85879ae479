/*
 * Sets per-item offsets in a RecyclerView so that items get outer margins at the list edges and
 * fixed gaps between neighbours. getItemOffsets reads the adapter position and item count, and for
 * two adapter kinds it drops a header at position 0. It then picks one of four helpers by layout
 * manager, orientation and span count. Vertical lists and grids put verticalSpace between rows and
 * the margins on the outer rows; horizontal layouts split horizontalSpace into halves on each side
 * of a gap. Staggered grids and other layout managers get no offsets.
 */
package com.dorsavik.ukaka.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;

public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap between neighbours along the horizontal axis; where it is split in halves, an odd value
     * loses one pixel.
     */
    public int horizontalSpace;
    public int verticalSpace;
    public int topMargin;
    public int bottomMargin;
    public int rightMargin;
    public int leftMargin;

    public CommonItemDecoration(int horizontalSpace, int verticalSpace) {
        this(horizontalSpace, verticalSpace, 0, 0, 0, 0);
    }

    public CommonItemDecoration(int horizontalSpace, int verticalSpace, int margin) {
        this(horizontalSpace, verticalSpace, margin, margin, margin, margin);
    }

    public CommonItemDecoration(int horizontalSpace, int verticalSpace, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position and count start as adapter values; the header branches below may lower both by
        // one.
        int position = parent.getChildAdapterPosition(view);
        int totalCount = parent.getAdapter().getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // GridLayoutManager is tested before LinearLayoutManager because it extends it; in the
        // reverse order, grids would be treated as lists.
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) lm;
            int spanCount = layoutManager.getSpanCount();
            // A header holds adapter position 0. It gets no offsets, and later positions shift
            // down by one so the span maths starts at the first real item. totalCount drops the
            // header too.
            if (parent.getAdapter() instanceof BaseQuickAdapter) {
                BaseQuickAdapter adapter = ((BaseQuickAdapter) parent.getAdapter());
                if (adapter.getHeaderLayout() != null) {
                    if (position == 0) {
                        return;
                    } else {
                        position--;
                        totalCount--;
                    }
                }
            } else if (parent.getAdapter() instanceof RecyclerAdapter && ((RecyclerAdapter) parent.getAdapter()).getTopCount() > 0) {
                if (position == 0) {
                    return;
                } else {
                    position--;
                    totalCount--;
                }
            }
            if (GridLayoutManager.VERTICAL == layoutManager.getOrientation()) {
                // A single span is laid out as a list, which also keeps the spanCount - 1 divisor
                // in getVerticalGridOffsets away from zero.
                if (spanCount == 1) {
                    getVerticalListOffsets(outRect, position, totalCount);
                } else {
                    getVerticalGridOffsets(outRect, position, totalCount, spanCount);
                }
            } else if (layoutManager.getOrientation() == GridLayoutManager.HORIZONTAL) {
                if (spanCount == 1) {
                    getHorizontalListOffsets(outRect, position, totalCount);
                } else {
                    getHorizontalGridOffsets(outRect, position, totalCount, spanCount);
                }
            }

        } else if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
            if (GridLayoutManager.VERTICAL == layoutManager.getOrientation()) {
                getVerticalListOffsets(outRect, position, totalCount);
            } else if (layoutManager.getOrientation() == GridLayoutManager.HORIZONTAL) {
                getHorizontalListOffsets(outRect, position, totalCount);
            }

        } else if (lm instanceof StaggeredGridLayoutManager) {

        }
    }

    /**
     * 获取列表方向为垂直的 divider
     */
    public final void getVerticalListOffsets(Rect outRect, int position, int totalCount) {
        // The first item takes topMargin, each later one takes verticalSpace above it, and only
        // the last adds bottomMargin; a one-item list takes the first branch and gets no
        // bottomMargin.
        if (position == 0) {
            outRect.set(leftMargin, topMargin, rightMargin, 0);
        } else if (position == totalCount - 1) {
            outRect.set(leftMargin, verticalSpace, rightMargin, bottomMargin);
        } else {
            outRect.set(leftMargin, verticalSpace, rightMargin, 0);
        }
    }

    /**
     * 获取列表方向为水平的 divider
     */
    public final void getHorizontalListOffsets(Rect outRect, int position, int totalCount) {
        // Each gap gets horizontalSpace / 2 on both sides, the two ends take leftMargin and
        // rightMargin, and every item keeps both vertical margins.
        if (position == 0) {
            outRect.set(leftMargin, topMargin, horizontalSpace / 2, bottomMargin);
        } else if (position == totalCount - 1) {
            outRect.set(horizontalSpace / 2, topMargin, rightMargin, bottomMargin);
        } else {
            outRect.set(horizontalSpace / 2, topMargin, horizontalSpace / 2, bottomMargin);
        }
    }

    /**
     * 获取列表方向为垂直的 divider
     */
    public final void getVerticalGridOffsets(Rect outRect, int position, int totalCount, int spanCount) {
        //LeftRightFixedWidth 固定总宽度并满足水平间距，水平方向上item的间距值分给两端
        //每个item的宽度
        int itemWidth = (leftMargin + rightMargin + horizontalSpace * (spanCount - 1)) / spanCount;
        //行数
        int rows = totalCount / spanCount + (totalCount % spanCount == 0 ? 0 : 1);
        // Row index from 0, compared against rows, the ceiling of totalCount / spanCount;
        // currentPosition is the column counted from 1.
        int currentRow = position / spanCount;
        int currentPosition = (position % spanCount) + 1;
        // itemWidth is the total left-plus-right offset that every column gets, so all columns
        // shrink equally; left steps from leftMargin by (itemWidth - rightMargin - leftMargin) /
        // (spanCount - 1) per column. With spanCount 3, margins of 12 and horizontalSpace 6,
        // itemWidth is 12 and the step is -6, so the columns get left/right offsets of 12/0, 6/6
        // and 0/12, leaving 6 pixels between neighbours.
        int left = ((itemWidth - rightMargin - leftMargin) / (spanCount - 1)) * (currentPosition - 1) + leftMargin;
        int right = itemWidth - left;
        //最终确定
        if (currentRow == 0) {
            //第一行
            outRect.set(left, topMargin, right, verticalSpace);
        } else if (currentRow == rows - 1) {
            //最后一行
            outRect.set(left, 0, right, bottomMargin);
        } else {
            // The first row takes topMargin above and verticalSpace below, the last row takes
            // bottomMargin below, and middle rows take verticalSpace below; a single-row grid
            // takes the first-row branch.
            outRect.set(left, 0, right, verticalSpace);
        }
    }

    /**
     * 获取列表方向为水平的 divider
     */
    public final void getHorizontalGridOffsets(Rect outRect, int position, int totalCount, int spanCount) {
        //总行数
        int totalRow = totalCount / spanCount + (totalCount % spanCount == 0 ? 0 : 1);
        //所在行
        int currentRow = position / spanCount;
        // Positions fill groups of spanCount items. currentRow is the group index and decides the
        // left and right offsets; currentColumn is 1 for a group's first item, 0 for its last, and
        // other values in between. With spanCount 3, position 4 is in group 1 with value 2, a
        // middle item.
        int currentColumn = (position + 1) % spanCount;
        if (currentColumn == 1) {
            // The first group takes leftMargin and the last group rightMargin, others
            // horizontalSpace / 2 on each side; a group's first item gets topMargin, its last gets
            // verticalSpace above and bottomMargin below, and middle items get verticalSpace
            // above.
            outRect.set(currentRow == 0 ? leftMargin : horizontalSpace / 2, topMargin, currentRow == totalRow - 1 ? rightMargin : horizontalSpace / 2, 0);
        } else if (currentColumn == 0) {
            outRect.set(currentRow == 0 ? leftMargin : horizontalSpace / 2, verticalSpace, currentRow == totalRow - 1 ? rightMargin : horizontalSpace / 2, bottomMargin);
        } else {
            outRect.set((currentRow == 0 ? leftMargin : horizontalSpace / 2), verticalSpace, currentRow == totalRow - 1 ? rightMargin : horizontalSpace / 2, 0);
        }
    }
}
