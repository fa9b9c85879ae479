/*
 * Lists the user's doll-machine catch records in a vertical RecyclerView. initData builds the
 * adapter and layout manager, then fires the records request, whose callback replaces the
 * adapter's data. CatchAdapter renders each record's avatar, name and time relative to now, and
 * shows an empty-state image and text when there are no records.
 */
package com.dorsavik.ukaka.module.live;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.live.DollsCatchRecordEntity;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.base.CompatFragment;
import com.dorsavik.ukaka.util.TransitionTime;

/**
 * 娃娃机抓取记录
 *
 */
public class DollsCatchRecordFragment extends CompatFragment {
    @BindView(R.id.rv)
    public RecyclerView rv;

    public CatchAdapter adapter;

    public static DollsCatchRecordFragment newInstance() {
        Bundle bundle = new Bundle();
        DollsCatchRecordFragment f = new DollsCatchRecordFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_simple_rv;
    }

    @Override
    public void initData() {
        super.initData();
        // Adapter and layout manager are attached before the request, so the callback always has
        // an adapter to fill.
        adapter = new CatchAdapter(getContext(), R.layout.item_dolls_catch_record);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        requestDollsRecord();
    }

    /**
     * 请求记录
     */
    public final void requestDollsRecord() {
        getApi().requestCatchRecords().enqueue(new Tcallback<BaseEntity<DollsCatchRecordEntity>>() {
            @Override
            public void onCallback(BaseEntity<DollsCatchRecordEntity> response, int code) {
                // A code of zero or below leaves the current list untouched; only a positive code
                // replaces it with response.data.list.
                if (code <= 0) return;
                adapter.setNewData(response.data.list);
            }
        });
    }

    public class CatchAdapter extends RecyclerAdapter<DollsCatchRecordEntity.CatchRecords> {

        public CatchAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void convertEmpty(BaseViewHolder helper) {
            super.convertEmpty(helper);
            // Empty state shows a blank-record picture and a prompt to come and catch one.
            helper.setImageResource(R.id.iv_empty, R.drawable.ukk_zdjl_ct_blank);
            helper.setText(R.id.tv_empty, "没有记录，等你来抓～");
        }

        @Override
        public void convert(BaseViewHolder helper, DollsCatchRecordEntity.CatchRecords item) {
            helper.setImageUrlQuick(R.id.cv_avatar, item.avatar);
            // Time text is the distance from the current clock to item.startTime, computed fresh
            // on each bind, so a recycled row re-derives it when scrolled back into view.
            helper.setText(R.id.tv_catch_time, new TransitionTime(System.currentTimeMillis()).twoDateDistanceOfDay(item.startTime));
            helper.setText(R.id.tv_name, item.name);
        }
    }
}
