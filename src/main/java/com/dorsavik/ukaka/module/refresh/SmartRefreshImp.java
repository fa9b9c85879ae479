/*
 * Adapts a SmartRefreshLayout to VirtualRefreshView. The constructor registers this object as the
 * layout's own refresh listener. Each pull is then forwarded to the
 * SwipeRefreshLayout.OnRefreshListener saved by setRefreshListener, so callers handle both layout
 * kinds through one listener type.
 */
package com.dorsavik.ukaka.module.refresh;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshImp implements VirtualRefreshView, OnRefreshListener {
    public SmartRefreshLayout layout;
    public SwipeRefreshLayout.OnRefreshListener refreshListener;

    public SmartRefreshImp(SmartRefreshLayout refreshLayout) {
        this.layout = refreshLayout;
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void beginRefresh() {
        layout.autoRefresh();
    }

    @Override
    public void endRefresh() {
        layout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // setRefreshListener must have run before the first pull; both base classes call it right
        // after construction.
        refreshListener.onRefresh();
    }

    @Override
    public void setEnableRefresh(boolean enableRefresh) {
        layout.setEnableRefresh(enableRefresh);
    }

    @Override
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        this.refreshListener = listener;
    }
}
