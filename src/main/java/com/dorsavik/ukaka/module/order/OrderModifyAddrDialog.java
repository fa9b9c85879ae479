/*
 * Builds a list whose head shows the order's current address and whose rows are the user's
 * addresses, then sends the chosen row on confirm. The order sits in a plain field set by
 * newInstance, so both the head setup and modifyAddress check it for null. The adapter made in
 * onViewCreated is shared by the row taps, the address callback and modifyAddress, which reads the
 * selection from it.
 */
package com.dorsavik.ukaka.module.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.OrderDetailWrap;
import com.dorsavik.ukaka.bean.address.Address;
import com.dorsavik.ukaka.bean.address.AddressWrap;
import com.dorsavik.ukaka.constant.adapter.BaseViewHolder;
import com.dorsavik.ukaka.constant.adapter.RecyclerAdapter;
import com.dorsavik.ukaka.databinding.ItemOrderModifyAddrBinding;
import com.dorsavik.ukaka.databinding.LayoutOrderModifyAddrHeadBinding;
import com.dorsavik.ukaka.module.base.CompatDialog;
import com.dorsavik.ukaka.util.ToastUtil;

import org.json.JSONObject;

/**
 * Changes the delivery address of an order: the head shows the order's current address, the list
 * the user's addresses; the chosen one is sent with the order id. On success the listener runs and
 * the dialog closes.
 */
public class OrderModifyAddrDialog extends CompatDialog {

    /**
     * When null, the head keeps its layout's texts and modifyAddress stops after the selection
     * check.
     */
    public OrderDetailWrap.Bean order;
    /**
     * May stay null; only a successful change calls it, before the dialog closes.
     */
    public OnKnowClickListener onKnowClickListener;
    public RecyclerAdapter<Address> adapter;

    public static OrderModifyAddrDialog newInstance(OrderDetailWrap.Bean order) {
        Bundle args = new Bundle();
        OrderModifyAddrDialog dialog = new OrderModifyAddrDialog();
        dialog.setArguments(args);
        dialog.order = order;
        return dialog;
    }

    public void setOnKownClickListener(OnKnowClickListener listener) {
        this.onKnowClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_order_modify_addr;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PayBottomDialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recycle = view.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new RecyclerAdapter<Address>(getContext(), R.layout.item_order_modify_addr) {
            @Override
            public void convert(BaseViewHolder helper, Address item) {
                // The row binding is made from the holder's view on every bind, not kept.
                ItemOrderModifyAddrBinding binding = ItemOrderModifyAddrBinding.bind(helper.itemView);
                binding.tvName.setText(item.toName);
                binding.tvPhone.setText(item.phone);
                binding.tvAddress.setText(item.getFullAddress());
                binding.ivDefault.setVisibility(item.defaultSelection ? View.VISIBLE : View.GONE);
                // The check box follows the item's own selected state on each bind, which is why a
                // tap redraws every row.
                binding.vCheck.setImageResource(item.isSelected()
                        ? android.R.drawable.checkbox_on_background
                        : android.R.drawable.checkbox_off_background);
                // Redrawing all rows updates the check boxes of both the old and the new choice.
                helper.setOnItemClickListener(v -> {
                    setSelectItem(item);
                    notifyDataSetChanged();
                });
            }
        };

        // Inflated against the list without attaching, so the head gets the list's layout params
        // and the adapter places it.
        LayoutOrderModifyAddrHeadBinding head = LayoutOrderModifyAddrHeadBinding.inflate(
                getLayoutInflater(), recycle, false);
        if (order != null) {
            head.tvAddrTip.setText("当前收货地址");
            head.tvName.setText(order.toname);
            head.tvPhone.setText(order.phone);
            // Province "A", a null city, area and town, and addr "B" give "AB": null parts are
            // dropped and the rest are joined without separators.
            head.tvAddress.setText(join(order.province, order.city, order.area, order.town, order.addr));
        }
        adapter.setTopView(head.getRoot());
        recycle.setAdapter(adapter);

        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(v -> modifyAddress());

        // Started after the adapter exists, since the callback writes into it.
        loadAddresses();
    }

    private void loadAddresses() {
        if (getApi() == null) return;
        getApi().reqAddrList().enqueue(new Tcallback<BaseEntity<AddressWrap>>() {
            @Override
            public void onCallback(BaseEntity<AddressWrap> entity, int code) {
                // isAdded stops a late reply from filling a dialog that was already removed; false
                // is passed as the more flag.
                if (code > 0 && isAdded()) {
                    adapter.onLoadSuccess(entity.data.list, false);
                }
            }
        });
    }

    private void modifyAddress() {
        Address address = adapter.getSelectItem();
        // With no selection, a toast asks for one and nothing is sent.
        if (address == null) {
            ToastUtil.show("请选择新的收货地址");
            return;
        }
        // Without an order or an API, the tap does nothing and shows no message.
        if (order == null || getApi() == null) return;
        getApi().orderModifyAddr(address.addressId, order.submitId).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> result, int code) {
                // Only success runs the listener and closes the dialog; on failure it stays open
                // for another try.
                if (code > 0) {
                    ToastUtil.show("修改地址成功");
                    if (onKnowClickListener != null) {
                        onKnowClickListener.onClick();
                    }
                    dismissAllowingStateLoss();
                }
            }
        }.acceptNullData(true));
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        // The null check matters because StringBuilder would append a null as the text "null".
        for (String p : parts) {
            if (p != null) sb.append(p);
        }
        return sb.toString();
    }

    public interface OnKnowClickListener {
        void onClick();
    }
}
