/*
 * Turns each Retrofit answer into exactly one onCallback call, unless the owner has fallen below
 * CREATED, in which case nothing happens. A failed call, an http status other than 200 or a body
 * that is not a BaseEntity gives null and ERROR. Otherwise the envelope's own code decides the
 * toast and the ErrorCode event, and its data decides whether the code passed on is positive. The
 * setters only change fields read when the answer arrives, so they must be called before the call
 * is enqueued.
 */
package com.talrera.compose.net;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.dorsavik.ukaka.bean.other.ErrorCode;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.util.LogUtil;
import com.talrera.compose.util.ToastUtil;

import java.util.List;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for BaseEntity answers (the library's twin of the app's
 * com.dorsavik.ukaka.net.Tcallback). onCallback gets the envelope and a code: above 0 when the
 * answer is ok with data (or with null data if acceptNullData), below 0 otherwise. The server's
 * message is toasted unless showToast(false) or its code is ignored; every answer other than 200 is
 * posted as an ErrorCode (BaseActivity turns 304 into a new login).
 */
public abstract class Tcallback<T> implements Callback<T> {
    public static final int ERROR = -1;
    public static final int DATA_ERROR = -2;
    public static final int HTTP_ERROR = -500;

    private boolean showToast = true;
    /**
     * Held for the caller and read back through getExtra; nothing in this class reads it.
     */
    private Object extra;
    private boolean acceptNullData = false;
    private boolean showSmsToast = false;
    /**
     * Envelope codes whose message is never toasted; null means none are skipped.
     */
    private List<Integer> ignoreCode;
    /**
     * Null means answers are always delivered, whatever screen is showing.
     */
    private LifecycleOwner ctx;

    public Tcallback() {
    }

    public Tcallback(LifecycleOwner ctx) {
        this.ctx = ctx;
    }

    public abstract void onCallback(T result, int code);

    public Tcallback<T> acceptNullData(boolean acceptNullData) {
        this.acceptNullData = acceptNullData;
        return this;
    }

    public Object getExtra() {
        return extra;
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

    private boolean ownerGone() {
        // Below CREATED is INITIALIZED or DESTROYED, so a destroyed owner drops the answer.
        return ctx != null && !ctx.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (ownerGone()) {
            return;
        }
        onCallback(null, ERROR);
        LogUtil.dx("请求失败,错误原因:" + t.getMessage());
        if (showToast) {
            ToastUtil.show("网络不给力");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<T> call, Response<T> response) {
        if (ownerGone()) {
            return;
        }
        if (response.code() != 200) {
            onCallback(null, ERROR);
            if (showToast) {
                ToastUtil.show("请求失败");
            }
            return;
        }
        if (response.body() != null && !(response.body() instanceof BaseEntity)) {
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
            // && binds tighter than ||, so 304, 302 and 1318 never toast, -8 toasts only with
            // showSmsToast, and every other code toasts.
            if (code != 304 && code != 302 && code != 1318 && code != -8 || code == -8 && showSmsToast) {
                if (ignoreCode == null || !ignoreCode.contains(code)) {
                    ToastUtil.show(baseEntity.msg);
                }
            }
        }
        // Posted even when showToast is false, and also for the DATA_ERROR envelope built for a
        // null body.
        if (baseEntity.code != 200) {
            EventBus.getDefault().post(new ErrorCode(baseEntity.code, baseEntity.msg));
        }
        if (baseEntity.data == null) {
            // 允许空数据且code为200时照常通过，否则数据错误（code可能为0, 取不大于DATA_ERROR的值）
            if (acceptNullData && baseEntity.code == 200) {
                onCallback((T) baseEntity, 200);
            } else {
                // Always at most DATA_ERROR: code 0 gives min(0, -2) = -2, code 500 gives -500,
                // and code 200 without acceptNullData gives -200.
                onCallback((T) baseEntity, Math.min(-Math.abs(baseEntity.code), DATA_ERROR));
            }
        } else {
            // The http status is 200 here, so any envelope carrying data gets 200, even when its
            // own code is not 200.
            onCallback((T) baseEntity, Math.abs(response.code()));
        }
    }
}
