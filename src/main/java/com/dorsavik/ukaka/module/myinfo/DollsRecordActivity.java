/*
 * Shows the user's game records as a paged, pull-to-refresh list and lets a record be picked for
 * an appeal. initData reads the launch extras and builds the list, then reqAdService fetches the
 * welfare ad. Only when that reply arrives, and only if a user id was passed, does refresh send
 * the first record request through the presenter. Replies come back in showGetGameRecord or
 * showLoadFail, which replace the rows on a refresh or append them on a load-more, update the
 * appeal counts and show the welfare banner or the empty view. The isRequesting and isLoadingMore
 * flags keep a refresh and a page load from overlapping.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.AdLiteral;
import com.dorsavik.ukaka.bean.AdServiceInfo;
import com.dorsavik.ukaka.bean.other.DollsRecordEntity;
import com.dorsavik.ukaka.bean.other.UserDollsEntity;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.live.AppealActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.view.CustomLoadMoreView;
import com.dorsavik.ukaka.view.ShapeText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 娃娃列表 / 游戏记录
 */
public class DollsRecordActivity extends BaseActivity<IUserDollsMVP.Model, DollsListPresenter>
        implements IUserDollsMVP.View, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Extra keys and entry values read in initData; onItemClick, refresh and onLoadMoreRequested
     * also check from values 2 and 3, which have no constant here.
     */
    public static final String USER_ID = "userid";
    public static final String FROM = "from"; //从哪进来，0：其他，1：待申诉
    public static final String ITEMFROM = "itemFrom"; //表示房间内的
    public static final int FROM_OTHERS = 0;
    public static final int FROM_APPEAL = 1;

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_appeal_record)
    TextView tvAppealRecord;
    @BindView(R.id.tv_appeal)
    TextView tvAppeal;
    @BindView(R.id.rl_appeal)
    ConstraintLayout rlAppeal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_welfare)
    ConstraintLayout clWelfare;
    @BindView(R.id.iv_welfare)
    ImageView ivWelfare;
    @BindView(R.id.iv_welfare_bg)
    View ivWelfareBg;
    @BindView(R.id.tv_welfare)
    TextView tvWelfare;
    @BindView(R.id.st_welfare)
    ShapeText stWelfare;

    /**
     * User id extra; when it is empty, reqAdService never starts a record request and the list
     * stays empty.
     */
    private String getUserId;
    private List<DollsRecordEntity.PlayListBean> mListData;
    private DollsRecordAdapter mAdapter;
    /**
     * Room name extra; when set, the title names the room and picking a record posts its game id
     * over EventBus instead of opening the appeal screen.
     */
    private String itemFrom;


    private int initialPageSize = 10;
    /**
     * Reset to 1 by refresh and raised together with pageIndex on each load-more; it is never
     * sent, only checked for the first page in showGetGameRecord.
     */
    private int pageNo = 1;
    private int loadMorePageSize = 20;
    private Handler handler = new Handler();
    /**
     * Page number sent with the record request, kept in step with pageNo.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int from; //从哪进来，0：其他，1：待申诉
    private View emptyView;
    private boolean hasItemFrom;
    private ImageView emptyAdImage;
    /**
     * Copied from each record reply; leftNum decides in onItemClick whether an appeal may be
     * opened.
     */
    private int leftNum, totalNum; //剩余可申诉个数和总个数

    /**
     * Set in refresh() and cleared in showGetGameRecord() and showLoadFail(). While set, the next
     * response is treated as a refresh that replaces the list, not a page to append.
     */
    private boolean isRequesting;//避免重复请求；
    /**
     * Set when a load-more request goes out and cleared only by sendDeferredRefresh, which runs
     * first in both reply handlers; while it is set, refresh holds back its own game-record
     * request.
     */
    private boolean isLoadingMore;
    /**
     * First ad of the reply in reqAdService; stays null when the ad request fails or returns no
     * ads, which keeps both the banner and the empty-view ad hidden.
     */
    private AdServiceInfo.AdServiceInnerInfo welfareAdInfo; //福利中心信息

    public static void startDollsSelectorActivity(Context context, String userId, int from) {
        Intent intent = new Intent(context, DollsRecordActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(FROM, from);
        context.startActivity(intent);
    }

    public static void startDollsSelectorActivity(Context context, String userId, int from, String itemFrom) {
        Intent intent = new Intent(context, DollsRecordActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(FROM, from);
        intent.putExtra(ITEMFROM, itemFrom);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_dolls_selector;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        getUserId = intent.getStringExtra(USER_ID);
        from = intent.getIntExtra(FROM, FROM_OTHERS);
        itemFrom = intent.getStringExtra(ITEMFROM);
        hasItemFrom = !TextUtils.isEmpty(itemFrom);

        // In appeal mode a room name changes the title and hides the appeal-record link.
        if (from == FROM_APPEAL) {
            String title = "游戏记录";
            if (hasItemFrom) {
                title = itemFrom + "房间游戏记录";
                tvAppealRecord.setVisibility(View.GONE);
            }
            tvTitle.setText(title);
        } else {
            tvTitle.setText("选择娃娃");
        }
        //列表底部提醒
        View view = getLayoutInflater().inflate(R.layout.view_catch_end, ((ViewGroup) mRv.getParent()), false);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(String.format("仅展示最近%d条记录", App.myAccount.data.switchData.gameRecordShowNum));

        // The adapter shows this view when the list is empty; its ad image is filled or hidden in
        // showGetGameRecord and showLoadFail.
        emptyView = getLayoutInflater().inflate(R.layout.empty_default, ((ViewGroup) mRv.getParent()), false);
        emptyAdImage = (ImageView) emptyView.findViewById(R.id.iv_welfare);
        emptyAdImage.setOnClickListener(v -> onWelfareClick(v));
        ImageView emptyImage = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView tvDes = (TextView) emptyView.findViewById(R.id.tv_empty);
        emptyImage.setImageResource(R.drawable.ukk_zdjl_ct_blank);
        tvDes.setText(getString(R.string.appeal_no_more2));

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // mListData starts as the adapter's backing list and is reassigned to mAdapter.getData()
        // after every update, so a position in onItemClick indexes the row shown.
        mListData = new ArrayList<>();
        mAdapter = new DollsRecordAdapter(this, R.layout.item_wawa_select, mListData);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setPreLoadNumber(5);//滑动到倒数第 5 条时开始预加载.
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setFooterView(view);
        mAdapter.setEmptyView(emptyView);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView(from);
        mAdapter.setLoadMoreView(customLoadMoreView);
        mRv.setAdapter(mAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(0x2f, 0xdf, 0xbd));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner shows from the start and also covers the ad request that comes before the
        // first record request.
        mSwipeRefreshLayout.setRefreshing(true);

        reqAdService();
    }

    /**
     * Asks the ad service for the catch-record page ad, then starts the first record load in the
     * callback whatever the outcome, so the ad is known before the banner and empty view are
     * decided.
     */
    private void reqAdService() {
        App.adServiceRetrofit.create(DollService.class).reqAdService("ukk",
                AdLiteral.Position.CatchRecord.ordinal(), AdLiteral.Scene.Page.ordinal(), null).enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
            @Override
            public void onCallback(BaseEntity<AdServiceInfo> result, int code) {
                // A positive code is success; only then is result.data read.
                if (code > 0) {
                    List<AdServiceInfo.AdServiceInnerInfo> adList = result.data.adList;
                    if (adList != null && !adList.isEmpty()) {
                        welfareAdInfo = adList.get(0);
                    }
                }
                if (!TextUtils.isEmpty(getUserId)) {
                    showLoadingProgress();
                    refresh();
                }
            }
        });
    }

    /**
     * Posts a reset of the view's background to white 500 ms later on the main-thread handler.
     */
    private void resetBackgroundDelayed(View view) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }, 500);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (APPUtils.isFastClick()) {
            return;
        }
        // Mode 3 makes rows do nothing when tapped.
        if (from == 3) {
            return;
        }
        DollsRecordEntity.PlayListBean dollInfo = mListData.get(position);
        int status = dollInfo.getStatus();
        // Result -2 rows, labelled as judging in the adapter, take no action.
        if (dollInfo.getResult() == -2) {
            return;
        }
        // Status 0 or -1 with result at most 1 goes to the appeal paths below; status 1 or more
        // with result at most 0 opens the appeal detail; any other pair does nothing. Example:
        // result 1 with status 2 fails both tests.
        if (dollInfo.getResult() <= 1 && status <= 0) {
            if (status == 0) {//待申诉
                // Mode 2 hands the picked record back to the caller with RESULT_OK (-1) and
                // closes.
                if (from == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("doll", dollInfo);
                    setResult(-1, intent);
                    finish();
                } else {
                    // No appeals left stops here with a tip; with a room name the game id goes out
                    // over EventBus and the screen closes; otherwise the appeal screen opens for
                    // this game, room and machine.
                    if (leftNum <= 0) {
                        ToastUtil.showToast(this, getString(R.string.appeal_tip3));
                    } else if (hasItemFrom) {
                        EventBus.getDefault().post(dollInfo.getGameId()); //通知申诉界面刷新。
                        finish();
                    } else {
                        AppealActivity.start(this, dollInfo.getGameId(), dollInfo.getRoomId(), dollInfo.getMachineId());
                    }

                }
            } else if (status == -1) {
                ToastUtil.showToast(this, getString(R.string.appeal_tip2));
            }
        } else if (dollInfo.getResult() <= 0 && status >= 1) {
            NewAppealDetailActivity.start(this, dollInfo.getGameId(), dollInfo.getRoomId());
        }
    }

    /**
     * EventBus delivers Integer events to this method on the main thread; only the
     * flush-catch-record code triggers a refresh.
     */
    public void onEventMainThread(Integer i) {
        if (i == MyConstants.EVENT_FLUSH_CATCH_RECORD) {
            refresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Both page counters move before the next page is asked for; in mode 3 they still move but
        // nothing is sent, since that mode uses the unpaged appeal-record request.
        pageNo++;
        pageIndex++;
        if (from != 3) {
            isLoadingMore = true;
            mPresenter.requestGetGameRecord(pageIndex, pageSize);
        }
    }

    // A refresh asked for while a load-more request is pending is sent once that request returns.
    private boolean sendDeferredRefresh() {
        // Returns true when the reply in hand must be dropped. Example: page 3 is loading, the
        // user pulls to refresh, refresh resets pageIndex to 1 and sets isRequesting but sends
        // nothing; when page 3 returns it is discarded here and the page 1 request goes out
        // instead.
        if (!isLoadingMore) {
            return false;
        }
        isLoadingMore = false;
        if (isRequesting) {
            mPresenter.requestGetGameRecord(pageIndex, pageSize);
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    /**
     * Resets paging to page 1 and turns load-more off until a non-empty refresh reply turns it
     * back on. A call while a request is already in flight sends nothing, and that pending reply
     * is then handled as the refresh.
     */
    private void refresh() {
        pageNo = 1;
        pageIndex = 1;
        mAdapter.setEnableLoadMore(false);
        if (!isRequesting) {
            isRequesting = true;
            if (from == 3) {
                mPresenter.requestGetAppealRecord(App.myAccount.data.sessionId);
            } else if (!isLoadingMore) {
                mPresenter.requestGetGameRecord(pageIndex, pageSize);
            }
        }
    }

    @OnClick({R.id.tv_appeal_record, R.id.st_welfare, R.id.iv_welfare, R.id.iv_welfare_close})
    public void onViewClicked(View view) {
        if (APPUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_appeal_record:
                DollsAppealRecordActivity.start(this);
                break;
            case R.id.iv_welfare:
            case R.id.st_welfare:
                APPUtils.jumpUrl(this, welfareAdInfo.link);
                break;
            case R.id.iv_welfare_close:
                // Closing only hides the banner; the next showGetGameRecord with rows shows it
                // again.
                hideView(clWelfare);
                break;
        }
    }

    private void onWelfareClick(View view) {
        APPUtils.jumpUrl(this, welfareAdInfo.link);
    }

    @Override
    public void showUserDollsInfo(UserDollsEntity userDollsInfo) {

    }

    @Override
    public void showGetGameRecord(DollsRecordEntity dollsEntity) {
        // A reply overtaken by a refresh is discarded here.
        if (sendDeferredRefresh()) {
            return;
        }
        dismissLoadingProgress();
        mSwipeRefreshLayout.setRefreshing(false);
        //申诉的和显示个数的文案提示
        leftNum = dollsEntity.leftNum;
        totalNum = dollsEntity.totalNum;
        updateAppealTips();
        //更新数据
        List<DollsRecordEntity.PlayListBean> dataBeans = dollsEntity.getList();
        // A null list counts as empty.
        if ((dataBeans == null ? 0 : dataBeans.size()) > 0) {
            // isRequesting marks a refresh reply, which replaces the rows and turns load-more back
            // on; any other reply is appended.
            if (isRequesting) {
                mListData.clear();
                mAdapter.setNewData(dataBeans);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(dataBeans);
            }
            mListData = mAdapter.getData();
        } else if (pageNo == 1) {
            mAdapter.setNewData(new ArrayList<>());
            mListData = mAdapter.getData();
            rlAppeal.setVisibility(View.GONE);
            mSwipeRefreshLayout.setEnabled(false);
            if (welfareAdInfo == null || TextUtils.isEmpty(welfareAdInfo.adBigImage)) {
                hideView(emptyAdImage);
            } else {
                ImageUtil.loadInto(this, welfareAdInfo.adBigImage, emptyAdImage);
                showView(emptyAdImage);
            }
        }
        //更新加载状态
        boolean more = dollsEntity.more;
        // With no more pages, the end footer is hidden on the first page and shown on later ones;
        // mode 3 always ends after one reply.
        if (!more) {
            mAdapter.loadMoreEnd(pageNo == 1); // 加载到底后能否偿试上拉
        } else {
            mAdapter.loadMoreComplete();
            if (from == 3) {
                mAdapter.loadMoreEnd(true); // 加载到底后能否偿试上拉
            }
        }
        // Cleared only after the branches above have used it to tell a refresh from an append.
        isRequesting = false;
        //福利中心
        if (mAdapter.getData().isEmpty() || welfareAdInfo == null) {
            hideView(clWelfare);
        } else {
            showView(clWelfare);
            if (!TextUtils.isEmpty(welfareAdInfo.adImage)) {
                ImageUtil.loadInto(this, welfareAdInfo.adImage, ivWelfare);
                hideView(ivWelfareBg, stWelfare, tvWelfare);
                showView(ivWelfare);
            } else {
                tvWelfare.setText(welfareAdInfo.adText);
                showView(ivWelfareBg, stWelfare, tvWelfare);
                hideView(ivWelfare);
            }
        }

    }

    //显示文案
    private void updateAppealTips() {
        // Later tests override earlier ones. Example: total 5, left 5 gives used 0 and tip 2 with
        // 5; left 0 gives tip 3 even when used is also 0; total 5, left 2 gives the general tip
        // with used 3 and left 2.
        String tip = "";
        int sum = totalNum;
        int usedNum = totalNum - leftNum;
        if (usedNum == 0) {
            tip = getString(R.string.appeal_tips_2, sum);
        }
        if (leftNum == 0) {
            tip = getString(R.string.appeal_tips_3);
        }
        if (usedNum != 0 && leftNum != 0) {
            tip = getString(R.string.appeal_tips, usedNum, leftNum);
        }

        tvAppeal.setText(tip);
    }

    @Override
    public void showLoadFail() {
        // Same deferral check as for a successful reply.
        if (sendDeferredRefresh()) {
            return;
        }
        dismissLoadingProgress();
        mSwipeRefreshLayout.setRefreshing(false);
        isRequesting = false;
        mAdapter.loadMoreFail();  // 加载失败
        // Any failure hides the appeal bar, and the empty view's ad is set the same way as for an
        // empty first page.
        rlAppeal.setVisibility(View.GONE);
        if (welfareAdInfo == null || TextUtils.isEmpty(welfareAdInfo.adBigImage)) {
            hideView(emptyAdImage);
        } else {
            ImageUtil.loadInto(this, welfareAdInfo.adBigImage, emptyAdImage);
            showView(emptyAdImage);
        }
    }
}
