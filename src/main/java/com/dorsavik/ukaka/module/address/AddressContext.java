/*
 * Holds the province tree in a static LiveData shared across the app and fills it from the bundled
 * address.json asset. prepareAddress starts a disk-thread read only while no list is cached, and
 * getDetaulAddress parses the asset and posts the list. observeAddress registers observers on the
 * main thread, so callers can use it from any thread. Because values arrive through postValue,
 * observers get the list asynchronously on the main thread.
 */
package com.dorsavik.ukaka.module.address;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dorsavik.ukaka.bean.address.Province;
import com.dorsavik.ukaka.bean.address.RegionWrap;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.repository.AppExecutors;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.APPUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class AddressContext {

    public static final MutableLiveData<List<Province>> provinces = new MutableLiveData<>();

    public static void getDetaulAddress(){
        AssetManager assets = App.mContext.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assets.open("address.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            // Gson parses the whole RegionWrap. A null address list is not posted, so the cache
            // stays empty and a later prepareAddress tries again.
            List<Province> address = new Gson().fromJson(reader, RegionWrap.class).data.address;
            if (address != null)
                provinces.postValue(address);

        } catch (Exception e) {
            // Any read or parse failure is logged and leaves provinces unchanged.
            LogService.writeLog(App.mContext, "解析地址文件失败 " + e.getMessage());
            e.printStackTrace();

        }finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static void prepareAddress() {
        // Calls made before the first read posts its value still see an empty cache, so each of
        // them starts another read.
        if (APPUtils.isListEmpty(provinces.getValue())) {//内存中如果没缓存数据，再到硬盘中读取数据
            AppExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    getDetaulAddress();
                }
            });
        }
    }


    public static void observeProvinces(LifecycleOwner lifecycleOwner, Observer<List<Province>> observer) {
        provinces.observe(lifecycleOwner,observer);
    }

    public static void observeAddress(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<List<Province>> observer) {

        // LiveData.observe must run on the main thread, so registration is handed to the
        // main-thread executor and may happen after this method returns.
        AppExecutors.mainThread().execute(()->observeProvinces(lifecycleOwner, observer));


    }

    public static void setProvinces(List<Province> provinces) {
        // postValue sets the value later on the main thread, so calling getValue right after this
        // can still return the old list.
        AddressContext.provinces.postValue(provinces);
    }
}
