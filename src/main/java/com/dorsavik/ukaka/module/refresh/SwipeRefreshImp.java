/*
 * Adapts a SwipeRefreshLayout to VirtualRefreshView by forwarding each call to the layout, with
 * the listener handed straight to it.
 */
package com.dorsavik.ukaka.module.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshImp implements VirtualRefreshView {
    public SwipeRefreshLayout layout;

    public SwipeRefreshImp(SwipeRefreshLayout refreshLayout) {
        this.layout = refreshLayout;
    }

    @Override
    public void beginRefresh() {
        // setRefreshing(true) only shows the spinner and does not notify the listener, so callers
        // invoke onRefresh themselves.
        layout.setRefreshing(true);
    }

    @Override
    public void endRefresh() {
        layout.setRefreshing(false);
    }

    @Override
    public void setEnableRefresh(boolean enableRefresh) {
        layout.setEnabled(enableRefresh);
    }

    @Override
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        layout.setOnRefreshListener(listener);
    }
}
