/*
 * Fragment counterpart of the pull-to-refresh base, working through the same VirtualRefreshView
 * wrappers. onViewCreated binds the R.id.swipe layout and sets viewReady. onActivityCreated then
 * calls startRefreshIfNeeded, which, unless refreshDone is set, posts beginRefreshTask for 200 ms
 * later and calls onRefresh at once. finishRefresh removes that pending task, hides the spinner
 * and sets refreshDone, so a view recreated on the same fragment instance does not reload by
 * itself. onDestroyView clears viewReady and cancels the pending task.
 */
package com.dorsavik.ukaka.module.refresh;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.constant.adapter.OnLoadMoreListener;
import com.dorsavik.ukaka.module.base.CompatFragment;

public abstract class RefreshFragment extends CompatFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    public View progressView;
    public Activity attachedActivity;
    public Handler handler = new Handler();
    public boolean viewReady;
    public boolean refreshDone;
    public VirtualRefreshView refreshView;

    public void beginRefresh() {
        refreshView.beginRefresh();
    }

    /**
     * Marks the load done without touching the spinner, so a later startRefreshIfNeeded skips the
     * automatic load.
     */
    public void setRefreshDone() {
        refreshDone = true;
    }

    public void finishRefresh() {
        // refreshView is null until a view has been bound, yet refreshDone is still set so the
        // later automatic start is skipped.
        if (refreshView != null) {
            handler.removeCallbacks(beginRefreshTask);
            refreshView.endRefresh();
        }
        refreshDone = true;
    }

    public abstract void request();

    /**
     * Unlike finishRefresh, this leaves any pending begin queued and does not set refreshDone. It
     * needs a bound view.
     */
    public void endRefresh() {
        refreshView.endRefresh();
    }

    public int getRefreshLayoutId() {
        return 0;
    }

    public final void bindRefreshView(View view) {
        // With no view nothing is bound, and refreshView keeps its previous value.
        if (view == null) {
            return;
        }
        View swipeRefreshLayout = view.findViewById(R.id.swipe);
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
    }

    public Runnable beginRefreshTask = new Runnable() {
        @Override
        public void run() {
            beginRefresh();
        }
    };

    public void hideProgressView() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    public void startRefreshIfNeeded() {
        if (!refreshDone) {
            // Same 200 ms delay as the activity: a finishRefresh that runs first cancels the task,
            // so fast loads never show the spinner.
            handler.postDelayed(beginRefreshTask, 200);
            onRefresh();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startRefreshIfNeeded();
    }

    public View getProgressView() {
        return progressView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachedActivity = activity;
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        // Otherwise the posted begin would act on the layout of a destroyed view.
        handler.removeCallbacks(beginRefreshTask);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        bindRefreshView(view);
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshView.setEnableRefresh(enabled);
    }

    public void onRefreshReady() {
        // override if need
    }

    public View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows the spinner at once, then starts the load itself through onRefresh.
            beginRefresh();
            onRefresh();
            RefreshFragment.this.getProgressView().setVisibility(View.GONE);
        }
    };
}
