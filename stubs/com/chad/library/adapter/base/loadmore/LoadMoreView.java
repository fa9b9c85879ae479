// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): not the vendor's code; only the members this app calls.
package com.chad.library.adapter.base.loadmore;

/**
 * The load-more row: a layout holding one view for each state. The adapter shows the view of the
 * current state (loading, failed, no more data) and hides the other two.
 */
public abstract class LoadMoreView {
    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();
}
