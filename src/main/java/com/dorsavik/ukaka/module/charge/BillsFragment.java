/*
 * Pages the charge records from the API into the inherited adapter and shows each entry's title,
 * signed amount and a date header. loadData asks for page adapter.getNextPage() with 20 rows and
 * passes the list and the more flag to adapter.onLoadSuccess. convert2 then binds each row, and a
 * row shows its formatted time only if it is the first position with that formatted time. Rows
 * that share a formatted time therefore form one section, with divider lines after its first row.
 */
package com.dorsavik.ukaka.module.charge;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.BillsWrap;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.module.base.AdapterFragment;
import com.dorsavik.ukaka.util.DateUtils;

import java.util.ArrayList;

/**
 * 账单记录
 */
public class BillsFragment extends AdapterFragment<BillsWrap.Bean> {
    @Override
    public void convert2(BaseViewHolder helper, final BillsWrap.Bean item) {
        helper.setText(R.id.tv_desc, item.title);
        String number = item.number;
        // Only a signed value longer than one character gets the U币 suffix, so '+50' becomes
        // '+50U币', while a bare '+' or an unsigned value is shown unchanged.
        if (number != null && number.length() > 1 && (item.number.startsWith("+") || item.number.startsWith("-"))) {
            number = item.number + "U币";
        }
        helper.setText(R.id.tv_award, number);
        helper.setTextColor(R.id.tv_award,number != null && number.startsWith("+") ? Color.parseColor("#FF6149") : Color.parseColor("#909090"));
        // A row heads its section only when it is the first index whose formatted time equals its
        // own. For example, if rows 0 and 1 format to the same string, row 0 shows the time and
        // row 1 shows the divider.
        String time = getSectionForPosition(helper.getAdapterPosition());
        int i = getPositionForSection(time);
        if (helper.getAdapterPosition() == i) {
            helper.setText(R.id.tv_time, DateUtils.getFormatTime(1000L * Long.parseLong(item.time)));
            helper.setVisible(R.id.tv_time,true);
            helper.setVisible(R.id.v_line, false);
        } else {
            helper.setVisible(R.id.tv_time,false);
            helper.setVisible(R.id.v_line, true);
        }

    }

    /**
     * Scans from index 0 and returns the first row whose time, in seconds times 1000 and
     * formatted, equals the given string, or -1 if none does; every item's time must parse as a
     * long.
     */
    public int getPositionForSection(String time ) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            long t = Long.parseLong(adapter.getItem(i).time);
            String time2 = DateUtils.getFormatTime(1000L * t);
            if( time2.equals(time) ){
                return i;
            }
        }

        return -1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void convertEmpty2(BaseViewHolder helper) {
        super.convertEmpty2(helper);
        helper.setText(R.id.tv_empty, "暂无账单记录");
        helper.setImageResource(R.id.iv_empty, R.drawable.ukk_zdjl_ct_blank);
    }

    @Override
    public void loadData(boolean refresh) {
        getApi().reqChargeRecord(1, adapter.getNextPage(), 20).enqueue(new Tcallback<BaseEntity<BillsWrap>>() {
            @Override
            public void onCallback(BaseEntity<BillsWrap> result, int what) {
                finishRefresh();

                if (what > 0) {
                    // A null list is replaced with an empty one so onLoadSuccess never receives
                    // null.
                    if (result.data.list == null) {
                        result.data.list = new ArrayList<>();
                    }

                    adapter.onLoadSuccess(result.data.list, result.data.more);
                }
            }
        }.setExtra(refresh));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh;
    }

    @Override
    public int getItemLayout() {
        return R.layout.list_bills;
    }
    public String getSectionForPosition(int i) {
        long t = Long.parseLong(adapter.getItem(i).time);
        return DateUtils.getFormatTime(1000L * t);
    }


}
