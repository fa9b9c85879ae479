/*
 * Screen for creating or editing one delivery address: initData fills the form from an Address
 * passed in the intent or starts a blank one, region fields arrive through an EventBus event from
 * AddressDialog, and saveAddress validates the form and sends it to the add or alter endpoint. On
 * success, save and delete both post an EventBus event and close the screen. The address field is
 * shared state that the dialog, the event handler and the network calls all read or write, and the
 * editing flag picks the endpoint and the event payload.
 */
package com.dorsavik.ukaka.module.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.R;
import com.dorsavik.ukaka.bean.address.Address;
import com.dorsavik.ukaka.constant.MyConstants;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.module.app.MsgEvent;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.module.base.MessageDialog;
import com.dorsavik.ukaka.util.APPUtils;
import com.dorsavik.ukaka.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class EditAddrActivity extends BaseActivity {

    @BindView(R.id.tv_address1)
    public TextView tvAddress1;
    @BindView(R.id.edit_frame)
    public TableLayout editFrame;
    /**
     * Holds the record being edited; initData replaces a missing intent extra with a new instance,
     * so later code can read it directly.
     */
    public Address address;
    /**
     * True only when the intent carried an address; it shows the delete button and switches saving
     * to the alter endpoint.
     */
    public boolean editing;


    @BindView(R.id.tv_name)
    public EditText tvName;
    @BindView(R.id.bn_delete)
    public TextView bnDelete;
    @BindView(R.id.tv_phone)
    public EditText tvPhone;
    @BindView(R.id.tv_address2)
    public EditText tvAddress2;
    @BindView(R.id.switch_default)
    public SwitchCompat switchDefault;

    @Override
    public void initData() {
        AddressContext.prepareAddress();
        // The "default" extra forces the default switch on, even for a new address.
        boolean updateDefaultSwitch = getIntent().getBooleanExtra("default", false);

        address = (Address) getIntent().getSerializableExtra("data");
        editing = address != null;
        setTitle(editing ? "编辑收货地址" : "新建收货地址");

        bnDelete.setVisibility(editing ? View.VISIBLE : View.GONE);

        if (editing) {
            tvName.setText(address.toName);
            tvPhone.setText(address.phone);
            tvAddress1.setText(address.getCoarseAddress());
            tvAddress2.setText(address.getAddr());
            switchDefault.setChecked(address.defaultSelection);
        } else {
            address = new Address();
        }

        // Once an address is the default, or the caller requires it, the switch is checked and
        // disabled so the user cannot clear the default from this screen.
        if (updateDefaultSwitch || address.defaultSelection) {
            switchDefault.setChecked(true);
            switchDefault.setEnabled(false);
        }
    }

    /**
     * Whitespace-only text counts as empty, so an entry of two spaces fails the required-field
     * checks.
     */
    public final boolean isTextEmpty(TextView textView) {
        return textView.getText().toString().trim().isEmpty();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one message and, for
     * editable fields, focusing that field; only when all of them pass is the address updated and
     * a request sent.
     */
    public final void saveAddress() {
        if (isTextEmpty(tvName)) {
            ToastUtil.showToast(this, R.string.tip_input_shr);
            tvName.requestFocus();
            return;
        }
        if (isTextEmpty(tvPhone)) {
            ToastUtil.showToast(this, R.string.tip_input_phone);
            tvPhone.requestFocus();
            return;
        }
        // Counts raw characters, not digits, so a 10-character entry is rejected here while an
        // 11-character one passes.
        if (tvPhone.length() < 11) {
            ToastUtil.showToast(EditAddrActivity.this, R.string.tip_correct_phone);
            tvPhone.setSelection(tvPhone.length());
            tvPhone.requestFocus();
            return;
        }
        // The region label is filled only through the picker dialog, so there is no field to
        // focus.
        if (isTextEmpty(tvAddress1)) {
            ToastUtil.showToast(this, R.string.tip_select_addr);
            return;
        }
        if (isTextEmpty(tvAddress2)) {
            ToastUtil.showToast(this, R.string.tip_detail_addr);
            tvAddress2.requestFocus();
            return;
        }

        String addrDetail = tvAddress2.getText().toString().trim();
        // Matches straight and curly single or double quotes; a detail such as Room "5" is
        // rejected before the character-class checks below.
        Pattern pattern = Pattern.compile("[\"'“”‘’]");
        Matcher matcher = pattern.matcher(addrDetail);
        if (matcher.find()) {
            ToastUtil.showToast(EditAddrActivity.this, R.string.tip_no_quote);
            return;
        }

        if (!APPUtils.isLetterDigitOrChinese(tvName.getText().toString())) {
            ToastUtil.show(getString(R.string.tip_input_error, "收货人"));
            return;
        }

        if (!APPUtils.isLetterDigitOrChinese(addrDetail)) {
            ToastUtil.show(getString(R.string.tip_input_error, "详细地址"));
            return;
        }

        if (address == null) address = new Address();
        address.toName = tvName.getText().toString();
        address.addr = addrDetail;
        address.phone = tvPhone.getText().toString();
        // Region fields are not set here; onEventMainThread copied them into address earlier.
        address.defaultSelection = switchDefault.isChecked();

        showLoadingProgress();
        Tcallback<BaseEntity<JSONObject>> callback = new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> baseEntity, int id) {
                // The spinner is dismissed whatever the outcome, but only a positive id is treated
                // as success; otherwise the screen stays open.
                dismissLoadingProgress();
                if (id > 0) {
                    // A new address reports 0 because its server id is not known here.
                    int addressId = editing ? address.addressId : 0;
                    // 1030: address saved
                    EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_ADDR_ALTER, addressId));
                    finish();
                }
            }
        }.acceptNullData(true);
        Map<String, String> params = new HashMap<>();
        params.put("phone", address.phone);
        params.put("addr", address.addr);
        params.put("toName", address.toName);
        params.put("province", address.province);
        params.put("city", address.city);
        params.put("area", address.area);
        params.put("areaId", address.areaId);
        params.put("town", address.town);
        params.put("defaultSelection", address.defaultSelection + "");
        params.put("downFrom", App.downLoadUrl);
        params.put("platform", "Android");
        // Builds a request id of the form <millis>_ followed by two random characters.
        String ranId = System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2);
        params.put("requestId", ranId);
        params.put("sessionId", App.myAccount.data.sessionId);
        params.put("system", "phone");
        params.put("version", App.curVersion);
        params.put("appname", getString(R.string.my_app_name));
        // Only the alter call carries addressId, and its callback gets the edited address as its
        // extra.
        if (editing) {
            callback.setExtra(address);
            params.put("addressId", address.addressId + "");
            getApi().alterAddress(params).enqueue(callback);
        } else {
            getApi().addAddress(params).enqueue(callback);
        }
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        // 1031: region picked in AddressDialog
        if (event.what == MyConstants.EVENT_ADDR_DONE) {
            // Only region names and ids are copied; the name, phone and detail already typed stay
            // as they are.
            Address newAddress = (Address) event.obj;
            address.province = newAddress.province;
            address.provinceId = newAddress.provinceId;
            address.city = newAddress.city;
            address.cityId = newAddress.cityId;
            address.area = newAddress.area;
            address.areaId = newAddress.areaId;
            // A missing town is stored as empty text rather than null, so the town request
            // parameter is never null.
            address.town = newAddress.town == null ? "" : newAddress.town;
            address.townId = newAddress.townId;
            tvAddress1.setText(address.getCoarseAddress());
        }
    }

    @Override
    public int getContentView() {
        return R.layout.act_edit_addr;
    }

    @OnClick({R.id.bn_arrow, R.id.tv_address1, R.id.bn_save, R.id.bn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The arrow and the label both open the region picker, seeded with the current
            // address.
            case R.id.bn_arrow:
            case R.id.tv_address1:
                AddressDialog dialog = AddressDialog.newInstance(address);
                dialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.bn_delete:
                // Deletion runs only after the user confirms in the message dialog.
                MessageDialog.newInstance()
                        .setTitle("确认删除该收货地址吗？")
                        .setOnClickListener(v -> {
                            deleteAddress();
                        })
                        .showNow(getSupportFragmentManager(), null);
                break;
            case R.id.bn_save:
                saveAddress();
                break;
        }
    }

    /**
     * Reachable only while editing, because the delete button is hidden for new addresses; it uses
     * the id of the address passed in.
     */
    public final void deleteAddress() {
        showLoadingProgress();
        getApi().reqDeleteAddress(address.addressId)
                .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> baseEntity, int id) {
                        dismissLoadingProgress();
                        if (id > 0) {
                            // 1026: address deleted
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ADDR_DEL, address.addressId));
                            finish();
                        }
                    }
                }.acceptNullData(true));
    }
}
