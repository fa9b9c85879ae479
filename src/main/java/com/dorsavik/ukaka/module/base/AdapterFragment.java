/*
 * Base list fragment that wires a RecyclerAdapter into the refresh flow. onCreate builds the
 * adapter once, either from createAdapter or as a default one whose item and empty-view binding
 * delegate to convert2 and convertEmpty2, and registers the fragment as its load-more listener.
 * onViewCreated then attaches that adapter to the bound recycler view, so onCreate must run first.
 * Pull-to-refresh and load-more both set the adapter's refresh flag before calling loadData, with
 * true for a full reload and false for the next page.
 */
package com.dorsavik.ukaka.module.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.refresh.RefreshFragment;

public abstract class AdapterFragment<T> extends RefreshFragment {
    @BindView(R.id.recycle)
    public RecyclerView recycle;

    public RecyclerAdapter<T> adapter;


    public abstract int getItemLayout();

    public abstract void loadData(boolean refresh);

    public abstract void convert2(BaseViewHolder helper, T item);

    /**
     * Empty-view hook for the default adapter; it does nothing unless a subclass overrides it.
     */
    public void convertEmpty2(BaseViewHolder helper) {
    }

    // 子类可返回自定义的适配器，返回 null 时使用默认适配器
    public RecyclerAdapter<T> createAdapter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = createAdapter();
        if (adapter == null) {
            adapter = new RecyclerAdapter<T>(getContext(), getItemLayout()) {
                @Override
                public void convert(BaseViewHolder helper, T item) {
                    AdapterFragment.this.convert2(helper, item);
                }

                @Override
                public void convertEmpty(BaseViewHolder helper) {
                    AdapterFragment.this.convertEmpty2(helper);
                }
            };
        }
        // Registered after the null check, so a custom adapter also sends its load-more requests
        // to this fragment.
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.setRefresh(false);
        loadData(false);
    }

    @Override
    public void onRefresh() {
        adapter.setRefresh(true);
        loadData(true);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycle.setAdapter(adapter);
    }

    /**
     * Detaches the fragment from load-more callbacks; it does nothing before onCreate because a
     * null adapter is skipped.
     */
    public void releaseLoadMoreListener() {
        if (adapter != null) {
            adapter.setOnLoadMoreListener(null);
        }
    }

    @Override
    public void request() {
        // Full reload; like onRefresh, the adapter's refresh flag is set first.
        // The adapter may still be null if this runs before onCreate.
        if (adapter != null) {
            adapter.setRefresh(true);
        }
        loadData(true);
    }
}
