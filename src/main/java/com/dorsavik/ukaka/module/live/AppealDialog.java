/*
 * Shows the appeal reasons as a list dialog, marks the currently chosen reason, and reports the
 * user's choice over EventBus. newInstance hands the list and the current id straight to the new
 * dialog. onViewCreated builds a RecyclerView adapter whose rows call selectReason when tapped.
 * selectReason stores the id, posts the chosen AppealListInfo and closes the dialog. Tapping the
 * background view also closes it without posting anything.
 */
package com.dorsavik.ukaka.module.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.live.AppealListInfo;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.base.CompatDialogB;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AppealDialog extends CompatDialogB {

    @BindView(R.id.rv)
    public RecyclerView rv;
    public String selectedId; //选中的原因id
    public List<AppealListInfo> appealList; //原因数据


    /**
     * The list and id are set directly on the fields; the arguments bundle stays empty.
     */
    public static AppealDialog newInstance(List<AppealListInfo> list,String id) {
        Bundle args = new Bundle();
        AppealDialog fragment = new AppealDialog();
        fragment.appealList = list;
        fragment.selectedId = id;

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_appeal;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        RecyclerAdapter<AppealListInfo> recyclerAdapter = new RecyclerAdapter<AppealListInfo>(getContext(), R.layout.dialog_appeal_item, appealList) {
            @Override
            public void convert(BaseViewHolder helper, AppealListInfo item) {
                helper.setText(R.id.tv_content, item.reasonName);

                // A row's check icon is activated only when that row's reasonId equals selectedId;
                // with a null or empty selectedId, every icon is off.
                if (!TextUtils.isEmpty(selectedId)) {
                    helper.getView(R.id.iv_check).setActivated(TextUtils.equals(item.reasonId, selectedId));
                } else {
                    helper.getView(R.id.iv_check).setActivated(false);
                }

                helper.setOnItemClickListener(v -> selectReason(item, v));
            }

            // The steps run in order: store the new id and refresh the rows, post the chosen
            // reason object to EventBus subscribers, then close. dismissAllowingStateLoss does not
            // throw if the host's state has already been saved.
            private void selectReason(AppealListInfo reason, View view) {
                selectedId = reason.reasonId;
                notifyDataSetChanged();
                EventBus.getDefault().post(reason);
                dismissAllowingStateLoss();
            }
        };
        rv.setAdapter(recyclerAdapter);
    }


    @OnClick(R.id.bg)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }
}
