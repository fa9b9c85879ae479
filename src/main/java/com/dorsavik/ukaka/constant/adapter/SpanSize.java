/*
 * Gives a GridLayoutManager span sizes from a RecyclerAdapter's state: whole-row cells take all
 * spanCount columns, and data rows take one.
 */
package com.dorsavik.ukaka.constant.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public class SpanSize extends GridLayoutManager.SpanSizeLookup {

    public int spanCount;
    public RecyclerAdapter adapter;

    public SpanSize(RecyclerAdapter adp, int spanCount) {
        adapter = adp;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        // Empty or error states and any top view fill the whole row.
        if (!adapter.isNormalState())
            return spanCount;
        if (position < adapter.getTopCount())
            return spanCount;
        else {
            // Only the very last position counts as the loading or end row here.
            if ((adapter.hasMore() || adapter
                    .showEndHint()) && position
                    == adapter.getItemCount()-1)
                return spanCount;
        }
        return 1;

    }
}
