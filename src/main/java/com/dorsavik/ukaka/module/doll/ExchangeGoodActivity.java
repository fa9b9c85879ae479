/*
 * Shows one of the user's dolls, passed in the intent under "doll", with its image, name and
 * expiry text. It fetches the exchange plans for that doll and order from the API and lists them
 * with the first plan preselected, and tapping a row moves the selection. The commit button sends
 * the selected plan as a one-element JSON list together with the settingId that came back with the
 * plans, so a commit only carries the server's settingId after loadExchangePlans has succeeded. On
 * success it shows the server message, sets RESULT_OK, posts an order-refresh event and closes.
 * The back key asks for confirmation instead of closing.
 */
package com.dorsavik.ukaka.module.doll;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.other.ConvertGoods;
import com.dorsavik.ukaka.bean.other.DollsExchangeInfo;
import com.dorsavik.ukaka.bean.other.ExchangePlan;
import com.dorsavik.ukaka.bean.other.UserDollsEntity;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ImageUtil;
import com.dorsavik.ukaka.util.ToastUtil;
import com.dorsavik.ukaka.util.TransitionTime;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换物品
 */
public class ExchangeGoodActivity extends BaseActivity {

    @BindView(R.id.iv_doll)
    public ImageView ivDoll;
    @BindView(R.id.tv_doll)
    public TextView tvDoll;
    @BindView(R.id.tv_expire)
    public TextView tvExpire;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.bn_commit)
    public TextView bnCommit;
    /**
     * Filled from the plan response in loadExchangePlans and sent back unchanged in the commit; it
     * stays 0 until that load succeeds.
     */
    public int settingId;
    /**
     * Indexed by ExchangePlan.Bean.getImgShowIndex(); any index past the end uses the last icon.
     */
    public int[] iconResIds = {R.drawable.ukk_huanhuo_icon_ubi, R.drawable.ukk_huanhuo_icon_jifen, R.drawable.ukk_huanhuo_icon_baoyouquan, R.drawable.ukk_huanhuo_icon_changwanka, R.drawable.ukk_huanhuo_icon_manjianquan};

    public UserDollsEntity.Dolls doll;
    /**
     * Read from the "onlyOne" extra with false as default; together with a plan that has no doll
     * id, it decides whether a successful commit also opens DollActivity.
     */
    public boolean onlyOne;


    public RecyclerAdapter<ExchangePlan.Bean> planAdapter;

    @Override
    public int getContentView() {
        return R.layout.act_exchange_goods;
    }

    @Override
    public void initData() {
        // The doll extra is dereferenced below without a null check, so the starting intent must
        // carry it.
        doll = (UserDollsEntity.Dolls) getIntent().getSerializableExtra("doll");
        onlyOne = getIntent().getBooleanExtra("onlyOne", false);
        planAdapter = new RecyclerAdapter<ExchangePlan.Bean>(this, R.layout.list_replace_plan) {
            @Override
            public void convert(BaseViewHolder helper, ExchangePlan.Bean item) {
                // A row counts as alone when either the doll name or the extra text is empty; then
                // only tv_center is shown and whichever value is present fills it. Example: name
                // "Bear", extra "" puts "Bear" in tv_center; name "Bear", extra "10" puts "Bear"
                // in tv_name and "+10" in tv_desc.
                boolean isAlone = TextUtils.isEmpty(item.getExcDollName()) || TextUtils.isEmpty(item.getExtraComStr());
                helper.setVisible(R.id.tv_name, !isAlone);
                helper.setVisible(R.id.tv_desc, !isAlone);
                helper.setVisible(R.id.tv_center, isAlone);
                if (!TextUtils.isEmpty(item.getExtraComStr())) {
                    if (isAlone) {
                        helper.setText(R.id.tv_center, item.getExtraComStr());
                    } else {
                        helper.setText(R.id.tv_desc, "+" + item.getExtraComStr());
                    }
                }
                if (!TextUtils.isEmpty(item.getExcDollName())) {
                    if (isAlone) {
                        helper.setText(R.id.tv_center, item.getExcDollName());
                    } else {
                        helper.setText(R.id.tv_name, item.getExcDollName());
                    }
                }
                helper.setActivated(R.id.v_check, item.isSelected());
                // A local icon is used only when there is no icon URL and the index is
                // non-negative, clamped to the array's last slot; example: index 7 with 5 icons
                // gives min(7, 4) = 4.
                if (TextUtils.isEmpty(item.getExcDollIcon()) && item.getImgShowIndex() >= 0) {
                    helper.setImageResource(R.id.iv_doll, iconResIds[Math.min(item.getImgShowIndex(), iconResIds.length - 1)]);
                } else {
                    helper.setImageUrl(R.id.iv_doll, item.getExcDollIcon());
                }
                helper.setOnItemClickListener(view -> selectPlan(item, view));
            }

            private void selectPlan(ExchangePlan.Bean bean, View view) {
                // Tapping the already selected row returns early, so no redraw happens.
                if (bean.isSelected()) {
                    return;
                }

                setSelectItem(bean);
                // The whole list is redrawn so the previously selected row's check indicator is
                // cleared as well.
                notifyDataSetChanged();
            }
        };
        ImageUtil.loadInto(this, doll.image, ivDoll);
        tvDoll.setText(doll.name);
        String leftDays = TransitionTime.getDaysEnd(doll.leftTime);
        tvExpire.setText(leftDays);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(planAdapter);
        // Plans are requested after the adapter is attached, so the response can fill it directly.
        loadExchangePlans();
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the screen by itself; only the negative button of this dialog
        // reaches onCancelExchange and finish().
        MessageDialog.newCleanIns().setMsg("您还未完成换货申请，确认取消？").setButton("取消换货", "继续换货")
                .setNegativeListener(this::onCancelExchange).show(getSupportFragmentManager(),null);
    }

    private void onCancelExchange(View view) {
        finish();
    }

    @OnClick(R.id.bn_commit)
    public void onViewClicked() {
        ExchangePlan.Bean selectItem = planAdapter.getSelectItem();
        // Nothing is sent while no plan is selected.
        if (selectItem == null) {
            return;
        }
        showLoadingProgress();
        List<ConvertGoods> commitList = new ArrayList<>();
        ConvertGoods goods = new ConvertGoods();
        goods.setDoll_id(selectItem.getExcDollId());
        goods.setOrder_id(doll.orderId);
        goods.setPlan_id(selectItem.getPlanId());
        goods.setSetting_id(settingId);
        // A plan without an exchange doll id counts as the ubi case; the flag is captured before
        // the request so the callback can use it.
        boolean isUbi = TextUtils.isEmpty(selectItem.getExcDollId());
        commitList.add(goods);
        // The list always holds exactly one ConvertGoods, which fastjson serialises to a JSON
        // array.
        getApi().exchangeGoods("", JSON.toJSONString(commitList)).enqueue(new Tcallback<BaseEntity<DollsExchangeInfo>>() {
            @Override
            public void onCallback(BaseEntity<DollsExchangeInfo> t, int code) {
                dismissLoadingProgress();
                // When code is not positive the progress is hidden but the screen stays open.
                if (code > 0) {
                    ToastUtil.showToast(ExchangeGoodActivity.this, t.msg);
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ORDER_FLUSH));
                    // Only for the sole doll and a doll-less plan does the app open DollActivity
                    // and post EVENT_SHOW_DOLL before this screen finishes.
                    if (onlyOne && isUbi) {
                        APPUtils.startActivity(ExchangeGoodActivity.this, DollActivity.class);
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SHOW_DOLL));
                    }
                    finish();
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Requests plans with the current account's user id and the doll's id and order id; on success
     * it stores settingId, replaces the adapter data, selects index 0 so the commit works without
     * a tap, and redraws. The progress is dismissed whether or not the call succeeded.
     */
    public final void loadExchangePlans() {
        showLoadingProgress();
        getApi().reqExchangePlan(App.myAccount.data.userId, doll.dollId, doll.orderId).enqueue(new Tcallback<BaseEntity<ExchangePlan>>() {
            @Override
            public void onCallback(BaseEntity<ExchangePlan> t, int code) {
                if (code > 0) {
                    settingId = t.data.getSettingId();
                    planAdapter.onLoadSuccess(t.data.getPlans(), false);
                    planAdapter.setSelectItem(0);
                    planAdapter.notifyDataSetChanged();
                }
                dismissLoadingProgress();
            }
        });
    }
}
