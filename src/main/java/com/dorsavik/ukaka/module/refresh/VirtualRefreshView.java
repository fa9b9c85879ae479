/*
 * Common refresh operations that the activity and fragment bases call, letting them drive either
 * layout kind through one type.
 */
package com.dorsavik.ukaka.module.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface VirtualRefreshView {
    void beginRefresh();

    void endRefresh();

    void setEnableRefresh(boolean enableRefresh);

    void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener);
}
