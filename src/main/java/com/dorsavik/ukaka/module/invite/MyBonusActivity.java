/*
 * Shows a paged list of bonus records, using the same refresh and load-more flow as the invite
 * record screen. Each request asks the invite-record endpoint for status 1 at the adapter's next
 * page. Each row shows the record's nick, its formatted time and its award prefixed with "+ ".
 */
package com.dorsavik.ukaka.module.invite;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.InviteUserWrap;
import com.dorsavik.ukaka.bean.invite.InviteInfo;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.refresh.RefreshActivity;
import com.dorsavik.ukaka.util.TransitionTime;

public class MyBonusActivity extends RefreshActivity {


    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.rv)
    public RecyclerView rv;

    public MyBonusAdapter bonusAdapter;

    @Override
    public void initData() {
        title.setText("我的奖金");

        bonusAdapter = new MyBonusAdapter(this, R.layout.item_bonus_record);
        rv.setLayoutManager(new LinearLayoutManager(this));
        bonusAdapter.setOnLoadMoreListener(this);
        rv.setAdapter(bonusAdapter);
        refreshWithDelay();
    }

    @Override
    public void onLoadMoreRequested() {
        // The refresh flag is set before request, so the adapter has it when the response arrives.
        bonusAdapter.setRefresh(false);
        request();
    }

    @Override
    public void onRefresh() {
        bonusAdapter.setRefresh(true);
        request();
    }

    @Override
    public int getContentView() {
        return R.layout.ac_simple_rv;
    }

    @Override
    public void request() {
        // The status is fixed at 1, so this screen loads only records for that status from the
        // invite-record endpoint.
        getApi().reqInviteRecord(1, bonusAdapter.getNextPage(), bonusAdapter.getPageSize()).enqueue(new Tcallback<BaseEntity<InviteUserWrap>>() {
            @Override
            public void onCallback(BaseEntity<InviteUserWrap> s, int code) {
                // The refresh ends either way. A failed response, with code 0 or below, keeps the
                // list's data and lets the adapter show the load error.
                finishRefresh();
                if (code > 0) {
                    // s.data.list is read only when the code is positive; a code of 0 or below
                    // skips it and reports an error instead.
                    bonusAdapter.onLoadSuccess(s.data.list);
                } else {
                    bonusAdapter.onLoadError();
                }
            }
        });
    }

    public class MyBonusAdapter extends RecyclerAdapter<InviteInfo.InviteUsers> {

        public MyBonusAdapter(Context mContext, int layoutId) {
            super(mContext, layoutId);
        }

        @Override
        public void convert(BaseViewHolder helper, InviteInfo.InviteUsers item) {
            // tv_desc shows the record's nick, so each bonus row is labelled by the invited user.
            helper.setText(R.id.tv_desc, item.nick);
            helper.setText(R.id.tv_date, TransitionTime.formatCustomTime(item.inviteTime, "yyyy-MM-dd HH:mm"));
            // The award is joined to a "+ " prefix, so an award of 5 shows as "+ 5".
            helper.setText(R.id.tv_money, "+ " + item.inviteAward);
        }

        @Override
        public void convertEmpty(BaseViewHolder helper) {
            // The base empty view is set up first, then its image and text are replaced with this
            // screen's own.
            super.convertEmpty(helper);
            helper.setImageResource(R.id.iv_empty, R.drawable.ukk_zdjl_ct_blank);
            helper.setText(R.id.tv_empty, "暂无奖金记录");
        }
    }
}
