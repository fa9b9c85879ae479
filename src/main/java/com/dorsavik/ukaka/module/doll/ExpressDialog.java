/*
 * Dialog that reduces a list of express options to at most two rows, one whose post name is "SF"
 * (case-insensitive) labelled as express delivery and one of any other kind labelled as normal
 * delivery. Picking a row marks it as default, posts that ExpressEntity on the EventBus and closes
 * the dialog. The list arrives through a field set in newInstance rather than through the
 * arguments bundle, so a dialog recreated without that call sees null and dismisses itself. Labels
 * and default flags are written onto the passed-in entities themselves.
 */
package com.dorsavik.ukaka.module.doll;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.other.ExpressEntity;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.base.CompatDialogB;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ExpressDialog extends CompatDialogB {


    @BindView(R.id.rv)
    public RecyclerView rv;
    public List<ExpressEntity> expresses;

    @Override
    public int getLayoutId() {
        return R.layout.fr_express;
    }

    public static ExpressDialog newInstance(List<ExpressEntity> expresses) {

        Bundle args = new Bundle();
        ExpressDialog fragment = new ExpressDialog();
        fragment.setArguments(args);
        fragment.expresses = expresses;
        return fragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (expresses == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The first SF entry and the first non-SF entry each become one row, in that order,
        // regardless of their isDefault values.
        List<ExpressEntity> showData = new ArrayList<>();
        boolean haveSf = false;
        for (ExpressEntity entity : expresses) {
            if ("SF".equalsIgnoreCase(entity.getPostName())) {
                haveSf = true;
                entity.setSendName("特快快递");
                showData.add(entity);
                break;
            }
        }
        boolean haveNormal = false;
        for (ExpressEntity entity : expresses) {
            if (!"SF".equalsIgnoreCase(entity.getPostName())) {
                haveNormal = true;
                entity.setSendName("普通快递");
                showData.add(entity);
                break;
            }
        }
        // When only one kind exists, the row list is rebuilt from the first entry of that kind
        // whose isDefault is 1; if none is, no rows are shown. Example: two SF entries with
        // isDefault 0 and 1 show only the second.
        if (haveSf && !haveNormal) {
            showData.clear();
            for (ExpressEntity entity : expresses) {
                if ("SF".equalsIgnoreCase(entity.getPostName())&&entity.getIsDefault()==1) {
                    entity.setSendName("特快快递");
                    showData.add(entity);
                    break;
                }
            }
        }else{
            if (!haveSf && haveNormal) {
                showData.clear();
                for (ExpressEntity entity : expresses) {
                    if (!"SF".equalsIgnoreCase(entity.getPostName())&&entity.getIsDefault()==1) {
                        entity.setSendName("普通快递");
                        showData.add(entity);
                        break;
                    }
                }
            }
        }
        RecyclerAdapter<ExpressEntity> adapter = new RecyclerAdapter<ExpressEntity>(getContext(), R.layout.item_express, showData) {
            @Override
            public void convert(BaseViewHolder helper, ExpressEntity item) {
                helper.<ImageView>getView(R.id.iv_check).setSelected(item.getIsDefault() == 1);
                helper.setText(R.id.tv_express, item.getSendName());
                // Example: price 12 shows "¥12" when paid in RMB, otherwise "12U币".
                helper.setText(R.id.price_view,item.payByRmb()?"¥"+item.getPrice():item.getPrice()+"U币");
                helper.setOnItemClickListener(v -> onExpressClicked(item, v));
            }

            // The entity is marked default before it is posted, so receivers get the same object
            // with isDefault already 1.
            private void onExpressClicked(ExpressEntity item, View v) {
                selectExpress(item);
                EventBus.getDefault().post(item);
                dismissAllowingStateLoss();
            }

            // Matches by id across the shown rows, setting isDefault to 1 on the match and 0 on
            // every other row.
            public final void selectExpress(ExpressEntity expressEntity) {
                for (ExpressEntity express : getData()) {
                    if (expressEntity.getId() == express.getId()) {
                        express.setIsDefault(1);
                    } else {
                        express.setIsDefault(0);
                    }
                }
                notifyDataSetChanged();
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
    }
}
