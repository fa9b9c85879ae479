/*
 * Connects the profile screen's layout to MyInfoActivity through the butterknife Unbinder
 * contract. The constructor looks up each required view under a root view and stores it in the
 * activity's fields. Clickable views also get a debounced click listener that forwards to the
 * activity's single onViewClicked handler. Each clickable view is also remembered in this object's
 * own fields, so unbind can later detach its listener and clear everything. The call order is
 * fixed: construct once after the layout exists, then call unbind once, because a second unbind
 * throws.
 */
package com.dorsavik.ukaka.module.myinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lihang.ShadowLayout;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.view.AutoToolbar;
import com.dorsavik.ukaka.view.CusImageView;
import com.dorsavik.ukaka.view.DisplayAdsView;
import com.dorsavik.ukaka.view.ShapeText;

/**
 * Holds the activity, so unbind can clear its fields, plus one reference per click-bound view.
 * Those references are how unbind finds views to detach listeners from. Six of the clickable views
 * have no matching field on the activity at all.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null first thing in unbind. A null value here is how
     * unbind detects that bindings were already cleared.
     */
    public MyInfoActivity target;
    /**
     * Each viewXxx field keeps the exact view that got a click listener in the constructor, so
     * unbind can set that listener back to null. All of them are non-null once the constructor has
     * finished without throwing.
     */
    public View viewIvSetting;
    public View viewClMoney;
    public View viewClMyCard;
    public View viewClMyDoll;
    public View viewClAllOrder;
    public View viewClUnsendGoods;
    public View viewClUntakeGoods;
    public View viewClCallBack;
    public View viewClFinish;
    public View viewClAfterSale;
    public View viewClInvite;
    public View viewClGameRecord;
    public View viewClAddress;
    public View viewClKefu;
    public View viewClHelp;
    public View viewClYoung;
    public View viewLottieWelfare;
    /**
     * From viewTopPersonal through viewClMyHighlight, the layout views have no field on the
     * activity, so these references are the only handle this object has on them.
     */
    public View viewTopPersonal;
    public View viewBack;
    public View viewClMyQuan;
    public View viewClPicture;
    public View viewAvatar;
    public View viewClMyHighlight;

    @UiThread
    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        // Uses the window's decor view as the lookup root, so every view in the activity's window
        // is reachable. The content view must already be set, otherwise the first required lookup
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        // Stored before any lookup so that unbind has its target; the listeners themselves use the
        // final parameter rather than this field.
        this.target = target;

        // Scratch variable reused for each clickable view. It holds the raw lookup result long
        // enough to cast it, remember it in a viewXxx field and attach a listener.
        View view;
        // The description names both the field and the handler because this view serves both
        // purposes. That text is what appears in the exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);

        viewIvSetting = view;

        // In butterknife, DebouncingOnClickListener ignores a click while an earlier debounced
        // click is waiting to be re-enabled, and that state is shared by all such listeners. So
        // two rows tapped within the same frame run only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here forwards the clicked view to the same handler, so the
                // activity has to tell the rows apart itself, for example by the view's id.
                target.onViewClicked(p0);
            }
        });

        // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
        // call. They get no listener and need no viewXxx field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
        target.civAvart = Utils.findRequiredViewAsType(source, R.id.civ_avart, "field 'civAvart'", CusImageView.class);
        target.ivArrowPersonal = Utils.findRequiredViewAsType(source, R.id.iv_arrow_personal, "field 'ivArrowPersonal'", ImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvMoneyDesc = Utils.findRequiredViewAsType(source, R.id.tv_money_desc, "field 'tvMoneyDesc'", TextView.class);
        // Same steps as ivSetting: find, cast into the activity field, remember in viewClMoney,
        // attach a listener. Skipping the remember step would leave unbind calling
        // setOnClickListener on null.
        view = Utils.findRequiredView(source, R.id.cl_money, "field 'clMoney' and method 'onViewClicked'");
        target.clMoney = Utils.castView(view, R.id.cl_money, "field 'clMoney'", ConstraintLayout.class);

        viewClMoney = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The labels of each row are bound just before the row's container, so each clickable
        // group reads as its text views first, then the ConstraintLayout that takes the tap.
        target.tvMyCard = Utils.findRequiredViewAsType(source, R.id.tv_my_card, "field 'tvMyCard'", TextView.class);
        target.tvMyCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_my_card_desc, "field 'tvMyCardDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_my_card, "field 'clMyCard' and method 'onViewClicked'");
        target.clMyCard = Utils.castView(view, R.id.cl_my_card, "field 'clMyCard'", ConstraintLayout.class);

        viewClMyCard = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvMyDoll = Utils.findRequiredViewAsType(source, R.id.tv_my_doll, "field 'tvMyDoll'", TextView.class);
        target.tvMyDollDesc = Utils.findRequiredViewAsType(source, R.id.tv_my_doll_desc, "field 'tvMyDollDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_my_doll, "field 'clMyDoll' and method 'onViewClicked'");
        target.clMyDoll = Utils.castView(view, R.id.cl_my_doll, "field 'clMyDoll'", ConstraintLayout.class);

        viewClMyDoll = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.shadowLayout1 = Utils.findRequiredViewAsType(source, R.id.shadowLayout1, "field 'shadowLayout1'", ShadowLayout.class);
        target.ivAllArrow = Utils.findRequiredViewAsType(source, R.id.iv_all_arrow, "field 'ivAllArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cl_all_order, "field 'clAllOrder' and method 'onViewClicked'");
        target.clAllOrder = Utils.castView(view, R.id.cl_all_order, "field 'clAllOrder'", ConstraintLayout.class);

        viewClAllOrder = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onViewClicked(p0);

            }
        });

        target.ivUnsendGoods = Utils.findRequiredViewAsType(source, R.id.iv_unsend_goods, "field 'ivUnsendGoods'", ImageView.class);
        target.tvUnsendGoodsTip = Utils.findRequiredViewAsType(source, R.id.tv_unsend_goods_tip, "field 'tvUnsendGoodsTip'", TextView.class);
        target.tvUnsendGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_unsend_goods_num, "field 'tvUnsendGoodsNum'", TextView.class);
        // These two counters are bound while the unsend-goods row is being bound. Lookup order
        // does not change the result, because every id is searched under the same source root.
        target.tv_call_back_num = Utils.findRequiredViewAsType(source, R.id.tv_call_back_num, "field 'tv_call_back_num'", TextView.class);
        target.tv_finish_num = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tv_finish_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_unsend_goods, "field 'clUnsendGoods' and method 'onViewClicked'");
        target.clUnsendGoods = Utils.castView(view, R.id.cl_unsend_goods, "field 'clUnsendGoods'", ConstraintLayout.class);

        viewClUnsendGoods = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivUntakeGoods = Utils.findRequiredViewAsType(source, R.id.iv_untake_goods, "field 'ivUntakeGoods'", ImageView.class);
        target.tvUntakeGoodsTip = Utils.findRequiredViewAsType(source, R.id.tv_untake_goods_tip, "field 'tvUntakeGoodsTip'", TextView.class);
        target.tvUntakeGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_untake_goods_num, "field 'tvUntakeGoodsNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_untake_goods, "field 'clUntakeGoods' and method 'onViewClicked'");
        target.clUntakeGoods = Utils.castView(view, R.id.cl_untake_goods, "field 'clUntakeGoods'", ConstraintLayout.class);

        viewClUntakeGoods = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivCallBack = Utils.findRequiredViewAsType(source, R.id.iv_call_back, "field 'ivCallBack'", ImageView.class);
        target.tvCallBackTip = Utils.findRequiredViewAsType(source, R.id.tv_call_back_tip, "field 'tvCallBackTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_call_back, "field 'clCallBack' and method 'onViewClicked'");
        target.clCallBack = Utils.castView(view, R.id.cl_call_back, "field 'clCallBack'", ConstraintLayout.class);

        viewClCallBack = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        target.tvFinishTip = Utils.findRequiredViewAsType(source, R.id.tv_finish_tip, "field 'tvFinishTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_finish, "field 'clFinish' and method 'onViewClicked'");
        target.clFinish = Utils.castView(view, R.id.cl_finish, "field 'clFinish'", ConstraintLayout.class);

        viewClFinish = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The after-sale container is bound with only its listener; no labels are bound beside it.
        view = Utils.findRequiredView(source, R.id.cl_after_sale, "field 'clAfterSale' and method 'onViewClicked'");
        target.clAfterSale = Utils.castView(view, R.id.cl_after_sale, "field 'clAfterSale'", ConstraintLayout.class);

        viewClAfterSale = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        // line1 is kept as a plain View, so it uses findRequiredView with no cast and cannot fail
        // on type.
        target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
        target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
        target.ivArrowInvite = Utils.findRequiredViewAsType(source, R.id.iv_arrow_invite, "field 'ivArrowInvite'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cl_invite, "field 'clInvite' and method 'onViewClicked'");
        target.clInvite = Utils.castView(view, R.id.cl_invite, "field 'clInvite'", ConstraintLayout.class);

        viewClInvite = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivGameRecord = Utils.findRequiredViewAsType(source, R.id.iv_game_record, "field 'ivGameRecord'", ImageView.class);
        target.ivArrowGameRecord = Utils.findRequiredViewAsType(source, R.id.iv_arrow_game_record, "field 'ivArrowGameRecord'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cl_game_record, "field 'clGameRecord' and method 'onViewClicked'");
        target.clGameRecord = Utils.castView(view, R.id.cl_game_record, "field 'clGameRecord'", ConstraintLayout.class);
        viewClGameRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
        target.ivArrowAddress = Utils.findRequiredViewAsType(source, R.id.iv_arrow_address, "field 'ivArrowAddress'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cl_address, "field 'clAddress' and method 'onViewClicked'");
        target.clAddress = Utils.castView(view, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);

        viewClAddress = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
        target.ivArrowKefu = Utils.findRequiredViewAsType(source, R.id.iv_arrow_kefu, "field 'ivArrowKefu'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cl_kefu, "field 'clKefu' and method 'onViewClicked'");
        target.clKefu = Utils.castView(view, R.id.cl_kefu, "field 'clKefu'", ConstraintLayout.class);

        viewClKefu = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
        target.ivArrowHelp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_help, "field 'ivArrowHelp'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cl_help, "field 'clHelp' and method 'onViewClicked'");
        target.clHelp = Utils.castView(view, R.id.cl_help, "field 'clHelp'", ConstraintLayout.class);

        viewClHelp = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.shadowLayout2 = Utils.findRequiredViewAsType(source, R.id.shadowLayout2, "field 'shadowLayout2'", ShadowLayout.class);
        // Only the RecyclerView reference is bound; this class sets neither its adapter nor its
        // layout manager.
        target.game_recyclerView = Utils.findRequiredViewAsType(source, R.id.game_recyclerView, "field 'game_recyclerView'", RecyclerView.class);
        target.tvYoungStatus = Utils.findRequiredViewAsType(source, R.id.tv_young_status, "field 'tvYoungStatus'", TextView.class);
        // Requested as ShapeText, so the layout must declare ShapeText or a subclass at this id,
        // or castView throws.
        target.tv_wx_desc = Utils.findRequiredViewAsType(source, R.id.tv_wx_desc, "field 'tv_wx_desc'", ShapeText.class);
        target.iv_wx_tip = Utils.findRequiredViewAsType(source, R.id.iv_wx_tip, "field 'iv_wx_tip'", ImageView.class);
        target.iv_wx_icon = Utils.findRequiredViewAsType(source, R.id.iv_wx_icon, "field 'iv_wx_icon'", ImageView.class);
        target.tvMyQuan = Utils.findRequiredViewAsType(source, R.id.tv_my_quan, "field 'tvMyQuan'", TextView.class);
        target.tvMyDollQuan = Utils.findRequiredViewAsType(source, R.id.tv_my_doll_quan, "field 'tvMyDollQuan'", TextView.class);
        target.ivYoung = Utils.findRequiredViewAsType(source, R.id.iv_young, "field 'ivYoung'", ImageView.class);
        target.ivArrowYoung = Utils.findRequiredViewAsType(source, R.id.iv_arrow_young, "field 'ivArrowYoung'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cl_young, "field 'clYoung' and method 'onViewClicked'");
        target.clYoung = Utils.castView(view, R.id.cl_young, "field 'clYoung'", ConstraintLayout.class);

        viewClYoung = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.dav = Utils.findRequiredViewAsType(source, R.id.dav, "field 'dav'", DisplayAdsView.class);
        // The Lottie view is both an activity field and a click target, so it follows the same
        // find, cast, remember and listen steps as the row containers.
        view = Utils.findRequiredView(source, R.id.lottie_welfare, "field 'lottie_welfare' and method 'onViewClicked'");
        target.lottie_welfare = Utils.castView(view, R.id.lottie_welfare, "field 'lottie_welfare'", LottieAnimationView.class);

        viewLottieWelfare = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The welfare container and its two text views get no listener. In this group only the
        // Lottie view above forwards clicks.
        target.cl_t_welfare = Utils.findRequiredViewAsType(source, R.id.cl_t_welfare, "field 'cl_t_welfare'", ConstraintLayout.class);
        target.tv_welfare_coin = Utils.findRequiredViewAsType(source, R.id.tv_welfare_coin, "field 'tv_welfare_coin'", TextView.class);
        target.tv_welfare_coin_tip = Utils.findRequiredViewAsType(source, R.id.tv_welfare_coin_tip, "field 'tv_welfare_coin_tip'", TextView.class);
        target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);


        // The description now mentions only the method. This view and the five after it receive
        // clicks but are never written to the activity, so the matching viewXxx field is the only
        // reference kept.
        view = Utils.findRequiredView(source, R.id.view_top_personal, "method 'onViewClicked'");
        viewTopPersonal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // Looked up by id like the rest, and a tap is routed to the same onViewClicked as every
        // other clickable view.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source,R.id.cl_my_quan,"method 'onViewClicked'");
        viewClMyQuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source,R.id.cl_picture,"method 'onViewClicked'");
        viewClPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source,R.id.v_avatar,"method 'onViewClicked'");
        viewAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // Last binding. Once it returns, every viewXxx field is non-null, which unbind relies on
        // when it detaches listeners without null checks.
        view = Utils.findRequiredView(source,R.id.cl_my_highlight,"method 'onViewClicked'");
        viewClMyHighlight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled before the activity's own fields, while the
        // method keeps writing through the local.
        MyInfoActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before anything else, so any later unbind call reaches the guard above.
            this.target = null;
            // Drops each view reference the constructor wrote to the activity, in binding order,
            // so the activity no longer holds views from this layout.
            target.ivSetting = null;
            target.toolbar = null;
            target.ivTopBg = null;
            target.civAvart = null;
            target.ivArrowPersonal = null;
            target.tvNick = null;
            target.tvId = null;
            target.tvMoney = null;
            target.tvMoneyDesc = null;
            target.clMoney = null;

            target.tvMyCard = null;
            target.tvMyCardDesc = null;
            target.clMyCard = null;
            target.tvMyDoll = null;
            target.tvMyDollDesc = null;
            target.clMyDoll = null;
            target.shadowLayout1 = null;
            target.ivAllArrow = null;
            target.clAllOrder = null;
            target.ivUnsendGoods = null;
            target.tvUnsendGoodsTip = null;
            target.tvUnsendGoodsNum = null;
            target.tv_call_back_num = null;
            target.tv_finish_num = null;
            target.clUnsendGoods = null;
            target.ivUntakeGoods = null;
            target.tvUntakeGoodsTip = null;
            target.tvUntakeGoodsNum = null;
            target.clUntakeGoods = null;
            target.ivCallBack = null;
            target.tvCallBackTip = null;
            target.clCallBack = null;
            target.ivFinish = null;
            target.tvFinishTip = null;
            target.clFinish = null;
            target.clAfterSale = null;
            target.llOrder = null;
            target.line1 = null;
            target.ivInvite = null;
            target.ivArrowInvite = null;
            target.clInvite = null;
            target.ivGameRecord = null;
            target.ivArrowGameRecord = null;
            target.clGameRecord = null;
            target.ivAddress = null;
            target.ivArrowAddress = null;
            target.clAddress = null;
            target.ivKefu = null;
            target.ivArrowKefu = null;
            target.clKefu = null;
            target.ivHelp = null;
            target.ivArrowHelp = null;
            target.clHelp = null;
            target.shadowLayout2 = null;
            target.game_recyclerView = null;
            target.tvYoungStatus = null;
            target.tv_wx_desc = null;
            target.iv_wx_tip = null;
            target.iv_wx_icon = null;
            target.tvMyQuan = null;
            target.tvMyDollQuan = null;
            target.ivYoung = null;
            target.ivArrowYoung = null;
            target.clYoung = null;
            target.dav = null;
            target.lottie_welfare = null;
            target.cl_t_welfare = null;
            target.tv_welfare_coin = null;
            target.tv_welfare_coin_tip = null;
            target.tvKefu = null;
            // Each anonymous listener captured the activity, so while attached a view keeps the
            // activity reachable. Detaching the listener and then nulling the field releases both
            // links.
            viewIvSetting.setOnClickListener(null);
            viewIvSetting = null;
            viewClMoney.setOnClickListener(null);
            viewClMoney = null;
            viewClMyCard.setOnClickListener(null);
            viewClMyCard = null;
            viewClMyDoll.setOnClickListener(null);
            viewClMyDoll = null;
            viewClAllOrder.setOnClickListener(null);
            viewClAllOrder = null;
            viewClUnsendGoods.setOnClickListener(null);
            viewClUnsendGoods = null;
            viewClUntakeGoods.setOnClickListener(null);
            viewClUntakeGoods = null;
            viewClCallBack.setOnClickListener(null);
            viewClCallBack = null;
            viewClFinish.setOnClickListener(null);
            viewClFinish = null;
            viewClAfterSale.setOnClickListener(null);
            viewClAfterSale = null;
            viewClInvite.setOnClickListener(null);
            viewClInvite = null;
            viewClGameRecord.setOnClickListener(null);
            viewClGameRecord = null;
            viewClAddress.setOnClickListener(null);
            viewClAddress = null;
            viewClKefu.setOnClickListener(null);
            viewClKefu = null;

            viewClHelp.setOnClickListener(null);
            viewClHelp = null;

            viewClYoung.setOnClickListener(null);
            viewClYoung = null;

            viewLottieWelfare.setOnClickListener(null);
            viewLottieWelfare = null;

            // The click-only views are detached the same way. Since the activity never had fields
            // for them, this is the only cleanup they get.
            viewTopPersonal.setOnClickListener(null);
            viewTopPersonal = null;

            viewBack.setOnClickListener(null);
            viewBack = null;


            viewClMyQuan.setOnClickListener(null);
            viewClMyQuan = null;

            viewClPicture.setOnClickListener(null);
            viewClPicture = null;

            viewAvatar.setOnClickListener(null);
            viewAvatar = null;


            // After this last pair, no view bound here still carries a listener that forwards to
            // the activity.
            viewClMyHighlight.setOnClickListener(null);
            viewClMyHighlight = null;

        }
    }
}
