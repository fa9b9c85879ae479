/*
 * Shows one appeal record passed in the launching Intent. A header shows the item, room, reason
 * and count, and once the appeal is handled it also shows the handling time and result. Below the
 * header is a list of detail rows that the presenter fetches. start stores the record under the
 * "entity" key. initData reads it back, sets up the adapter, header and swipe refresh, then fills
 * the header, which starts the first load through onRefresh. showDollsAppealDetail stamps each
 * incoming row with the record's icon, name and handled flag and hands the rows to the adapter.
 * showLoadFail stops the spinner and marks the load as failed.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.DollsAppealDetailEntity;
import com.dorsavik.ukaka.bean.DollsAppealRecordIEntity;
import com.dorsavik.ukaka.bean.DollsAppealRecordInfo;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.util.DateUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.view.AutoToolbar;

import java.util.List;

public class DollsAppealDetailActivity extends BaseActivity<IDollsAppealRecordMVP.Model, DollsAppealRecordPresenter> implements IDollsAppealRecordMVP.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Indexed by appeal status. The last index, 2, is the status that counts as handled in both
     * bindDetailViews and showDollsAppealDetail.
     */
    private String[] appealStatusNames = new String[]{"已申诉", "处理中", "已处理"};

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private DollsAppealRecordIEntity appealRecord;

    private TextView tipView;
    private DollsAppealDetailAdapter adapter;
    private View headerView;

    public static void start(Context context, DollsAppealRecordIEntity record) {
        Intent intent = new Intent(context, DollsAppealDetailActivity.class);
        // The key must match the one read back in initData.
        intent.putExtra("entity", record);

        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.ac_dolls_appeal_detail;
    }

    @Override
    public void initData() {
        // This is null when the activity is started without the extra. bindDetailViews then
        // returns early and no load is requested.
        appealRecord = (DollsAppealRecordIEntity) getIntent().getSerializableExtra("entity");

        adapter = new DollsAppealDetailAdapter(R.layout.item_dolls_appeal_detail);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView's parent to get layout params, but not attached,
        // because the adapter places it as a header row.
        headerView = getLayoutInflater().inflate(R.layout.ac_dolls_appeal_detail_head, (ViewGroup) rv.getParent(), false);
        adapter.addHeaderView(headerView);
        adapter.setOnLoadMoreListener(this);

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setOnRefreshListener(this);

        rv.setAdapter(adapter);

        // Must run after the header is inflated, because it looks up the header's child views.
        bindDetailViews();
    }

    private void bindDetailViews() {
        if (appealRecord == null) {
            return;
        }

        ImageView ivDoll = headerView.findViewById(R.id.iv_doll);
        TextView tvName = headerView.findViewById(R.id.tv_name);
        TextView tvRoomName = headerView.findViewById(R.id.tv_room);
        TextView tvAppealReason = headerView.findViewById(R.id.tv_appeal_reason);
        TextView tvAppealNum = headerView.findViewById(R.id.tv_appeal_num);
        TextView tvAppealTime = headerView.findViewById(R.id.tv_appeal_time);
        TextView tvAppealResult = headerView.findViewById(R.id.tv_appeal_result);
        TextView tvAppealStatus = headerView.findViewById(R.id.tv_appeal_status);
        tipView = headerView.findViewById(R.id.tv_record_tip);

        // Math.min caps high statuses at the last label, so status 5 gives index min(2, 5) = 2.
        String statusTxt = appealStatusNames[Math.min(appealStatusNames.length-1, appealRecord.getAppealStatus())];
        tvAppealStatus.setText(App.mContext.getString(R.string.appeal_tips3, statusTxt));

        ImageUtil.loadImg(this, ivDoll, appealRecord.getIcon());
        tvName.setText(appealRecord.getDollName());
        tvRoomName.setText(getString(R.string.appeal_room, appealRecord.getRoomId()));

        tvAppealReason.setText(getString(R.string.appeal_tips1, appealRecord.getAppealReason()));
        tvAppealNum.setText(getString(R.string.appeal_tips2, appealRecord.getMergeCount() + "局"));
        // The stored time is multiplied by 1000 before formatting, turning seconds into
        // milliseconds.
        tvAppealTime.setText(getString(R.string.appeal_time, DateUtils.getFormatTime3(appealRecord.getDealTime() * 1000)));
        tvAppealResult.setText(getString(R.string.appeal_result, appealRecord.getDealResult()));

        // True only for status 2. The handling time and result are shown only in that case.
        boolean isReplied = appealRecord.getAppealStatus() == (appealStatusNames.length - 1);
        tvAppealTime.setVisibility(isReplied ? View.VISIBLE : View.GONE);
        tvAppealResult.setVisibility(isReplied ? View.VISIBLE : View.GONE);

        // Requests the first detail load. This is reached only when a record was supplied.
        onRefresh();
    }

    @Override
    public void showDollsAppealDetail(List<DollsAppealDetailEntity> data) {
        swipeLayout.setRefreshing(false);

        // An empty list is handled the same way as a failed load.
        if (data == null || data.isEmpty()) {
            showLoadFail();
            return;
        }

        // Each row gets the record's icon and name, plus the handled flag that the adapter checks
        // before drawing a status label.
        for (DollsAppealDetailEntity detailEntity : data) {
            detailEntity.icon = appealRecord.getIcon();
            detailEntity.dollName = appealRecord.getDollName();
            detailEntity.showStatus = appealRecord.getAppealStatus() == (appealStatusNames.length - 1);
        }

        adapter.setDataSize(data.size());
        adapter.setNewData(data);

        if (data.isEmpty()) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
        }

        // Passes true when there are six rows or fewer. In BaseQuickAdapter that hides the
        // load-more end footer.
        adapter.loadMoreEnd(data.size() <= 6);
    }

    @Override
    public void showDollsAppealRecord(DollsAppealRecordInfo data) {

    }

    @Override
    public void showLoadFail() {
        swipeLayout.setRefreshing(false);
        dismissLoadingProgress();

        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Called both by a swipe and from bindDetailViews. It dereferences appealRecord, so it needs
     * the record to be present.
     */
    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);

        // The merge id is turned into a String by concatenating it with "".
        mPresenter.getDollsAppealDetail(appealRecord.getMergeId()+"");
    }
}
