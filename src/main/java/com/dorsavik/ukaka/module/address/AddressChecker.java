/*
 * Checks an address against the bundled province, city and county tree, then asks the server for
 * the towns of the matched county, and posts the outcome as an AddressValidate event on EventBus.
 * run starts the asset load through AddressContext and registers an observer tied to the
 * activity's lifecycle, which acts once, on the first non-empty province list. A county match
 * leads to a town-list request whose result decides the posted flag; if no county matches, false
 * is posted at once.
 */
package com.dorsavik.ukaka.module.address;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.dorsavik.ukaka.bean.address.Address;
import com.dorsavik.ukaka.bean.address.City;
import com.dorsavik.ukaka.bean.address.County;
import com.dorsavik.ukaka.bean.address.Province;
import com.dorsavik.ukaka.bean.address.TownEntity;
import com.dorsavik.ukaka.module.base.BaseActivity;
import com.dorsavik.ukaka.util.APPUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 验证到县/区一级地址是否存在
 */
public class AddressChecker implements Runnable {
    public final Address address;
    public BaseActivity activity;

    public AddressChecker(BaseActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void run() {
        // Loads provinces from assets on a background thread when none are cached. The observer
        // below receives the list once it is posted, or straight away if it is already cached.
        AddressContext.prepareAddress();
        // The observer is tied to the activity's lifecycle and handles only the first loaded
        // province list; later changes are ignored.
        AddressContext.observeAddress(activity, new Observer<List<Province>>() {
            private boolean handled;

            @Override
            public void onChanged(List<Province> provinces) {
                if (APPUtils.isListEmpty(provinces)) return;
                if (handled) return;
                handled = true;

                String addrProvince = address.getProvince();
                String addrCity = address.getCity();
                String addrArea = address.getArea();
                address.getTown();

                String areaCode = null;
                // Names are compared exactly, and only the first matching province and the first
                // matching city are searched. For example, if the province matches but no city is
                // named addrCity, the city loop ends, the plain break leaves the province loop,
                // areaCode stays null, and false is posted. If a city matches but the county does
                // not, the labelled break leaves both loops with the same result.
                search:
                for (Province province : provinces) {//校验地址
                    String regionName = province.getRegionName();
                    if (regionName.equals(addrProvince)) {//1.省
                        for (City city : province.getCityList()) {//2.市
                            if (city.getRegionName().equals(addrCity)) {
                                for (County area : city.getAreaList()) {//3.区
                                    if (area.getRegionName().equals(addrArea)) {//代表验证到县这一级地址了
                                       areaCode = area.getId();
                                       break search;
                                    }
                                }
                                break search;
                            }
                        }
                        break;
                    }
                }

                if (!TextUtils.isEmpty(areaCode)){//地址存在，则继续判断乡镇/街道
                    activity.getApi().reqTownList(areaCode).enqueue(new Tcallback<BaseEntity<TownEntity>>() {
                        @Override
                        public void onCallback(BaseEntity<TownEntity> result, int success) {

                            // When success is above zero, the posted flag is true exactly when the
                            // returned town list is empty; in the other branch true is posted.
                            if (success>0){
                                boolean isEmpty = result.data.getList().isEmpty();
                                EventBus.getDefault().post(new AddressValidate(isEmpty));//返回是否存在
                            }else {
                                EventBus.getDefault().post(new AddressValidate(true));//服务器错误，默认存在
                            }

                        }
                    });
                }else {
                    // No county matched, so false is posted without a network request.
                    EventBus.getDefault().post(new AddressValidate(false));
                }
            }
        });//AddressContext.observeAddress
    }

    /**
     * Event posted on EventBus that carries the check result; subscribers read validate.
     */
    public static class AddressValidate {
        public final boolean validate;

        public AddressValidate(boolean validate) {
            this.validate = validate;
        }

        public boolean isValidate() {
            return validate;
        }
    }
}
