package com.talrera.compose.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a grid with equal columns: side spacing at the left and right edges, horizontal
 * spacing between columns, top spacing above the first row, vertical spacing between rows and
 * bottom spacing below the last row.
 */
public class GdmV2 extends RecyclerView.ItemDecoration {
    private final int side;
    private final int topSpacing;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int bottomSpacing;

    public GdmV2(int side, int topSpacing, int horizontalSpacing, int verticalSpacing, int bottomSpacing) {
        this.side = side;
        this.topSpacing = topSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = lm.getSpanSizeLookup();
        int spanCount = lm.getSpanCount();
        int column = lookup.getSpanIndex(position, spanCount);
        int row = lookup.getSpanGroupIndex(position, spanCount);
        int itemCount = state.getItemCount();
        int lastRow = itemCount > 0 ? lookup.getSpanGroupIndex(itemCount - 1, spanCount) : 0;

        // Each column gives up the same width: the two sides and the gaps shared out evenly.
        int perItem = (2 * side + (spanCount - 1) * horizontalSpacing) / spanCount;
        int left = side + column * (horizontalSpacing - perItem);
        outRect.left = left;
        outRect.right = perItem - left;
        outRect.top = row == 0 ? topSpacing : verticalSpacing;
        outRect.bottom = row == lastRow ? bottomSpacing : 0;
    }
}
