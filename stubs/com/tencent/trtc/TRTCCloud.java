// Stand-in for the Tencent LiteAV / TRTC SDK: not the vendor's code; only the members this app calls.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One shared room client. It holds the room it was asked to enter, the local mute state and the
 * views given for remote users; entering and leaving are reported to the listeners on the main
 * thread. No media is sent or received, so no remote user ever appears.
 */
public class TRTCCloud {
    private static TRTCCloud sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();
    private final TXAudioEffectManager audioEffectManager;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudDef.TRTCParams roomParams;
    private int appScene;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean localAudioStopped;

    private TRTCCloud(Context context) {
        audioEffectManager = new TXAudioEffectManager(context);
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud(context.getApplicationContext());
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.listeners.clear();
            sInstance = null;
        }
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    /** Replaces all listeners with this one (none for null). */
    public void setListener(TRTCCloudListener listener) {
        listeners.clear();
        addListener(listener);
    }

    public void enterRoom(final TRTCCloudDef.TRTCParams params, int scene) {
        roomParams = params;
        appScene = scene;
        final long start = SystemClock.elapsedRealtime();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (roomParams != params) {
                    return;
                }
                long elapsed = Math.max(1, SystemClock.elapsedRealtime() - start);
                for (TRTCCloudListener listener : listeners) {
                    listener.onEnterRoom(elapsed);
                }
            }
        });
    }

    public void exitRoom() {
        if (roomParams == null) {
            return;
        }
        roomParams = null;
        remoteViews.clear();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (TRTCCloudListener listener : listeners) {
                    listener.onExitRoom(0);
                }
            }
        });
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void muteLocalVideo(int streamType, boolean mute) {
        localVideoMuted = mute;
    }

    public void stopLocalAudio() {
        localAudioStopped = true;
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        remoteViews.put(userId + "/" + streamType, view);
    }

    public void stopRemoteView(String userId, int streamType) {
        remoteViews.remove(userId + "/" + streamType);
    }
}
