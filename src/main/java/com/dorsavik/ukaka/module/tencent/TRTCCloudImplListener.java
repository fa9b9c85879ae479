/*
 * Adapts TRTCCloudListener to the smaller MyTRTCListener. Each room, user and video callback first
 * calls the superclass and then forwards its arguments unchanged, but only while a listener is
 * set. Errors and network quality are only logged, never forwarded. The activity is held weakly so
 * this object does not keep a finished screen alive, and removeListener turns all later forwarding
 * into no-ops.
 */
package com.dorsavik.ukaka.module.tencent;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.talrera.compose.util.LogUtil;
import com.dorsavik.ukaka.bean.account.Account;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TRTCCloudImplListener extends TRTCCloudListener {
    /**
     * Read only in onError, to decide whether an error is still worth logging.
     */
    public WeakReference<FragmentActivity> activityRef;
    public MyTRTCListener listener;

    public TRTCCloudImplListener(FragmentActivity activity, MyTRTCListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    @Override
    public void onEnterRoom(long result) {
        super.onEnterRoom(result);
        if (listener != null) listener.onEnterRoom(result);
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        super.onError(errCode, errMsg, extraInfo);
        FragmentActivity activity = activityRef.get();
        // Errors are logged only while the activity is still reachable; once it has been
        // collected, they are dropped silently.
        if (activity == null) return;
        LogUtil.dx("腾讯直播加载onError: " + errMsg + "[" + errCode + "]");
    }

    @Override
    public void onExitRoom(int reason) {
        super.onExitRoom(reason);
        if (listener != null) listener.onExitRoom(reason);
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        super.onFirstVideoFrame(userId, streamType, width, height);
        if (listener != null) listener.onFirstVideoFrame(userId, streamType, width, height);

    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
        super.onNetworkQuality(trtcQuality, arrayList);
        // A null or empty list is ignored. Otherwise only the first entry whose userId equals the
        // current account id is logged, and the loop stops there.
        if(arrayList==null||arrayList.isEmpty()) return;
        for (TRTCCloudDef.TRTCQuality item : arrayList) {
            if(TextUtils.equals(item.userId, Account.curUid())) {
                LogUtil.d("腾讯直播下行网络质量：" + item.quality);
                break;
            }
        }
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        super.onRemoteUserEnterRoom(userId);
        if (listener != null) listener.onRemoteUserEnterRoom(userId);
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        super.onRemoteUserLeaveRoom(userId, reason);
        if (listener != null) listener.onRemoteUserLeaveRoom(userId, reason);
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        super.onUserVideoAvailable(userId, available);
        if (listener != null) listener.onUserVideoAvailable(userId, available);
    }

    public void removeListener() {
        // After this, every forwarding method skips its call, since each one checks listener for
        // null.
        listener = null;
    }
}
