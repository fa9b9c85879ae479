/*
 * Shows the user's appeal records as a paged list with pull-to-refresh and load-more. initData
 * builds the empty and footer views, wires the adapter and swipe layout, then calls onRefresh to
 * load the first page. onRefresh and onLoadMoreRequested each set the adapter's refresh flag and
 * then call refresh, which requests the adapter's next page and page size. The callback stops the
 * spinner and, on a positive code, shows or hides tvText and hands the list and its more flag to
 * the adapter.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.AppealRecordEntity;
import com.dorsavik.ukaka.constant.adapter.LinearDivider;
import com.dorsavik.ukaka.constant.adapter.OnLoadMoreListener;
import com.dorsavik.ukaka.module.base.BaseActivity;

public class DollsAppealRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.rv_list)
    public RecyclerView rv;
    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;

    public DollsAppealRecordAdapter adapter;

    /**
     * Starts the screen with a bare intent; no extras are passed or read.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DollsAppealRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.ac_appeal_record;
    }

    @Override
    public void initData() {
        // Inflated against the list's parent without attaching, so its layout params fit that
        // parent; the view is then given to the adapter as the empty view.
        View view = getLayoutInflater().inflate(R.layout.empty_default, (ViewGroup) rv.getParent(),
                false);
        ((TextView) view.findViewById(R.id.tv_empty)).setText(getString(R.string.appeal_empty_24));
        ((ImageView) view.findViewById(R.id.iv_empty)).setImageResource(R.drawable.ukk_zdjl_ct_blank);
        rv.setLayoutManager(new LinearLayoutManager(this));
        //初始化适配器
        adapter = new DollsAppealRecordAdapter(this, R.layout.item_dolls_appeal_record);
        //设置上拉加载监听
        adapter.setOnLoadMoreListener(this);
        //设置adapter
        rv.setAdapter(adapter);

        // Footer text saying that only the latest 150 appeal records are shown.
        View view1 = getLayoutInflater().inflate(R.layout.view_catch_end, (ViewGroup) rv.getParent(),
                false);
        ((TextView) view1.findViewById(R.id.tv_content)).setText("仅展示最近150条申诉记录");

        adapter.setEmptyView(view);
        adapter.setFootView(view1);

        int divider = getResources().getDimensionPixelSize(R.dimen.s10);
        rv.addItemDecoration(new LinearDivider(0, divider));

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(this);

        onRefresh();
    }

    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        // Tells the adapter this load is a refresh; onLoadMoreRequested passes false for an
        // appended page, and paging itself is left to the adapter.
        adapter.setRefresh(true);
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.setRefresh(false);
        refresh();
    }

    public final void refresh() {
        getApi().reqAppealRecord(adapter.getNextPage(), adapter.getPageSize()).enqueue(new Tcallback<BaseEntity<AppealRecordEntity>>() {
            @Override
            public void onCallback(BaseEntity<AppealRecordEntity> member, int code) {
                // Cleared in every callback, failures included, so the spinner stops once a
                // request returns.
                swipeLayout.setRefreshing(false);

                // On a non-positive code the list and tvText are left unchanged.
                if(code > 0){
                    // Checked before onLoadSuccess is called: an empty first page hides tvText,
                    // and any other result shows it.
                    if(adapter.getNextPage() == 1 && member.data.list.isEmpty()){
                        hideView(tvText);
                    }else {
                        showView(tvText);
                    }
                    adapter.onLoadSuccess(member.data.list, member.data.more);
                }
            }
        });
    }
}
