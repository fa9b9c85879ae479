/*
 * Shows a player's won but unshipped dolls and submits the shipping request for the ones they
 * pick. initData starts it by fetching the default address, then the express config (initExpress),
 * then the doll list (loadDolls). Dolls are split into a grouped main list and a horizontal
 * free-gift list, and selection is capped by slot limits from the express config. Each selection
 * change asks the server for a postage type through verifyPostage2, and that sets payPostageFree.
 * submitOrder then picks among a free confirmation, a coin-deduction confirmation and the
 * paid-postage dialogs, and every path ends in payOrder2 or PayExpressDialog.
 */
package com.dorsavik.ukaka.module.doll;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.lihang.ShadowLayout;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayReq;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.compose.util.LUtils;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.Announcement;
import com.dorsavik.ukaka.bean.DollKind;
import com.dorsavik.ukaka.bean.DollWrap;
import com.dorsavik.ukaka.bean.Express;
import com.dorsavik.ukaka.bean.PostageCoinItem;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.address.Address;
import com.dorsavik.ukaka.bean.address.PayPostageTypeEntity;
import com.dorsavik.ukaka.bean.other.ExpressEntity;
import com.dorsavik.ukaka.bean.other.PhoneBind;
import com.dorsavik.ukaka.bean.other.StyleDollWrap;
import com.dorsavik.ukaka.bean.other.UserDollsEntity;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.Group;
import com.dorsavik.ukaka.constant.adapter.GroupAdapter;
import com.dorsavik.ukaka.constant.adapter.LinearDivider;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.address.AddressChecker;
import com.dorsavik.ukaka.module.address.AddressListActivity;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.module.home.HomeActivityV2;
import com.dorsavik.ukaka.module.live.ChooseStyleAutoDialog;
import com.dorsavik.ukaka.module.live.ChooseStyleDialog;
import com.dorsavik.ukaka.module.myinfo.PhoneLoginActivity;
import com.dorsavik.ukaka.net.DollService;
import com.dorsavik.ukaka.repository.AppDatabase;
import com.dorsavik.ukaka.repository.AppExecutors;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.NoFastClickUtils;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.util.TransitionTime;
import com.dorsavik.ukaka.view.AnnounceView;
import com.dorsavik.ukaka.view.AutoToolbar;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * 提交订单页面
 */

public class CommitOrderActivity extends BaseActivity {

    /**
     * Request code for the address picker opened from the address row; onActivityResult matches it
     * to read the chosen Address from the "data" extra.
     */
    public static final int RequestAddress = 0;
    /**
     * Value of postType, and of expressMode when there is a single config. getExpressId uses it to
     * pick a config whose post name is not "SF".
     */
    public static final int ExpressNormal = 10;
    /**
     * Value of postType, and of expressMode for a single config, when the selected config's post
     * name equals "SF" ignoring case; in this mode the coupon row is hidden and unchecked.
     */
    public static final int ExpressFast = 20;
    /**
     * Value of the "type" intent extra; with this source, loadDolls closes the page when no
     * regular dolls come back.
     */
    public static final int FromNotice = 1;
    /**
     * Default for the "type" extra, and also the doll.source value that moves a doll into
     * activityDolls when the selected express has activityDollFree == 0.
     */
    public static final int FromDolls = 2;
    /**
     * A RESULT_OK for this request code only re-runs verifyPostage2; the user still has to tap
     * submit again.
     */
    public static final int RequestPhoneLogin = 3001;  //手机登录

    @BindView(R.id.toolbar)
    public AutoToolbar toolbar;
    @BindView(R.id.rv_doll)
    public RecyclerView rvDoll;
    @BindView(R.id.iv_select_all)
    public ImageView ivSelectAll;
    @BindView(R.id.tv_receive_addr)
    public TextView tvReceiveAddr;
    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;
    @BindView(R.id.bn_coupon)
    public LinearLayout bnCoupon;
    @BindView(R.id.check)
    public ImageView check;
    @BindView(R.id.tv_input_receive_addr)
    public TextView tvInputReceiveAddr;
    @BindView(R.id.tv_real_name)
    public TextView tvRealName;
    @BindView(R.id.tv_phone_number)
    public TextView tvPhoneNumber;
    @BindView(R.id.iv_arrow_addr)
    public ImageView ivArrowAddr;
    @BindView(R.id.tv_logistics_tip)
    public TextView tvLogisticsTip;
    @BindView(R.id.tv_order_commit)
    public TextView tvOrderCommit;
    @BindView(R.id.token_total)
    public TextView tokenTotal;
    @BindView(R.id.tv_express_fee)
    public TextView tvExpressFee;
    @BindView(R.id.token_mail)
    public TextView tokenMail;
    @BindView(R.id.shadowLayout)
    public ShadowLayout shadowLayout;
    @BindView(R.id.rl_receive_addr)
    public ConstraintLayout rlReceiveAddr;
    @BindView(R.id.rv_free)
    public RecyclerView rvFree;
    @BindView(R.id.cl_bonus_wawa)
    public ConstraintLayout clBonusWawa;
    @BindView(R.id.tv_title_free)
    public TextView tvTitleFree;
    @BindView(R.id.tv_free_count)
    public TextView tvFreeCount;
    @BindView(R.id.iv_mark)
    public ImageView ivMark;
    @BindView(R.id.v_express_indy)
    public ImageView vExpressIndy;
    @BindView(R.id.label_tvx)
    public TextView labelTvx;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.bn_tips)
    public ImageView bnTips;
    @BindView(R.id.v_announce)
    public AnnounceView vAnnounce;
    @BindView(R.id.dolls_frame)
    public LinearLayout dollsFrame;

    /**
     * Read from the "type" extra in initData and checked only in loadDolls.
     */
    public int sourceType;
    /**
     * Read from the "id" extra; used only to mark that message read when loadDolls finishes early.
     */
    public String orderId;

    @Override
    public int getContentView() {
        return R.layout.ac_commit_order;
    }

    /**
     * Stays null until the first loadDolls response calls initDollAdapter; refreshDolls,
     * submitOrder and selectAllDolls return early while it is null.
     */
    public GroupAdapter<DollKind, UserDollsEntity.Dolls> dollGroupAdapter;
    /**
     * Built by initFreeDolls at the very start of initData, so it exists before any network
     * response arrives.
     */
    public RecyclerAdapter<UserDollsEntity.Dolls> freeDollAdapter;

    /**
     * Current shipping address; its id is sent with the doll-list, postage and pay requests.
     * EVENT_ADDR_DEL clears it when that address is deleted.
     */
    public Address address;

    //快递信息
    public final int ExpressMultiple = 30;

    /*
       是否设置了默认快递（优先用默认快递）
       如果没有默认快递则用列表中的第一个
    */
    public boolean hasDefaultExpress;

    /**
     * Regular dolls from the last load, in server order; payOrder2, verifyPostage2 and
     * goPayExpress read selection flags from this list.
     */
    public List<UserDollsEntity.Dolls> dolls = new ArrayList<>();
    /**
     * Filled only when the selected express has activityDollFree == 0; it holds the dolls whose
     * source is FromDolls and feeds the free-gift list.
     */
    public List<UserDollsEntity.Dolls> activityDolls = new ArrayList<>();
    /**
     * ExpressNormal or ExpressFast, taken from the selected config's post name; it drives
     * getExpressId, the free-count subtitle, coupon visibility and isFreeExpress.
     */
    public int postType;
    /**
     * Copied from selectedExpress.dollAmount in refreshFreeCount; isFreeExpress compares the
     * selected doll count against it.
     */
    public int dollCount;
    /**
     * Null until initExpress runs, and replaced by the express-picker event; submit, pay and fee
     * display all read it directly.
     */
    public ExpressEntity selectedExpress;  //选中的快递
    /**
     * Rebuilt from scratch by payOrder2, verifyPostage2 and goPayExpress; onSubmitSuccess reads it
     * on a disk thread to mark messages read.
     */
    public ArrayList<UserDollsEntity.Dolls> selectedDolls = new ArrayList<>();
    /**
     * Starts as an empty Express and is replaced with server data in initData; its expressConfList
     * and couponList are read by many methods.
     */
    public Express express = new Express();
    /**
     * Overwritten from express.maxCatchDollNum in initExpress and again in loadDolls.
     */
    public int maxCatchDollNum = 4; //每次抓去的限制数 默认为 4
    public int maxActivityDollNum = 4;  //每次活动赠送选择限制数
    /**
     * Taken from express.purchaseItems; when non-null, payExpressFee fills it in and shows
     * PostagePayDialog instead of the plain dialog.
     */
    public PostageCoinItem postageCoinItem;
    /**
     * Starts at 1 and is set to 0 only by loadDolls, when free gifts are split out; refreshDolls
     * never resets it. While 0, the doll-click handler also requires a valid free selection before
     * it turns on select-all.
     */
    public int activityDollFree = 1;
    /**
     * Announcement of type "pop"; when set, showAnnouncement can intercept the first submit tap of
     * each day.
     */
    public Announcement.Bean popAnnounce;
    /**
     * Set only by onPayPostageType; when true, submitOrder skips payment and asks only for
     * confirmation.
     */
    public boolean payPostageFree;
    /**
     * ExpressMultiple when the config list has more than one entry, otherwise ExpressNormal or
     * ExpressFast; the express chooser and its indicator only work in ExpressMultiple.
     */
    public int expressMode;
    /**
     * Switched by the scroll listener between the default icon and the bottom icon; the iv_mark
     * click reads it to choose whether to scroll to the bottom or the top.
     */
    public int scrollIconRes = R.drawable.icon_ckbyq;
    /**
     * Three states: null until checkAddress or an AddressValidate event sets it, then true or
     * false. submitOrder blocks only on an explicit false.
     */
    public Boolean addressValid = null;
    /**
     * Set the first time the blind-box tip is shown and never cleared, so each page instance shows
     * that tip at most once.
     */
    public boolean groupTipShown;

    /**
     * Counts the slots the current selection uses against maxCatchDollNum. Groups with no kind or
     * a negative dollType count one slot per selected doll, while suit groups count whole suits
     * rounded up from selectCount. For example, selectCount 5 with suitCount 3 gives 5/3 = 1
     * remainder 2, so 2 slots. Requires suitCount > 0 and a non-null dollGroupAdapter.
     */
    public final int countSelectedSlots() {
        int selectCount = 0;
        List<Group<DollKind, UserDollsEntity.Dolls>> selectItems = dollGroupAdapter.getSelectItems();
        for (Group<DollKind, UserDollsEntity.Dolls> entity : selectItems) {
            if ((entity.getKind() != null && entity.getKind().getDollType() < 0) || (entity.getKind() == null)) {
                int count = countSelectedInGroup(entity);
                selectCount += count;
            } else {
                // Reads the kind's stored selectCount, which setDollSelected and the click handler
                // keep in step with the per-doll flags.
                int num = entity.getKind().getSelectCount(); //已选数量
                int suitCount = entity.getKind().getSuitCount();  //套装件数
                //向上取整
                int fz = num / suitCount;
                int remainder = num % suitCount;
                if (remainder > 0) fz += 1;
                selectCount += fz;
            }
        }
        return selectCount;
    }

    /**
     * Counts straight from each doll's selected flag, so the result does not depend on
     * DollKind.selectCount.
     */
    public final int countSelectedInGroup(Group<DollKind, UserDollsEntity.Dolls> group) {
        int count = 0;
        List<UserDollsEntity.Dolls> list = group.getList();
        for (UserDollsEntity.Dolls doll : list) {
            if (doll.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sums per-group counts; isFreeExpress compares this total with dollCount to test the
     * free-postage threshold.
     */
    public final int countSelectedInGroups(List<Group<DollKind, UserDollsEntity.Dolls>> selectItems) {
        int count = 0;
        for (Group<DollKind, UserDollsEntity.Dolls> group : selectItems) {
            count += countSelectedInGroup(group);
        }
        return count;
    }

    /**
     * True when the free-gift list is empty, when the selection has reached maxActivityDollNum, or
     * when every eligible gift is selected. Presale-locked and address-blocked gifts are left out
     * of both counts. For example, with a max of 4 and 3 eligible gifts, 3 selected is valid; with
     * 5 eligible, 2 selected is not.
     */
    public final boolean isFreeSelectionValid() {
        if (freeDollAdapter.getDataSize() == 0) return true;
        int count = 0;
        int num = 0;
        List<UserDollsEntity.Dolls> data = freeDollAdapter.getData();
        for (UserDollsEntity.Dolls doll : data) {
            if ((doll.preSaleTime > 0 && doll.canSubmit == 0)
                    || doll.addressStatus == 1) continue;
            if (doll.isSelected()) {
                count++;
            }
            num++;
        }
        boolean valid = true;
        if (count < maxActivityDollNum && num != count) {
            valid = false;
        }
        return valid;
    }

    /**
     * 刷新活动赠送娃娃列表
     */
    public final void updateFreeDolls(List<UserDollsEntity.Dolls> items) {
        // addData appends rather than replaces, so refreshDolls clears the adapter before calling
        // here; an empty list only hides the section but still notifies the adapter.
        if (!items.isEmpty()) {
            showView(clBonusWawa);
            freeDollAdapter.addData(items);
        } else {
            hideView(clBonusWawa);
        }
        freeDollAdapter.notifyDataSetChanged();
    }

    /**
     * Decides whether the current selection fills the allowed shipment; the free-gift click
     * handler uses it to switch on select-all. The first pass collects five counts. Plain groups
     * give submittable dolls (available) and selected dolls (slots). Suit groups give those whose
     * every doll is submittable (multiAvailable), those with any selection (selectedFixed), and
     * totalSlots, the sum of count/suitCount rounded up. For example, count 7 with suitCount 3
     * gives 3 slots.
     */
    public final boolean canSubmitSelection() {
        int available = 0;
        int multiAvailable = 0;
        int selectedFixed = 0;
        int slots = 0;
        int totalSlots = 0;
        List<Group<DollKind, UserDollsEntity.Dolls>> list = dollGroupAdapter.getData();
        for (Group<DollKind, UserDollsEntity.Dolls> gp : list) {
            // Only groups with a kind whose dollType is positive take this branch; groups with
            // dollType -1 are counted doll by doll like plain groups.
            if (isMultiGroup(gp)) {
                boolean youxiao = true;
                List<UserDollsEntity.Dolls> dollsList = gp.getList();
                for (UserDollsEntity.Dolls doll : dollsList) {
                    if (doll.preSaleTime > 0 && doll.canSubmit == 0) {
                        youxiao = false;
                    }
                    if (doll.storageStatus == 1
                            || doll.addressStatus == 1) {
                        youxiao = false;
                    }
                    if (!youxiao) break;
                }
                if (youxiao) {
                    multiAvailable++;
                }
                if (hasSelectedInGroup(gp))
                    selectedFixed++;
                int xzwwtsz = gp.getKind().getCount();
                int tcjs = gp.getKind().getSuitCount();
                // Ceiling division, matching how countSelectedSlots charges a partial suit as one
                // full slot.
                totalSlots += (xzwwtsz % tcjs == 0) ? (xzwwtsz / tcjs) : (xzwwtsz / tcjs + 1);
            } else {
                List<UserDollsEntity.Dolls> dollsList = gp.getList();
                for (UserDollsEntity.Dolls doll : dollsList) {
                    if ((doll.preSaleTime <= 0 || doll.canSubmit != 0)
                            && doll.storageStatus != 1
                            && doll.addressStatus != 1) {
                        available++;
                    }
                    if (doll.isSelected()) {
                        slots++;
                    }
                }
            }
        }

        // Stays false when nothing is selected, because neither inner branch applies when slots
        // and selectedFixed are both 0.
        boolean eligible = false;
        // If nothing at all is submittable, select-all may count as on, since there is nothing
        // left to select.
        if (available != 0 || multiAvailable != 0) {
            if (selectedFixed == 0 && slots > 0) {
                // 限制 每次抓取件数
                int total = slots;
                if (total == maxCatchDollNum || total == available)
                    eligible = true;
            } else if (selectedFixed > 0) {
                // rest is how many slots are still open after the plain selection, capped by what
                // exists. For example, 2 plain available plus a 6-doll suit group with suitCount 3
                // (2 slots), cap 4 and 1 plain selected gives min(4,4) - 1 = 3.
                int num = available + totalSlots;
                int rest = Math.min(num, maxCatchDollNum) - slots;
                // The plain selection alone already fills the possible slots.
                if (rest <= 0) {
                    eligible = true;
                } else {
                    int result = 0;
                    // Walks only the selected groups and compares their suit slots with rest. For
                    // a whole-suit group the last group decides the result; in the example above,
                    // selectCount 6 gives 2 slots, which is not 3, so the result is false.
                    List<Group<DollKind, UserDollsEntity.Dolls>> items = dollGroupAdapter.getSelectItems();
                    for (Group<DollKind, UserDollsEntity.Dolls> c : items) {
                        if (isMultiGroup(c)) {
                            int sum = c.getKind().getSelectCount();
                            int yxz = c.getKind().getSuitCount();
                            if (sum % yxz == 0) {
                                result += (sum / yxz);
                                eligible = result == rest;
                            } else {
                                // A partial suit counts as the group's whole slot total and passes
                                // only if every doll in the group is selected.
                                result += (c.getKind().getCount() / c.getKind().getSuitCount()) + 1;
                                eligible = c.getKind().getSelectCount() == c.getKind().getCount();
                                if (!eligible) break;
                                // Even with the group fully selected, falling short of rest fails
                                // unless every submittable suit group is already selected.
                                if (result < rest && selectedFixed != multiAvailable)
                                    eligible = false;
                            }
                        }
                    }
                }
            }
        } else {
            eligible = true;
        }
        return eligible;
    }

    /**
     * 校验收货地址和所选娃娃后提交发货
     */
    public final void submitOrder() {

        // bean is the account balance parsed from a string; an empty amount leaves 0, so any
        // positive price sends the flow to payExpressFee. A non-numeric amount makes parseFloat
        // throw.
        float bean = 0;
        if (!TextUtils.isEmpty(App.myAccount.data.amount)) {
            bean = Float.parseFloat(App.myAccount.data.amount);
        }

        // The address needs a name, a phone and an address text before anything else is checked.
        if (address == null || TextUtils.isEmpty(address.toName) || TextUtils.isEmpty(address.phone) || TextUtils.isEmpty(address.getAddr())) {
            ToastUtil.show("请选择收货地址");
            return;
        }

        // Nothing to submit until the first doll load has created the group adapter.
        if (dollGroupAdapter == null) return;
        List<Group<DollKind, UserDollsEntity.Dolls>> selectItems = dollGroupAdapter.getSelectItems();
        List<UserDollsEntity.Dolls> freeItems = freeDollAdapter.getSelectItems();
        // Either list is enough: a free-gift-only selection passes this check.
        if (selectItems.isEmpty() && freeItems.isEmpty()) {
            ToastUtil.show("请选择可提交发货的娃娃");
            return;
        }
        // A null result means the address check has not finished, and that does not block
        // submission.
        if (addressValid != null && !addressValid) {
            ToastUtil.show("地址错误，请选择正确的省市区镇四级地址");
            return;
        }
        // Shows the tip for blind-box groups (dollType 1) that lack a full suit. With 5 dolls and
        // suitCount 3, selecting 2 shows it and selecting 3 does not; with 2 dolls and suitCount
        // 3, selecting 1 shows it and selecting 2 does not.
        if (!groupTipShown) {
            for (Group<DollKind, UserDollsEntity.Dolls> gp : selectItems) {
                if (gp.hasGroupItem() && gp.getKind().getDollType() == 1) {
                    DollKind k = gp.getKind();
                    if ((k.getCount() >= k.getSuitCount() && k.getSelectCount() < k.getSuitCount())
                            || (k.getCount()) < k.getSuitCount() && k.getSelectCount() < k.getCount()) {
                        // Set before the dialog appears, so when the negative listener calls
                        // submitOrder again, this loop is skipped and the flow goes on.
                        groupTipShown = true;
                        MessageDialog.newCleanIns()
                                .setMsg("盲盒商品一起提交，更容易组成一套哦，是否继续选择？")
                                .setButton("立即发货", "继续选择")
                                .setNegativeListener(this::onSubmitNegative)
                                .show(getSupportFragmentManager(), null);
                        return;
                    }
                }
            }
        }

        // The server said no postage is due for this selection, so only a confirmation is needed.
        if (payPostageFree) {
            confirmSubmit(true);
            return;
        }

        // Cash-only configs, or a coin price above the balance, go to the payment dialogs;
        // otherwise the coin fee is deducted after confirmation.
        if (selectedExpress.payByRmb() || Float.parseFloat(selectedExpress.getPrice()) > bean) {
            payExpressFee();
            return;
        }

        confirmSubmit(false);
    }

    /**
     * 页面点击事件
     */
    @OnClick(value = {R.id.cl_address, R.id.bn_coupon, R.id.iv_select_all, R.id.tv_order_commit, R.id.iv_mark, R.id.bn_choose_express})
    public void onViewClicked(View view) {
        // Dispatches every ButterKnife-bound click on the page.
        switch (view.getId()) {
            case R.id.cl_address:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.setAction(Intent.ACTION_PICK);
                // The picker returns through onActivityResult with RequestAddress.
                startActivityForResult(intent, RequestAddress);
                break;
            case R.id.bn_choose_express:
                // The chooser opens only when more than one express config exists; with a single
                // config this tap does nothing.
                if (expressMode == ExpressMultiple) {
                    ExpressDialog.newInstance(express.expressConfList).showAllowingLoss(getSupportFragmentManager(), null);
                }
                break;
            case R.id.bn_coupon:   //使用优惠券
                // Flips the coupon check first so that verifyPostage2 sends, or leaves out, the
                // first coupon's record id.
                check.setSelected(!check.isSelected());   //设置选中状态
                verifyPostage2();
                break;
            case R.id.iv_mark:
                // At the default icon the page scrolls to the content's full height, otherwise
                // back to the top; the scroll listener then swaps the icon.
                if (scrollIconRes == R.drawable.icon_ckbyq) {
                    scrollView.scrollTo(0, scrollView.getChildAt(0).getMeasuredHeight());
                } else {
                    scrollView.scrollTo(0, 0);
                }
                break;
            case R.id.iv_select_all:
                // Selects or clears all eligible dolls, then recomputes postage 200 ms later
                // through the submit button's message queue.
                selectAllDolls(!ivSelectAll.isSelected());  //全选
                tvOrderCommit.postDelayed(this::refreshPostage, 200);
                break;
            case R.id.tv_order_commit:
                //弹出公告通知
                if (showAnnouncement()) return;

                // An empty local phone does not block on its own; bindPhoneForOrder asks the
                // server whether a binding exists.
                if (TextUtils.isEmpty(App.myAccount.data.phone)) {
                    bindPhoneForOrder();
                } else {
                    submitOrder();
                }
                break;
        }
    }

    /**
     * Shows the pop announcement once per user per day, using an MMKV flag keyed by uid and the
     * formatted day. The first call of a day stores false, shows the dialog and returns true so
     * the click stops; later calls that day return false. With no pop announcement it always
     * returns false.
     */
    public final boolean showAnnouncement() {
        if (popAnnounce != null) {
            String timeDay = TransitionTime.formartTime(System.currentTimeMillis());
            boolean unRead = MMKV.defaultMMKV().decodeBool("commit_order_announcement" + Account.curUid() + timeDay, true);
            if (unRead) {
                MMKV.defaultMMKV().encode("commit_order_announcement" + Account.curUid() + timeDay, false);
                MessageDialog.newCleanIns()
                        .setMsg(popAnnounce.message)
                        .singleButton()
                        .setButton("", "我知道了")
                        .setMyCancelable(true)
                        .showAllowingLoss(getSupportFragmentManager(), null);
            }
            return unRead;
        }
        return false;
    }

    /**
     * If the server reports a bound phone, it submits straight away. Otherwise a dialog offers
     * PhoneLoginActivity in bind-only mode, and its result comes back as RequestPhoneLogin. A
     * failed request (code <= 0) does nothing.
     */
    public final void bindPhoneForOrder() {
        getApi().reqBindAward().enqueue(new Tcallback<BaseEntity<PhoneBind>>() {
            @Override
            public void onCallback(BaseEntity<PhoneBind> entity, int code) {
                if (code <= 0) return;
                if (entity.data.bind) {
                    submitOrder();
                } else {
                    MessageDialog.newInstance()
                            .setTitle("温馨提示")
                            .setMsg("根据国家快递管制要求，您的账号需要绑定手机号后才能提交发货申请")
                            .setButton("暂不提交", "去绑定")
                            .setOnClickListener(view -> {
                                Intent intent = new Intent(CommitOrderActivity.this, PhoneLoginActivity.class);
                                intent.putExtra("purebind", true);
                                intent.putExtra("orderBind", true);
                                startActivityForResult(intent, RequestPhoneLogin);
                            }).showAllowingLoss(getSupportFragmentManager(), null);
                }
            }
        });
    }

    /**
     * 付邮费
     */
    public final void payExpressFee() {
        // Id -1 marks the placeholder config that initExpress builds when the server sends no
        // express list; payment is refused for it.
        if (selectedExpress.getId() == -1) {
            ToastUtil.show("订单邮费异常，麻烦联系客服处理～");
            return;
        }
        // With a purchase item from the express config, the fee, the free-shipping doll count and
        // the cash flag are written into it before PostagePayDialog opens.
        if (postageCoinItem != null) {
            postageCoinItem.setExpressRmb(selectedExpress.getPrice());
            postageCoinItem.setPayCount(selectedExpress.dollAmount);
            postageCoinItem.setPayRmb(selectedExpress.payByRmb());
            PostagePayDialog.newInstance(postageCoinItem).showAllowingLoss(getSupportFragmentManager(), null);
        } else {
            // The cash dialog's text is built from dollCount, the price and returnBet; confirming
            // goes to goPayExpress(null) and the negative button goes to the home screen.
            if (selectedExpress.payByRmb()) {
                MessageDialog.newInstance()
                        .setLayoutRes(R.layout.dialog_pay_tips)
                        .setTitle("确定支付邮费发货？")
                        .setMsg(getString(R.string.exp_pay_rmb_tip, dollCount, selectedExpress.getPrice(), selectedExpress.returnBet))
                        .setButton("再去抓娃娃", "支付邮费发货")
                        .setShowCloseButton(true)
                        .setOnClickListener(view -> onPayPostageClick(view))
                        .setNegativeListener(view -> onGoHome(view))
                        .showAllowingLoss(getSupportFragmentManager(), null);
            } else {
                // Reached when a coin-paid fee is above the balance and no purchase item exists.
                ToastUtil.show("余额不足，请去充值页面充值后再支付~");
            }
        }
    }

    /**
     * Negative-button handler of the cash-postage dialog.
     */
    private void onGoHome(View view) {
        HomeActivityV2.start(this);
    }

    /**
     * Positive-button handler of the cash-postage dialog; a null item tells PayExpressDialog that
     * no purchase item is involved.
     */
    private void onPayPostageClick(View view) {
        goPayExpress(null);
    }

    /**
     * 确认提交或者支付邮费
     *
     * @param payed 是否无需支付邮费
     */
    public final void confirmSubmit(boolean payed) {
        // Both branches end in payOrder2; they differ in the dialog text and in the
        // placeholder-express check that only the coin-deduction branch makes.
        MessageDialog messageDialog;
        if (payed) {
            messageDialog = MessageDialog.newCleanIns().setMsg("是否确认提交发货申请？").setButton("取消", "确定").setOnClickListener(this::onSubmitConfirmed);
        } else {
            if (selectedExpress.getId() == -1) {
                ToastUtil.show("订单邮费异常，麻烦联系客服处理～");
                return;
            }
            String msg = String.format("是否确认扣除%sU币运费去提交发货申请？", selectedExpress.getPrice());
            messageDialog = MessageDialog.newCleanIns().setMsg(msg).setOnClickListener(this::onPayConfirmed);
        }
        messageDialog.showAllowingLoss(getSupportFragmentManager(), null);

    }

    /**
     * Runs submitOrder again after the blind-box tip; groupTipShown is already true, so the tip is
     * not repeated.
     */
    private void onSubmitNegative(View view) {
        submitOrder();
    }

    /**
     * Confirm handler for coin deduction.
     */
    private void onPayConfirmed(View view) {
        payOrder2();
    }

    /**
     * Confirm handler when no postage is due.
     */
    private void onSubmitConfirmed(View view) {
        payOrder2();
    }

    /**
     * Receives the AddressChecker result; a new address keeps the previous addressValid until this
     * event arrives.
     */
    public void onEventMainThread(AddressChecker.AddressValidate ad) {
        addressValid = ad.isValidate();
    }

    /**
     * Submits the shipment. It rebuilds selectedDolls and two id strings, each catchId followed by
     * a comma (for example "11,12,"): regular dolls from the dolls flags, free gifts from the free
     * adapter's selection. It then calls ComposeManager.payV2, and the loading spinner is cleared
     * from its callbacks.
     */
    public final void payOrder2() {
        showLoadingProgress();
        StringBuilder dollBuilder = new StringBuilder();
        selectedDolls.clear();
        for (UserDollsEntity.Dolls doll : dolls) {
            if (doll.isSelected()) {
                selectedDolls.add(doll);
                dollBuilder.append(doll.catchId).append(",");
            }
        }
        StringBuilder dollBuilder2 = new StringBuilder();
        List<UserDollsEntity.Dolls> selectItems = freeDollAdapter.getSelectItems();
        for (UserDollsEntity.Dolls doll : selectItems) {
            selectedDolls.add(doll);
            dollBuilder2.append(doll.catchId).append(",");
        }

        //勾选了优惠券时获取优惠券ID
        boolean isCheck = bnCoupon.getVisibility() == View.VISIBLE && check.isSelected();
        // Only the first coupon is ever sent; bnCoupon is shown only when couponList is not empty,
        // so get(0) has an entry.
        String couponRecordId = isCheck ? express.couponList.get(0).couponRecordId : "";

        PayReqV2 req = new PayReqV2("" + getExpressId(), "2", 0);
        req.couponRecordId = couponRecordId;
        String ids = dollBuilder.toString();
        req.orderIdList = ids;
        req.activityOrderIdList = dollBuilder2.toString();
        // The address id is left out of the request when no address is set.
        if (address != null) {
            req.addressId = "" + address.addressId;
        }
        ComposeManager.payV2(this, req, new PayAdapter() {

            @Override
            public void onCreateOrder(@NonNull PayReq payReq, @Nullable String orderId, boolean isCreate) {
                super.onCreateOrder(payReq, orderId, isCreate);
                // When no order was created, no onPayDone is waited for, so the spinner is
                // dismissed here.
                if (!isCreate) {
                    dismissLoadingProgress();
                }
            }

            @Override
            public void onPayDone(boolean isPaySuccess, @Nullable String orderId, @Nullable QueryOrderResp order) {
                super.onPayDone(isPaySuccess, orderId, order);
                dismissLoadingProgress();
                // Only a successful payment ends the page; a failed one leaves the selection in
                // place for another try.
                if (isPaySuccess) {
                    onSubmitSuccess();
                }
            }
        });
    }

    /**
     * Marks the stored message for this order as clicked; it touches the database, so callers run
     * it on AppExecutors.diskIO().
     */
    public final void markMessageRead(String orderId) {
        AppDatabase db = AppDatabase.getInstance(App.mContext);
        db.messageDao().updateMsgClick(orderId);
    }

    /**
     * Marks messages read on a disk thread, broadcasts EVENT_SHOW_ORDER, then finishes. The disk
     * task reads selectedDolls after finish has been called.
     */
    public final void onSubmitSuccess() {
        ToastUtil.show("提交发货成功");
        AppExecutors.diskIO().execute(this::markOrdersRead);
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SHOW_ORDER));
        finish();
    }

    /**
     * Walks the dolls captured by the last payOrder2 or goPayExpress call.
     */
    private void markOrdersRead() {
        for (UserDollsEntity.Dolls doll : selectedDolls) {
            markMessageRead(doll.orderId);
        }
    }

    /**
     * Re-posts events from the compose payment module as the app's own MsgEvent, so one switch
     * handles both.
     */
    public void onEventMainThread(com.talrera.compose.bean.MsgEvent event) {
        onEventMainThread(MsgEvent.obtain(event.what, event.obj));
    }

    /**
     * Handles app-wide events while the page is open.
     */
    @Override
    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            case MyConstants.EVENT_PAY_POSTAGE: // 支付邮费
                PostageCoinItem item = (PostageCoinItem) event.obj;
                // A null item comes from the plain path; a coin-paid fee is checked against the
                // coin balance here before the pay dialog opens.
                if (item == null) {
                    if (selectedExpress.payByCoin()) {
                        if (Float.parseFloat(selectedExpress.getPrice()) > Float.parseFloat(Account.getMyCoin())) {
                            ToastUtil.show("余额不足，请去充值页面充值后再支付~");
                            return;
                        }
                    }
                }
                goPayExpress(item);
                break;
            case MyConstants.EVENT_COMMIT_ORDER_SUCCESS:
                onSubmitSuccess();
                break;
            // Re-fetches the list after a doll exchange so the replaced doll shows up.
            case MyConstants.EVENT_DOLL_EXCHANGE: // 刷新娃娃列表
                refreshDolls();
                break;
            // Only a deletion of the address in use clears it; doll address statuses depend on the
            // address id, so the list is then reloaded without one.
            case MyConstants.EVENT_ADDR_DEL: // 地址删除后
                int id = event.arg;
                if (address != null && address.addressId == id) {
                    showView(tvInputReceiveAddr);
                    hideView(rlReceiveAddr);
                    address = null;
                    refreshDolls();
                }
                break;
        }

    }

    /**
     * Reloads the list after an exchange, an address change or an address deletion. Unlike
     * loadDolls it reuses the existing adapters, keeps select-all on if it was on, and closes the
     * page when both lists come back empty.
     */
    public final void refreshDolls() {
        showLoadingProgress();
        String addressId = null;
        if (address != null) {
            addressId = address.addressId + "";
        }
        getApi().reqUnSubmitDoll(addressId).enqueue(new Tcallback<BaseEntity<DollWrap>>() {
            @Override
            public void onCallback(BaseEntity<DollWrap> entity, int code) {
                dismissLoadingProgress();
                if (code <= 0)
                    return;
                //合并在抓列表
                if (entity.data.chooseDollList != null && !entity.data.chooseDollList.isEmpty()) {
                    entity.data.dollList.addAll(0, entity.data.chooseDollList);
                }
                // Before the first load there is no adapter to refill, so the response is dropped
                // once the spinner is gone.
                if (dollGroupAdapter == null) return;
                activityDolls.clear();
                dolls.clear();
                dollGroupAdapter.clear();
                freeDollAdapter.clear();
                // The split follows the current express config; without activityDollFree == 0, all
                // dolls stay in the main list and the free section is hidden.
                if (selectedExpress != null && selectedExpress.activityDollFree == 0) {
                    for (UserDollsEntity.Dolls doll : entity.data.dollList) {
                        if (doll.source == FromDolls) {
                            activityDolls.add(doll);
                        } else {
                            dolls.add(doll);
                        }
                    }
                } else {
                    dolls.addAll(entity.data.dollList);
                }

                List<Group<DollKind, UserDollsEntity.Dolls>> list = groupDolls(dolls);
                dollGroupAdapter.onLoadSuccess(list, false);
                updateFreeDolls(activityDolls);

                // With nothing left to ship, the page closes itself.
                if (dollGroupAdapter.getData().isEmpty() && freeDollAdapter.getData().isEmpty()) {
                    finish();
                } else {
                    // 支持选中娃娃的自动计算邮费
                    if (ivSelectAll.isSelected()) {
                        // Reapplies select-all to the new doll objects, since their selected flags
                        // start fresh from the response.
                        selectAllDolls(true);
                    }
                    // The 200 ms post lets adapter updates land before the postage request reads
                    // the selection.
                    tvOrderCommit.postDelayed(CommitOrderActivity.this::verifyPostage2, 200);
                }
            }

        });
    }

    /**
     * First load of the doll list, run after the express config has been handled. It builds both
     * adapters' data, applies the limits from express, preselects everything allowed, and sets the
     * coupon and scroll-hint buttons.
     */
    public final void loadDolls() {
        String addressId = null;
        if (address != null) {
            addressId = address.addressId + "";
        }
        showLoadingProgress();
        getApi().reqUnSubmitDoll(addressId).enqueue(new Tcallback<BaseEntity<DollWrap>>() {
            @Override
            public void onCallback(BaseEntity<DollWrap> entity, int code) {
                dismissLoadingProgress();
                if (code <= 0)
                    return;

                //合并在抓列表
                if (entity.data.chooseDollList != null && !entity.data.chooseDollList.isEmpty()) {
                    // Same head-of-list merge as refreshDolls.
                    entity.data.dollList.addAll(0, entity.data.chooseDollList);
                }

                dolls.clear();
                activityDolls.clear();
                // Sets activityDollFree to 0 here only, which switches the doll-click handler to
                // also require a valid free selection.
                if (selectedExpress != null && selectedExpress.activityDollFree == 0) {
                    activityDollFree = 0;
                    for (UserDollsEntity.Dolls doll : entity.data.dollList) {
                        if (doll.source == FromDolls) {
                            activityDolls.add(doll);
                        } else {
                            dolls.add(doll);
                        }
                    }
                } else {
                    dolls.addAll(entity.data.dollList);
                }

                // Opened from a notice whose dolls were already submitted: the message is marked
                // read on a disk thread and the page closes.
                if (sourceType == FromNotice && dolls.isEmpty()) {
                    ToastUtil.show("此娃娃已填写收货信息");
                    AppExecutors.diskIO().execute(() -> markMessageRead(orderId));
                    finish();
                    return;
                }

                initDollAdapter();
                updateFreeDolls(activityDolls);

                // 更新抓的限制数和送出的限制数
                if (express != null) {
                    // Limits are reloaded here because express may have been replaced after
                    // initExpress.
                    maxCatchDollNum = express.maxCatchDollNum;
                    maxActivityDollNum = express.maxActivityDollNum;
                }
                // Everything eligible starts selected, up to the limits.
                selectAllDolls(true);

                // 计算优惠券并显示
                if (express.couponList != null && postType != ExpressFast && !express.couponList.isEmpty()) {
                    // Coupons are never offered for ExpressFast.
                    showView(bnCoupon);
                } else {
                    hideView(bnCoupon);
                }

                // The scroll-hint button appears only when the content is long: more than 6
                // regular dolls, or free gifts plus more than 4 regular dolls.
                if (dolls.size() > 6 || (!activityDolls.isEmpty() && dolls.size() > 4)) {
                    showView(ivMark);
                } else {
                    hideView(ivMark);
                }

                // Postage is computed once the initial selection exists.
                tvOrderCommit.postDelayed(CommitOrderActivity.this::verifyPostage2, 200);
            }
        });
    }

    /**
     * Builds display groups from a flat list. Each pass takes the first remaining doll as anchor
     * and pulls matching dolls out of the remaining list. Dolls with status -1 all go into one
     * group. Other dolls join the anchor's group when dollId and specialCategory match, but
     * specialCategory 0 stops at the first match, so each plain doll gets its own group. Kinded
     * groups come first, sorted by dollType.
     */
    public final List<Group<DollKind, UserDollsEntity.Dolls>> groupDolls(List<UserDollsEntity.Dolls> dolls) {
        List<UserDollsEntity.Dolls> waitItems = new ArrayList<>();
        waitItems.addAll(dolls);
        List<Group<DollKind, UserDollsEntity.Dolls>> mGroups = new ArrayList<>();
        int count = 0;
        // Ends because every pass removes at least the anchor itself, which is always first in the
        // iterator.
        while (!waitItems.isEmpty()) {
            Group<DollKind, UserDollsEntity.Dolls> group = new Group<>();
            UserDollsEntity.Dolls gItem = waitItems.get(0);
            ListIterator<UserDollsEntity.Dolls> lit = waitItems.listIterator();
            while (lit.hasNext()) {
                UserDollsEntity.Dolls title = lit.next();
                // All status -1 dolls are gathered whatever their dollId.
                if (gItem.status == -1 && gItem.status == title.status) {
                    group.addItem(title);
                    lit.remove();
                    continue;
                }
                if (gItem.dollId.equals(title.dollId) && gItem.specialCategory == title.specialCategory) {
                    group.addItem(title);
                    lit.remove();
                    // Only the anchor of the first plain group is flagged; the child binder gives
                    // it extra top padding to separate plain dolls from the groups above.
                    if (gItem.specialCategory == 0) {
                        if (count == 0) {
                            gItem.isCustomFirst = true;
                        }
                        ++count;
                        break;
                    }
                }
            }

            // Only suit groups and the status -1 group get a DollKind; the status -1 group gets
            // dollType -1, which binds as a selection header.
            if (gItem.specialCategory > 0 || gItem.status == -1) {
                DollKind kind = new DollKind();
                kind.setCount(group.getList().size());
                kind.setDollType(gItem.status == -1 ? gItem.status : gItem.specialCategory);
                kind.setSuitCount(gItem.groupCount);
                group.setKind(kind);
            }
            // Kinded groups are inserted at the front and plain ones appended, before the sort.
            if (group.getKind() != null) {
                mGroups.add(0, group);
            } else {
                mGroups.add(group);
            }
        }
        // Collections.sort is stable, so plain groups keep server order after all kinded groups.
        // Kinded groups run -1 first, then 1, then 2. For example, [A plain, B and C sharing a
        // dollId in category 1, D plain] gives [BC, A, D].
        Collections.sort(mGroups, new Comparator<Group<DollKind, UserDollsEntity.Dolls>>() {
            @Override
            public int compare(Group<DollKind, UserDollsEntity.Dolls> o1, Group<DollKind, UserDollsEntity.Dolls> o2) {
                boolean b1 = o1.getKind() == null;
                boolean b2 = o2.getKind() == null;
                boolean both = b1 && b2;
                if (both) return 0;
                if (b1) return 1;
                if (b2) return -1;
                return o1.getKind().getDollType() - o2.getKind().getDollType();
            }
        });
        return mGroups;
    }

    /**
     * True as soon as any doll flag in the group is set.
     */
    public final boolean hasSelectedInGroup(Group<DollKind, UserDollsEntity.Dolls> group) {
        List<UserDollsEntity.Dolls> kids = group.getList();
        for (UserDollsEntity.Dolls d : kids) {
            if (d.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method-reference target for the delayed postage refresh after select-all.
     */
    private void refreshPostage() {
        verifyPostage2();
    }

    /**
     * Returns true when a further selection must be refused. A suit group is blocked only when no
     * slots are left and its selection is a whole number of suits, so an open suit can still be
     * completed. With a cap of 4 and 4 used slots, suitCount 3 with 3 selected is blocked, but 2
     * selected is not. Plain groups are blocked at slotCount >= max.
     */
    public final boolean canSelectMore(Group<DollKind, UserDollsEntity.Dolls> group, boolean isGrouped, int slotCount) {
        if (isGrouped) {
            int left = maxCatchDollNum - slotCount;
            int yitong = countSelectedInGroup(group) % group.getKind().getSuitCount();  //未凑满一套的件数
            if (left > 0 || yitong != 0) {
                return false;
            }
        } else {
            return slotCount >= maxCatchDollNum;
        }
        return true;
    }

    /**
     * 抓的列表
     */
    public final void initDollAdapter() {
        // Builds the grouped adapter. Headers show each suit kind's type, suit size and counts and
        // toggle collapse on tap. Child rows show stock, presale and address states and handle
        // selection against the slot limits.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        dollGroupAdapter = new GroupAdapter<DollKind, UserDollsEntity.Dolls>(this, R.layout.list_doll_group, R.layout.list_order_doll) {

            @Override
            public void bindGroupViewHolder(BaseViewHolder helper, DollKind group, Pair<Integer, Integer> grPos) {
                // The Group is needed for its collapse state, which the DollKind does not carry.
                Group<DollKind, UserDollsEntity.Dolls> parent = mData.get(grPos.first);
                String typeName = mContext.getString(R.string.award_blind);
                if (group.getDollType() == 2) {
                    typeName = mContext.getString(R.string.award_mix);
                } else if (group.getDollType() == -1) {
                    typeName = mContext.getString(R.string.award_select);
                }
                helper.setText(R.id.tv_type, typeName);
                // A status -1 header shows only the selection tip and returns before a click
                // listener is set, so that group cannot be collapsed from its header.
                if (group.getDollType() == -1) {
                    helper.setVisible(R.id.tv_count, false);
                    helper.setVisible(R.id.tv_type_count, false);
                    helper.setVisible(R.id.tv_repeat_tips, false);
                    helper.setVisible(R.id.iv_arrow, false);
                    helper.setVisible(R.id.tv_select_tips, true);
                    return;
                }
                helper.setVisible(R.id.tv_select_tips, false);

                helper.setVisible(R.id.tv_count, true);
                helper.setVisible(R.id.tv_type_count, true);
                helper.setVisible(R.id.iv_arrow, true);

                helper.setText(R.id.tv_type_count, group.getDollType() == 1
                        ? mContext.getString(R.string.award_blind2, group.getSuitCount())
                        : mContext.getString(R.string.award_mix2, group.getSuitCount()));
                helper.setText(R.id.tv_count, mContext.getString(R.string.count_select, group.getCount(), group.getSelectCount()));
                helper.setVisible(R.id.tv_repeat_tips, group.getDollType() == 2);
                View view = helper.getView(R.id.iv_arrow);
                // Arrow rotation follows the collapse state: 90 when collapsed, 270 when expanded.
                view.setRotation(parent.isCollapsed() ? 90 : 270);
                helper.setOnItemClickListener(view1 -> {
                    toggleGroup(grPos);
                    rvDoll.requestLayout();
                });
            }

            @Override
            public void bindChildViewHolder(BaseViewHolder helper, UserDollsEntity.Dolls item, Pair<Integer, Integer> grPos) {
                Group<DollKind, UserDollsEntity.Dolls> gp = mData.get(grPos.first);
                helper.setImageUrl(R.id.iv_doll, item.image);
                helper.setText(R.id.tv_doll, item.name);
                helper.setVisible(R.id.tv_free, item.freeExpress());
                helper.getView(R.id.cb_doll).setActivated(item.isSelected());
                helper.setVisible(R.id.bn_exchange, item.exchangeButton > 0);
                // storageStatus 1 and 2 both show the lack icon, with different drawables; only 1
                // also disables selection.
                helper.setVisible(R.id.iv_lack, item.storageStatus == 2 || item.storageStatus == 1);
                helper.setImageResource(R.id.iv_lack, item.storageStatus == 1 ? R.drawable.ukk_fh_icon_duanhuo : R.drawable.ukk_fh_icon_quehuo);
                boolean enable = true;
                if (item.preSaleTime > 0 && item.canSubmit == 0)
                    enable = false;
                helper.setVisible(R.id.tv_expire, enable);
                String exp = "";
                int color = 0xFF878787;
                helper.setVisible(R.id.tv_deliver_date, false);
                // Only one note shows, checked in this order: address not supported (red),
                // expected send date for storageStatus 2 (sendTime in seconds, multiplied by
                // 1000), low stock of 10 or fewer for storageStatus 0 (red). Presale-locked dolls
                // instead show the presale text.
                if (enable) {
                    if (item.addressStatus == 1) {
                        exp = "该地区不支持发货，请更换地址";
                        color = 0xFFFF4E2E;
                    } else if (item.storageStatus == 2 && item.sendTime > 0) {
                        exp = "预计发货时间：" + format.format(item.sendTime * 1000L);
                    } else if (item.storageStatus == 0 && item.stock <= 10) {
                        exp = "库存紧张，请尽快提交发货";
                        color = 0xFFFF4E2E;
                    }
                } else {
                    exp = getString(R.string.presale_long, TransitionTime.formartPreSaleTime(item.preSaleTime, true));
                }
                helper.setVisible(R.id.tv_deliver_date, !TextUtils.isEmpty(exp));
                helper.setText(R.id.tv_deliver_date, exp);
                helper.setTextColor(R.id.tv_deliver_date, color);

                // Out-of-stock and unsupported-address dolls still show their notes but cannot be
                // ticked.
                if (item.storageStatus == 1) {
                    enable = false;
                }
                if (item.addressStatus == 1) {
                    enable = false;
                }
                helper.setEnabled(R.id.cb_doll, enable);

                final boolean itemClickable = enable;
                if (item.leftTime > 0) {
                    helper.setText(R.id.tv_expire, TransitionTime.getDaysEnd(item.leftTime));
                } else {
                    helper.setText(R.id.tv_expire, "即将过期");
                }
                if (helper.getView(R.id.tv_expire).getVisibility() == View.GONE
                        && helper.getView(R.id.tv_free).getVisibility() == View.GONE) {
                    helper.setVisible(R.id.cl_expire, false);
                } else {
                    helper.setVisible(R.id.cl_expire, true);
                }
                // The style line shows only for status -1 dolls; a chooseId of "0" or empty shows
                // the random label, because chooseStyle gives "0" to the random entry.
                helper.setVisible(R.id.st__select_doll, item.status == -1);
                helper.setText(R.id.st__select_doll, String.format("已选：%s",
                        !TextUtils.isEmpty(item.chooseId) && !TextUtils.equals(item.chooseId, "0") ? item.chooseName : "随机"));
                helper.setOnClickListener(R.id.bn_exchange, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String addressId = "";

                        if (address != null) {
                            addressId = address.addressId + "";
                        }

                        ChangeDollsNewDialog
                                .newInstance(item.dollId, item.orderId, null, addressId)
                                .showAllowingLoss(getSupportFragmentManager(), null);
                    }
                });
                helper.setOnClickListener(R.id.st__select_doll, view -> {
                    chooseStyle(item, helper.getLayoutPosition());
                });
                helper.setOnItemClickListener(view -> {
                    if (!itemClickable) return;

                    DollKind group = gp.getKind();
                    boolean nonCancelAble = isMultiGroup(gp);
                    // Deselecting the last doll of a group also removes the group from the
                    // adapter's selection, and any manual deselect turns select-all off.
                    if (item.isSelected()) {
                        item.setSelected(false);
                        if (!hasSelectedInGroup(gp)) {
                            unSelectItem(gp);
                        }
                        ivSelectAll.setSelected(false);
                    } else {
                        // Checks the cap before selecting; the group is marked selected before the
                        // doll flag is set, because hasSelectedInGroup reads the flags.
                        final int slotCount = countSelectedSlots();
                        if (canSelectMore(gp, nonCancelAble, slotCount)) {
                            ToastUtil.show(mContext.getString(R.string.max_cmt, maxCatchDollNum));
                            return;
                        }
                        if (!hasSelectedInGroup(gp)) {
                            setSelectItem(gp);
                        }
                        item.setSelected(true);
                    }

                    // For positive-type suit groups, selectCount is recounted from the flags and
                    // the row at the item's position minus its index in the group is refreshed.
                    if (gp.hasGroupItem() && group.getDollType() > 0) {
                        int selectCount = countSelectedInGroup(gp);
                        gp.getKind().setSelectCount(selectCount);

                        int pos = helper.getLayoutPosition() - grPos.second;
                        notifyItemChanged(pos);
                    }

                    // After a selection, select-all is turned on when the selection now meets the
                    // limits. When free gifts were split out, the free list must also be valid.
                    if (item.isSelected() && !ivSelectAll.isSelected()) {
                        if (activityDollFree == 0) {
                            if (isFreeSelectionValid() && isSelectionWithinLimit())
                                ivSelectAll.setSelected(true);
                        } else {
                            if (isSelectionWithinLimit()) {
                                ivSelectAll.setSelected(true);
                            }
                        }
                    }
                    // The row is refreshed now and postage 200 ms later, so rapid taps each send a
                    // postage request.
                    notifyItemChanged(helper.getLayoutPosition());
                    tvOrderCommit.postDelayed(CommitOrderActivity.this::verifyPostage2, 200);
                });

                // Divider only under the last child of a kinded group, and never under the bottom
                // group.
                boolean bottom = grPos.first == (mData.size() - 1);
                boolean lastItem = grPos.second == (gp.getCount(1) - 1);
                helper.setVisible(R.id.divider, gp.hasGroupItem() && lastItem && !bottom);
                //顶部距离
                ConstraintLayout layout = (ConstraintLayout) helper.getView(R.id.cl_root);
                // Every row gets the bottom padding; only the first plain doll also gets the top
                // padding.
                layout.setPadding(0, item.isCustomFirst ? mContext.getResources().getDimensionPixelSize(R.dimen.s16) : 0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.s16));
            }
        };
        // The adapter has to be configured before data is loaded into it.
        dollGroupAdapter.setMultiChoiceMode(true);
        dollGroupAdapter.setRefresh(true);
        dollGroupAdapter.setCollapseCount(1);
        List<Group<DollKind, UserDollsEntity.Dolls>> mGroups = groupDolls(dolls);
        // An empty group list hides the list instead of loading it.
        if (mGroups.isEmpty()) {
            hideView(rvDoll);
        } else {
            showView(rvDoll);
            dollGroupAdapter.onLoadSuccess(mGroups, false);
        }
        ((SimpleItemAnimator) rvDoll.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off so notifyItemChanged does not cross-fade rows on each
        // tick.
        rvDoll.setLayoutManager(new LinearLayoutManager(this));
        rvDoll.setAdapter(dollGroupAdapter);
    }

    /**
     * Opens a style picker for a doll. Dolls not marked supportSelect 1, or with no stock, are
     * refused, and taps within 1000 ms of the last are ignored. The style list is fetched and a
     * random entry is put first. The picked style's id and name are written onto the doll and its
     * row is refreshed.
     */
    public final void chooseStyle(UserDollsEntity.Dolls doll, int position) {
        if (doll.supportSelect != 1 || doll.stock <= 0) {
            ToastUtil.show("该奖品暂不支持选择其他款式~");
            return;
        }

        if (NoFastClickUtils.isFastClickNoDelay(1000)) return;

        showLoadingProgress();
        getApi().reqRoomStyleList(doll.dollId).enqueue(new Tcallback<BaseEntity<StyleDollWrap>>() {

            @Override
            public void onCallback(BaseEntity<StyleDollWrap> response, int code) {
                dismissLoadingProgress();
                if (code > 0) {
                    // An empty or missing list, or a total style stock of 0, gives the same
                    // not-supported toast.
                    if (response.data.list == null || response.data.list.isEmpty()) {
                        ToastUtil.show("该奖品暂不支持选择其他款式~");
                        return;
                    }
                    int total = 0;
                    for (StyleDollWrap.Bean t : response.data.list) {
                        total += t.stock;
                    }
                    if (total > 0) {
                        //在首位添加随机款式
                        StyleDollWrap.Bean random = new StyleDollWrap.Bean();
                        // The random entry carries the summed stock and dollId "0", which the
                        // child binder shows as random.
                        random.icon = doll.image;
                        random.catchId = doll.catchId;
                        random.dollId = "0";
                        random.stock = total;
                        random.name = "随机";
                        response.data.list.add(0, random);

                        // Preselects the doll's current choice; if none matches, index 0, the
                        // random entry, is used.
                        int pos = 0;
                        for (int j = 0; j < response.data.list.size(); j++) {
                            if (TextUtils.equals(doll.chooseId, response.data.list.get(j).dollId)) {
                                pos = j;
                                break;
                            }
                        }

                        // roomAutoSelect 1 picks the auto dialog; both dialogs write back the same
                        // way.
                        if (doll.roomAutoSelect == 1) {
                            ChooseStyleAutoDialog dialog = ChooseStyleAutoDialog.newInstance(response.data.list, pos);
                            dialog.setListener(bean -> {
                                if (bean != null) {
                                    doll.chooseId = bean.dollId;
                                    doll.chooseName = bean.name;
                                    // Uses the adapter position captured when the style line was
                                    // tapped.
                                    dollGroupAdapter.notifyItemChanged(position);
                                }
                            });
                            dialog.showAllowingLoss(getSupportFragmentManager(), null);
                        } else {
                            ChooseStyleDialog dialog = ChooseStyleDialog.newInstance(response.data.list, pos);
                            dialog.setListener(bean -> {
                                if (bean != null) {
                                    doll.chooseId = bean.dollId;
                                    doll.chooseName = bean.name;
                                    dollGroupAdapter.notifyItemChanged(position);
                                }
                            });
                            dialog.showAllowingLoss(getSupportFragmentManager(), null);
                        }
                    } else {
                        ToastUtil.show("该奖品暂不支持选择其他款式~");
                    }
                }
            }
        });
    }

    /**
     * Same decision as canSubmitSelection, used by the regular-doll click handler. A partial-suit
     * example: cap 4, no plain dolls, and one suit group of 5 with suitCount 3 give total 2 and
     * swtsz 2. Selecting 4 of the 5 adds 5/3 + 1 = 2 slots, but 4 is not 5, so the result is
     * false. Selecting all 5 gives true.
     */
    public final boolean isSelectionWithinLimit() {
        int x = 0; //不包含盲盒计数
        int y = 0; //符合条件的盲盒计数
        int selectCount = 0; //已选总个数
        List<Group<DollKind, UserDollsEntity.Dolls>> list = dollGroupAdapter.getData();
        boolean ms = false;  //已选的是否为盲盒
        int slotCount = 0;
        int total = 0;
        for (Group<DollKind, UserDollsEntity.Dolls> temp : list) {
            // Suit groups: each contributes to y if every doll is submittable, to slotCount if any
            // is selected, and its rounded-up suit total to total.
            if (isMultiGroup(temp)) {
                boolean available = true;
                List<UserDollsEntity.Dolls> kids = temp.getList();
                for (UserDollsEntity.Dolls t : kids) {
                    if (t.preSaleTime > 0 && t.canSubmit == 0) {
                        available = false;
                    }
                    if (t.storageStatus == 1 || t.addressStatus == 1) {
                        available = false;
                    }
                    if (!available) break;
                }
                if (available)
                    y++;
                ms = hasSelectedInGroup(temp);
                if (ms)
                    ++slotCount;
                int bc = temp.getKind().getCount();
                int tcs = temp.getKind().getSuitCount();
                total += bc % tcs == 0 ? (bc / tcs) : (bc / tcs + 1);
            } else {
                // Plain and status -1 groups: submittable dolls go into x and selected ones into
                // selectCount.
                List<UserDollsEntity.Dolls> kids = temp.getList();
                for (UserDollsEntity.Dolls t : kids) {
                    if ((t.preSaleTime <= 0 || t.canSubmit != 0)
                            && t.storageStatus != 1
                            && t.addressStatus != 1) {
                        x++;
                    }
                    if (t.isSelected()) selectCount++;
                }
            }
        }
        boolean eligible = false;
        // No submittable dolls at all counts as complete.
        if (x != 0 || y != 0) {
            if (slotCount == 0 && selectCount > 0) {
                // 限制 每次抓取件数
                eligible = selectCount == maxCatchDollNum || selectCount == x;
            } else if (slotCount > 0) {
                // 计算总共的套装数量
                int count = x + total;
                // Open slots left after the plain selection, capped at maxCatchDollNum.
                int swtsz = Math.min(count, maxCatchDollNum) - selectCount;
                if (swtsz <= 0) {
                    eligible = true;
                } else {
                    int num4 = 0;
                    List<Group<DollKind, UserDollsEntity.Dolls>> items = dollGroupAdapter.getSelectItems();
                    // Only selected suit groups can fill the remaining slots.
                    for (Group<DollKind, UserDollsEntity.Dolls> ttt : items) {
                        if (!isMultiGroup(ttt))
                            continue;
                        // 判断mItem是否选择的盲盒数量是否可以提交
                        int yxs = ttt.getKind().getSelectCount();
                        int iisuit = ttt.getKind().getSuitCount();
                        // A whole-suit selection adds its suits, and the last such group decides
                        // the result.
                        if (yxs % iisuit == 0) {
                            num4 += (yxs / iisuit);
                            eligible = num4 == swtsz;
                        } else {
                            num4 += (ttt.getKind().getCount() / ttt.getKind().getSuitCount()) + 1;  //不完整的套装也算一套
                            eligible = ttt.getKind().getSelectCount() == ttt.getKind().getCount(); //已选数量 = 盲盒数量
                            if (!eligible) break;
                            // A short total is accepted only when every fully submittable suit
                            // group is already selected.
                            if (num4 < swtsz && slotCount != y)
                                eligible = false;
                        }
                    }
                }
            }
        } else {
            eligible = true;
        }
        return eligible;
    }

    /**
     * True for groups with a DollKind of positive dollType, which the header binder labels as the
     * blind or mix type; the status -1 group is excluded because its dollType is -1.
     */
    public final boolean isMultiGroup(Group<DollKind, UserDollsEntity.Dolls> temp) {
        return temp.hasGroupItem() && temp.getKind().getDollType() > 0;
    }

    /**
     * Reads the coupon check mark's state.
     */
    public final boolean isCouponChecked() {
        return check.isSelected();
    }

    /**
     * With any group selected: for normal post, the selected regular count must reach dollCount
     * and every selected free gift must have free express. For fast post it defers to
     * isAllFreeExpress(false). With no group selected, only the free gifts decide. For example,
     * with dollCount 2, three regular dolls plus one non-free gift gives false.
     */
    public final boolean isFreeExpress() {
        if (dollGroupAdapter != null && !dollGroupAdapter.getSelectItems().isEmpty()) {
            List<Group<DollKind, UserDollsEntity.Dolls>> multi = dollGroupAdapter.getSelectItems();
            if (multi.isEmpty()) return false;

            //是否选择数量达到包邮数量
            if (postType == ExpressNormal) {
                // Counts selected dolls across the selected groups, not slots.
                boolean freeExpGroup = countSelectedInGroups(multi) >= dollCount;
                List<UserDollsEntity.Dolls> selectItems1 = freeDollAdapter.getSelectItems();
                if (selectItems1.isEmpty()) {
                    return freeExpGroup;
                }
                boolean fe = true;
                for (UserDollsEntity.Dolls doll : selectItems1) {
                    if (!doll.freeExpress()) {
                        fe = false;
                        break;
                    }
                }
                return freeExpGroup && fe;
            } else {
                return isAllFreeExpress(false);
            }
        } else {
            return isAllFreeExpress(true);
        }
    }

    /**
     * With freeOnly, true only when at least one gift is selected and every selected gift has free
     * express. Otherwise every doll in each selected group must be free-express, whether ticked or
     * not. The final free-gift check is also required, so this path is false when no gift is
     * selected.
     */
    public final boolean isAllFreeExpress(boolean freeOnly) {
        boolean free = true;
        if (freeOnly) { //只检查赠送娃娃
            if (freeDollAdapter == null) return false;
            List<UserDollsEntity.Dolls> items = freeDollAdapter.getSelectItems();
            if (items.isEmpty()) return false;
            for (UserDollsEntity.Dolls doll : items) {
                if (!doll.freeExpress()) {
                    free = false;
                    break;
                }
            }
            return free;
        }
        List<Group<DollKind, UserDollsEntity.Dolls>> items = dollGroupAdapter.getSelectItems();
        if (items.isEmpty()) return false;

        for (Group<DollKind, UserDollsEntity.Dolls> group : items) {
            List<UserDollsEntity.Dolls> dolls = group.getList();
            for (int i = 0; i < dolls.size(); i++) {
                UserDollsEntity.Dolls doll = dolls.get(i);
                if (!doll.freeExpress()) {
                    free = false;
                    break;
                }
            }
        }

        if (free) {
            free &= isAllFreeExpress(true);
        }

        return free;
    }

    /**
     * The coupon row shows only when postage is not free, coupons exist and the post is not fast.
     * Every hide also unchecks it, so a hidden coupon is never sent.
     */
    public final void refreshCouponView() {
        if (!isFreeExpress()) {
            if (express != null && !express.couponList.isEmpty()) {
                showView(bnCoupon);
                if (postType == ExpressFast) {
                    hideView(bnCoupon);
                    check.setSelected(false);
                }
                return;
            }
        }
        hideView(bnCoupon);
        check.setSelected(false);
    }

    /**
     * Select path: each eligible doll is added group by group, and slots are recounted before each
     * one. A blocked group is left and the next group is tried. Because kinded groups sort first,
     * they claim slots first. For example, with a cap of 4, a 3-doll suit group uses 1 slot and
     * then three plain dolls take slots 2 to 4. Deselect clears only eligible dolls. Free gifts
     * are then filled in order up to maxActivityDollNum.
     */
    public final void selectAllDolls(boolean select) {
        ivSelectAll.setSelected(select);
        // The icon is set even when the adapter does not exist yet, but nothing is selected then.
        if (dollGroupAdapter == null) return;

        List<Group<DollKind, UserDollsEntity.Dolls>> ld = dollGroupAdapter.getData();
        for (Group<DollKind, UserDollsEntity.Dolls> group : ld) {
            if (select) {
                List<UserDollsEntity.Dolls> kids = group.getList();
                for (UserDollsEntity.Dolls t : kids) {
                    if (t.isSelected()) continue;
                    if (t.preSaleTime > 0 && t.canSubmit == 0) continue;
                    if (t.storageStatus == 1
                            || t.addressStatus == 1) continue;
                    // Recounted per doll because each selection can change the slot count.
                    int slotCount = countSelectedSlots();
                    if (canSelectMore(group, isMultiGroup(group), slotCount)) break;
                    selectDoll(group, t);
                }
            } else {
                List<UserDollsEntity.Dolls> kids = group.getList();
                for (UserDollsEntity.Dolls t : kids) {
                    if (!t.isSelected()) continue;
                    if (t.preSaleTime > 0 && t.canSubmit == 0) continue;
                    if (t.storageStatus == 1
                            || t.addressStatus == 1) continue;
                    setDollSelected(group, t, false);
                }
            }
        }
        dollGroupAdapter.notifyDataSetChanged();

        List<UserDollsEntity.Dolls> items = freeDollAdapter.getData();
        for (UserDollsEntity.Dolls doll : items) {
            if (!select) {
                if (doll.isSelected()) {
                    freeDollAdapter.unSelectItem(doll);
                }
            } else if (freeDollAdapter.getSelectItems().size() < maxActivityDollNum) {
                if (doll.preSaleTime > 0 && doll.canSubmit == 0) continue;
                if (doll.addressStatus == 1) continue;
                if (!doll.isSelected()) {
                    freeDollAdapter.setSelectItem(doll);
                }
            } else {
                break;
            }
        }

        freeDollAdapter.notifyDataSetChanged();
    }

    /**
     * Selection path used by selectAllDolls.
     */
    public final void selectDoll(Group<DollKind, UserDollsEntity.Dolls> group, UserDollsEntity.Dolls t) {
        setDollSelected(group, t, true);
    }

    /**
     * Keeps the group's adapter selection and the kind's selectCount in step with a doll's flag.
     * The group is marked before the flag is set and unmarked after it is cleared, because
     * hasSelectedInGroup reads the flags. selectCount is stepped by one, not recounted, so a doll
     * already in the target state must not be passed; selectAllDolls skips such dolls.
     */
    public final void setDollSelected(Group<DollKind, UserDollsEntity.Dolls> group, UserDollsEntity.Dolls t, boolean select) {
        if (select) {
            if (!hasSelectedInGroup(group)) {
                dollGroupAdapter.setSelectItem(group);
            }
            t.setSelected(true);
            if (isMultiGroup(group)) {
                group.getKind().setSelectCount(group.getKind().getSelectCount() + 1);
            }
        } else {
            t.setSelected(false);
            if (!hasSelectedInGroup(group)) {
                dollGroupAdapter.unSelectItem(group);
            }
            if (isMultiGroup(group)) {
                group.getKind().setSelectCount(group.getKind().getSelectCount() - 1);
            }
        }

    }

    /**
     * Builds the free-gift list once, before any load. tvTitleFree is looked up inside the bonus
     * section, replacing the bound reference.
     */
    public final void initFreeDolls() {
        View viewById = findViewById(R.id.cl_bonus_wawa);
        tvTitleFree = viewById.findViewById(R.id.tv_title_free);
        freeDollAdapter = new RecyclerAdapter<UserDollsEntity.Dolls>(this, R.layout.list_free_doll) {
            @Override
            public void convert(BaseViewHolder helper, UserDollsEntity.Dolls item) {
                View root = helper.itemView;
                APPUtils.setPercentSize(root, 0, 21.3F);
                String days = TransitionTime.getDaysEnd(item.leftTime);
                TextView title = (TextView) helper.getView(R.id.tv_expire);
                // Label order: free express, then presale, then days left.
                if (item.freeExpress()) {
                    title.setText("免运费");
                } else if (item.preSaleTime > 0 && item.canSubmit == 0) {
                    title.setText("预售");
                } else {
                    title.setText(days);
                }
                helper.setText(R.id.tv_name, item.name);
                helper.setImageUrl(R.id.iv_doll, item.image);
                boolean enable = true;
                if (item.preSaleTime > 0 && item.canSubmit == 0)
                    enable = false;
                if (item.addressStatus == 1)
                    enable = false;
                helper.setActivated(R.id.cb_doll, item.isSelected());
                helper.setEnabled(R.id.cb_doll, enable);
                final boolean act = enable;
                // Gifts are capped at maxActivityDollNum. A new gift switches on select-all only
                // when both the gift list and the main selection are complete, and a deselect
                // always turns it off.
                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!act) return;
                        if (item.isSelected()) {
                            unSelectItem(item);
                            ivSelectAll.setSelected(false);
                        } else {
                            if (getSelectItems().size() >= maxActivityDollNum) {
                                ToastUtil.show(App.mContext.getString(R.string.max_act_doll, maxActivityDollNum));
                                return;
                            }
                            setSelectItem(item);
                            if (!ivSelectAll.isSelected()) {
                                if (isFreeSelectionValid() && canSubmitSelection())
                                    ivSelectAll.setSelected(true);
                            }
                        }
                        notifyItemChanged(helper.getLayoutPosition());
                        tvOrderCommit.postDelayed(CommitOrderActivity.this::verifyPostage2, 200);
                    }
                });
            }
        };
        freeDollAdapter.setMultiChoiceMode(true);

        // Horizontal list with s12 spacing and no item animator.
        int space = this.getResources().getDimensionPixelSize(R.dimen.s12);
        rvFree.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFree.setItemAnimator(null);
        rvFree.addItemDecoration(new LinearDivider(space));
        rvFree.setAdapter(freeDollAdapter);
    }

    /**
     * Asks the server for the postage type of the current selection and shows the result. Regular
     * ids come from the dolls flags and gift ids from the activityDolls flags. No request is made
     * when neither list has an id.
     */
    public final void verifyPostage2() {

        StringBuilder dollBuilder = new StringBuilder();
        selectedDolls.clear();
        for (UserDollsEntity.Dolls doll : dolls) {
            if (doll.isSelected()) {
                selectedDolls.add(doll);
                dollBuilder.append(doll.catchId).append(",");
            }
        }
        StringBuilder dollBuilder2 = new StringBuilder();
        if (!activityDolls.isEmpty()) {
            for (UserDollsEntity.Dolls doll : activityDolls) {
                if (doll.isSelected()) {
                    dollBuilder2.append(doll.catchId).append(",");
                }
            }
        }

        //勾选了优惠券时获取优惠券ID
        boolean isCheck = bnCoupon.getVisibility() == View.VISIBLE && check.isSelected();
        // Same first-coupon rule as payOrder2.
        String couponRecordId = isCheck ? express.couponList.get(0).couponRecordId : "";
        PayReqV2 req = new PayReqV2("" + getExpressId(), "2", 0);
        req.couponRecordId = couponRecordId;
        String ids = dollBuilder2.toString();
        // activityOrderIdList is set only when non-empty; the check below uses TextUtils.isEmpty,
        // which also treats null as empty.
        if (!TextUtils.isEmpty(ids)) {
            req.activityOrderIdList = ids;
        }
        req.orderIdList = dollBuilder.toString();
        if (address != null) {
            req.addressId = "" + address.addressId;
        }
        if (TextUtils.isEmpty(req.activityOrderIdList) && TextUtils.isEmpty(req.orderIdList)) {
            LogUtil.dx("未选择娃娃，不请求计算");
            return;
        }
        // The request object is turned into a map and given a requestId of millis, "_" and two
        // random characters, plus version, download source, app name and session.
        HashMap map = LUtils.toMap(req);
        map.put("requestId", System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2));
        map.put("version", App.curVersion);
        map.put("downFrom", App.downLoadUrl);
        map.put("appname", getString(R.string.my_app_name));
        map.put("sessionId", App.myAccount.data.sessionId);
        getApi().verifyPostage(map).enqueue(new Tcallback<BaseEntity<PayPostageTypeEntity>>() {
            @Override
            public void onCallback(BaseEntity<PayPostageTypeEntity> entity, int code) {
                // Errors are silent (showToast(false)) and leave the last postage display as it
                // was.
                if (code > 0) {
                    onPayPostageType(entity.data.payPostageType);
                } else {
                    int errorCode = entity.code;
                }
            }
        }.showToast(false));
    }

    /**
     * Types 0 and 2 mark postage free and show 0; type 1 shows the price; type 3 also refreshes
     * the free-count texts first. Any other value clears payPostageFree and leaves the display
     * unchanged.
     */
    public final void onPayPostageType(int payPostageTypeEntity) {
        payPostageFree = false;
        if (payPostageTypeEntity == 0) {
            payPostageFree = true;
            showExpressFee(tvCount, true);
        } else if (payPostageTypeEntity == 1) {
            showExpressFee(tvCount, false);
        } else if (payPostageTypeEntity == 2) {
            payPostageFree = true;
            showExpressFee(tvCount, true);
        } else if (payPostageTypeEntity == 3) {
            refreshFreeCount();
            showExpressFee(tvCount, false);
        }

    }

    /**
     * Writes the same text to the passed view and to the fee label; coin-paid configs use
     * exp_cash_price, all others exp_cash_price2.
     */
    public final void showExpressFee(TextView tvView, boolean freeExp) {
        if (freeExp) {
            tvView.setText("0");
            tvExpressFee.setText("免运费");
        } else {
            String format = getString(R.string.exp_cash_price2);
            if (selectedExpress.payByCoin()) {
                format = getString(R.string.exp_cash_price);
            }
            tvView.setText(String.format(format, selectedExpress.getPrice()));
            tvExpressFee.setText(String.format(format, selectedExpress.getPrice()));
        }
    }

    /**
     * Opens the postage payment dialog with the regular and gift id strings built like
     * payOrder2's. It dereferences address, so it relies on submitOrder's address check having
     * passed first.
     */
    public final void goPayExpress(PostageCoinItem postage) {
        StringBuilder dollBuilder = new StringBuilder();
        selectedDolls.clear();
        for (UserDollsEntity.Dolls doll : dolls) {
            if (doll.isSelected()) {
                selectedDolls.add(doll);
                dollBuilder.append(doll.catchId).append(",");
            }
        }
        StringBuilder dollBuilder2 = new StringBuilder();
        List<UserDollsEntity.Dolls> selectItems = freeDollAdapter.getSelectItems();
        for (UserDollsEntity.Dolls doll : selectItems) {
            selectedDolls.add(doll);
            dollBuilder2.append(doll.catchId).append(",");
        }
        PayExpressDialog.newInstance(selectedExpress, dollBuilder.toString(), dollBuilder2.toString(), address.addressId + "", postage)
                .showAllowingLoss(getSupportFragmentManager(), null);
    }

    /**
     * Refreshes the free-shipping texts from the selected config; the subtitle is not changed when
     * postType is neither normal nor fast.
     */
    public final void refreshFreeCount() {
        dollCount = selectedExpress.dollAmount;   //包邮数量
        tvTitleFree.setText(getString(R.string.tips_free_doll, dollCount));

        if (postType == ExpressNormal) {
            tvFreeCount.setText(String.format("(%d件及以上包邮,普通快递)", dollCount));
        } else if (postType == ExpressFast) {
            tvFreeCount.setText("(特快快递)");
        }
    }

    /**
     * Applies the express config: the caps, a placeholder config with id -1 when the server list
     * is empty, a default selection, expressMode, postType, the chooser indicator and the
     * free-count texts. It must run before loadDolls, which reads selectedExpress.
     */
    public final void initExpress() {
        if (express == null || dolls == null) return;
        maxCatchDollNum = express.maxCatchDollNum;
        maxActivityDollNum = express.maxActivityDollNum;
        if (APPUtils.isListEmpty(express.expressConfList)) {
            //没有快递配置时使用一个默认快递
            List<ExpressEntity> expressList = new ArrayList<>();
            // Placeholder with id -1 and the top-level express price; payExpressFee and
            // confirmSubmit refuse it.
            ExpressEntity freeExpressEntity = new ExpressEntity();
            freeExpressEntity.setId(-1);
            freeExpressEntity.setPrice(express.price);
            freeExpressEntity.setPayType(2);
            freeExpressEntity.setDollAmount(2);
            freeExpressEntity.setPostName("YTO");
            expressList.add(freeExpressEntity);
            express.expressConfList = expressList;
        }

        /*
           设置默认快递
         */
        expressMode = ExpressNormal;
        selectedExpress = express.expressConfList.get(0);
        if (express.expressConfList.size() != 1) {
            for (ExpressEntity temp : express.expressConfList) {
                if (temp.getIsDefault() > 0) {
                    selectedExpress = temp;
                    hasDefaultExpress = true;
                    break;
                }
            }
            expressMode = ExpressMultiple;
        } else {
            expressMode = "SF".equalsIgnoreCase(selectedExpress.getPostName()) ? ExpressFast : ExpressNormal;
        }
        if (!hasDefaultExpress) {
            selectedExpress.setIsDefault(1);
        }

        /*
           设置快递信息
         */

        postType = "SF".equalsIgnoreCase(selectedExpress.getPostName()) ? ExpressFast : ExpressNormal;
        // The chooser indicator shows only when there is more than one config to pick from.
        vExpressIndy.setVisibility(expressMode == ExpressMultiple ? View.VISIBLE : View.GONE);
        refreshFreeCount();
    }

    /**
     * Receives the express picked in the chooser and makes it the only entry flagged default,
     * matched by id. Postage is not recomputed here, so the shown fee updates on the next
     * verifyPostage2.
     */
    public void onEventMainThread(ExpressEntity express) {
        selectedExpress = express;
        postType = "SF".equalsIgnoreCase(express.getPostName()) ? ExpressFast : ExpressNormal;
        //设置默认快递
        for (ExpressEntity temp : this.express.expressConfList) {
            // Matching is by id, so the passed object need not be the same instance as the list
            // entry.
            if (express.getId() == temp.getId()) {
                temp.setIsDefault(1);
            } else {
                temp.setIsDefault(0);
            }
        }
        refreshFreeCount();
    }

    /**
     * Returns the first config in list order whose post name matches postType's class ("SF" for
     * fast, anything else for normal), or 0 if none matches. For example, postType fast with
     * [normal id 5, fast id 8] gives 8.
     */
    public final int getExpressId() {
        for (ExpressEntity temp : express.expressConfList) {
            if (postType == ExpressNormal && !"SF".equalsIgnoreCase(temp.getPostName())) {
                return temp.getId();
            } else if (postType == ExpressFast && "SF".equalsIgnoreCase(temp.getPostName())) {
                return temp.getId();
            }
        }
        return 0;
    }

    /**
     * Requires a non-null address. It fills the address row, shows the controlled note if one is
     * present, and then starts validation.
     */
    public final void setAddress(Address address) {
        this.address = address;
        tvReceiveAddr.setText(address.getFullAddress());
        tvRealName.setText(this.address.toName);
        tvPhoneNumber.setText(this.address.phone);
        showView(rlReceiveAddr);
        hideView(tvInputReceiveAddr);
        if (!TextUtils.isEmpty(address.controlled)) {
            showView(tvLogisticsTip);
            tvLogisticsTip.setText(address.controlled);
        } else {
            hideView(tvLogisticsTip);
        }

        checkAddress(address);
    }

    /**
     * A town part counts as valid straight away; otherwise AddressChecker runs on the disk
     * executor, and addressValid keeps its old value until an AddressValidate event arrives.
     */
    public final void checkAddress(Address address) {
        if (!TextUtils.isEmpty(address.getTown())) {
            addressValid = true;
            return;
        }
        AppExecutors.diskIO().execute(new AddressChecker(this, address));
    }

    /**
     * Puts "type" (FromNotice or FromDolls) and "id" into the intent, for initData to read.
     */
    public static void start(Context context, String orderId, int type) {
        Intent intent = new Intent(context, CommitOrderActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    /**
     * A picked address is applied and the list reloaded, because doll address statuses depend on
     * it. A finished phone bind only refreshes postage. Other results, and any non-OK result, are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestAddress && data != null) {
                Address address = (Address) data.getSerializableExtra("data");
                if (address != null) {
                    setAddress(address);
                    refreshDolls();
                }
            } else if (requestCode == RequestPhoneLogin) {
                verifyPostage2();
            }
        }
    }

    /**
     * Startup order: the free adapter first, then the intent extras, then the announcement request
     * in parallel. The default address is fetched, then the express config, then loadDolls, which
     * runs even if either earlier request fails.
     */
    @Override
    public void initData() {
        initFreeDolls();
        Intent intent = getIntent();
        sourceType = intent.getIntExtra("type", FromDolls);
        orderId = intent.getStringExtra("id");

        loadAnnouncement();
        getApi().getDefaultAddress().enqueue(new Tcallback<BaseEntity<Address>>() {
            @Override
            public void onCallback(BaseEntity<Address> entity, int code) {
                if (code > 0) {
                    setAddress(entity.data);
                }
                getApi().reqExpress().enqueue(new Tcallback<BaseEntity<Express>>() {
                    @Override
                    public void onCallback(BaseEntity<Express> entity, int code) {
                        if (code > 0) {
                            express = entity.data;
                            postageCoinItem = express.purchaseItems;
                            initExpress();
                        }
                        loadDolls();
                    }
                });

            }
        });

        APPUtils.reqWxConfig();


        //滚动到底部时切换提示图标
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            // Switches the hint icon once the scroll reaches the bottom, meaning scrollY is at
            // least the content height minus the viewport. With content 2000 and viewport 800,
            // that threshold is 1200.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                int measuredHeight = v.getMeasuredHeight();
                if (scrollY >= v.getChildAt(0).getMeasuredHeight() - measuredHeight) {
                    scrollIconRes = R.drawable.icon_xzww;
                } else {
                    scrollIconRes = R.drawable.icon_ckbyq;
                }
                ivMark.setImageResource(scrollIconRes);
            }
        });

    }

    /**
     * The "pop" announcement is kept for showAnnouncement, and the one for this page's route is
     * shown in the banner as title and message. A failed request leaves both unset.
     */
    public final void loadAnnouncement() {
        App.retrofit.create(DollService.class).reqAnnounce().enqueue(new Tcallback<BaseEntity<Announcement>>() {
            @Override
            public void onCallback(BaseEntity<Announcement> entity, int code) {
                if (code > 0) {
                    popAnnounce = Announcement.getAnnounceForType("pop", entity.data.list);
                    Announcement.Bean bigger = Announcement.getAnnounce("app://submitOrderPage", entity.data.list);
                    if (bigger != null) {
                        showView(vAnnounce);
                        vAnnounce.setText(bigger.title + "：" + bigger.message);
                    }
                }
            }
        });
    }

}
