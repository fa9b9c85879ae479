/*
 * Adapts a Retrofit callback to a BaseCallBack. When the call succeeds it passes on the response
 * body and HTTP status. When the call fails it passes null with the client error code and shows a
 * toast.
 */
package com.dorsavik.ukaka.net;

import com.dorsavik.ukaka.interfaces.BaseCallBack;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetCallback<T> implements Callback<T> {
    private BaseCallBack<T> baseCallback;

    public NetCallback(BaseCallBack<T> callBack) {
        baseCallback = callBack;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        this.baseCallback.onResult(null, NetRequest.CLIENT_ERROR_CODE);
        ToastUtil.showToast(App.mContext,"网络不给力");
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Non-2xx responses also arrive here, with body() null, so callers must check the code
        // rather than only the body.
        this.baseCallback.onResult(response.body(), response.code());
    }
}
