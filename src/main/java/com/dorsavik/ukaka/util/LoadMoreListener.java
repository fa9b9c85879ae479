/*
 * Calls onLoadMore from RecyclerView scroll-state changes once the last visible item is within 10
 * of the end of the list. The loading flag blocks further triggers until the subclass calls
 * loadEnd, and an empty adapter never triggers.
 */
package com.dorsavik.ukaka.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadMoreListener extends RecyclerView.OnScrollListener {

    public boolean loading;

    /**
     * 加载更多数据
     */
    public abstract void onLoadMore();

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (recyclerView.getAdapter().getItemCount() == 0) {
            return;
        }

        if (loading) {
            return;
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {

            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();//获取最后一个可见的ItemPosition
            // The cast requires a LinearLayoutManager or a subclass. With 50 items, any last
            // visible position of 40 or more triggers; with 8 items the threshold is -2, so every
            // idle or dragging state change triggers.
            int lastVisibleItem = manager.findLastVisibleItemPosition();

            //lastVisibleItem >= totalItemCount - limit 表示剩余limit个item
            if (lastVisibleItem >= (recyclerView.getAdapter().getItemCount() - 10)) {
                loading = true;
                onLoadMore();
            }
        }
    }

    /**
     * 当前数据加载完毕
     */
    public void loadEnd() {
        loading = false;
    }
}
