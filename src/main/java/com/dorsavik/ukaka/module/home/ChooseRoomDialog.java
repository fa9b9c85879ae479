/*
 * Dialog that lets the user pick a room for one machine. newInstance stores the MachineBean under
 * "data"; onCreate reads it back and builds the row adapter, onViewCreated fills the header and
 * attaches the adapter, and onActivityCreated requests the room list. A single returned room opens
 * its live room at once and closes the dialog; otherwise the rooms fill the list, and tapping a
 * row opens that room.
 */
package com.dorsavik.ukaka.module.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.MachineBean;
import com.dorsavik.ukaka.bean.RoomWrap;
import com.dorsavik.ukaka.bean.live.WaWaListInfo;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.CompatDialogB;
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity;
import com.dorsavik.ukaka.util.ImageUtil;

import de.greenrobot.event.EventBus;

public class ChooseRoomDialog extends CompatDialogB {
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_y)
    public TextView tvPrice;

    @BindView(R.id.rv_room)
    public RecyclerView rvRoom;
    @BindView(R.id.iv_cb)
    public ImageView ivCb;

    public MachineBean machine;
    public RecyclerAdapter<RoomWrap.Bean> adapter;

    @BindView(R.id.iv_fanshang)
    public ImageView ivFanshang;

    @Override
    public int getLayoutId() {
        return R.layout.choose_room;
    }

    /**
     * Must be used to create the dialog, because onCreate reads the "data" argument without a null
     * check.
     */
    public static ChooseRoomDialog newInstance(MachineBean item) {

        Bundle args = new Bundle();
        args.putSerializable("data", item);
        ChooseRoomDialog fragment = new ChooseRoomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is keyed by the machine's dollId, so onCreate must already have read
        // machine.
        getApi().reqRoomList(machine.dollId, 1, 20).enqueue(new Tcallback<BaseEntity<RoomWrap>>() {
            @Override
            public void onCallback(BaseEntity<RoomWrap> result, int code) {
                // Positive codes are successes. A code of -1321 has absolute value 1321 and posts
                // a flush event for the main screen; 1321 itself is positive and takes the first
                // branch.
                if (code > 0) {
                    // With exactly one room the list is skipped; the doll id is taken from the
                    // response, not from machine.
                    if (result.data.rooms.size() == 1) {
                        RoomWrap.Bean room = result.data.rooms.get(0);
                        WaWaListInfo doll = new WaWaListInfo();
                        doll.dollId = result.data.doll.dollId;
                        doll.roomId = room.roomId;
                        WaWaLiveRoomActivity.start(getContext(), doll);
                        dismissAllowingStateLoss();
                    } else {
                        adapter.setNewData(result.data.rooms);
                    }

                    // Runs in both branches, so the icon is updated even when the dialog has just
                    // been dismissed; catchType 6 shows it, any other value hides it.
                    ivFanshang.setVisibility(result.data.doll.catchType == 6 ? View.VISIBLE : View.GONE);
                } else if (Math.abs(code) == 1321) {
                    MsgEvent msgEvent = MsgEvent.obtain(MyConstants.EVENT_MAIN_FLUSH_ONLY_CURRENT);
                    EventBus.getDefault().post(msgEvent);
                }
            }
        });

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        machine = (MachineBean) arguments.getSerializable("data");
        // Built before the view exists so that both onViewCreated and the network callback can use
        // it.
        adapter = new RecyclerAdapter<RoomWrap.Bean>(getContext(), R.layout.list_choose_room) {
            // Uses machine.dollId from the arguments, while the single-room path uses the dollId
            // in the response.
            private void enterRoom(RoomWrap.Bean roomBean, View v) {

                WaWaListInfo doll = new WaWaListInfo();
                doll.dollId = machine.dollId;
                doll.roomId = roomBean.roomId;
                WaWaLiveRoomActivity.start(getContext(), doll);
                dismissAllowingStateLoss();
            }

            @Override
            public void convert(BaseViewHolder helper, RoomWrap.Bean item) {
                helper.setText(R.id.tv_room, String.format("编号：%s", item.machineId));
                // status above 0 shows 火爆中 and activates the status icon; 0 or below shows 空闲中.
                helper.setText(R.id.tv_status, item.status > 0 ? "火爆中" : "空闲中");
                helper.setActivated(R.id.iv_status, item.status > 0);
                // The label is hidden when tradingNum is 0 or less; otherwise the {x} in the
                // account's clawGrabAlias template is replaced, so tradingNum 3 turns "{x}" into
                // "3".
                helper.setVisible(R.id.tv_baojia,item.tradingNum > 0);
                helper.setText(R.id.tv_baojia, App.myAccount.data.switchData.clawGrabAlias.replace("{x}", item.tradingNum + ""));
                helper.setOnItemClickListener(v -> enterRoom(item, v));
            }
        };
    }


    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        rvRoom.setAdapter(adapter);
        tvName.setText(machine.name);
        tvPrice.setText(machine.price + "");
        ImageUtil.loadInto(getContext(), machine.icon, ivCb);
    }
}
