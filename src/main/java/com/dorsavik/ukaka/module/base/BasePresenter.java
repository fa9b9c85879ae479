/*
 * Presenter base that holds a model, a view and a Context, all set together through setMV. setMV
 * also copies the current account token from App.myAccount when both the account and its data
 * exist. getBean parses JSON through one lazily created Gson instance shared by all presenters.
 */
package com.dorsavik.ukaka.module.base;

import android.content.Context;

import com.google.gson.Gson;
import com.dorsavik.ukaka.bean.account.Account;
import com.dorsavik.ukaka.bean.account.Data;
import com.dorsavik.ukaka.module.app.App;

// Model对象，视图view，android Context
public abstract class BasePresenter<M, V> {

    public static final int HTTP_OK = 200;

    public V mView;

    public V getmView() {
        return mView;
    }

    public void setmView(V mView) {
        this.mView = mView;
    }

    public M module;
    public Context context;

    public String token;

    public abstract void onInit();

    public <T> T getBean(String result, Class<T> tClass) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.fromJson(result, tClass);
    }

    public void setMV(Context context, M module, V view) {
        this.context = context;
        this.module = module;
        mView = view;
        Account myAccount = App.myAccount;
        if (myAccount != null) {
            Data data = myAccount.data;
            if (data != null) {
                // The token is a snapshot: if the account changes, it stays the same until setMV
                // runs again.
                token = data.token;
            }
        }
    }


    public static Gson gson;
}
