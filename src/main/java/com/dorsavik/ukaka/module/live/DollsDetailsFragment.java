/*
 * Shows a doll's detail images in a list under a header. When the room has a positive
 * totalTradingValue, the header shows the guaranteed-win rule and tip. initData installs the
 * adapter and header; reqDollInfo then fetches details for roomInfo.dollId, splits the
 * comma-separated image string into one entity per image and replaces the list. newInstance sets
 * roomInfo directly on the instance rather than in the Bundle, and every method here reads it.
 */
package com.dorsavik.ukaka.module.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.live.DollsDetailsEntity;
import com.dorsavik.ukaka.bean.other.EnterRoomInfo;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.base.CompatFragment;
import com.dorsavik.ukaka.view.ShapeText;

import java.util.ArrayList;
import java.util.List;

/**
 * 娃娃机详情
 *
 */
public class DollsDetailsFragment extends CompatFragment {
    @BindView(R.id.rv)
    public RecyclerView rv;

    public EnterRoomInfo.RoomInfo roomInfo;
    public RecyclerAdapter<DollsDetailsEntity> adapter;

    public static DollsDetailsFragment newInstance(EnterRoomInfo.RoomInfo r) {
        Bundle bundle = new Bundle();
        DollsDetailsFragment f = new DollsDetailsFragment();
        f.setArguments(bundle);
        // The Bundle stays empty; getHeadView and reqDollInfo both dereference this field.
        f.roomInfo = r;
        return f;
    }

    public final View getHeadView() {
        // Inflated against rv without attaching, so the header gets layout params for the list's
        // parent type.
        final View headView = getLayoutInflater().inflate(R.layout.fr_detail_head, rv, false);
        final TextView stBaojia = (ShapeText) headView.findViewById(R.id.st_baojia);
        final TextView tvBaojia = headView.findViewById(R.id.tv_baojia);
        final ImageView ivInfo = headView.findViewById(R.id.iv_icon);
        // With a total of zero or below, the header keeps its inflated state and no account data
        // is read.
        if (roomInfo.totalTradingValue > 0) {
            show(tvBaojia, stBaojia, ivInfo);
            stBaojia.setText(App.myAccount.data.switchData.guaranteedWinRuleDesc);
            // The {x} placeholder in the tip is replaced by the total; e.g. "win after {x}" with
            // 50 becomes "win after 50".
            tvBaojia.setText(App.myAccount.data.switchData.guaranteedWinTipText.replace("{x}", "" + roomInfo.totalTradingValue));

        }
        return headView;
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new RecyclerAdapter<DollsDetailsEntity>(getContext(), R.layout.item_doll_detail) {
            @Override
            public void convert(BaseViewHolder helper, DollsDetailsEntity item) {
                helper.setImageUrlQuick(R.id.iv_doll, item.image1);
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // Header is installed before the request, so it shows even when no images come back.
        adapter.setTopView(getHeadView());
        reqDollInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_simple_rv;
    }

    public final void reqDollInfo() {
        getApi().requestDollsDetails(roomInfo.dollId).enqueue(new Tcallback<BaseEntity<DollsDetailsEntity>>(this) {
            @Override
            public void onCallback(BaseEntity<DollsDetailsEntity> baseEntity, int code) {
                if (code <= 0) return;
                DollsDetailsEntity data = baseEntity.data;
                List<DollsDetailsEntity> list = new ArrayList<>();
                String imgs = null;
                // image2 wins whenever it is non-null, even if empty; goodsPic is read only when
                // image2 is null, so an empty image2 yields an empty list.
                if (data.image2 != null) {
                    imgs = data.image2;
                } else {
                    imgs = data.goodsPic;
                }
                if (!TextUtils.isEmpty(imgs)) {
                    // Empty segments are skipped: "a.jpg,,b.jpg" gives two entities, each carrying
                    // one URL in image1.
                    for (String i : imgs.split(",")) {
                        if (i.length() <= 0) continue;
                        DollsDetailsEntity entity = new DollsDetailsEntity();
                        entity.image1 = i;
                        list.add(entity);
                    }
                }

                // Replaces any earlier list; a blank image string replaces it with an empty one.
                adapter.setNewData(list);
            }
        });
    }
}
