/*
 * Shows one category of dolls as a two-column staggered grid, loaded page by page through
 * reqDollist. The category string given to newInstance is stored in the arguments and read in
 * onCreate as type. Every request sends that type with the adapter's next page and a page size of
 * 20. Pull-to-refresh, load-more and EventBus refresh events all go through request, and
 * successful responses are passed to the adapter. The fragment stays registered on EventBus from
 * onViewCreated until onDestroyView.
 */
package com.dorsavik.ukaka.module.home;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.MachineBean;
import com.dorsavik.ukaka.bean.MachineWrap;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.StagDivider;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.refresh.RefreshFragment;

import de.greenrobot.event.EventBus;

public class MachineListFragment extends RefreshFragment {

    public MachineAdapter adapter;
    public String type;

    /**
     * Create the fragment only through this method, so that onCreate finds the "data" argument;
     * getArguments() would otherwise be null there.
     */
    public static MachineListFragment newInstance(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        MachineListFragment fragment = new MachineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString("data");

        adapter = new MachineAdapter(getContext());
        adapter.setOnLoadMoreListener(this);
        adapter.setShowEndHint(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so a fragment whose view is gone stops
        // receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            // Posted by MachineAdapter.Clicker when a room request returns a non-positive code.
            case MyConstants.EVENT_MAIN_FLUSH_ONLY_CURRENT:
                //刷新娃娃机
                onRefresh();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.setRefresh(false);
        request();
    }

    @Override
    public void onRefresh() {
        adapter.setRefresh(true);
        request();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Resources res = getResources();
        EventBus.getDefault().register(this);
        RecyclerView rvList = view.findViewById(R.id.recycle);
        rvList.setItemAnimator(null);
        rvList.addItemDecoration(new StagDivider(res.getDimensionPixelSize(R.dimen.s8),
                res.getDimensionPixelSize(R.dimen.s5), 0, 0,
                res.getDimensionPixelSize(R.dimen.s15)));
        rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);
    }

    @Override
    public void request() {
        getApi().reqDollist(type, adapter.getNextPage(), 20)
                .enqueue(new Tcallback<BaseEntity<MachineWrap>>() {
                    @Override
                    public void onCallback(BaseEntity<MachineWrap> result, int code) {
                        // finishRefresh runs on every response, so the refresh indicator stops
                        // even on failure; only a positive code passes the dolls and the more flag
                        // to the adapter.
                        finishRefresh();
                        if (code > 0) {
                            adapter.onLoadSuccess(result.data.dolls, result.data.more);
                        }
                    }
                });
    }


    /**
     * Removes the first item whose dollId matches and does nothing when none match; dollId must
     * not be null, because equals is called on it.
     */
    public final void removeMachine(String dollId) {
        //移除这个item
        MachineBean match = null;
        for (MachineBean item : adapter.getData()) {
            if (dollId.equals(item.dollId)) {
                match = item;
                break;
            }
        }
        if (match != null) {
            adapter.removeItem(match);
        }
    }

}
