/*
 * Drives the user's profile screen. It shows the avatar, nickname and id, the coin balance, the
 * doll, coupon and point counts, badges for each order state, a server-built menu list, a
 * fans-group entry, a floating ad and an optional ad popup. initData builds the menu list and
 * makes the one-time calls, while onResume fetches user info and the menu again each time the
 * screen returns to the front. Network replies are stored in the shared fields userInfo and
 * menuList, and bindUserInfo copies userInfo and the global App.myAccount into the views. One
 * id-keyed switch routes taps to other screens, web pages or dialogs, and the event-bus handlers
 * refresh the ad, the youth-mode label or the user info.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lihang.ShadowLayout;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.ToastUtil;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.AdLiteral;
import com.dorsavik.ukaka.bean.AdServiceInfo;
import com.dorsavik.ukaka.bean.FansGroupInfo;
import com.dorsavik.ukaka.bean.MyInfo;
import com.dorsavik.ukaka.bean.MyInfoMenu;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.other.EventTypes;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.address.AddressListActivity;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.AppConfig;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.charge.ChargeActivity;
import com.dorsavik.ukaka.module.coupon.CouponActivity;
import com.dorsavik.ukaka.module.doll.DollActivity;
import com.dorsavik.ukaka.module.hightlight.MyHighlightListActivity;
import com.dorsavik.ukaka.module.home.AddWxWelfareDialog;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.kefu.KefuWeb;
import com.dorsavik.ukaka.module.main.WebViewActivity;
import com.dorsavik.ukaka.module.order.OrderActivity;
import com.dorsavik.ukaka.module.settings.SettingActivity;
import com.dorsavik.ukaka.module.young.YouthModeSettingActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.NoFastClickUtils;
import com.dorsavik.ukaka.view.AutoToolbar;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.DisplayAdsView;
import com.dorsavik.ukaka.view.ShapeText;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public AutoToolbar toolbar;
    @BindView(R.id.iv_setting)
    public ImageView ivSetting;
    @BindView(R.id.civ_avart)
    public CusImageView civAvart;
    @BindView(R.id.tv_nick)
    public TextView tvNick;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.tv_young_status)
    public TextView tvYoungStatus;
    @BindView(R.id.iv_arrow_personal)
    public ImageView ivArrowPersonal;
    @BindView(R.id.tv_welfare_coin_tip)
    public TextView tv_welfare_coin_tip;
    @BindView(R.id.tv_welfare_coin)
    public TextView tv_welfare_coin;
    @BindView(R.id.lottie_welfare)
    public LottieAnimationView lottie_welfare;
    @BindView(R.id.cl_t_welfare)
    public ConstraintLayout cl_t_welfare;
    @BindView(R.id.cl_money)
    public ConstraintLayout clMoney;

    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_money_desc)
    public TextView tvMoneyDesc;
    @BindView(R.id.iv_arrow_address)
    public ImageView ivArrowAddress;
    @BindView(R.id.cl_address)
    public ConstraintLayout clAddress;
    @BindView(R.id.tv_my_card)
    public TextView tvMyCard;
    @BindView(R.id.tv_my_card_desc)
    public TextView tvMyCardDesc;
    @BindView(R.id.tv_my_doll)
    public TextView tvMyDoll;
    @BindView(R.id.tv_my_doll_quan)
    public TextView tvMyDollQuan;
    @BindView(R.id.tv_my_doll_desc)
    public TextView tvMyDollDesc;
    @BindView(R.id.tv_my_quan)
    public TextView tvMyQuan;
    @BindView(R.id.iv_kefu)
    public ImageView ivKefu;
    @BindView(R.id.tv_kefu)
    public TextView tvKefu;
    @BindView(R.id.iv_arrow_kefu)
    public ImageView ivArrowKefu;
    @BindView(R.id.cl_kefu)
    public ConstraintLayout clKefu;
    @BindView(R.id.iv_address)
    public ImageView ivAddress;
    @BindView(R.id.iv_help)
    public ImageView ivHelp;
    @BindView(R.id.iv_arrow_help)
    public ImageView ivArrowHelp;
    @BindView(R.id.cl_help)
    public ConstraintLayout clHelp;
    @BindView(R.id.iv_invite)
    public ImageView ivInvite;
    @BindView(R.id.iv_arrow_invite)
    public ImageView ivArrowInvite;
    @BindView(R.id.cl_invite)
    public ConstraintLayout clInvite;
    @BindView(R.id.cl_my_doll)
    public ConstraintLayout clMyDoll;
    @BindView(R.id.cl_my_card)
    public ConstraintLayout clMyCard;
    @BindView(R.id.iv_young)
    public ImageView ivYoung;
    @BindView(R.id.iv_arrow_young)
    public ImageView ivArrowYoung;
    @BindView(R.id.cl_young)
    public ConstraintLayout clYoung;
    @BindView(R.id.tv_untake_goods_tip)
    public TextView tvUntakeGoodsTip;
    @BindView(R.id.tv_untake_goods_num)
    public TextView tvUntakeGoodsNum;
    @BindView(R.id.cl_untake_goods)
    public ConstraintLayout clUntakeGoods;
    @BindView(R.id.tv_unsend_goods_tip)
    public TextView tvUnsendGoodsTip;
    @BindView(R.id.tv_unsend_goods_num)
    public TextView tvUnsendGoodsNum;
    @BindView(R.id.cl_unsend_goods)
    public ConstraintLayout clUnsendGoods;
    @BindView(R.id.ll_order)
    public LinearLayout llOrder;
    @BindView(R.id.iv_all_arrow)
    public ImageView ivAllArrow;
    @BindView(R.id.cl_all_order)
    public ConstraintLayout clAllOrder;
    /**
     * Latest profile payload from getUserInfoData. It is null until the first successful reply,
     * and it is passed to PersonalInfoActivity when the header area is tapped.
     */
    public MyInfo.DataBean userInfo;
    @BindView(R.id.dav)
    public DisplayAdsView dav;
    @BindView(R.id.line_1)
    public View line1;
    @BindView(R.id.iv_top_bg)
    public ImageView ivTopBg;
    @BindView(R.id.game_recyclerView)
    public RecyclerView game_recyclerView;
    @BindView(R.id.iv_game_record)
    public ImageView ivGameRecord;
    @BindView(R.id.iv_arrow_game_record)
    public ImageView ivArrowGameRecord;
    @BindView(R.id.cl_game_record)
    public ConstraintLayout clGameRecord;
    @BindView(R.id.tv_wx_desc)
    public ShapeText tv_wx_desc;
    @BindView(R.id.iv_wx_icon)
    public ImageView iv_wx_icon;
    @BindView(R.id.iv_wx_tip)
    public ImageView iv_wx_tip;

    @BindView(R.id.cl_finish)
    public ConstraintLayout clFinish;
    @BindView(R.id.tv_finish_tip)
    public TextView tvFinishTip;
    @BindView(R.id.tv_finish_num)
    public TextView tv_finish_num;
    @BindView(R.id.iv_finish)
    public ImageView ivFinish;
    @BindView(R.id.cl_after_sale)
    public ConstraintLayout clAfterSale;

    @BindView(R.id.cl_call_back)
    public ConstraintLayout clCallBack;
    @BindView(R.id.tv_call_back_tip)
    public TextView tvCallBackTip;
    @BindView(R.id.tv_call_back_num)
    public TextView tv_call_back_num;
    @BindView(R.id.iv_call_back)
    public ImageView ivCallBack;
    @BindView(R.id.shadowLayout1)
    public ShadowLayout shadowLayout1;
    @BindView(R.id.shadowLayout2)
    public ShadowLayout shadowLayout2;

    @BindView(R.id.iv_untake_goods)
    public ImageView ivUntakeGoods;
    @BindView(R.id.iv_unsend_goods)
    public ImageView ivUnsendGoods;


    /**
     * Replaced as a whole by each loadMenu reply, so it can become null when the server sends no
     * menu.
     */
    public List<MyInfoMenu.MenuData> menuList = new ArrayList<>();
    /**
     * Created in initMenuRecycler. loadMenu's callback calls setNewData on it, so initMenuRecycler
     * must run before that reply arrives.
     */
    public RecyclerAdapter<MyInfoMenu.MenuData> menuAdapter;

    /**
     * Puts the given text on the clipboard through APPUtils and confirms with a toast.
     */
    private void copyText(String kf, View view) {
        APPUtils.copyToClipboard(this, kf);
        ToastUtil.show("复制成功！");
    }

    @Override
    public int getContentView() {
        return R.layout.ac_myinfo;
    }

    @Override
    public void initData() {

        // The adapter must exist before any menu reply calls setNewData on it.
        initMenuRecycler();

        // Runs once here and again whenever a youth-mode event arrives.
        refreshYoungStatus();
        loadFloatAd();

        // Any popup from the ad service can show each time initData runs.
        reqAdService();
    }

    @OnClick({R.id.back, R.id.cl_kefu,
            R.id.cl_money, R.id.cl_address, R.id.iv_setting,
            R.id.cl_my_doll, R.id.cl_help, R.id.cl_invite, R.id.cl_my_card, R.id.cl_young,
            R.id.cl_untake_goods, R.id.cl_unsend_goods, R.id.cl_all_order, R.id.cl_game_record, R.id.cl_finish, R.id.cl_after_sale, R.id.cl_call_back,
            R.id.cl_my_highlight, R.id.cl_picture,
            R.id.cl_my_quan,
            R.id.lottie_welfare,
            R.id.v_avatar,
            R.id.view_top_personal
    })
    public void onViewClicked(View view) {
        // When the helper reports a tap inside its 1000 ms window, the tap is dropped, so a quick
        // double tap does not open a screen twice.
        if (NoFastClickUtils.isFastClickNoDelay(1000)) {
            return;
        }
        // Ids in the annotation that have no case here do nothing.
        switch (view.getId()) {
            case R.id.cl_money:
                // 充值
                APPUtils.startActivity(this, ChargeActivity.class);
                // Logs the "personal_buy" analytics event after the charge screen is started.
                APPUtils.uploadEvent("personal_buy");
                break;
            // The customer-service route depends on the account's switchData.customerService flag.
            // When it is true, the web chat opens; otherwise showKefuDialog offers a support email
            // that can be copied.
            case R.id.cl_kefu:
                // 联系客服

                if (App.myAccount.data.switchData.customerService) {
                    KefuWeb.newInstance(this).launchKefu(null);
                } else {
                    showKefuDialog();
                }

                break;
            case R.id.cl_address:
                // 地址管理
                APPUtils.startActivity(this, AddressListActivity.class);
                break;
            case R.id.cl_game_record:
                // Opens the play record list for the signed-in user's id in the FROM_APPEAL mode.
                DollsRecordActivity.startDollsSelectorActivity(this, App.myAccount.data.userId, DollsRecordActivity.FROM_APPEAL);
                break;
            case R.id.cl_my_doll:
                // 我的娃娃
                APPUtils.startActivity(this, DollActivity.class);
                break;
            case R.id.cl_help:
                // 常见问题
                WebViewActivity.toWebView(this, AppConfig.QUESTION_URL);
                break;
            case R.id.cl_picture:
                // 照片获取
                WebViewActivity.toWebView(this, AppConfig.PICTURE_URL);
                break;
            case R.id.cl_invite:
                // 邀请返利
                WebViewActivity.toWebView(this, AppConfig.INVITE_URL);
                break;
            case R.id.cl_my_highlight:
                // 我的高光时刻
                MyHighlightListActivity.start(getContext());
                break;
            case R.id.cl_my_card:
                // 我的卡券
                APPUtils.startActivity(this, CouponActivity.class);
                break;
            case R.id.cl_my_quan:
                // 签到积分
                WebViewActivity.toWebView(this, AppConfig.PHP_API_URL + "live?name=mall&hidehead=1");
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.iv_setting:
                // 设置
                APPUtils.startActivity(this, SettingActivity.class);
                break;
            // OrderActivity.start takes a tab index: 0 all, 1 awaiting shipment, 2 not yet
            // received, 3 awaiting recall and 4 finished, as the cases below use.
            case R.id.cl_unsend_goods:
                // 待发货列表
                OrderActivity.start(this, 1);
                break;
            case R.id.cl_untake_goods:
                // 未收货列表
                OrderActivity.start(this, 2);
                break;
            case R.id.cl_call_back:
                // 待召回
                OrderActivity.start(this, 3);
                break;
            case R.id.cl_finish:
                // 已完结
                OrderActivity.start(this, 4);
                break;
            case R.id.cl_after_sale:
                // 售后记录
                WebViewActivity.toWebView(this, AppConfig.SALE_LIST_URL);
                break;
            case R.id.cl_all_order:
                // 全部
                OrderActivity.start(this, 0);
                break;
            case R.id.cl_young:
                // 青少年模式
                YouthModeSettingActivity.start(this);
                break;
            case R.id.view_top_personal:
                // 顶部个人信息区域
                Intent intent = new Intent(this, PersonalInfoActivity.class);
                // userInfo is attached only once it has loaded, so before the first reply
                // PersonalInfoActivity starts without an "info" extra.
                if (userInfo != null) {
                    intent.putExtra("info", userInfo);
                }
                startActivity(intent);
                break;
            // The dialogs here and below use showAllowingLoss with a null tag, so they can be
            // shown even after the activity state is saved.
            case R.id.lottie_welfare:
                // 明日福利
                TomorrowWelfareDialog.newInstance()
                        .showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case R.id.v_avatar:
                ChangeAvatarDialog.newInstance()
                        .showAllowingLoss(getSupportFragmentManager(), null);
                break;
        }

    }

    /**
     * Sets up a vertical list. Each row binds the item's picture and title, a subtitle cut by
     * APPUtils.substringText with a limit of 15, and a row click that hands the item's link to
     * APPUtils.jumpUrl.
     */
    public final void initMenuRecycler() {
        game_recyclerView.setLayoutManager(new LinearLayoutManager(this));

        menuAdapter = new RecyclerAdapter<MyInfoMenu.MenuData>(this, R.layout.item_game_myinfo) {
            @Override
            public void convert(BaseViewHolder helper, MyInfoMenu.MenuData menuData) {
                helper.setImageUrlQuick(R.id.iv_icon, menuData.getPic());
                helper.setText(R.id.tv_title, menuData.getTitle());
                helper.setText(R.id.tv_desc, APPUtils.substringText(menuData.getSubTitle(), 15));
                helper.setOnClickListener(R.id.cl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each bound row captures its own menuData, so a tap always opens the link
                        // of the item shown in that row.
                        APPUtils.jumpUrl(MyInfoActivity.this, menuData.getLink());
                    }
                });

            }
        };

        game_recyclerView.setAdapter(menuAdapter);
    }

    /**
     * Fetches the server-driven menu and shows the list only when it has entries.
     */
    public final void loadMenu() {
        App.retrofit.create(DollService.class)
                .reqMenu()
                .enqueue(new Tcallback<BaseEntity<MyInfoMenu>>() {
                    @Override
                    public void onCallback(BaseEntity<MyInfoMenu> entity, int code) {
                        // Only a positive code counts as success. On failure the list and its
                        // visibility stay as they were.
                        if (code > 0) {
                            if (menuList != null) {
                                menuList.clear();
                            }

                            // A reply with null data or a null menu leaves menuList null, which
                            // sends control to the hide branch below.
                            menuList = entity.data != null ? entity.data.menu : null;
                            // Both a null list and an empty list hide the RecyclerView, so no
                            // empty section is left on screen.
                            if (menuList != null && menuList.size() > 0) {
                                showView(game_recyclerView);
                                menuAdapter.setNewData(menuList);
                            } else {
                                hideView(game_recyclerView);
                            }
                        }
                    }
                }.acceptNullData(true));
    }

    /**
     * Sends two independent requests. Their replies may arrive in either order, and each updates
     * separate views.
     */
    public final void loadUserInfo() {
        App.retrofit.create(DollService.class)
                .getUserInfoData()
                .enqueue(new Tcallback<BaseEntity<MyInfo.DataBean>>() {
                    @Override
                    public void onCallback(BaseEntity<MyInfo.DataBean> entity, int code) {
                        if (code > 0) {
                            // The field is stored before binding because bindUserInfo reads
                            // userInfo, not the reply.
                            userInfo = entity.data;
                            bindUserInfo();
                        }
                    }
                });
        App.retrofit.create(DollService.class)
                .getFansGroup()
                .enqueue(new Tcallback<BaseEntity<FansGroupInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<FansGroupInfo> entity, int code) {
                        if (code > 0) {
                            // With no fans-group data, the title, tip and icon are all hidden.
                            // Otherwise they are shown, and tapping the icon opens WxWelfareDialog
                            // with this reply's data.
                            if (entity.data != null) {
                                showView(tv_wx_desc, iv_wx_tip, iv_wx_icon);
                                tv_wx_desc.setText(entity.data.title);
                                // The lambda captures this reply's entity, so a later reply sets a
                                // new listener with newer data.
                                iv_wx_icon.setOnClickListener(v -> showWxWelfareDialog(entity, v));
                            } else {
                                hideView(tv_wx_desc, iv_wx_tip, iv_wx_icon);
                            }
                        }
                    }

                    private void showWxWelfareDialog(BaseEntity<FansGroupInfo> entity, View v) {
                        WxWelfareDialog.newInstance(entity.data).showAllowingLoss(getSupportFragmentManager(), null);
                    }
                }.acceptNullData(true));
    }

    /**
     * Loads the userpage entry of the float-icon bean that HomeActivityV2 holds into the ad view.
     * Any exception is printed and swallowed, so missing data never stops the screen. It runs at
     * init and on EVENT_REFRESH_FLOAT_ICON_2.
     */
    public final void loadFloatAd() {
        try {
            if (HomeActivityV2.getFloatIconBean() != null && HomeActivityV2.getFloatIconBean().data != null) {
                dav.load(HomeActivityV2.getFloatIconBean().data.userpage);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a message dialog with a title, the support email text and two buttons. Its click
     * listener copies the same address to the clipboard through copyText.
     */
    public final void showKefuDialog() {
        MessageDialog dialog = MessageDialog.newInstance();
        dialog.setTitle("联系客服");
        dialog.setMsg("客服邮箱：" + "kefu@service.example");
        dialog.setButton("关闭", "复制邮箱");
        dialog.setOnClickListener(view -> copyText("kefu@service.example", view));

        dialog.showAllowingLoss(getSupportFragmentManager(), null);
    }

    /**
     * Avatar, nickname and id come from the global App.myAccount, and the counts and flags come
     * from userInfo. It reads info's fields directly, so it expects userInfo to be non-null.
     */
    public final void bindUserInfo() {
        final MyInfo.DataBean info = userInfo;

        ImageUtil.loadImg(this, civAvart, App.myAccount.data.avatar);
        tvNick.setText(App.myAccount.data.nick);
        tvId.setText(App.myAccount.data.userId);

        // Each number is turned into text by joining it with an empty string, so 7 becomes "7".
        tvMyDoll.setText(info.noSubmitCatchCount + "");
        tvMyCard.setText(info.getCoupon_num() + "");
        tvMyQuan.setText(info.score + "");

        // The tomorrow-welfare block shows only when tomorrowDesc is non-empty. In that case the
        // Lottie animation starts and tomorrowCount is shown as the coin amount.
        if (!TextUtils.isEmpty(info.tomorrowDesc)) {
            showView(cl_t_welfare);
            lottie_welfare.playAnimation();

            tv_welfare_coin.setText(info.tomorrowCount + "");
        } else {
            hideView(cl_t_welfare);
        }

        // The after-sale entry's visibility follows the server's afterSales flag on every bind.
        if (info.afterSales) {
            showView(clAfterSale);
        } else {
            hideView(clAfterSale);
        }

        // The amount is written to the shared account first, and the balance text is then taken
        // from Account.getMyCoin().
        App.myAccount.data.amount = info.getAmount();
        tvMoney.setText(Account.getMyCoin());

        // Each order-state badge goes through setCountText. For example, waitSend 3 shows "3" on
        // the awaiting-shipment badge, and waitSend 0 hides it.
        setCountText(tvUnsendGoodsNum, info.dollOrderStatus.waitSend);
        setCountText(tvUntakeGoodsNum, info.dollOrderStatus.sendIn);
        setCountText(tv_call_back_num, info.dollOrderStatus.reSend);
        setCountText(tv_finish_num, info.dollOrderStatus.finish);
    }

    /**
     * 显示角标，大于0显示，小于等于0不显示
     * @param textView
     * @param num
     */
    public final void setCountText(TextView textView, int num) {
        // For num 5 the badge is shown with "5". For 0 or a negative value it is hidden and its
        // old text is left as it was.
        if (num > 0) {
            showView(textView);
            textView.setText(num + "");
        } else {
            hideView(textView);
        }
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        // Only EVENT_REFRESH_FLOAT_ICON_2 reloads the floating ad, and any other event code is
        // ignored.
        if (event.what == MyConstants.EVENT_REFRESH_FLOAT_ICON_2) {

            loadFloatAd();
        }
    }

    public void onEventMainThread(EventTypes.Young code) {
        // Reads the youth-mode state again so the label matches after the user changes it
        // elsewhere.
        refreshYoungStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both calls repeat on every resume, so counts, balance and menu reflect changes made on
        // other screens.
        loadUserInfo();
        loadMenu();
    }

    public void onEventMainThread(Account account) {
        // An Account event triggers a fresh profile fetch, which rebinds the header and the
        // counts.
        loadUserInfo();
    }

    public final void refreshYoungStatus() {
        // Shows "已开启" when Account.isYouthOpen() is true and "未开启" otherwise.
        this.tvYoungStatus.setText(Account.isYouthOpen() ? "已开启" : "未开启");
    }

    /**
     * Asks the ad service for the person position and page scene, passed as enum ordinals, with
     * "ukk" as the first argument.
     */
    public final void reqAdService() {
        App.adServiceRetrofit.create(DollService.class)
                .reqAdService("ukk", AdLiteral.Position.Person.ordinal(), AdLiteral.Scene.Page.ordinal(), null)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> result, int code) {
                        if (code > 0) {
                            // Only the first popup entry is shown, in AddWxWelfareDialog, and a
                            // null or empty list shows nothing.
                            List<AdServiceInfo.AdServiceInnerInfo> popUpList = result.data.popUpList;
                            if (popUpList != null && !popUpList.isEmpty()) {
                                AddWxWelfareDialog.newInstance(popUpList.get(0)).showAllowingLoss(getSupportFragmentManager(), null);
                            }
                        }
                    }
                });
    }
}
