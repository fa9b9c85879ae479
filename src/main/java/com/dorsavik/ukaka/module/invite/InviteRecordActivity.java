/*
 * Shows a paged list of invited users for one status taken from the launching intent. start stores
 * the status, initData reads it back, sets the title, builds the adapter and starts the first
 * load. Pull-to-refresh and load-more both set the adapter's refresh flag and then call request,
 * which asks for the adapter's next page with that status. The callback ends the refresh and
 * passes the list, or an error, to the adapter. The inner adapter reads the activity's status
 * field, so every row shows the same status label and colour.
 */
package com.dorsavik.ukaka.module.invite;

import android.content.Context;
import android.content.Intent;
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

/**
 * Description:邀请用户记录
 */
public class InviteRecordActivity extends RefreshActivity {


    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * A status of 0 picks the first title and row label in initData and convert; any other value
     * picks the second.
     */
    public static void start(Context mContext, int status) {
        Intent intent = new Intent(mContext, InviteRecordActivity.class);
        intent.putExtra("status", status);
        mContext.startActivity(intent);
    }

    public InviteRecordAdapter recordAdapter;

    public int status;

    @Override
    public void initData() {
        // If the extra is missing, status falls back to 0, so the screen behaves as if 0 had been
        // passed.
        status = getIntent().getIntExtra("status", 0);
        title.setText(status == 0 ? "奖金在路上" : "成功邀请");
        recordAdapter = new InviteRecordAdapter(this, R.layout.item_invite_user);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(recordAdapter);

        // The activity is its own load-more listener, so scrolling to the end reaches
        // onLoadMoreRequested below.
        recordAdapter.setOnLoadMoreListener(this);

        refreshWithDelay();
    }

    @Override
    public void onLoadMoreRequested() {
        // The flag is set before request, so it is already in place when the asynchronous response
        // reaches the adapter.
        recordAdapter.setRefresh(false);
        request();
    }

    @Override
    public void onRefresh() {
        recordAdapter.setRefresh(true);
        request();
    }

    @Override
    public int getContentView() {
        return R.layout.ac_simple_rv;
    }

    @Override
    public void request() {
        // The status goes to the server unchanged, together with the adapter's own paging values,
        // so the adapter decides which page comes next.
        getApi().reqInviteRecord(status, recordAdapter.getNextPage(), recordAdapter.getPageSize()).enqueue(new Tcallback<BaseEntity<InviteUserWrap>>() {
            @Override
            public void onCallback(BaseEntity<InviteUserWrap> s, int code) {
                // The refresh ends either way. A failed response, with code 0 or below, keeps the
                // list's data and lets the adapter show the load error.
                finishRefresh();
                if (code > 0) {
                    // s.data.list is read only when the code is positive.
                    recordAdapter.onLoadSuccess(s.data.list);
                } else {
                    recordAdapter.onLoadError();
                }
            }
        });
    }

    public class InviteRecordAdapter extends RecyclerAdapter<InviteInfo.InviteUsers> {

        public InviteRecordAdapter(Context mContext, int layoutId) {
            super(mContext, layoutId);
        }

        @Override
        public void convert(BaseViewHolder helper, InviteInfo.InviteUsers item) {
            helper.setText(R.id.tv_name, item.nick);
            // inviteTime is formatted with the pattern "yyyy-MM-dd HH:mm", for example "2020-01-31
            // 09:05".
            helper.setText(R.id.tv_date, TransitionTime.formatCustomTime(item.inviteTime, "yyyy-MM-dd HH:mm"));
            helper.setImageUrlQuick(R.id.cv_avatar, item.icon);

            // The label and colour come from the activity's status, not from the item. A status of
            // 0 uses the opaque ARGB colour 0xffff6149; any other status uses 0xff878787.
            TextView tv = helper.getView(R.id.tv_status);
            tv.setText(status==0?"待完成":"已完成");
            tv.setTextColor(status==0?0xffff6149:0xff878787);
        }

        @Override
        public void convertEmpty(BaseViewHolder helper) {
            // The base empty view is set up first, then its image and text are overwritten for
            // this list.
            super.convertEmpty(helper);
            helper.setImageResource(R.id.iv_empty, R.drawable.ukk_zdjl_ct_blank);
            helper.setText(R.id.tv_empty, "还没有人接收邀请");
        }
    }
}
