/*
 * Bottom dialog that lists exchange plans for one order's original doll. newInstance packs the
 * doll id, order id and current plan id into the arguments. onViewCreated reads them, binds the
 * shared plans list to ChangeDollsDialogAdapter and requests plans from DollService. The response
 * fills plans and marks the one matching the current plan id. Tapping a plan posts that bean on
 * EventBus for ChangeDollsActivity, then dismisses the dialog.
 */
package com.dorsavik.ukaka.module.doll;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.other.ExchangePlan;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.net.DollService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChangeDollsDialog extends ExposedDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.v_bg)
    public View vBg;
    @BindView(R.id.tv_select_dolls)
    public TextView tvSelectDolls;
    @BindView(R.id.recycleView)
    public RecyclerView recycleView;

    /**
     * Set in onCreateView and used in onDestroyView to null the bound views.
     */
    public Unbinder binder;
    public String dollId;
    public String orderId;
    public int planId;
    public ChangeDollsDialogAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so addAll followed by notifyDataSetChanged
     * is what makes loaded plans appear.
     */
    public List<ExchangePlan.Bean> plans = new ArrayList<>();
    /**
     * Taken from the plan response and copied onto the tapped plan, so the activity can send it as
     * setting_id.
     */
    public int settingId;

    public static ChangeDollsDialog newInstance(String dollId, String orderId, int planId) {
        Bundle args = new Bundle();
        args.putString("dollId", dollId);
        args.putString("orderId", orderId);
        args.putInt("planId", planId);
        ChangeDollsDialog fragment = new ChangeDollsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
        setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_change_dolls, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExchangePlan.Bean item = plans.get(position);
        // Toggling selected and copying settingId happen before posting, so the activity reads
        // settingId from the posted bean. The dialog closes straight after and allows state loss
        // if the host has already saved its state.
        item.selected = !item.selected;
        item.settingId = settingId;
        adapter.notifyItemChanged(position);
        EventBus.getDefault().post(item);
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments fall back to empty ids and plan id -1.
        dollId = args.getString("dollId", "");
        orderId = args.getString("orderId", "");
        planId = args.getInt("planId", -1);

        adapter = new ChangeDollsDialogAdapter(R.layout.change_dolls_dialog_item, plans);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        DollService dollService = App.retrofit.create(DollService.class);
        // Requests plans for App.myAccount's user id together with this doll and order.
        dollService.reqExchangePlan(App.myAccount.data.userId, dollId, orderId)
                .enqueue(new Tcallback<BaseEntity<ExchangePlan>>() {
                    @Override
                    public void onCallback(BaseEntity<ExchangePlan> plan, int id) {
                        // Only a positive id with non-null data counts as success; otherwise the
                        // list stays empty.
                        if (id > 0 && plan.data != null) {
                            settingId = plan.data.getSettingId();
                            List<ExchangePlan.Bean> data = plan.data.getPlans();
                            if (data != null) {
                                for (ExchangePlan.Bean item : data) {
                                    String excDollId = item.getExcDollId();
                                    String extraComStr = item.getExtraComStr();
                                    // Doll plans that have extra text get a leading +, so extra
                                    // text 10 is shown as +10 in the description. Plans without a
                                    // doll keep the text unprefixed, because the adapters show it
                                    // as the name.
                                    if (!TextUtils.isEmpty(excDollId) && !TextUtils.isEmpty(extraComStr)) {
                                        item.setExtraComStr("+" + extraComStr);
                                    }
                                    // Marks the plan matching the row's current planId, so
                                    // reopening the dialog shows the earlier choice.
                                    if (ChangeDollsDialog.this.planId == item.getPlanId()) {
                                        item.selected = true;
                                    }
                                }
                                plans.addAll(data);
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                });
    }

}
