/*
 * Drives a load-more footer made of a loading button, a retry button and an end hint, and asks an
 * OnLoadMoreListener for the next page. A request is tried when the footer attaches to the window
 * while auto loading is on, or on a tap. The loading flag then blocks further requests until the
 * caller reports the result through onLoadFinish. A finish with noMoreData shows the end hint and
 * stops later requests, while a failed finish shows the retry button. setContent must run before
 * any method that touches the views.
 */
package com.dorsavik.ukaka.module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavik.ukaka.R;

public class LoadingView implements View.OnClickListener {

    private OnLoadMoreListener loadMoreListener;

    private boolean loadOnClickEnabled;
    private boolean autoLoadMore = true;
    private boolean loading = false;
    private boolean noMoreData = false;

    private String endText;
    private View rootView;
    private View retryView;
    private View endView;
    private View loadingView;

    public LoadingView() {
    }

    public LoadingView(ViewGroup footerView, OnLoadMoreListener loadMoreListener) {
        setContent(footerView, loadMoreListener);
    }

    public void setContent(ViewGroup footerView, OnLoadMoreListener loadMoreListener) {
        rootView = footerView;
        loadingView = footerView.findViewById(R.id.bn_load);
        retryView = footerView.findViewById(R.id.bn_retry);
        endView = footerView.findViewById(R.id.end_view);
        // The end text applies only if setEndText was called before this method.
        TextView endTextTv = (TextView) footerView.findViewById(R.id.tv_more);
        if (!TextUtils.isEmpty(endText)) {
            endTextTv.setText(endText);
        }

        retryView.setOnClickListener(this);
        loadingView.setOnClickListener(this);
        setOnLoadMoreListener(loadMoreListener);

        // Each attach with auto loading on restarts the footer: retry is hidden, loading shows
        // unless noMoreData is set, and a page is requested.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (autoLoadMore) {
                    retryView.setVisibility(View.GONE);
                    setLoadingVisible(!noMoreData);
                    requestLoadMore();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                loadingView.clearAnimation();
            }
        });
    }

    public void onLoadMore() {
        retryView.setVisibility(View.GONE);
        endView.setVisibility(View.GONE);

        // With auto loading off, the loading view is hidden and nothing is requested.
        if (autoLoadMore) {
            setLoadingVisible(true);
            requestLoadMore();
        } else {
            setLoadingVisible(false);
        }
    }

    private void setLoadingVisible(boolean visible) {
        if (visible) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private void requestLoadMore() {
        // Sends at most one request at a time, and none once noMoreData is set or when no listener
        // is attached.
        if (loadMoreListener != null && !loading && !noMoreData) {
            loadMoreListener.onLoadMoreRequested();
            loading = true;
        }
    }

    /**
     * Call when load finish
     *
     * @param success true if load succeed
     */
    public void onLoadFinish(boolean success) {
        this.onLoadFinish(success, false);
    }

    public void onLoadFinish(boolean success, boolean noMoreData) {
        loading = false;
        // Failure hides the loading view and offers retry; success without noMoreData leaves the
        // views as they are.
        if (!success) {
            setLoadingVisible(false);
            endView.setVisibility(View.GONE);
            retryView.setVisibility(View.VISIBLE);
        } else {
            if (noMoreData) {
                retryView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                endView.setVisibility(View.VISIBLE);
            }
        }
        // Stored even on failure, so onLoadFinish(false, true) also blocks later requests.
        this.noMoreData = noMoreData;

    }

    public View getView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bn_load) {
            // A tap on the load button turns auto loading on only when loadOnClickEnabled was set.
            if (loadOnClickEnabled) {
                autoLoadMore = true;
            }
        }
        onLoadMore();
        // A tap on retry asks for the page again even when auto loading is off.
        if (v.getId() == R.id.bn_retry && !autoLoadMore) {
            setLoadingVisible(true);
            requestLoadMore();
        }
    }

    public OnLoadMoreListener getmListener() {
        return loadMoreListener;
    }

    /**
     * Only changes visibility and leaves noMoreData alone, so a later attach can still request a
     * page.
     */
    public void showEndHint() {
        retryView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        endView.setVisibility(View.VISIBLE);
    }

    /**
     * Takes effect on the next attach or click.
     */
    public void setAutoLoadMore(boolean autoLoadMore, boolean loadOnClickEnabled) {
        this.autoLoadMore = autoLoadMore;
        this.loadOnClickEnabled = loadOnClickEnabled;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }
}
