/*
 * Adapts Retrofit's two-method Callback into one onCallback(result, code), where the code is the
 * HTTP status on success and a negative value on failure. Callers set options through the chained
 * setters before enqueueing: null-data acceptance, toast suppression, ignored codes, SMS toasts
 * and WeChat H5 pay. When a LifecycleOwner is given and has fallen below CREATED, the response or
 * failure is dropped and onCallback is never called. Server business errors that carry a message
 * may also raise a toast before onCallback runs.
 */
package com.dorsavik.ukaka.net;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dorsavik.ukaka.bean.other.BaseEntity;
import com.dorsavik.ukaka.module.app.App;
import com.dorsavik.ukaka.service.LogService;
import com.dorsavik.ukaka.util.LogUtil;
import com.dorsavik.ukaka.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class Tcallback<T> implements Callback<T> {
    public static final int ERROR = -1;
    public static final int DATA_ERROR = -2;
    public static final int HTTP_ERROR = -500;

    private boolean showToast = true;
    private Object extra;
    private boolean acceptNullData = false;
    private boolean showSmsToast = false;
    private List<Integer> ignoreCode;
    private boolean isWxH5Pay = false;
    private boolean lifeCycleable = true;
    private LifecycleOwner ctx;

    public Tcallback() {
    }

    public Tcallback(LifecycleOwner ctx) {
        this.ctx = ctx;
    }

    public Tcallback<T> acceptNullData(boolean acceptNullData) {
        this.acceptNullData = acceptNullData;
        return this;
    }

    /**
     * result is null for network failures, non-200 HTTP statuses and bodies that are not a
     * BaseEntity. In these cases code is ERROR.
     */
    public abstract void onCallback(@Nullable T result, int code);

    public Object getExtra() {
        return extra;
    }

    public Tcallback<T> isWxH5Pay(boolean wxH5Pay) {
        isWxH5Pay = wxH5Pay;
        return this;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (lifeCycleable) {
            // Drops the callback when the owner has fallen below CREATED, so no UI work runs for a
            // destroyed screen.
            if (ctx != null && !ctx.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                return;
            }
        }
        onCallback(null, ERROR);
        LogService.writeLogx("请求失败,错误原因:" + t.getMessage());
        ToastUtil.showToast(App.mContext, "网络不给力");
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (lifeCycleable) {
            if (ctx != null && !ctx.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                return;
            }
        }
        if (response.code() != 200) {
            onCallback(null, ERROR);
            ToastUtil.showToast(App.mContext, "请求失败");
        } else {
            // A null body also fails this check, so it is reported as ERROR here.
            if (!(response.body() instanceof BaseEntity)) {
                onCallback(null, ERROR);
                LogUtil.d(getClass().getSimpleName() + "的泛型T须是BaseEntity");
                return;
            }
            BaseEntity baseEntity = (BaseEntity) response.body();
            if (baseEntity == null) {
                // 数据错误
                baseEntity = new BaseEntity<>();
                baseEntity.code = DATA_ERROR;
                baseEntity.msg = "数据错误";
            } else if (showToast && baseEntity.code != 200 && !TextUtils.isEmpty(baseEntity.msg)) {
                int code = baseEntity.code;
                // && binds tighter than ||, so codes 304, 302, 1318 and -8 never toast, except -8
                // when showSmsToast is set.
                if (code != 304 && code != 302 && code != 1318 && code != -8 || code == -8 && showSmsToast) {
                    if (ignoreCode == null || !ignoreCode.contains(code)) {
                        // Code 1 gets no toast during a WeChat H5 payment.
                        if (!(baseEntity.code == 1 && isWxH5Pay)) {//微信H5支付时不弹提示
                            ToastUtil.showToast(App.mContext, baseEntity.msg);
                        }
                    }
                }
            }
            // With null data the call counts as failed unless acceptNullData is set and the code
            // is 200.
            if (baseEntity.data == null) {
                /*
                 * 如果允许空数据通过并且code是200,通过null数据
                 * 否则数据错误
                 */
                if (acceptNullData && baseEntity.code == 200) {
                    onCallback((T) baseEntity, 200);
                } else {
                    // code可能为0, 取不大于DATA_ERROR的值
                    onCallback((T) baseEntity, Math.min(-Math.abs(baseEntity.code), DATA_ERROR));
                }
            } else {
                // Reached only with HTTP 200, so callers receive 200 here whatever the body's own
                // code is.
                onCallback((T) baseEntity, Math.abs(response.code()));
            }
        }
    }

    public Tcallback<T> setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    public Tcallback<T> setIgnoreCode(List<Integer> codes) {
        this.ignoreCode = codes;
        return this;
    }

    public Tcallback<T> showSMSToast(boolean showSmsToast) {
        this.showSmsToast = showSmsToast;
        return this;
    }

    public Tcallback<T> showToast(boolean showToast) {
        this.showToast = showToast;
        return this;
    }

}
