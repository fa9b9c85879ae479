package com.dorsavik.ukaka.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.bean.account.LoginBean;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.net.DollService;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.Lock;
import com.talrera.compose.main.ComposeManager;
import com.tencent.mmkv.MMKV;

import retrofit2.Response;

/**
 * 静默登录: renews an expired session in the background (run it on AppExecutors.diskIO()). The
 * shared lock keeps a second quiet login, and IM reconnects, from starting while one runs.
 */
public class QuietLoginRunner implements Runnable {

    public static final Lock lock = new Lock();

    private final String sid;

    /**
     * @param sid the session that was found invalid; nothing is done if the account has moved on
     *            to another session by the time this runs
     */
    public QuietLoginRunner(String sid) {
        this.sid = sid;
    }

    public static boolean isLock() {
        return lock.locking;
    }

    @Override
    public void run() {
        synchronized (lock) {
            if (lock.locking || !TextUtils.equals(sid, Account.curSid())) {
                return;
            }
            lock.locking = true;
        }
        boolean renewed = false;
        try {
            DollService api = App.retrofit.create(DollService.class);
            Response<BaseEntity<Data>> login = api.quietLogin(new LoginBean().toMap()).execute();
            BaseEntity<Data> body = login.body();
            if (body != null && body.data != null) {
                Account account = new Account();
                account.data = body.data;
                Response<BaseEntity<Data.SwitchData>> control = api.reqSwitchData().execute();
                if (control.body() != null && control.body().data != null) {
                    account.data.switchData = control.body().data;
                } else if (App.myAccount != null && App.myAccount.data != null) {
                    account.data.switchData = App.myAccount.data.switchData;
                }
                App.myAccount = account;
                MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(account));
                renewed = true;
            }
        } catch (Exception e) {
            LogUtil.e("静默登录失败:" + e.getMessage());
        } finally {
            lock.locking = false;
        }
        if (renewed) {
            ComposeManager.restartIM(lock);
        }
    }
}
