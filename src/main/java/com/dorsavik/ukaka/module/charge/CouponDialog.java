/*
 * Shows a list of coupons of one kind in a dialog and lets the user pick one. newInstance puts the
 * list, the kind and the starting index straight onto fields. onViewCreated then builds an adapter
 * over that same list and marks the starting index. Taps change the selected flags on the shared
 * coupon objects, and the close button puts them back. A one-time layout listener caps the list
 * height once its rows are measured.
 */
package com.dorsavik.ukaka.module.charge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.CouponWrap;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.CompatDialogB;
import com.dorsavik.ukaka.util.APPUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CouponDialog extends CompatDialogB {
    /**
     * The Bundle stays empty, so the three values exist only on the fields, which is why
     * onViewCreated checks coupons for null.
     */
    public static CouponDialog newInstance(int chooseType, List<CouponWrap.CouponInnerInfo> coupons,
                                           int selectedIndex) {

        Bundle args = new Bundle();

        CouponDialog fragment = new CouponDialog();
        fragment.setArguments(args);
        fragment.coupons = coupons;
        fragment.selectedIndex = selectedIndex;
        fragment.chooseType = chooseType;
        return fragment;
    }

    public int selectedIndex;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.title)
    public TextView title;
    public RecyclerAdapter<CouponWrap.CouponInnerInfo> adapter;
    /**
     * 0 means the full-reduction kind; any other value gets the bonus title, icon and text.
     */
    public int chooseType;
    public List<CouponWrap.CouponInnerInfo> coupons;

    @OnClick({R.id.iv_close, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Undoes any taps made in the dialog so that only the entry at selectedIndex stays
                // selected, e.g. index 1 of three entries leaves false, true, false.
                for (int i = 0; i < coupons.size(); i++) {
                    CouponWrap.CouponInnerInfo info = coupons.get(i);
                    if (i == selectedIndex) {
                        info.setSelected(true);
                    } else info.setSelected(false);
                }

                break;
            case R.id.tv_commit:
                // Taps are already stored on the shared coupon objects, so commit only posts the
                // refresh event.
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_DIALOG_COUPON));
                break;
        }
        // Both buttons end here; dismissing while allowing state loss avoids failing once the host
        // has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_coupon;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are not kept across recreation, so a recreated dialog has nothing to show.
        if (coupons == null) {
            dismissAllowingStateLoss();
            return;
        }
        title.setText(String.format("选择%s券", chooseType == 0 ? "满减" : "加送"));
        adapter = new RecyclerAdapter<CouponWrap.CouponInnerInfo>(getContext(), R.layout.item_dialog_coupon, coupons) {
            @Override
            public void convert(final BaseViewHolder helper, final CouponWrap.CouponInnerInfo item) {
                ImageView check = helper.getView(R.id.check);
                check.setSelected(item.isSelected());
                helper.setImageResource(R.id.iv_quan, chooseType == 0 ? R.drawable.ww_tanchuang_icon_youhuiquan : R.drawable.ukk_rw_icon_jiasongquan_small);
                // An id of "0" marks an entry shown by its name. Other entries show condition
                // divided by 100, so 5000 becomes "50.0" before APPUtils.subZeroAndDot. The award
                // is divided the same way for the reduction kind but shown undivided for the bonus
                // kind.
                if (!TextUtils.equals(item.id, "0")) {
                    helper.setText(R.id.tv_quan_content, chooseType == 0 ? String.format("满%s元减%s元", APPUtils.subZeroAndDot(item.condition / 100.0+""), APPUtils.subZeroAndDot(item.award / 100.0+"")) : String.format("满%s元送%sU币", APPUtils.subZeroAndDot(item.condition / 100.0+""), APPUtils.subZeroAndDot(item.award+"")));
                } else {
                    helper.setText(R.id.tv_quan_content, item.name);
                }
                helper.setOnItemClickListener(v -> handleItemClick(item, v));
            }

            private void handleItemClick(CouponWrap.CouponInnerInfo item, View v) {
                // The adapter records the tapped item, and a full refresh redraws every check
                // mark.
                setSelectItem(item);
                notifyDataSetChanged();
            }
        };

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        adapter.setSelectItem(selectedIndex);
        adapter.notifyDataSetChanged();
        // 控制弹窗高度
        rvList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int count = adapter.getItemCount();
                // The listener is removed on its first call, so the height is computed only once.
                rvList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 获取recycler之后改变一下高度.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rvList.getLayoutParams();

                // With two rows or fewer the layout height is kept. Beyond that, the list shows
                // two full rows and half of the second's height, e.g. rows of 120 and 120 pixels
                // give 240 + 60 = 300.
                if (count > 2) {
                    int all = 0;

                    int item = 0;
                    for (int i = 0; i < 2; i++) {
                        // Relies on the first two rows already being laid out when the global
                        // layout fires.
                        BaseViewHolder holder = (BaseViewHolder) rvList.findViewHolderForLayoutPosition(i);
                        item = holder.getView(R.id.cl_item).getHeight();
                        all += item;
                    }
                    // 两个个完整条目 + 半个条目
                    all = all + item / 2;

                    layoutParams.height = all;
                    rvList.setLayoutParams(layoutParams);
                }
            }
        });
    }
}
