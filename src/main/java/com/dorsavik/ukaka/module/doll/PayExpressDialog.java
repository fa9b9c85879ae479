/*
 * Postage payment dialog that shows either a coin package (coinItem) or an express's price,
 * preselects a pay channel, and on the pay button hands a PayReqV2 to ComposeManager.payV2. The
 * three channel buttons share onViewClicked, which keeps one button activated and stores its
 * channel code in payChannel. initDefaultPay drives that same handler through performClick, so the
 * starting channel depends on the account's allowed pay types, the preferred payType and whether
 * WeChat is folded. Pay is ignored while payChannel is still -1; a successful payment posts
 * EVENT_COMMIT_ORDER_SUCCESS and closes the dialog.
 */
package com.dorsavik.ukaka.module.doll;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.pay.PayAdapter;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.PostageCoinItem;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.other.ExpressEntity;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.CompatDialogB;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.view.ShapeText;

import de.greenrobot.event.EventBus;

/**
 * 支付邮费
 */
public class PayExpressDialog extends CompatDialogB {
    @BindView(R.id.iv_reduce)
    public ImageView ivReduce;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.bn_ali)
    public ConstraintLayout bnAli;
    @BindView(R.id.bn_china_pay)
    public LinearLayout bnChinaPay;
    @BindView(R.id.bn_wx)
    public LinearLayout bnWx;
    @BindView(R.id.iv_wx)
    public ImageView ivWx;
    @BindView(R.id.iv_alipay)
    public ImageView ivAlipay;
    @BindView(R.id.st_ali)
    public ShapeText stAli;
    @BindView(R.id.cl_more)
    public ConstraintLayout clMore;
    @BindView(R.id.v_wx_line)
    public View vWxLine;

    public ExpressEntity express;
    /**
     * -1 means no channel chosen yet; the Alipay button sets 0, WeChat 1 and the china_pay button
     * 22.
     */
    public int payChannel = -1;
    /**
     * Preferred type: 1 picks Alipay, 2 picks WeChat when its row is visible and Alipay otherwise,
     * and any other value picks the china_pay button.
     */
    public int payType;
    /**
     * Non-zero means the WeChat row is hidden behind clMore; taken from the account's switch data
     * and reset to 0 when clMore is tapped.
     */
    public int wxFolded = 0;
    public String orderIdList, activityOrderIdList, address;
    /**
     * The currently activated channel button, deactivated when another one is clicked.
     */
    public View lastClicked;
    public PostageCoinItem coinItem;

    public static PayExpressDialog newInstance(ExpressEntity express, String orderIdList, String activityOrderIdList, String address, PostageCoinItem coinItem) {

        Bundle args = new Bundle();

        PayExpressDialog fragment = new PayExpressDialog();
        fragment.setArguments(args);
        fragment.express = express;
        fragment.orderIdList = orderIdList;
        fragment.activityOrderIdList = activityOrderIdList;
        fragment.address = address;
        fragment.coinItem = coinItem;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay_express;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        APPUtils.handleDiscountPay(ivReduce, getChildFragmentManager());
        wxFolded = App.myAccount.data.switchData.popFoldWechat;
        payType = 1;
        // When both are given, coinItem wins: its default pay type, title, description and price
        // are shown, and the express is used only for its id at payment time.
        if (coinItem != null) {
            payType = coinItem.getDefaultPayType();
            title.setText("免邮福利");
            tvTips.setText(coinItem.getDesc());
            tvPrice.setText("￥" + coinItem.getRmb());
            // The award text is set only for a positive award; otherwise stAli keeps its layout
            // text.
            if (coinItem.getZfbAward() > 0) {
                stAli.setText(String.format("加送%d币", coinItem.getZfbAward()));
            }
        } else if (express != null) {
            payType = express.defaultPayType;
            tvPrice.setText("￥" + express.getPrice());
            int zfbAward = express.zfbAward;
            if (zfbAward > 0) {
                stAli.setText(String.format("加送%d币", zfbAward));
            }
        }

        initDefaultPay();

        // Unfolding only shows the WeChat row; it does not select WeChat.
        clMore.setOnClickListener(v -> {
            wxFolded = 0;
            showView(bnWx, vWxLine);
            hideView(clMore);
        });
    }

    @OnClick({R.id.bn_ali, R.id.bn_china_pay, R.id.bn_wx})
    public void onViewClicked(View v) {
        if (lastClicked != null) {
            lastClicked.setActivated(false);
        }
        v.setActivated(true);
        lastClicked = v;

        switch (v.getId()) {
            case R.id.bn_ali:
                payChannel = 0;
                break;
            case R.id.bn_wx:
                payChannel = 1;
                break;
            case R.id.bn_china_pay:
                payChannel = 22;
                break;
        }
    }

    public final void initDefaultPay() {
        Account.PayType payType = Account.getPayType();
        // With every pay type allowed, the WeChat row is shown only when WeChat pay is open and
        // not folded; when folded, clMore is shown in its place.
        if (payType == Account.PayType.All) {
            if (Account.payWxOpen()) {
                if (wxFolded == 0) {
                    showView(bnWx, vWxLine);
                } else {
                    showView(clMore);
                    hideView(bnWx, vWxLine);
                }
            } else {
                hideView(bnWx, vWxLine);
            }

            if (this.payType == 1) {
                bnAli.performClick();
            } else if (this.payType == 2) {
                // Preferring WeChat falls back to Alipay when the WeChat row is not shown, so in
                // this branch the selected button is always a visible one.
                if (Account.payWxOpen() && wxFolded == 0) {
                    bnWx.performClick();
                } else {
                    bnAli.performClick();
                }
            } else {
                bnChinaPay.performClick();
            }
        } else if (payType == Account.PayType.Zfb) {
            hideView(bnWx);
            bnAli.performClick();
        } else if (payType == Account.PayType.Wx) {
            hideView(bnAli);
            bnWx.performClick();
        } else {
            hideView(bnAli, bnWx);
            bnChinaPay.performClick();
        }
    }

    @OnClick(R.id.bn_pay)
    public void onViewClicked() {
        if (payChannel < 0) return;

        // express.getId() is read before the coinItem check, so express must be set even for a
        // coin purchase.
        String orderId = "" + express.getId();
        String pPayType = "2";
        if (coinItem != null) {
            pPayType = "4";
        }
        // Example: express id 35 with no coinItem sends product id "35" with type "2"; with a
        // coinItem, its product id is sent with type "4".
        String productId = coinItem != null ? coinItem.getProductId() : orderId;
        PayReqV2 payReq = new PayReqV2(productId, pPayType, payChannel);
        payReq.addressId = address;
        payReq.orderIdList = orderIdList;
        payReq.activityOrderIdList = activityOrderIdList;
        ComposeManager.payV2(getActivity(), payReq, new PayAdapter() {
            @Override
            public void onPayDone(boolean success, @Nullable String orderId, @Nullable QueryOrderResp info) {
                super.onPayDone(success, orderId, info);
                // On failure the dialog stays open, so another channel can be chosen and paid
                // again.
                if (success) {
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_COMMIT_ORDER_SUCCESS));
                    dismissAllowingStateLoss();
                }
            }
        });
    }
}
