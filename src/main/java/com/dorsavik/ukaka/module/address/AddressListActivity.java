/*
 * Lists the user's shipping addresses fetched by loadAddresses, with swipe-revealed delete and
 * edit actions on each row. Editing and adding open EditAddrActivity. A delete is confirmed in a
 * MessageDialog, sent to the API, removed locally and announced with EVENT_ADDR_DEL. When started
 * with ACTION_PICK, tapping a row returns that address as the "data" result. Delete and change
 * events reload the list, and a change event also records the address id that onBackPressed hands
 * back.
 */
package com.dorsavik.ukaka.module.address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.address.Address;
import com.dorsavik.ukaka.bean.address.AddressWrap;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.LinearDivider;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.view.swipelayout.SwipeMenuLayout;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 地址管理 >> 列表界面
 */

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.rv_addr)
    public RecyclerView rvAddr;
    @BindView(R.id.bn_add)
    public TextView bnAdd;

    public RecyclerAdapter<Address> adapter;
    /**
     * Address id from the last EVENT_ADDR_ALTER; 0 means none, and in that case back sets no
     * result.
     */
    public int selectedAddressId;

    @Override
    public void initData() {
        setTitle("收货地址");
        initAdapter();
        rvAddr.setLayoutManager(new LinearLayoutManager(this));
        rvAddr.setAdapter(adapter);
        rvAddr.addItemDecoration(new LinearDivider(getResources().getDimensionPixelSize(R.dimen.s12)));
        loadAddresses();
    }

    @Override
    public int getContentView() {
        return R.layout.act_addr_list;
    }

    @Override
    public void onBackPressed() {
        // Looks up the recorded id in the current rows. Example: if id 12 is present, that address
        // is returned as data; if 12 was deleted, RESULT_OK is still set, but the intent has no
        // data extra.
        if (selectedAddressId != 0) {
            Intent intent = new Intent();
            Address selectedAddress = null;
            for (Address addr : adapter.getData()) {
                if (selectedAddressId == addr.addressId) {
                    selectedAddress = addr;
                    break;
                }
            }

            if (selectedAddress != null) {
                intent.putExtra("data", selectedAddress);
            }
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        int msgType = event.what;
        // Both EVENT_ADDR_DEL (posted after a delete here) and EVENT_ADDR_ALTER reload the list.
        // Only EVENT_ADDR_ALTER carries an address id in arg, read as an int.
        if (msgType == MyConstants.EVENT_ADDR_DEL || msgType == MyConstants.EVENT_ADDR_ALTER) {
            if (msgType == MyConstants.EVENT_ADDR_ALTER) {
                selectedAddressId = event.arg;
            }
            loadAddresses();
        }
    }

    public final void initAdapter() {
        adapter = new RecyclerAdapter<Address>(this, R.layout.list_address) {

            @Override
            public void convertEmpty(BaseViewHolder holder) {
                holder.setText(R.id.tv_empty, "暂无收货地址");
                holder.setImageResource(R.id.iv_empty, R.drawable.ukk_shdz_ct_blank);
            }

            @Override
            public void convert(BaseViewHolder helper, Address item) {
                helper.setText(R.id.tv_real_name, item.toName);
                helper.setText(R.id.tv_phone_number, item.phone);
                helper.setText(R.id.tv_receive_addr, item.getFullAddress());
                helper.setVisible(R.id.tv_default, item.defaultSelection);

                // controlled holds a logistics notice; the tip view is shown, with that text, only
                // when it is non-empty.
                boolean hasLogisticsTip = !TextUtils.isEmpty(item.controlled);
                helper.setVisible(R.id.tv_logistics_tip, hasLogisticsTip);
                if (hasLogisticsTip) {
                    helper.setText(R.id.tv_logistics_tip, item.controlled);
                }
                helper.setOnClickListener(R.id.bn_delete, v -> onDeleteClick(item, v));
                helper.setOnClickListener(R.id.bn_edit, v -> onEditClick(item, v));
                // The row's swipe layout is handed to the click handler so that a tap can close an
                // open menu.
                SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) helper.getView(R.id.horizonSwipe);
                helper.setOnClickListener(R.id.cl_item, v -> onItemClick(swipeMenuLayout, item, v));
            }

            private void onDeleteClick(Address item, View v) {
                showDeleteConfirm(item);
            }

            private void onEditClick(Address item, View v) {
                APPUtils.startData(mContext, EditAddrActivity.class, item);
            }

            private void onItemClick(SwipeMenuLayout swipeView, Address address, View v) {
                // While the menu is open, a tap only closes it and selects nothing.
                if (swipeView.isExpand()) {
                    swipeView.smoothClose();
                    return;
                }
                // Pick mode is decided by the action of the starting intent; otherwise a tap opens
                // the editor, just like the edit button.
                if (Intent.ACTION_PICK.equals(getIntent().getAction())) {
                    Intent intent = new Intent();
                    intent.putExtra("data", address);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                onEditClick(address, v);
            }
        };
    }

    public final void loadAddresses() {
        showLoadingProgress();
        Tcallback tcallback = new Tcallback<BaseEntity<AddressWrap>>() {
            @Override
            public void onCallback(BaseEntity<AddressWrap> entity, int code) {
                dismissLoadingProgress();
                // Only a positive code counts as success; on failure the progress is hidden and
                // the rows stay as they were.
                if (code > 0) {
                    // The adapter is marked as refreshing before it receives the new list.
                    adapter.setRefresh(true);
                    adapter.onLoadSuccess(entity.data.list);
                }
            }
        };
        getApi().reqAddrList().enqueue(tcallback);
    }

    public final void deleteAddress(Address item) {
        showLoadingProgress();
        // The request goes by addressId, and the row is removed only after the server answers with
        // a positive code.
        getApi().reqDeleteAddress(item.addressId).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> entity, int code) {
                dismissLoadingProgress(true);
                if (code > 0) {
                    adapter.removeItem(item);
                    adapter.notifyDataSetChanged();
                    //通知其他界面刷新
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ADDR_DEL, Integer.valueOf(item.addressId)));
                }
            }
        }.acceptNullData(true));
    }

    public final void showDeleteConfirm(Address item) {
        // Deletion starts only from the dialog's click listener.
        MessageDialog.newInstance().setTitle("确认删除该收货地址吗？").setOnClickListener(v -> onDeleteConfirmed(item, v))
                .showNow(getSupportFragmentManager(), null);
    }

    private void onDeleteConfirmed(Address item, View v) {
        deleteAddress(item);
    }

    @OnClick(R.id.bn_add)
    public void onViewClicked() {
        // No address is passed, so the editor opens for a new address.
        APPUtils.startData(this, EditAddrActivity.class, null);
    }
}
