/*
 * Drives a load-more footer made of a loading view, a retry view and an end view, found by id in
 * the layout given to setContent. When auto loading is on, attaching the footer to the window asks
 * the listener for the next page. The caller reports back through onLoadFinish, which clears the
 * pending flag and picks the view to show. loadRequested and endReached gate requestLoadMore, so
 * only one request is open at a time and none follows the end.
 */
package com.dorsavik.ukaka.constant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavik.ukaka.R;

/**
 * 底部加载更多view
 */
public class LoadingView implements View.OnClickListener {
    public OnLoadMoreListener loadMoreListener;

    public boolean autoLoadMore = true;
    public boolean justLoadOnce;

    public View retryView;
    public View loadingView;
    public View endView;
    public View rootView;

    public boolean loadRequested = false;
    public boolean endReached = false;

    public String endText;

    public LoadingView(ViewGroup view, OnLoadMoreListener listener) {
        setContent(view, listener);
    }

    /**
     * Leaves every view null, so setContent must run before any method that touches the views.
     */
    public LoadingView() {
    }

    public View getView() {
        return rootView;
    }

    public OnLoadMoreListener getmListener() {
        return loadMoreListener;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    public final void requestLoadMore() {
        if (loadMoreListener != null && !loadRequested && !endReached) {
            loadMoreListener.onLoadMoreRequested();
            // The flag is set only after the callback returns, so onLoadFinish has to come after
            // onLoadMoreRequested has returned.
            loadRequested = true;
        }
    }

    /**
     * 布局相关属性设置
     * 要求布局中必须有 bn_load、bn_retry、end_view、tv_more
     * 自动加载的init也在此中
     *
     * @param topView
     */
    public void setContent(ViewGroup topView, OnLoadMoreListener listener) {
        this.rootView = topView;
        loadingView = topView.findViewById(R.id.bn_load);
        retryView = topView.findViewById(R.id.bn_retry);
        endView = topView.findViewById(R.id.end_view);
        TextView text = topView.findViewById(R.id.tv_more);
        // endText is read only here, so setEndText must be called before setContent.
        if (!TextUtils.isEmpty(endText))
            text.setText(endText);
        retryView.setOnClickListener(this);
        loadingView.setOnClickListener(this);
        setOnLoadMoreListener(listener);
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Requests fire only on attach, so a footer that stays attached asks again only
                // after being detached and attached.
                if (autoLoadMore) {
                    retryView.setVisibility(View.GONE);
                    setLoadingVisible(!endReached);
                    requestLoadMore();
                }

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                loadingView.clearAnimation();
            }
        });
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    /**
     * 配置加载更多
     *
     * @param mListener             加载更多的监听
     */
    public void setOnLoadMoreListener(OnLoadMoreListener mListener) {
        this.loadMoreListener = mListener;
    }

    /**
     * 配置是否自动加载
     *
     * @param autoLoadMore 是否自动加载
     * @param justLoadOnce 为true时，点击加载按钮后开启自动加载
     */
    public void setAutoLoadMore(boolean autoLoadMore, boolean justLoadOnce) {
        this.autoLoadMore = autoLoadMore;
        this.justLoadOnce = justLoadOnce;

    }

    @Override
    public void onClick(View v) {
        // With justLoadOnce, one tap on the loading view turns auto loading on for all later
        // attaches.
        if (v.getId() == R.id.bn_load && justLoadOnce)
            autoLoadMore = true;

        onLoadMore();
        // A tap on retry asks for the page again even when auto loading is off.
        if (v.getId() == R.id.bn_retry && !autoLoadMore) {
            setLoadingVisible(true);
            requestLoadMore();
        }
    }

    public void onLoadFinish(boolean success) {
        onLoadFinish(success, false);
    }

    /**
     * 一次加载结束后进行状态更新是非常必要的操作
     */

    public void onLoadFinish(boolean loadSuccess, boolean end) {
        loadRequested = false;
        // Success without end changes no view, so the loading view stays as it was. A failure with
        // end still sets endReached, after which retry taps request nothing.
        if (!loadSuccess) {
            setLoadingVisible(false);
            endView.setVisibility(View.GONE);
            retryView.setVisibility(View.VISIBLE);
        } else if (end) {
            retryView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            endView.setVisibility(View.VISIBLE);
        }
        endReached = end;
    }

    /**
     * Shows the end view without setting endReached, so requests can still go through.
     */
    public void showEndHint() {
        retryView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        endView.setVisibility(View.VISIBLE);

    }

    public final void setLoadingVisible(boolean visible) {
        if (visible)
            loadingView.setVisibility(View.VISIBLE);
        else
            loadingView.setVisibility(View.GONE);
    }

    public void onLoadMore() {
        retryView.setVisibility(View.GONE);
        endView.setVisibility(View.GONE);
        if (autoLoadMore) {
            setLoadingVisible(true);
            requestLoadMore();
        } else
            setLoadingVisible(false);
    }

}
