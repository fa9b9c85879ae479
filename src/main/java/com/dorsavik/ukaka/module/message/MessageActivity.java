/*
 * Shows the current user's notification messages from the local database as a paged list and marks
 * all of them read on a background thread. initData builds the adapter, sets 20 rows per page and
 * loads the first page. Each load-more request calls loadMessages again, which reads one page
 * through a LiveData query and gives only that query's first result to the adapter.
 */
package com.dorsavik.ukaka.module.message;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.im.Message;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.LinearDivider;
import com.dorsavik.ukaka.constant.adapter.OnLoadMoreListener;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.repository.AppDatabase;
import com.dorsavik.ukaka.repository.AppExecutors;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.T;

import java.util.List;

public class MessageActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.recycle)
    public RecyclerView recycle;

    public RecyclerAdapter<Message> adapter;

    @Override
    public int getContentView() {
        return R.layout.act_sys_msg;
    }

    @Override
    public void initData() {
        String[] newTitle = new String[]{"服务消息", "活动消息", "系统消息", "出售消息", "交易物流"};

        // Only index 2 of the array is used, so the title is always its third entry.
        setTitle(newTitle[2]);
        adapter = new RecyclerAdapter<Message>(this, R.layout.list_msg_sys) {
            @Override
            public void convertEmpty(BaseViewHolder helper) {
                helper.setText(R.id.tv_empty, "暂无消息");
                helper.setImageResource(R.id.iv_empty, R.drawable.ukk_xxzx_ct_blank);
            }

            @Override
            public void convert(BaseViewHolder helper, Message item) {
                T.applyFormat("yyyy-MM-dd HH:mm");
                // sendTime is in seconds and is multiplied by 1000L to get milliseconds, so 90
                // becomes 90000; the L makes the product a long.
                helper.setText(R.id.tv_date, T.formatDate(item.getSendTime() * 1000L));
                // Stored bodies mark line breaks with the token #hh$^, which is replaced with a
                // real newline before display.
                helper.setText(R.id.tv_content, APPUtils.toDBC(item.body.replace("#hh$^", "\n")));
                helper.setText(R.id.tv_title, TextUtils.isEmpty(item.subject) ? "系统通知" : item.subject);
                helper.setText(R.id.bn_detail, item.button);
                // The detail button and its divider show only when both the button text and the
                // url are non-empty, and only then is the click handler attached.
                boolean makeVisible = !TextUtils.isEmpty(item.button) && !TextUtils.isEmpty(item.url);
                helper.setVisible(R.id.bn_detail, makeVisible);
                helper.setVisibleNotGone(R.id.divider, makeVisible);
                if (makeVisible) {
                    helper.setOnClickListener(R.id.bn_detail, v -> jumpToDetail(item, v));
                }
                // The null check lets this code work with a row layout that has no iv_photo; the
                // photo is hidden when picture is empty.
                if (helper.getView(R.id.iv_photo) != null) {
                    helper.setImageUrl(R.id.iv_photo, item.picture);
                    helper.setVisible(R.id.iv_photo, !TextUtils.isEmpty(item.picture));
                }
            }

            private void jumpToDetail(Message message, View view) {
                APPUtils.jumpUrl(mContext, message.url);
            }
        };
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);

        recycle.addItemDecoration(new LinearDivider(0, 0, getResources().getDimensionPixelSize(R.dimen.s15)));

        adapter.setOnLoadMoreListener(this);
        adapter.setPageSize(20);
        // Refresh is on for the first load; onLoadMoreRequested turns it off before loading later
        // pages.
        adapter.setRefresh(true);
        loadMessages();
        // 将全部消息标记为已读
        AppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getInstance(MessageActivity.this).unreadDao().setAllRead(Account.curUid());
            }
        });
    }

    public final void loadMessages() {
        // The page argument is one less than the adapter's next page, so a next page of 1 asks for
        // page 0 with pageSize rows.
        AppDatabase.getInstance(this).messageDao().loadAsync(Account.curUid(),
                "notification", adapter.getNextPage() - 1, adapter.getPageSize())
                .observe(this, new Observer<List<Message>>() {
                    // Each call registers a new observer, and this flag lets it hand over only its
                    // first result. Later emissions of the same query, such as after a table
                    // change, are ignored so one page is not appended twice.
                    private boolean delivered;

                    @Override
                    public void onChanged(List<Message> messages) {
                        if (delivered) {
                            return;
                        }
                        delivered = true;
                        adapter.onLoadSuccess(messages);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.setRefresh(false);
        loadMessages();
    }
}
