/*
 * Shows the signed-in user's dolls as a paged two-column grid loaded from DollService, with each
 * card's labels built from its status, stock, presale and time fields. Pull-to-refresh and
 * load-more both go through request(), which pages by the catchId of the last row received. Every
 * page lands in dollListCallback, which also updates the count header and the bottom frame.
 * Tapping a card opens a detail dialog or a whole-bag flip, and the draw button starts a lottery
 * whose result dialog calls back through ITwoBtnClickListener. EventBus is registered in
 * onViewCreated and unregistered in onDestroyView, so events only arrive while a view exists.
 */
package com.dorsavik.ukaka.module.doll;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.ToastUtil;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.DollWrap;
import com.dorsavik.ukaka.bean.LotteryResultInfo;
import com.dorsavik.ukaka.bean.RoomWrap;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.live.WaWaListInfo;
import com.dorsavik.ukaka.bean.other.FlipCardJCInfo;
import com.dorsavik.ukaka.bean.other.UserDollsEntity;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.constant.adapter.StagDivider;
import com.dorsavik.ukaka.interfaces.ITwoBtnClickListener;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.fanshang.FanShangAnimationFragment;
import com.dorsavik.ukaka.module.fanshang.FanShangOpenErrorDialog;
import com.dorsavik.ukaka.module.flipCard.FlipCardResultDialog;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;
import com.dorsavik.ukaka.module.refresh.RefreshFragment;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.TransitionTime;
import com.dorsavik.ukaka.view.DisplayAdsView;
import com.dorsavik.ukaka.view.ShapeText;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 我的娃娃列表
 */
public class DollChildFragment extends RefreshFragment implements ITwoBtnClickListener {
    /**
     * Replaced by each successful page response; updateCountView reads its counts, not the cached
     * fields below.
     */
    private DollWrap dollWrap;
    private SimpleDateFormat dateFormat;
    /**
     * Read from the arguments; 0 sends 0 as the list filter, any other value sends null.
     */
    private int type;
    private RecyclerAdapter<UserDollsEntity.Dolls> adapter;
    /**
     * Result of the last successful draw started here, used by onClickRightBtn when the reporting
     * dialog supplies none.
     */
    private LotteryResultInfo lotteryResult;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.bn_commit)
    TextView bnCommit;
    @BindView(R.id.tv_7b)
    ShapeText spConvert;
    private boolean isDefaultType;
    @BindView(R.id.btm_frame)
    View btmFrame;
    @BindView(R.id.bn_qmark)
    View bnQmark;
    @BindView(R.id.dav)
    DisplayAdsView dav;
    /**
     * Copied from the response only on refresh pages, since only the first page's totals describe
     * the whole list.
     */
    private int totalCount;
    private int canSubmitCount;

    /**
     * onCreate reads "type" from the arguments, so instances should come from this factory; a
     * missing key falls back to 0.
     */
    public static DollChildFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DollChildFragment fragment = new DollChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_doll;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type", 0);
        isDefaultType = type == 0;
        dollWrap = new DollWrap();
        // The adapter is built in onCreate, before any view exists; setOnLoadMoreListener(this)
        // routes load-more to onLoadMoreRequested.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        (adapter = new RecyclerAdapter<UserDollsEntity.Dolls>(getContext(), R.layout.list_doll) {
            @Override
            public void convertEmpty(BaseViewHolder helper) {
                helper.setText(R.id.tv_empty, "娃娃还在娃娃机里");
                helper.setImageResource(R.id.iv_empty, R.drawable.ukk_wdww_ct_blank);
                helper.setVisible(R.id.empty_button, true);
                helper.setOnClickListener(R.id.empty_button, this::goHome);
            }

            @Override
            public void convert(BaseViewHolder helper, UserDollsEntity.Dolls item) {
                helper.setText(R.id.tv_doll_name, item.name);
                helper.setImageUrl(R.id.iv_photo, item.image);

                // 来源标签
                String originalDesc = item.originalDesc;
                if (TextUtils.isEmpty(originalDesc)) {
                    originalDesc = getSourceDesc(item);
                }
                if (item.appendStatus == 1) {
                    originalDesc = "可兑换指定商品";
                }
                helper.setVisible(R.id.tv_sign, !TextUtils.isEmpty(originalDesc));
                helper.setVisible(R.id.v_sign_anchor, !TextUtils.isEmpty(originalDesc));
                helper.setText(R.id.tv_sign, originalDesc);
                // catchTime is in seconds, so it is scaled by 1000L to the milliseconds Date
                // expects.
                helper.setText(R.id.tv_date, dateFormat.format(new Date(item.catchTime * 1000L)));
                helper.setVisible(R.id.tv_date, item.status != -5);

                TextView view = helper.getView(R.id.tv_status);
                // The stock icon shows only when storageStatus is positive and status is at most
                // 1.
                boolean showLackIv = item.storageStatus > 0 && item.status <= 1;
                if (item.storageStatus == 1) {
                    helper.setImageResource(R.id.iv_lack, R.drawable.ukk_icon_duanhuo);
                } else if (item.storageStatus == 2) {
                    helper.setImageResource(R.id.iv_lack, R.drawable.ukk_icon_quehuo);
                }
                helper.setVisible(R.id.iv_lack, showLackIv);

                ShapeText openLuckyDraw = helper.getView(R.id.st_open_lottery);
                // enabled is captured by the click lambda, so a disabled button's click does
                // nothing even if it fires; the button is only visible for status -6.
                boolean enabled = item.autoOpenWhenStock == 0;
                helper.setVisible(R.id.st_open_lottery, item.status == -6);
                openLuckyDraw.setEnabled(enabled);
                openLuckyDraw.setOnClickListener(v -> openLottery(enabled, item, v));

                view.setTextColor(item.status <= 0 ? 0xFF6DE6FF : 0xFFFFFFFF);

                // The presale label wins only when all three conditions hold; otherwise the status
                // label and the countdown below apply.
                if (item.preSaleTime > 0 // 如果是预售时间
                        && item.canSubmit <= 0 // 不可提货状态
                        && item.status != -2) {
                    view.setText("预售款");
                    String source = mContext.getString(R.string.presale_long, TransitionTime.formartPreSaleTime(item.preSaleTime, true));
                    helper.setVisible(R.id.tv_expire, true);
                    helper.setText(R.id.tv_expire, source);
                } else {
                    if (item.status == -1) {
                        view.setText(item.supportSelect == 0 ? "随机款" : "可选款");
                    } else {
                        view.setText(UserDollsEntity.getStatusString(item.status));
                    }
                    // The expiry line needs status at most 0 and time left. For example, status -6
                    // with originalType 3 shows "申诉补偿24小时后自动抽赏" plus a line break and the day
                    // text. Status -4 replaces the day text entirely, and status -5 hides the
                    // line.
                    if (item.status <= 0 && item.leftTime > 0) {
                        String timeStr = TransitionTime.getDaysEnd(item.leftTime);
                        if (item.status == -4) {
                            timeStr = "24小时后自动选赏";
                        } else if (item.status == -6) {
                            String prefix = item.originalType != 0 ? "申诉补偿" : "";
                            timeStr = prefix + "24小时后自动抽赏\n" + timeStr;
                        } else if (item.originalType == 98) {
                            timeStr += "  自选赏获得";
                        }
                        if (item.status == -5) {
                            helper.setVisible(R.id.tv_expire, false);
                        } else {
                            helper.setVisible(R.id.tv_expire, true);
                            helper.setText(R.id.tv_expire, timeStr);
                        }
                    } else {
                        helper.setVisible(R.id.tv_expire, false);
                    }
                }
                helper.setOnItemClickListener(v -> onItemClick(item, v));
            }

            // Guards against fast repeat taps; rows with originalType -2 ignore taps, and status
            // -4 opens the bag flip by orderId instead of the detail dialog.
            private void onItemClick(UserDollsEntity.Dolls item, View v) {
                if (APPUtils.isFastClick()) {
                    return;
                }
                if (item.originalType == -2) {
                    return;
                }

                if (item.status == -4) {
                    openBagFlip(item.orderId);
                } else {
                    DollsDetailDialog.newInstance(item).showAllowingLoss(getChildFragmentManager(), null);
                }
            }

            private void goHome(View view) {
                HomeActivityV2.start(mContext);
            }

            // The fast-click check comes first, so even a tap on a disabled button counts toward
            // the click throttle.
            private void openLottery(boolean enabled, UserDollsEntity.Dolls dolls, View v) {
                if (APPUtils.isFastClick()) {
                    return;
                }
                if (!enabled) {
                    return;
                }
                openDollLottery(dolls);
            }
        }).setOnLoadMoreListener(this);
    }

    /**
     * 打开整袋翻
     *
     * @param orderId 订单号
     */
    private void openBagFlip(String orderId) {
        ((DollActivity) getActivity()).showLoadingProgress();
        App.retrofit.create(DollService.class)
                .reqOpenBagFlip(orderId)
                .enqueue(new Tcallback<BaseEntity<FlipCardJCInfo>>(this) {
                    @Override
                    public void onCallback(BaseEntity<FlipCardJCInfo> result, int code) {
                        ((DollActivity) getActivity()).dismissLoadingProgress();
                        if (code > 0) {
                            FlipCardResultDialog
                                    .newInstance(result.data, null)
                                    .showAllowingLoss(getChildFragmentManager(), null);
                        }
                    }
                });
    }

    /**
     * On success the result is kept in lotteryResult, and the animation fragment is given this
     * fragment as its listener, so its buttons reach onClickLeftBtn and onClickRightBtn. Failure
     * codes go to FanShangOpenErrorDialog.showIfNeeded with the doll and order ids.
     */
    private void openDollLottery(UserDollsEntity.Dolls dolls) {
        ((DollActivity) getActivity()).showLoadingProgress();
        App.retrofit.create(DollService.class)
                .openLotteryV2(dolls.dollId, dolls.orderId)
                .enqueue(new Tcallback<BaseEntity<LotteryResultInfo>>(this) {
                    @Override
                    public void onCallback(BaseEntity<LotteryResultInfo> result, int code) {
                        ((DollActivity) getActivity()).dismissLoadingProgress();
                        if (code > 0) {
                            lotteryResult = result.data;
                            FanShangAnimationFragment f = FanShangAnimationFragment.newInstance(result.data, DollChildFragment.this);
                            f.setBagOpenLottery(true);
                            f.showAllowingLoss(getChildFragmentManager(), null);
                        } else {
                            FanShangOpenErrorDialog.showIfNeeded(getChildFragmentManager(), code, dolls.dollId, dolls.orderId);
                        }
                    }
                }.setIgnoreCode(FanShangOpenErrorDialog.ignoreCodes()));
    }

    /**
     * Returns false when any row has status -5 or the list is empty. For example, statuses [-1,
     * -5] give false, [] gives false, and [0, 1] give true. The result drives btmFrame's
     * visibility.
     */
    private boolean isAllOpened() {
        boolean allOpened = true;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).status == -5) {
                allOpened = false;
                break;
            }
        }
        return allOpened && !adapter.getData().isEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理事件
     */
    @Override
    public void onEventMainThread(MsgEvent event) {
        // Order, flush and exchange events reload from the first page, and the float-icon event
        // reloads only the ad view.
        switch (event.what) {
            case MyConstants.EVENT_SHOW_ORDER:
            case MyConstants.EVENT_ORDER_FLUSH:
            case MyConstants.EVENT_DOLL_EXCHANGE:
                onRefresh();
                break;
            case MyConstants.EVENT_REFRESH_FLOAT_ICON_2:
                loadDollAd();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so a re-created view does not register
        // twice.
        EventBus.getDefault().register(this);
        loadDollAd();
        // Sets the commit button from the type before data arrives; updateCountView later
        // overrides it by canSubmitCount.
        updateCommitVisibility();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle);
        // A two-column vertical staggered grid with gap handling turned off.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        int l = APPUtils.getWidth(getContext(), 2.6f);
        int radius = APPUtils.getWidth(getContext(), 2.0f);
        recyclerView.addItemDecoration(new StagDivider(l, radius, l, radius, 0));

        // The footer is inflated against the RecyclerView without attaching it, so its layout
        // params fit the list; the adapter then owns it.
        View view1 = getLayoutInflater().inflate(R.layout.view_catch_end, recyclerView, false);
        TextView textView = view1.findViewById(R.id.tv_content);
        textView.setText("仅展示最近半年获得的娃娃");
        adapter.setFootView(view1);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // Clearing the refresh flag makes request() page from lastCatchId instead of "0".
        adapter.setRefresh(false);
        request();
    }

    @Override
    public void onRefresh() {
        // Setting the refresh flag makes request() restart from cursor "0" and lets the callback
        // reload the totals.
        adapter.setRefresh(true);
        request();
    }

    @Override
    public void request() {
        // The cursor is "0" on refresh, otherwise the catchId of the last row received; the page
        // size comes from the adapter.
        String lastItem = adapter.isRefreshing() ? "0" : lastCatchId;
        getApi().reqDollList(lastItem, 0, type == 0 ? 0 : null, adapter.getPageSize()).enqueue(dollListCallback);
    }

    private final long expireDuration = 86400000L * 15;
    private final int startIndex = 0;
    private final int stepSize = 1;
    private final int pageLimit = 999999;
    /**
     * Moves forward only when a page has rows, so an empty page leaves the cursor unchanged.
     */
    private String lastCatchId = "0";

    /**
     * finishRefresh runs for every response. Here any code above -1 counts as success, while the
     * other callbacks in this class require a positive code.
     */
    Tcallback<BaseEntity<DollWrap>> dollListCallback = new Tcallback<BaseEntity<DollWrap>>(this) {
        @Override
        public void onCallback(BaseEntity<DollWrap> result, int code) {
            finishRefresh();
            if (code > -1) {
                dollWrap = result.data;
                if (adapter.isRefreshing()) {
                    totalCount = dollWrap.totalCount;
                    canSubmitCount = dollWrap.canSubmitCount;
                    updateCountView();
                }

                // A null list becomes empty so the loops below and the adapter always get a list.
                if (dollWrap.dollList == null) { //list 可能为null
                    dollWrap.dollList = new ArrayList<>();
                }
                for (UserDollsEntity.Dolls dolls : dollWrap.dollList) {
                    // Turns the relative leftTime in seconds into an absolute deadline; for
                    // example, leftTime 3600 gives now plus 3,600,000 ms.
                    dolls.leftDateTime = System.currentTimeMillis() + dolls.leftTime * 1000L;
                }

                if (dollWrap.dollList != null && !dollWrap.dollList.isEmpty()) {
                    UserDollsEntity.Dolls dolls = dollWrap.dollList.get(dollWrap.dollList.size() - 1);
                    lastCatchId = dolls.catchId;
                }

                // The key includes the current uid, so the notice dialog opens once per user after
                // a successful load and the flag is then stored.
                if (!MMKV.defaultMMKV().decodeBool("doll_tips" + Account.curUid())) {
                    showNoticeDialog();
                    MMKV.defaultMMKV().encode("doll_tips" + Account.curUid(), true);
                }

                adapter.onLoadSuccess(dollWrap.dollList);
                // Runs after the adapter has the new rows, because isAllOpened reads the adapter's
                // data.
                setVisible(isAllOpened(), btmFrame);
            } else {
                adapter.onLoadError();
            }
        }
    };

    /**
     * Copies what and obj into the module's MsgEvent, so both event types go through the same
     * switch.
     */
    public void onEventMainThread(com.talrera.compose.bean.MsgEvent event) {
        MsgEvent e = new MsgEvent();
        e.what = event.what;
        e.obj = event.obj;
        onEventMainThread(e);
    }

    @Override
    public void onClickLeftBtn(int dialogType, DialogFragment fragment) {
        // The left button only reloads the list from the first page.
        onRefresh();
    }

    /**
     * Refreshes first, then tries the room for the reporting draw's result (else the last lottery
     * result); a null result only shows the toast.
     */
    @Override
    public void onClickRightBtn(int dialogType, DialogFragment fragment) {
        onRefresh();
        openMainDollRoom(fragment instanceof FanShangAnimationFragment
                ? ((FanShangAnimationFragment) fragment).getLotteryResultInfo() : lotteryResult);
    }

    /**
     * Returns with a toast, before showing progress, when there is no main doll id. Otherwise it
     * chains two requests: progress is dismissed here on failure, or in requestFanShangRoom's
     * callback.
     */
    private void openMainDollRoom(LotteryResultInfo info) {
        if (info == null || TextUtils.isEmpty(info.mainDollId)) {
            ToastUtil.show("暂无可查看房间");
            return;
        }
        ((DollActivity) getActivity()).showLoadingProgress();
        App.retrofit.create(DollService.class)
                .reqOnlineMainDollId(info.mainDollId)
                .enqueue(new Tcallback<BaseEntity<LotteryResultInfo>>(this) {
                    @Override
                    public void onCallback(BaseEntity<LotteryResultInfo> result, int code) {
                        if (code > 0 && result.data != null && !TextUtils.isEmpty(result.data.mainDollId)) {
                            requestFanShangRoom(result.data.mainDollId);
                        } else {
                            ((DollActivity) getActivity()).dismissLoadingProgress();
                            ToastUtil.show("暂无可查看房间");
                        }
                    }
                });
    }

    /**
     * Asks for page 1 with 20 rooms and opens the first one, with openFanShangRecord set; an empty
     * or failed result only shows the toast.
     */
    private void requestFanShangRoom(String dollId) {
        App.retrofit.create(DollService.class)
                .reqRoomList(dollId, 1, 20)
                .enqueue(new Tcallback<BaseEntity<RoomWrap>>(this) {
                    @Override
                    public void onCallback(BaseEntity<RoomWrap> result, int code) {
                        ((DollActivity) getActivity()).dismissLoadingProgress();
                        if (code > 0 && result.data != null && result.data.rooms != null && !result.data.rooms.isEmpty()) {
                            RoomWrap.Bean bean = result.data.rooms.get(0);

                            WaWaListInfo waWaListInfo = new WaWaListInfo();
                            waWaListInfo.dollId = dollId;
                            waWaListInfo.roomId = bean.roomId;
                            waWaListInfo.openFanShangRecord = true;
                            WaWaLiveRoomActivity.start(getContext(), waWaListInfo);
                        } else {
                            ToastUtil.show("暂无可查看房间");
                        }
                    }
                });
    }

    /**
     * One handler serves the question mark, the credit-convert entry and the commit button.
     */
    @OnClick({R.id.bn_commit, R.id.bn_qmark, R.id.tv_7b})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_qmark:
                showNoticeDialog();
                break;
            case R.id.tv_7b:
                ConvertCreaditActivity.start(getContext());
                break;
            case R.id.bn_commit:
                onCommitClick();
                break;
        }
    }

    /**
     * Reads the float-icon data held statically by HomeActivityV2. Any exception is caught and
     * printed, so an ad failure cannot break the list; it runs on view creation and on
     * EVENT_REFRESH_FLOAT_ICON_2.
     */
    private void loadDollAd() {
        try {
            if (HomeActivityV2.getFloatIconBean() != null &&
                    HomeActivityV2.getFloatIconBean().data != null) {
                dav.load(HomeActivityV2.getFloatIconBean().data.dollpage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 娃娃来源描述
     */
    private String getSourceDesc(UserDollsEntity.Dolls dolls) {
        String source = "";
        if (dolls.originalType == UserDollsEntity.EnsurePresent) {
            source = "系统赠送";
        } else if (dolls.originalType == UserDollsEntity.ActPresent) {
            source = "运营活动";
        } else if (dolls.originalType == UserDollsEntity.KefuPresent) {
            source = "客服补单";
        } else if (dolls.originalType == UserDollsEntity.ChargePresent) {
            source = "充值赠送";
        } else if (dolls.originalType == UserDollsEntity.SignPresent) {
            source = "签到奖励";
        } else if (dolls.originalType == UserDollsEntity.ChangeGoods) {
            source = "换货";
        } else if (dolls.originalType == UserDollsEntity.eggPresent) {
            source = "彩蛋奖励";
        }
        return source;
    }

    private void updateCountView() {
        // The commit button shows only when some doll can be submitted. The count string is
        // formatted with the total and submittable counts, then parsed as HTML.
        bnCommit.setVisibility(dollWrap.canSubmitCount > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(Html.fromHtml(App.mContext.getString(R.string.total_catch, dollWrap.totalCount, dollWrap.canSubmitCount)));
    }

    private void onCommitClick() {
        commitOrder();
    }

    private void commitOrder() {
        // Opens the order screen with a null first argument and mode 2.
        CommitOrderActivity.start(getContext(), null, 2);
    }

    private void updateCommitVisibility() {
        bnCommit.setVisibility(isDefaultType ? View.VISIBLE : View.GONE);
    }

    private void showNoticeDialog() {
        // Opened from the question mark and once per user after the first successful load.
        DollNoticeDialog.newInstance().showAllowingLoss(getChildFragmentManager(), null);
    }
}
