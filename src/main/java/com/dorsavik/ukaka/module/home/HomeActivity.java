/*
 * Runs the home screen: a collapsing app bar whose expanded and collapsed controls cross-fade, a
 * ViewPager of HomeMachineFragment pages with a scrollable title indicator, and a queue of startup
 * popups. initData sets up the views, then either does a quiet login (when the "jump" extra is
 * true) or goes straight to onAfterLogin, which restarts IM, refreshes coins, avatar, sensitive
 * words, region data and the floating ad view, and starts the popup queue. handleDialog pushes the
 * popup slots into the static homeDialogManager and runs it, and then dialogRequest's network
 * callbacks fill or clear each slot by its integer code. Per-user MMKV keys record when each popup
 * last appeared, and dialogHandler carries every delayed UI step so that onDestroy can drop them
 * all at once. EventBus events trigger coin refreshes, a refresh after the network reconnects, and
 * the purchase icon.
 */
package com.dorsavik.ukaka.module.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.ActBuyItem;
import com.dorsavik.ukaka.bean.ActInfo;
import com.dorsavik.ukaka.bean.AdLiteral;
import com.dorsavik.ukaka.bean.AdServiceInfo;
import com.dorsavik.ukaka.bean.CountDownInfo;
import com.dorsavik.ukaka.bean.DollTypeBean;
import com.dorsavik.ukaka.bean.DollTypeWrap;
import com.dorsavik.ukaka.bean.DyGiftBaseInfo;
import com.dorsavik.ukaka.bean.ExpireCoupon;
import com.dorsavik.ukaka.bean.FloatIconBean;
import com.dorsavik.ukaka.bean.GameDebutInfo;
import com.dorsavik.ukaka.bean.GlobalNoticeData;
import com.dorsavik.ukaka.bean.LoginSignInfo;
import com.dorsavik.ukaka.bean.MainActInfo;
import com.dorsavik.ukaka.bean.MiniPaySuccess;
import com.dorsavik.ukaka.bean.NewUserRegisterInfo;
import com.dorsavik.ukaka.bean.SensitiveInfo;
import com.dorsavik.ukaka.bean.YoungMode;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.CoinEntity;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.bean.account.LoginBean;
import com.dorsavik.ukaka.bean.address.RegionWrap;
import com.dorsavik.ukaka.bean.im.RegisterPackage;
import com.dorsavik.ukaka.bean.live.BasicRewardEntity;
import com.dorsavik.ukaka.bean.other.GameRestoreMode;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.address.AddressContext;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.base.MyContext;
import com.dorsavik.ukaka.module.charge.BuyPurchaseDialog;
import com.dorsavik.ukaka.module.charge.ChargeActivity;
import com.dorsavik.ukaka.module.kefu.KefuWeb;
import com.dorsavik.ukaka.module.main.CouponReminderDialog;
import com.dorsavik.ukaka.module.main.DollGoalNoticeFragment;
import com.dorsavik.ukaka.module.main.HomeDialogManager;
import com.dorsavik.ukaka.module.main.MainSearchActvity;
import com.dorsavik.ukaka.module.message.MsgCenterActivity;
import com.dorsavik.ukaka.module.myinfo.MyInfoActivity;
import com.dorsavik.ukaka.module.myinfo.RegisterPurchaseDialog;
import com.dorsavik.ukaka.module.refresh.RefreshActivity;
import com.dorsavik.ukaka.module.settings.UpdateDialog;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.net.im.MyIMReceiverHandler;
import com.dorsavik.ukaka.repository.AppDatabase;
import com.dorsavik.ukaka.repository.AppExecutors;
import com.dorsavik.ukaka.repository.DatabaseHelper;
import com.dorsavik.ukaka.repository.MsgType;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.Base64;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.QuietLoginRunner;
import com.dorsavik.ukaka.util.SensitiveWordsUtils;
import com.dorsavik.ukaka.util.SystemUtil;
import com.dorsavik.ukaka.util.TransitionTime;
import com.dorsavik.ukaka.view.AutoToolbar;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.DisplayAdsView;
import com.dorsavik.ukaka.view.HalfIndicator;
import com.dorsavik.ukaka.view.HomePagerTitleView;
import com.dorsavik.ukaka.view.MatrixImage;
import com.dorsavik.ukaka.view.ShapeText;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class HomeActivity extends RefreshActivity
{
    /**
     * Container for the purchase popup icon; EVENT_SHOW_POPIMG shows it, and the close icon or a
     * MiniPaySuccess event hides it.
     */
    @BindView(R.id.cl_teh_layout)
    public ConstraintLayout cl_teh_layout;

    /**
     * Last float_icon response with code 200; being static, it is shared by every instance of this
     * activity and outlives it.
     */
    public static FloatIconBean floatIconBean=null;
    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }


    /**
     * Static, so initData replaces it each time a new HomeActivity starts; handleDialog reaches it
     * through the class name.
     */
    public static HomeDialogManager homeDialogManager;
    /**
     * Backing list for both the pager adapter and the title navigator; updateDollTypes changes it
     * in place, so both keep reading the same list object.
     */
    public List<DollTypeBean> dollTypes = new ArrayList<>();
    /**
     * Charge-window activities whose amountPriceId matched a purchase item in pushActivities; only
     * index 0 is used, for the icon image and BuyPurchaseDialog.
     */
    public List<ActInfo> purchaseActs = new ArrayList<>();
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.banner_frag)
    public FragmentContainerView bannerFrag;
    @BindView(R.id.bn_kefu)
    public ImageView bnKefu;
    @BindView(R.id.bn_kefu2)
    public ImageView bnKefu2;
    @BindView(R.id.bn_msg)
    public ImageView bnMsg;
    @BindView(R.id.bn_msg2)
    public ImageView bn_msg2;
    @BindView(R.id.bn_search)
    public ImageView bn_search;
    @BindView(R.id.bn_search2)
    public ImageView bn_search2;

    @BindView(R.id.cl_limit)
    public ConstraintLayout clLimit;
    @BindView(R.id.claw_lottie)
    public LottieAnimationView clawLottie;
    @BindView(R.id.dav)
    public DisplayAdsView dav;
    @BindView(R.id.doll_pager)
    public ViewPager viewPager;
    @BindView(R.id.doll_indicator)
    public MagicIndicator pagerIndicator;
    @BindView(R.id.iv_avatar)
    public CusImageView ivAvatar;
    @BindView(R.id.iv_limit_close)
    public ImageView ivLimitclose;
    @BindView(R.id.iv_stick_top)
    public View ivStickyTop;
    @BindView(R.id.iv_title)
    public TextView ivTitle;
    @BindView(R.id.iv_title2)
    public TextView ivTitle2;
    @BindView(R.id.iv_top)
    public MatrixImage ivTop;
    @BindView(R.id.iv_coin)
    public ImageView iv_coin;

    @BindView(R.id.iv_teh_close)
    public ImageView iv_teh_close;

    @BindView(R.id.iv_teh_icon)
    public ImageView iv_teh_icon;

    @BindView(R.id.toolbar)
    public AutoToolbar toolbar;
    @BindView(R.id.tv_coin)
    public TickerView tvCoin;
    @BindView(R.id.tv_coin2)
    public TickerView tvCoin2;
    @BindView(R.id.tv_dot)
    public View tvDot;
    @BindView(R.id.tv_limit_desc)
    public TextView tvLimitDesc;
    @BindView(R.id.tv_limit_price)
    public ShapeText tvLimitPrice;
    public RegisterPackage registerPackage;
    public NewUserRegisterInfo newUserInfo;
    public MacPageAdapter pageAdapter;
    public MainActInfo mainActInfo;
    public GameDebutInfo debutInfo;
    /**
     * elapsedRealtime at the last category request; getDollCategory uses it to keep the refresh
     * indicator up for at least 1600 ms.
     */
    public long lastRequestTime;
    public boolean typesChanged;
    /**
     * Previous connectivity state, so a refresh runs only when the network goes from disconnected
     * to connected.
     */
    public boolean wasDisconnected = false;
    /**
     * Set from the window-list response; showCouponReminder builds a dialog only while this is
     * non-null.
     */
    public ExpireCoupon coupon;
    /**
     * Non-null from the moment a reminder is scheduled until its dismiss listener fires, which
     * stops a second reminder from being scheduled.
     */
    public CouponReminderDialog couponDialog;

    /**
     * Main-looper handler that drives the coupon reminder and also carries the claw and notice
     * runnables; onDestroy drops everything queued on it.
     */
    public Handler dialogHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // what 1 dismisses the reminder; showCouponReminder sends what 2 first, and what 2
            // then schedules what 1.
            if (msg.what == 1) {
                LogUtil.d("handler通知消失");
                if (couponDialog != null)
                    couponDialog.dismissAllowingStateLoss();
            } else if (msg.what == 2) {
                // what 2 expects couponDialog to have been built by showCouponReminder 500 ms
                // earlier.
                couponDialog.showAllowingLoss(getSupportFragmentManager(), null);
                // The reminder stays on screen for 5 seconds and is then dismissed through what 1.
                dialogHandler.sendEmptyMessageDelayed(1, 5000);
            }
        }
    };

    /**
     * Candidate delays in milliseconds for the notice popup; showDanmu picks one at random, so
     * nextInt(5) returning 2 waits 2000 ms.
     */
    public long[] popupDelays = new long[]{1000, 1500, 2000, 2500, 3000};

    public MutableLiveData<Integer> countLiveData = new MutableLiveData<>();

    /**
     * Collects the main-window activities that passed the frequency check; addActivities hands it
     * to mainActInfo.showActivityList.
     */
    public final List<ActInfo> showActivities = new ArrayList<>();


    /**
     * For each activity, compares its stored last-show time with its frequency string through
     * TransitionTime. Code 3 also requires a matching purchase item. Every activity gets the
     * current time written back, whether it was shown or not. If none qualify, the slot for this
     * code is cleared.
     */
    public final void pushActivities(List<ActInfo> infos,int code) {
        boolean needShow = false;
        if (!APPUtils.isListEmpty(infos)) {
            for (ActInfo info : infos) {
                // The key is the user id and the activity id joined with no separator, so each
                // user keeps separate history.
                String laststr = MMKV.defaultMMKV().decodeString(App.myAccount.data.userId + info.getId(), "");
                String func = info.getFrequency();
                // Sets the current epoch seconds up front so that the encode below stores this
                // call's time.
                info.setLastTime(System.currentTimeMillis() / 1000 + "");
                boolean show = TransitionTime.needShowAct(laststr, func, TransitionTime.UNIT_DAY);
                // Code 3 (charge window) is shown only when mainActInfo.purchaseItems has a
                // productId equal to amountPriceId; dialogRequest assigns mainActInfo before
                // calling this, so it is set.
                if (show && code == 3) {
                    show = false;
                    for (ActBuyItem item : mainActInfo.purchaseItems) {
                        if (TextUtils.equals(item.productId, info.amountPriceId)) {
                            purchaseActs.add(info);
                            show = true;
                            break;
                        }
                    }
                }

                if (show) {
                    homeDialogManager.fillToken(info, code);
                    needShow = true;
                }

                // Written even for skipped activities, so the next frequency check measures from
                // this call.
                MMKV.defaultMMKV().encode(App.myAccount.data.userId + info.getId(), info.getLastTime());
            }
        }

        // With nothing qualifying, the manager is told this code's ActInfo slot is empty.
        if (!needShow) {
            homeDialogManager.clearToken(ActInfo.class, code);
        }
    }

    public volatile int state = 0;

    /**
     * Loops the claw: plays frames 0–22, then plays from there to the last frame while lifting the
     * claw and the avatar together, drops them back, and calls itself again when the second
     * segment ends. Each listener removes itself before the next one is added, so exactly one
     * listener is attached at any time. One lift-and-drop takes 480 ms up, a 440 ms pause and 720
     * ms down, 1640 ms in all.
     */
    public final void playClawAnimation() {
        float distance = getResources().getDimension(R.dimen.s17);
        // The first segment stops at frame 22; the second segment starts from wherever playback
        // ended.
        clawLottie.setMaxFrame(22);
        clawLottie.addAnimatorListener(new AnimatorListenerAdapter() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Without this removal, every loop would leave one more end listener behind and
                // restart the chain several times.
                clawLottie.removeAnimatorListener(this);
                // The second segment runs from the current frame to the composition's end frame.
                clawLottie.setMinAndMaxFrame(clawLottie.getFrame(), (int) clawLottie.getComposition().getEndFrame());
                clawLottie.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        clawLottie.removeAnimatorListener(this);
                        // Resets the minimum frame to 0 so that the recursive call's
                        // setMaxFrame(22) plays from the start again.
                        clawLottie.setMinFrame(0);
                        playClawAnimation();
                    }
                });

                clawLottie.playAnimation();

                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(clawLottie, "translationY", 0, -distance);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(ivAvatar, "translationY", 0, -distance);
                animatorSet.setInterpolator(new AccelerateInterpolator());
                animatorSet.setDuration(480);
                animatorSet.playTogether(animator1, animator2);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Posted on dialogHandler so that onDestroy's removeCallbacksAndMessages
                        // cancels a pending drop-back.
                        dialogHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AnimatorSet animatorSet = new AnimatorSet();
                                ObjectAnimator animator1 = ObjectAnimator.ofFloat(clawLottie, "translationY", -distance, 0);
                                ObjectAnimator animator2 = ObjectAnimator.ofFloat(ivAvatar, "translationY", -distance, 0);
                                animatorSet.setDuration(720);
                                animatorSet.setInterpolator(new OvershootInterpolator());
                                animatorSet.playTogether(animator1, animator2);
                                animatorSet.start();
                            }
                        }, 440);
                    }
                });
                animatorSet.start();
            }

        });
        clawLottie.playAnimation();
    }


    /**
     * Shows the limited-purchase banner when JSON is stored under "register_purchase" plus the
     * current uid, and hides it otherwise. Closing only hides the view and leaves the stored JSON
     * in place, so the next call shows the banner again.
     */
    public final void refreshLimitBuy() {
        String limitJson = MMKV.defaultMMKV().decodeString("register_purchase" + Account.curUid());
        if (!TextUtils.isEmpty(limitJson)) {
            showView(clLimit);
            RegisterPackage pack = JSON.parseObject(limitJson, RegisterPackage.class);
            RegisterPackage.AmountPriceVo favor = pack.purchaseFavor;
            // The coin figure is amount plus awardAmount, turned into a string and passed through
            // APPUtils.subZeroAndDot.
            tvLimitDesc.setText("限时抢" + APPUtils.subZeroAndDot(String.valueOf(favor.amount + favor.awardAmount)) + "金币");
            tvLimitPrice.setText("￥" + favor.rmb);

            // The listener captures the parsed package, so the dialog opens with the data that was
            // read at refresh time.
            clLimit.setOnClickListener(view -> onLimitClick(pack, view));
            ivLimitclose.setOnClickListener(view -> onLimitCloseClick(view));
        } else {
            hideView(clLimit);
        }
    }

    private void onLimitClick(RegisterPackage pack, View view) {
        RegisterPurchaseDialog.newInstance(pack, pack.type).showAllowingLoss(getSupportFragmentManager(), null);
    }

    private void onLimitCloseClick(View view) {
        hideView(clLimit);
    }

    /**
     * Same frequency logic as pushActivities, applied to mainActInfo.getActivity(): passing
     * entries go into showActivities, and when that list is non-empty the whole MainActInfo fills
     * slot 0; otherwise slot 0 is cleared.
     */
    public final void addActivities() {
        boolean hasActivity = false;
        if (!APPUtils.isListEmpty(mainActInfo.getActivity())) {
            for (ActInfo info : mainActInfo.getActivity()) {
                String laststr = MMKV.defaultMMKV().decodeString(App.myAccount.data.userId + info.getId(), "");
                String func = info.getFrequency();
                info.setLastTime(System.currentTimeMillis() / 1000 + "");
                // The stored last-show time is compared with the frequency string, measured in
                // days.
                if (TransitionTime.needShowAct(laststr, func, TransitionTime.UNIT_DAY))
                    showActivities.add(info);

                MMKV.defaultMMKV().encode(App.myAccount.data.userId + info.getId(), info.getLastTime());
            }

            if (!APPUtils.isListEmpty(showActivities)) {
                hasActivity = true;
                mainActInfo.showActivityList = showActivities;
                homeDialogManager.fillToken(mainActInfo, 0);
            }
        }

        if (!hasActivity) {
            homeDialogManager.clearToken(MainActInfo.class, 0);
        }
    }

    /**
     * Maps how far the app bar has collapsed to a cross-fade: the expanded controls get alpha 1 −
     * percent and their collapsed twins get alpha percent. For example, with a range of 300 and an
     * offset of −150, percent is 0.5, both sets sit at 0.5 alpha, and the avatar border becomes
     * rgb(235, 218, 252).
     */
    public AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        public void onOffsetChanged(AppBarLayout appbarparam, int offset) {
            // Returns early while the bound app bar field is null.
            if (appbar == null)
                return;
            int range = appbarparam.getTotalScrollRange();
            // A zero scroll range would divide by zero, so nothing changes until the layout
            // reports a range.
            if (range > 0) {
                float percent = (float) Math.abs(offset) / range;
                float s = (1f - percent);
                // Treats 99.9% collapse or more as fully collapsed, which absorbs float error near
                // the end of the scroll.
                boolean state = (percent >= 0.999);
                pagerIndicator.setActivated(state);
                // Shifts the top image by the scroll offset less the sticky header's height.
                ivTop.setOffsetY(offset - ivStickyTop.getHeight());
                ivTop.setAlpha(s);
                ivTop.invalidate();

                ivStickyTop.setAlpha(s);
                tvCoin.setAlpha(s);
                tvCoin2.setAlpha(percent);
                bnMsg.setAlpha(s);
                bn_msg2.setAlpha(percent);
                bn_search.setAlpha(s);
                bn_search2.setAlpha(percent);
                // The support buttons fade only while visible, so hidden buttons keep their alpha.
                if (bnKefu.getVisibility() == View.VISIBLE) {
                    bnKefu.setAlpha(s);
                    bnKefu2.setAlpha(percent);
                }
                ivTitle.setAlpha(s);
                ivTitle2.setAlpha(percent);

                // Fully collapsed, the border reaches rgb(215, 182, 249); fully expanded, it is
                // white.
                ivAvatar.setBorderColor(Color.rgb((int) (255 - 40 * percent), (int) (255 - 73 * percent), (int) (255 - 6 * percent)));
                ivAvatar.invalidate();
            }
        }
    };

    @Override
    public int getContentView() {
        return R.layout.ac_home;
    }

    /**
     * Ignores a null list. Otherwise it marks typesChanged when the size differs or any index has
     * a different name or type; for example, old [A, B] against new [A, C] differs at index 1. The
     * list is always replaced and both the adapter and the navigator are notified.
     * EVENT_KIND_CHANGE is posted only when something differed.
     */
    public final void updateDollTypes(List<DollTypeBean> list) {
        if (list == null)
            return;
        typesChanged = false;
        if (dollTypes.size() == list.size()) {
            for (int i = 0; i < list.size(); i++) {
                DollTypeBean raw = dollTypes.get(i);
                if (!raw.getTypeName().equals(list.get(i).getTypeName()) ||
                        !raw.getDollType().equals(list.get(i).getDollType())) {
                    typesChanged = true;
                    break;
                }
            }
        } else
            typesChanged = true;
        dollTypes.clear();
        dollTypes.addAll(list);
        pageAdapter.notifyDataSetChanged();
        pagerIndicator.getNavigator().notifyDataSetChanged();
        // Re-selects the current page so the navigator highlights the right title after its views
        // are rebuilt.
        pagerIndicator.getNavigator().onPageSelected(viewPager.getCurrentItem());
        // After 10 ms the scroll position is reported as zero offset, placing the indicator line
        // under the current title once the new titles exist.
        pagerIndicator.postDelayed(new Runnable() {
            @Override
            public void run() {
                pagerIndicator.getNavigator().onPageScrolled(viewPager.getCurrentItem(), 0, 0);
            }
        }, 10);
        if (typesChanged)
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_KIND_CHANGE));
    }

    /**
     * Observes the unread rows for the current uid, tied to this activity's lifecycle, and sums
     * their unread counts.
     */
    public final void observeUnread() {
        AppDatabase.getInstance(getContext()).unreadDao().loadAllAsync(Account.curUid())
                .observe(this, new Observer<List<MsgType>>() {
                    @Override
                    public void onChanged(List<MsgType> msgTypes) {
                        int unreadNum = 0;
                        for (MsgType type : msgTypes) {
                            unreadNum += type.getUnread();
                        }

                        // INVISIBLE rather than GONE, so the dot's layout space stays reserved.
                        tvDot.setVisibility(unreadNum > 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                });
    }

    /**
     * Order matters here: the dialog manager must exist before login or onAfterLogin reaches
     * handleDialog, and pageAdapter must be set before setUpIndicator, whose navigator reads its
     * count.
     */
    @Override
    public void initData() {
        // IM is configured before onAfterLogin calls ComposeManager.restartIM.
        ComposeManager.injectIM(MyConstants.IM_HOST, MyConstants.IM_PORT,
                MyIMReceiverHandler.class.getName(), Account.class.getName());
        App.needKill = true;
        ivTop.setDrawBounds(getDrawable(R.drawable.sy_top));
        homeDialogManager = new HomeDialogManager(this);
        toolbar.setAppLayout(appbar);
        appbar.addOnOffsetChangedListener(offsetListener);
        pageAdapter = new MacPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);
        setUpIndicator();
        // With the "jump" extra, onAfterLogin runs only after the quiet login and switch-data
        // requests both succeed.
        if (getIntent().getBooleanExtra("jump", false)) {
            login();
        } else {
            onAfterLogin();
        }
        observeUnread();
        playClawAnimation();
    }

    /**
     * Quiet login. It returns at once if QuietLoginRunner is already locked, otherwise it takes
     * the lock and disconnects IM before sending the request. The callback releases the lock and
     * replaces App.myAccount with the response data before the code is checked. On success it
     * fetches switch data, saves the account as JSON under "save_my_account_data", and only then
     * runs onAfterLogin and refreshUserInfo.
     */
    public final void login() {
        if (QuietLoginRunner.isLock())
            return;
        QuietLoginRunner.lock.locking = true;
        // IM is disconnected here and restarted in onAfterLogin with the same lock object.
        IMClient.getIns().disconnect();
        LoginBean loginBean = new LoginBean();

        Call<BaseEntity<Data>> call = getApi().quietLogin(loginBean.toMap());
        call.enqueue(new Tcallback<BaseEntity<Data>>() {
            @Override
            public void onCallback(BaseEntity<Data> data, int code) {
                QuietLoginRunner.lock.locking = false;
                Account account = new Account();
                account.data = data.data;
                App.myAccount = account;
                // A code of 0 or below stops the chain, so onAfterLogin does not run after a
                // failed login.
                if (code > 0) {
                    App.retrofit.create(DollService.class).reqSwitchData().enqueue(new Tcallback<BaseEntity<Data.SwitchData>>() {
                        @Override
                        public void onCallback(BaseEntity<Data.SwitchData> data, int code) {
                            if (code > 0) {
                                App.myAccount.data.switchData = data.data;
                                MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
                                onAfterLogin();
                                refreshUserInfo();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Dereferences App.myAccount.data.switchData and its coinImgVo, so both must already be
     * loaded, either from a stored account or by login. handleDialog runs first, so the popup
     * slots exist before any of the requests started below can fill them.
     */
    public final void onAfterLogin() {
        // A pending push URL is opened once and then set to null, so later calls do not reopen it.
        if (!TextUtils.isEmpty(MyConstants.Push_Jump_Url)) {
            APPUtils.jumpUrl(this, MyConstants.Push_Jump_Url);
            MyConstants.Push_Jump_Url = null;
        }
        handleDialog();
        ComposeManager.injectBuglyInfo(MyConstants.IMEI, Account.curUid());
        ComposeManager.restartIM(QuietLoginRunner.lock);
        onRefresh();
        refreshUserInfo();
        refreshLimitBuy();
        if(!TextUtils.isEmpty(App.myAccount.data.switchData.coinImgVo.coinImg)){
            ImageUtil.loadImg(HomeActivity.this,iv_coin,App.myAccount.data.switchData.coinImgVo.coinImg);
        }
        requestSensitiveWorld();
        // Both the expanded and the collapsed support buttons follow the same rule: the switch
        // flag and device support must both be true.
        bnKefu.setVisibility(App.myAccount.data.switchData.customerService && APPUtils.supportKefu() ? View.VISIBLE : View.GONE);
        bnKefu2.setVisibility(App.myAccount.data.switchData.customerService && APPUtils.supportKefu() ? View.VISIBLE : View.GONE);
        LogService.uploadLog(HomeActivity.this);
        showDanmu();
        handleFloatIcon();
        // The user-table check runs on the disk IO executor, off the main thread.
        AppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                DatabaseHelper.checkUser(AppDatabase.getInstance(App.mContext).userDao(), Account.curUid());
            }
        });
        handleAddress();
    }

    /**
     * Back shows a confirmation dialog instead of leaving; only the negative button reaches
     * onExitConfirm, which performs the real back press.
     */
    @Override
    public void onBackPressed() {
        MessageDialog.newCleanIns()
                .setMsg("退出ClawFun后将会\n" +
                        "错过一大批精彩活动")
                .setButton("抓不动了", "再抓一会")
                .setNegativeListener(this::onExitConfirm).showAllowingLoss(getSupportFragmentManager(), null);
    }

    private void onExitConfirm(View v) {
        super.onBackPressed();
    }

    /**
     * Tears down the popup queue, pending handler work, the animation, the buy-limit timer, queued
     * main-thread tasks and IM before calling super.
     */
    @Override
    public void onDestroy() {
        homeDialogManager.destroy();
        // Drops the coupon messages and the claw and notice runnables, so none of them run against
        // a destroyed activity.
        dialogHandler.removeCallbacksAndMessages(null);
        clawLottie.cancelAnimation();
        cancelBuyLimitTimer();
        AppExecutors.mainThread().clear();
        LogUtil.d("HomeActivity onDestroy");
        IMClient.getIns().disconnect();
        MyContext.clear();
        super.onDestroy();
    }

    /**
     * Passes the number currently shown on the ticker as the old value, so flushMyChipAmount can
     * choose the scroll direction.
     */
    public void onEventMainThread(Account account) {
        if (App.myAccount.data != null) {
            flushMyChipAmount(Float.parseFloat(APPUtils.checkCoinNum(tvCoin.getText())));
        }
    }

    public boolean isFirst = true;

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Pull-to-refresh and network reconnection both come through here.
     */
    @Override
    public void onRefresh() {
        request();
    }

    @Override
    public void onPause() {
        super.onPause();
        clawLottie.pauseAnimation();
    }

    /**
     * Restarts the claw when it is not animating, refreshes the coins and avatar, and shows a
     * pending coupon reminder.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!clawLottie.isAnimating()) {
            clawLottie.resumeAnimation();
        }
        refreshUserInfo();
        showCouponReminder();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!clawLottie.isAnimating()) {
            clawLottie.resumeAnimation();
        }
    }


    @Override
    public void onStop() {
        isFirst = false;
        super.onStop();
    }


    /**
     * Only the expanded-state buttons are listed here; the collapsed twins (bn_msg2, bn_search2,
     * bn_kefu2, tv_coin2) have no click binding in this method.
     */
    @OnClick({R.id.bn_kefu, R.id.bn_msg, R.id.bn_search, R.id.iv_avatar, R.id.tv_coin,
    R.id.iv_teh_close,R.id.iv_teh_icon})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_coin:
                ChargeActivity.start(this, 1);
                APPUtils.uploadEvent("home_Top_buy");
                break;
            case R.id.iv_avatar:
                APPUtils.startActivity(this, MyInfoActivity.class);
                break;
            case R.id.bn_search:
                APPUtils.startActivity(this, MainSearchActvity.class);
                break;
            case R.id.bn_msg:
                MsgCenterActivity.start(this);
                break;
            case R.id.bn_kefu:
                KefuWeb.newInstance(HomeActivity.this).launchKefu(null);
                break;
            case R.id.iv_teh_close:
                hideView(cl_teh_layout);
                break;
            case R.id.iv_teh_icon:
                // Opens the purchase dialog for the first matched charge-window activity, and only
                // when at least one exists.
                if(!APPUtils.isListEmpty(purchaseActs))
                BuyPurchaseDialog.newInstance(purchaseActs.get(0)).showAllowingLoss(getSupportFragmentManager(), null);
                break;
        }
    }

    /**
     * Reloads the categories, the banner fragment tagged "home_banner" when it is attached, and
     * the page currently shown, reached through the adapter's cache.
     */
    @Override
    public void request() {
        getDollCategory();
        HomeBannerFrag fragment = (HomeBannerFrag) getSupportFragmentManager().findFragmentByTag("home_banner");
        if (fragment != null)
            fragment.refresh();

        // getItem returns the cached fragment for the position, or creates and caches one, so the
        // call refreshes a live instance.
        if (pageAdapter.getCount() > 0) {
            HomeMachineFragment fragment1 = pageAdapter.getItem(viewPager.getCurrentItem());
            fragment1.onRefresh();
        }
    }

    /**
     * When a non-empty stored version equals switchData.sensitiveWordVersion, it loads the cached
     * comma-separated list, or the bundled asset when the cache is empty, and makes no request.
     * Otherwise it fetches the list, stores the new version, Base64-decodes the text, caches it
     * and initialises the matcher. A successful response with no text falls back to the asset. For
     * example, a cached "a,b,c" gives three words.
     */
    public final void requestSensitiveWorld() {
        String verSen = MMKV.defaultMMKV().decodeString(MyConstants.VerSensiWord, "");
        // An empty stored version never matches, so a first run always goes to the network.
        if (verSen.length() > 0 && verSen.equals(App.myAccount.data.switchData.sensitiveWordVersion)) {
            LogUtil.d("敏感词版本号一致");
            String sensitiveWorld = MMKV.defaultMMKV().decodeString("save_sensitive_world", "");
            if (!TextUtils.isEmpty(sensitiveWorld)) {
                LogUtil.d("敏感词版本号一致,存有敏感词库,开始解析...");
                SensitiveWordsUtils.init(Arrays.asList(sensitiveWorld.split(",")));
            } else {
                getDefaultSensitiveWord();
            }
            return;
        }

        getApi().getSensitiveWorld().enqueue(new Tcallback<BaseEntity<SensitiveInfo>>() {
            @Override
            public void onCallback(BaseEntity<SensitiveInfo> data, int code) {
                if (code > 0) {
                    // The version is saved before the payload is checked, so an empty payload
                    // still marks this version as known.
                    if (!TextUtils.isEmpty(App.myAccount.data.switchData.sensitiveWordVersion)) {
                        MMKV.defaultMMKV().encode(MyConstants.VerSensiWord, App.myAccount.data.switchData.sensitiveWordVersion);
                    }
                    if (data.data != null && !TextUtils.isEmpty(data.data.text)) {
                        // Decodes with the platform default charset.
                        String str = new String(Base64.decode(data.data.text));
                        MMKV.defaultMMKV().encode("save_sensitive_world", str);
                        SensitiveWordsUtils.init(Arrays.asList(str.split(",")));
                    } else {
                        getDefaultSensitiveWord();
                    }
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Pager adapter whose page count and titles come from dollTypes. fragmentCache keeps each
     * page's fragment so that request() and the event handlers refresh the same instance the pager
     * shows.
     */
    public class MacPageAdapter extends FragmentPagerAdapter {

        /**
         * Keyed by position alone; an entry is created from dollTypes the first time that position
         * is requested.
         */
        public SparseArray<HomeMachineFragment> fragmentCache = new SparseArray<>();

        public MacPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public HomeMachineFragment getItem(int position) {
            HomeMachineFragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                fragment = HomeMachineFragment.newInstance(dollTypes.get(position), position);
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return dollTypes.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return dollTypes.get(position).getTypeName();
        }
    }

    /**
     * Builds a non-adjusting navigator whose titles use the shared pageAdapter for count and text,
     * and binds it to the ViewPager so that scrolling and selection stay in sync.
     */
    public final void setUpIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(false);
        navigator.setReselectWhenLayout(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pageAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                HomePagerTitleView v = new HomePagerTitleView(context);
                v.setNormalColor(0xFFBCBBC3);
                v.setSelectedColor(0xFF353535);
                TextView title = v.getTextView();
                title.setText(pageAdapter.getPageTitle(index));
                int raw = context.getResources().getDimensionPixelSize(R.dimen.s11);
                int bigger = context.getResources().getDimensionPixelSize(R.dimen.s15);
                // The first title gets the larger s15 padding on its left and the last title on
                // its right, with s11 elsewhere; with three tabs, index 0 is (s15, s11), index 1
                // is (s11, s11) and index 2 is (s11, s15).
                v.setPadding(index == 0 ? bigger : raw, 0, index == getCount() - 1 ? bigger : raw, 0);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s16));
                v.setUseBold(true);
                v.setManScale(0.7777778f);
                // Tapping a title switches the pager; ViewPagerHelper then moves the indicator.
                title.setOnClickListener((view)-> onTitleClick(index,view));
                return v;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HalfIndicator indicator = new HalfIndicator(context);
                Resources res = context.getResources();
                indicator.setLineHeight(res.getDimension(R.dimen.s5));
                indicator.setRoundRadius(res.getDimension(R.dimen.s15));
                indicator.setYOffset(res.getDimension(R.dimen.s7));
                return indicator;
            }

            private void onTitleClick(int i, View view) {
                viewPager.setCurrentItem(i);
            }
        });
        pagerIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(pagerIndicator, viewPager);
    }

    /**
     * Runs only when account data exists; the coin ticker animates from the shown value to
     * Account.getMyCoin().
     */
    public final void refreshUserInfo() {
        if (App.myAccount.data != null) {
            flushMyChipAmount(Float.parseFloat(APPUtils.checkCoinNum(tvCoin.getText())));
            ImageUtil.loadInto(HomeActivity.this, App.myAccount.data.avatar, ivAvatar);
        }
    }

    /**
     * Chooses the ticker direction by comparing the value passed in (the shown value) with the new
     * balance: a shown 100 and a new 120 scroll UP, while a shown 120 and a new 100 scroll DOWN,
     * as does an unchanged value.
     */
    public void flushMyChipAmount(float coin) {
        if (coin >= Float.parseFloat(APPUtils.checkCoinNum(Account.getMyCoin()))) {
            tvCoin.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN);
            tvCoin2.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN);
        } else {
            tvCoin.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
            tvCoin2.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
        }
        // The numeric character list is set on each call, before setText, so the ticker can
        // animate digit by digit.
        tvCoin.setCharacterLists(TickerUtils.provideNumberList());
        tvCoin2.setCharacterLists(TickerUtils.provideNumberList());

        tvCoin.setText(Account.getMyCoin());
        tvCoin2.setText(Account.getMyCoin());
    }

    /**
     * Fallback word list from the bundled asset "senstiveword.txt"; only its first line is read,
     * split on commas, cached under "save_sensitive_world" and used to initialise the matcher. Any
     * exception is logged, and the stream is closed in finally.
     */
    public final void getDefaultSensitiveWord() {
        AssetManager manager = App.mContext.getAssets();
        InputStream is = null;
        StringBuffer lineBuf = new StringBuffer();
        BufferedReader br;
        try {
            is = manager.open("senstiveword.txt");
            br = new BufferedReader(new InputStreamReader(is));
            lineBuf.append(br.readLine());
            String str = lineBuf.toString();
            MMKV.defaultMMKV().encode("save_sensitive_world", str);
            SensitiveWordsUtils.init(Arrays.asList(str.split(",")));
            LogService.writeLog(App.mContext, "读取本地敏感词成功");
        } catch (Exception e) {
            LogService.writeLog(App.mContext, "解析敏感词文件失败 " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Schedules the reminder only when a coupon exists and no reminder is pending; the dismiss
     * listener clears couponDialog, so a later onResume can schedule it again while coupon is
     * still set.
     */
    public final void showCouponReminder() {
        if (coupon != null && couponDialog == null) {
            couponDialog = CouponReminderDialog.newInstance(coupon, dialogHandler);
            couponDialog.setOnDismissListening(this::onCouponDismiss);
            // The dialog appears 500 ms after being scheduled, through what 2, and what 2 then
            // schedules the 5-second dismissal.
            dialogHandler.sendEmptyMessageDelayed(2, 500);
        }
    }

    private void onCouponDismiss(DialogInterface dialog) {
        couponDialog = null;
    }

    /**
     * Fetches page 0 of the catch history and, when the list is non-empty, shows it after one of
     * the popupDelays picked at random.
     */
    public final void showDanmu() {
        getApi().reqCatchHistory(0).enqueue(new Tcallback<BaseEntity<GlobalNoticeData>>() {
            @Override
            public void onCallback(BaseEntity<GlobalNoticeData> data, int code) {
                if (code > 0) {
                    List list = data.data.list;
                    if (!APPUtils.isListEmpty(list)) {
                        // The index is drawn from 0 up to popupDelays.length − 1, so the wait is
                        // between 1 and 3 seconds.
                        final int index = new Random().nextInt(popupDelays.length);
                        dialogHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DollGoalNoticeFragment.pushAndShow2(HomeActivity.this, list);
                            }
                        }, popupDelays[index]);
                    }
                }
            }
        }.showToast(false));
    }

    public void onEventMainThread(MiniPaySuccess event) {
        hideView(cl_teh_layout);
    }

    /**
     * Handles app-wide events, each identified by msg.what.
     */
    @Override
    public void onEventMainThread(MsgEvent msg) {
        switch (msg.what) {
            case MyConstants.REFRESH_AMOUNT:
                getMyCoin();
                break;
            case MyConstants.EVENT_MAIN_FLUSH_ONLY_CURRENT:
                if (pageAdapter.getCount() > 0) {
                    HomeMachineFragment fragment = pageAdapter.getItem(viewPager.getCurrentItem());
                    fragment.onRefresh();
                }
                break;
            // msg.obj must hold a Boolean. Sequence false then true refreshes, unless a quiet
            // login holds the lock; true then true does not.
            case MyConstants.EVENT_NETWORK_CHANGE:
                Boolean connected = (Boolean) msg.obj;
                LogUtil.d("---网络重连，刷新首页数据--");
                if (wasDisconnected && connected && !QuietLoginRunner.isLock()) {
                    onRefresh();
                }
                // Records the current state for the next event, whatever branch ran.
                wasDisconnected = !connected;
                break;
            case MyConstants.EVENT_LOGIN:
            case MyConstants.EVENT_REFRESH_FLOAT_ICON:
                handleFloatIcon();
                break;
            case MyConstants.EVENT_SHOW_POPIMG:
                // The icon appears only when the first matched activity has an image URL.
                List<ActInfo> actInfos = purchaseActs;
                if (actInfos != null && actInfos.size() > 0&& !TextUtils.isEmpty(purchaseActs.get(0).getImage())) {
                    ImageUtil.loadImg(HomeActivity.this, iv_teh_icon, purchaseActs.get(0).getImage());
                    showView(cl_teh_layout);
                }
                break;
            case MyConstants.EVENT_CHARGE_NEW_REG_SUCCESS:
                refreshLimitBuy();
                break;
        }
    }

    public DollTypeBean getDollType(int position) {
        return dollTypes.get(position);
    }

    public void setIndicatorEnabled(boolean enabled) {
        pagerIndicator.setEnabled(enabled);
    }

    private void requestDialogs() {
        dialogRequest();
    }

    /**
     * On success, stores the new coin amount and calls the Account handler directly, the same
     * refresh path an EventBus Account event takes.
     */
    public void getMyCoin() {
        App.retrofit.create(DollService.class).getMyMoney().enqueue(new Tcallback<BaseEntity<CoinEntity>>() {
            @Override
            public void onCallback(BaseEntity<CoinEntity> data, int code) {
                if (code > 0) {
                    App.myAccount.data.amount = data.data.coin;
                    onEventMainThread(App.myAccount);
                }
            }
        });
    }

    /**
     * Sends the popup requests independently; each callback fills or clears the slot that
     * handleDialog pushed under the same code: restore 17, reward 18, youth 11, register 6, gift
     * 19, limit 4, regression 10, charge window 3, main activities 0, debut 12, sign-in 16, ad 13.
     * Callbacks may arrive in any order.
     */
    public final void dialogRequest() {

        LogUtil.dx("弹窗队列管理：开始请求弹框");

        App.retrofit.create(DollService.class).reqGameRestore().enqueue(new Tcallback<BaseEntity<GameRestoreMode>>() {
            @Override
            public void onCallback(BaseEntity<GameRestoreMode> data, int i) {
                boolean have = false;
                if (i > 0 && data.data != null) {
                    // Statuses 3, 4, 5, 7 and 8 fill the restore slot; for example, status 6 falls
                    // through and clears both 17 and 18.
                    if ((data.data.status > 2 && data.data.status < 6) || (data.data.status == 7 || data.data.status == 8)) {
                        have = true;
                        homeDialogManager.fillToken(data.data, 17);
                        // Status 3 also clears the reward slot 18.
                        if (data.data.status == 3) {
                            homeDialogManager.clearToken(BasicRewardEntity.class,18);
                        }


                        // When the manager reports the update dialog, a dialog tagged "update"
                        // that is an UpdateDialog is dismissed.
                        if (homeDialogManager.isShowUpdate()) {
                            Fragment fragment = getSupportFragmentManager().findFragmentByTag("update");
                            if (fragment != null && fragment instanceof UpdateDialog) {
                                UpdateDialog updateDialog = (UpdateDialog) fragment;
                                updateDialog.dismissAllowingStateLoss();
                            }
                        }
                    }
                }

                if (!have) {
                    homeDialogManager.clearToken(GameRestoreMode.class, 17);
                    homeDialogManager.clearToken(BasicRewardEntity.class,18);
                }

            }
        }.acceptNullData(true));

        // The youth popup appears at most once per key, built from the uid plus the value
        // TransitionTime.formartTime gives for now; it is skipped when youth mode is already on.
        // The key defaults to true, so the first call sets it to false and fills slot 11, and
        // later calls with the same key clear slot 11.
        if (App.myAccount.data.switchData.youngPop) {

            String date = TransitionTime.formartTime(System.currentTimeMillis());
            if (MMKV.defaultMMKV().decodeBool(MyConstants.YOUTH_MODE + Account.curUid() + date, true) && !Account.isYouthOpen()) {
                MMKV.defaultMMKV().encode(MyConstants.YOUTH_MODE + Account.curUid() + date, false);
                //弹框处理
                homeDialogManager.fillToken(new YoungMode(), 11);

            } else {
                homeDialogManager.clearToken(YoungMode.class, 11);
            }

        }else{
            homeDialogManager.clearToken(YoungMode.class, 11);

        }
        // A non-null registration package fills slot 6; a failure or null data clears it.
        App.retrofit.create(DollService.class).reqUserRegisterData().enqueue(new Tcallback<BaseEntity<RegisterPackage>>() {
            @Override
            public void onCallback(BaseEntity<RegisterPackage> data, int code) {
                LogUtil.i("弹窗队列管理：请求到注册奖励");

                if (code > 0 && data.data != null) {
                    homeDialogManager.fillToken(data.data, 6);
                } else {
                    homeDialogManager.clearToken(RegisterPackage.class, 6);
                }
            }
        }.acceptNullData(true));

        App.retrofit.create(DollService.class).reqDyGiftData().enqueue(new Tcallback<BaseEntity<DyGiftBaseInfo>>() {
            @Override
            public void onCallback(BaseEntity<DyGiftBaseInfo> baseEntity, int i) {

                if (i > 0 && baseEntity.data != null) {
                    homeDialogManager.fillToken(baseEntity.data, 19);
                } else {
                    homeDialogManager.clearToken(DyGiftBaseInfo.class, 19);
                }
            }
        }.acceptNullData(true));

        // Caches the countdown info on App.limitActInfo and fills slot 4 only when its position
        // list includes "first" and the frequency check passes.
        getApi().getLimitData().enqueue(new Tcallback<BaseEntity<CountDownInfo>>() {
            @Override
            public void onCallback(BaseEntity<CountDownInfo> data, int i) {
                boolean have = false;

                if (i > 0) {

                    App.limitActInfo = data.data;

                    // Less than 30 seconds left counts as no offer; for example, timeOutSec 25
                    // nulls it and slot 4 is cleared.
                    if (App.limitActInfo != null && App.limitActInfo.timeOutSec < 30) {
                        App.limitActInfo = null;
                    }

                    // The position is a comma-separated list; only the first "first" entry is
                    // handled, and the loop breaks there.
                    if (App.limitActInfo != null && !TextUtils.isEmpty(App.limitActInfo.position)) {
                        String[] splits = App.limitActInfo.position.split(",");

                        for (String s : splits) {
                            if ("first".equals(s)) {
                                App.limitActInfo.setLastTime(String.valueOf(System.currentTimeMillis() / 1000));

                                // Unlike pushActivities, the last-show time is written only when
                                // the popup is actually queued.
                                have = TransitionTime.needShowAct(MMKV.defaultMMKV().decodeString(App.myAccount.data.userId + "_" + "TimeLimitWelfare_", ""),
                                        App.limitActInfo.frequency, 0);
                                if (have) {
                                    homeDialogManager.fillToken(App.limitActInfo, 4);
                                    //把lastTime存一下防重复次数
                                    MMKV.defaultMMKV().encode(App.myAccount.data.userId + "_" + "TimeLimitWelfare_", App.limitActInfo.getLastTime());
                                }

                                break;

                            }


                        }

                    }


                }

                if (!have) {
                    homeDialogManager.clearToken(CountDownInfo.class, 4);
                }
            }
        }.acceptNullData(true));

        // Sends the stored epoch seconds of the last successful window request, "0" on first use,
        // and stores the new time when data comes back.
        String windowRequestTime = MMKV.defaultMMKV().decodeString("main_wwj_act_request_time" + App.myAccount.data.userId, "0");
        App.retrofit.create(DollService.class).reqWindowList(windowRequestTime).enqueue(new Tcallback<BaseEntity<MainActInfo>>() {
            @Override
            public void onCallback(BaseEntity<MainActInfo> data, int i) {
                // A failed or empty response leaves mainActInfo, coupon and slots 10, 3 and 0 as
                // they were.
                if (i > 0 && data.data != null) {
                    MMKV.defaultMMKV().encode("main_wwj_act_request_time" + App.myAccount.data.userId, (System.currentTimeMillis() / 1000) + "");

                    mainActInfo = data.data;
                    if (mainActInfo.regression != null) {
                        homeDialogManager.fillToken(mainActInfo.regression, 10);
                    } else {
                        homeDialogManager.clearToken(RegisterPackage.class, 10);
                    }

                    coupon = mainActInfo.coupon;
                    // mainActInfo is assigned above, before pushActivities reads purchaseItems
                    // from it.
                    pushActivities(mainActInfo.chargeWindow,3);
                    addActivities();

                }
            }
        }.acceptNullData(true));

        // A debut popup needs a non-empty popPicture; the time is stored whenever a picture is
        // present, even when the frequency check says not to show it.
        getApi().reqGameDebutData().enqueue(new Tcallback<BaseEntity<GameDebutInfo>>() {
            @Override
            public void onCallback(BaseEntity<GameDebutInfo> data, int i) {
                boolean have = false;
                if (i > 0 && data.data != null) {
                    if (!TextUtils.isEmpty(data.data.popPicture)) {
                        debutInfo = data.data;
                        String str1 = App.myAccount.data.userId + debutInfo.id;
                        have = TransitionTime.needShowAct(MMKV.defaultMMKV().decodeString(str1, ""), debutInfo.frequency, 0);
                        MMKV.defaultMMKV().encode(str1, (System.currentTimeMillis() / 1000) + "");
                    }
                }
                if (have) {
                    homeDialogManager.fillToken(debutInfo, 12);

                } else {
                    homeDialogManager.clearToken(GameDebutInfo.class, 12);
                }
            }
        }.acceptNullData(true));

        ArrayList<Integer> ignore = new ArrayList<>();
        ignore.add(0);
        getApi().getTaskSignInfo(SystemUtil.getIMEI(this)).enqueue(new Tcallback<BaseEntity<LoginSignInfo>>() {
            @Override
            public void onCallback(BaseEntity<LoginSignInfo> data, int i) {
                // Any positive code fills slot 16 with whatever data.data holds.
                if (i > 0) {
                    LoginSignInfo info = data.data;
                    homeDialogManager.fillToken(info, 16);

                } else {
                    homeDialogManager.clearToken(LoginSignInfo.class, 16);

                }
            }
        }.acceptNullData(true).setIgnoreCode(ignore));

        // Only the first entry of popUpList fills slot 13; an empty list, a failure or null data
        // clears it.
        App.retrofit.create(DollService.class).reqAdService("ukk", -1, AdLiteral.Scene.Page.ordinal(), null).enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
            @Override
            public void onCallback(BaseEntity<AdServiceInfo> data, int i) {

                if (i > 0 && data.data != null) {
                    List<AdServiceInfo.AdServiceInnerInfo> adLists = data.data.popUpList;
                    if (adLists != null && !adLists.isEmpty()) {
                        AdServiceInfo.AdServiceInnerInfo adInfo = adLists.get(0);
                        homeDialogManager.fillToken(adInfo, 13);

                    } else {
                        homeDialogManager.clearToken(AdServiceInfo.AdServiceInnerInfo.class, 13);
                    }
                } else {
                    homeDialogManager.clearToken(AdServiceInfo.AdServiceInnerInfo.class, 13);

                }
            }
        }.acceptNullData(true));

    }

    public final void handleDialog() {

        //弹窗队列管理
        HomeActivity.homeDialogManager.setIsStop(false);
        // Twelve slots are pushed, each with an empty instance of the type its request later
        // delivers and its code; the two RegisterPackage slots differ only by code, 6 for
        // registration and 10 for regression.
        HomeActivity.homeDialogManager.push(new HomeDialogManager.DialogModel(new GameRestoreMode(), true, true, 17));
        HomeActivity.homeDialogManager.push(new HomeDialogManager.DialogModel(new BasicRewardEntity(), true, true, 18));
        HomeActivity.homeDialogManager.push(new HomeDialogManager.DialogModel(new YoungMode(), true, true, 11));
        HomeActivity.homeDialogManager.push(new HomeDialogManager.DialogModel(new DyGiftBaseInfo(), true, true, 19));
        HomeActivity.homeDialogManager.push(new HomeDialogManager.DialogModel(new RegisterPackage(), true, true, 6));
        HomeActivity.homeDialogManager.push(new HomeDialogManager.DialogModel(new RegisterPackage(), true, true, 10));
        HomeActivity.homeDialogManager.push(new HomeDialogManager.DialogModel(new CountDownInfo(), true, true, 4));
        HomeActivity.homeDialogManager.push(new HomeDialogManager.DialogModel(new ActInfo(), true, true, 3));
        HomeActivity.homeDialogManager.push(new HomeDialogManager.DialogModel(new MainActInfo(), true, true, 0));
        HomeActivity.homeDialogManager.push(new HomeDialogManager.DialogModel(new GameDebutInfo(), true, true, 12));
        HomeActivity.homeDialogManager.push(new HomeDialogManager.DialogModel(new LoginSignInfo(), true, true, 16));
        HomeActivity.homeDialogManager.push(new HomeDialogManager.DialogModel(new AdServiceInfo.AdServiceInnerInfo(), true, true, 13));

        // The manager runs before any request is sent, so the slots are filled afterwards by
        // dialogRequest's callbacks.
        HomeActivity.homeDialogManager.run();

        // Popup requests start only through the callback given to APPUtils.reqWxConfig.
        dialogRequestBeforeWxConfig();

    }

    public final void dialogRequestBeforeWxConfig() {
        APPUtils.reqWxConfig(() -> requestDialogs());
    }

    /**
     * Region data is refetched when no version is stored or the stored one differs from
     * switchData.addressVersion; otherwise the cached JSON is parsed on the disk IO executor.
     * Every failure path falls back to getDefaultAddress.
     */
    public void handleAddress() {
        String ver = MMKV.defaultMMKV().decodeString("region_version");
        // switchData.addressVersion must be non-null here, since equals is called on it.
        if (TextUtils.isEmpty(ver) || !App.myAccount.data.switchData.addressVersion.equals(ver)) {
            App.retrofit.create(DollService.class).region(App.myAccount.data.sessionId).enqueue(new Callback<RegionWrap>() {
                @Override
                public void onFailure(Call<RegionWrap> call, Throwable throwable) {
                    getDefaultAddress();
                    System.out.println("throw:" + throwable.getMessage());
                }

                @Override
                public void onResponse(Call<RegionWrap> call, Response<RegionWrap> response) {
                    RegionWrap region = response.body();
                    if (region != null && region.code == 200) {
                        // Parsing, saving and setting provinces run off the main thread; an empty
                        // address list falls back to the default.
                        AppExecutors.diskIO().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (APPUtils.isListEmpty(region.data.address)) {
                                    getDefaultAddress();
                                } else {
                                    AddressContext.setProvinces(region.data.address);
                                    MMKV.defaultMMKV().encode("citys", new Gson().toJson(region));
                                    MMKV.defaultMMKV().encode("region_version", region.data.addressVersion);
                                }
                            }
                        });
                    } else {
                        getDefaultAddress();
                    }
                }
            });

        } else {
            AppExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // With nothing stored under "citys", Gson returns null, and the
                        // dereference below throws into the catch, which loads the default.
                        RegionWrap wrap = new Gson().fromJson(MMKV.defaultMMKV().decodeString("citys"), RegionWrap.class);
                        if (APPUtils.isListEmpty(wrap.data.address)) {
                            getDefaultAddress();
                        } else {
                            AddressContext.setProvinces(wrap.data.address);
                        }
                    } catch (Exception e) {

                        getDefaultAddress();
                    }

                }
            });
        }

    }

    /**
     * Delegates to AddressContext for the default address data.
     */
    public final void getDefaultAddress() {
        AddressContext.getDetaulAddress();
    }

    /**
     * Records when the request started; the callback always schedules finishRefresh, even on
     * failure, and updates the types only on success.
     */
    public void getDollCategory() {
        lastRequestTime = SystemClock.elapsedRealtime();
        getApi().getDollCategory().enqueue(new Tcallback<BaseEntity<DollTypeWrap>>(HomeActivity.this) {
            @Override
            public void onCallback(BaseEntity<DollTypeWrap> data, int code) {
                // Keeps the refresh indicator up for at least 1600 ms: a response at 500 ms waits
                // 1100 ms more, and one at 2000 ms gives max(0, −400), so it runs at once.
                AppExecutors.mainThread().post(() -> refreshDollCategory(), Math.max(0, lastRequestTime + 1600 - SystemClock.elapsedRealtime()));
                if (code > 0) {
                    updateDollTypes(data.data.list);
                }
            }

            private void refreshDollCategory() {
                finishRefresh();
            }
        });
    }

    /**
     * Loads the floating ad view from the response's homepage data when the code is 200; a null
     * body or missing data throws into the catch and leaves the view unchanged, and a network
     * failure is ignored.
     */
    public void handleFloatIcon() {

        getApi().float_icon().enqueue(new Callback<FloatIconBean>() {

            @Override
            public void onResponse(Call<FloatIconBean> call, Response<FloatIconBean> response) {

                try {
                    if (  response.body().code == 200) {

                        // The static bean is replaced only on a 200 response; other responses keep
                        // the previous value.
                        floatIconBean=null;
                        floatIconBean=response.body();
                        try {
                            dav.load(floatIconBean.data.homepage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FloatIconBean> call, Throwable throwable) {

            }
        });
    }
}
