/*
 * Declares the reduced set of TRTC room, user and video callbacks that TRTCCloudImplListener
 * forwards to a screen.
 */
package com.dorsavik.ukaka.module.tencent;

/**
 * 普通的TRTCListener，简略化了一些常用的接口以及一些常用的参数
 */
public interface MyTRTCListener {
    void onEnterRoom(long result);
    void onExitRoom(int reason);
    void onFirstVideoFrame(String userId, int streamType, int width, int height);
    void onUserVideoAvailable(String userId, boolean available);
    void onRemoteUserEnterRoom(String userId);
    void onRemoteUserLeaveRoom(String userId, int reason);
}
