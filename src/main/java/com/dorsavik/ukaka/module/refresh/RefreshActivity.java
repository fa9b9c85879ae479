/*
 * Base screen that drives a pull-to-refresh layout with id R.id.swipe, which may be a
 * SwipeRefreshLayout or a SmartRefreshLayout. When the content view is set, onContentChanged wraps
 * that layout in a VirtualRefreshView and registers the activity as its OnRefreshListener, so a
 * user pull reaches onRefresh. refreshWithDelay, retryClickListener and finishRefresh share
 * handler and beginRefreshTask. A delayed start posts the task, and a finish removes it and hides
 * the spinner. showTipView swaps the progress view for a tip view with a fade.
 */
package com.dorsavik.ukaka.module.refresh;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.constant.adapter.OnLoadMoreListener;
import com.dorsavik.ukaka.module.base.BaseActivity;

public abstract class RefreshActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Null until onContentChanged runs, so methods that use it need the content view set first.
     */
    public VirtualRefreshView refreshView;
    public View progressView;
    public View tipView;
    /**
     * Built on the constructing thread's looper, which is the main thread for an activity, so
     * beginRefreshTask runs on the UI thread.
     */
    public final Handler handler = new Handler();
    public long startTime;
    /**
     * Set true by finishRefresh and never reset in this class.
     */
    public boolean refreshDone = false;

    public void finishRefresh() {
        // Cancelling the pending begin first keeps a late spinner from appearing after the load
        // has already ended.
        handler.removeCallbacks(beginRefreshTask);
        refreshView.endRefresh();
        refreshDone = true;
    }

    public abstract void request();

    /**
     * Depth-first search for the group that directly holds a child with progressView's id. It
     * returns the first match in child order, or null if there is none. progressView must be
     * non-null.
     */
    public final ViewGroup findProgressParent(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.getId() == progressView.getId()) {
                return viewGroup;
            } else if (child instanceof ViewGroup) {
                ViewGroup ret = findProgressParent((ViewGroup) child);
                if (ret != null) {
                    return ret;
                }
            }
        }
        return null;
    }

    /**
     * The request starts at once, but the spinner shows only after 200 ms. A finishRefresh before
     * then cancels it, so fast loads never flash the spinner; the begin is posted first, so a
     * finishRefresh within onRefresh itself cancels it too.
     */
    public void refreshWithDelay() {
        handler.postDelayed(beginRefreshTask, 200);
        onRefresh();
    }

    public Runnable beginRefreshTask = new Runnable() {
        @Override
        public void run() {
            beginRefresh();
        }
    };

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View swipeRefreshLayout = findViewById(R.id.swipe);
        if (swipeRefreshLayout == null) {
            throw new RuntimeException("content must have a RefreshLayout with id of R.id.swipe");
        }
        if (swipeRefreshLayout instanceof SwipeRefreshLayout) {
            this.refreshView = new SwipeRefreshImp((SwipeRefreshLayout) swipeRefreshLayout);
        } else if (swipeRefreshLayout instanceof SmartRefreshLayout) {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) swipeRefreshLayout;
            this.refreshView = new SmartRefreshImp(refreshLayout);
        } else {
            throw new RuntimeException("content must have a RefreshLayout with id of R.id.swipe");
        }
        this.refreshView.setRefreshListener(this);
        startTime = SystemClock.elapsedRealtime();
    }


    @Override
    public void onDestroy() {
        // Stops a still-pending begin from acting on the layout after destruction.
        handler.removeCallbacks(beginRefreshTask);
        progressView = null;
        tipView = null;
        super.onDestroy();
    }

    /**
     * 隐藏进度view，并淡入显示提示view
     */
    public void showTipView() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        // The visibility check keeps a repeat call from restarting the fade at zero alpha.
        if (tipView != null && tipView.getVisibility() != View.VISIBLE) {
            tipView.setAlpha(0);
            tipView.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(tipView, "alpha", 0, 1);
            animator.setDuration(600);
            animator.start();
        }
    }


    public View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows the spinner at once rather than after 200 ms, then starts the load itself
            // through onRefresh.
            beginRefresh();
            onRefresh();
            RefreshActivity.this.getProgressView().setVisibility(View.GONE);
        }
    };

    public View getTipView() {
        return tipView;
    }

    public View getProgressView() {
        return progressView;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshView.setEnableRefresh(enabled);
    }

    public void beginRefresh() {
        this.refreshView.beginRefresh();
    }
}
