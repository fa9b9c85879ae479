/*
 * Joins a live room as anchor through a single shared TRTC SDK instance, shows a remote anchor's
 * video in a view, and plays a bundled asset sound only on this device. init creates the instance,
 * attaches this object as a lifecycle observer of the caller's fragment, and joins only when a
 * signature is given. The fragment's ON_DESTROY then runs leaveRoom, which stops music, exits the
 * room and destroys the instance. All callers share the object's state, and a non-null trtcCloud
 * means an earlier instance is still alive, so init keeps waiting until it is released.
 */
package com.dorsavik.ukaka.module.tencent

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.talrera.compose.util.LogUtil
import com.dorsavik.ukaka.bean.account.Account
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.live.WaWaFragment
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object TencentLiveManager : LifecycleObserver {

    private var joinSuccess: Boolean = false
    private var trtcCloud: TRTCCloud? = null
    private var audioEffectManager: TXAudioEffectManager? = null
    private var cloudImplListener: TRTCCloudImplListener? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        leaveRoom()
        LogUtil.dx("腾讯直播：退出房间，离开频道")
    }

    /**
     * 初始化并进入频道
     *
     * @param fragment 传入Fragment
     * @param roomId 房间id
     * @param sign 签名
     */
    fun init(fragment: Fragment, roomId: String, sign: String?, appId: String) {
        LogUtil.d("腾讯 TencentLiveManager init")
        // A non-null instance means an earlier session has not yet been released by leaveRoom.
        if (trtcCloud != null) {
            // 上一个实例尚未释放，稍后重试
            val waWaFragment = fragment as WaWaFragment
            // Retries every 1000 ms until leaveRoom has cleared trtcCloud. The fragment must be a
            // WaWaFragment for its handler to be used.
            waWaFragment.handler.postDelayed({ init(fragment, roomId, sign, appId) }, 1000)
            return
        }
        trtcCloud = TRTCCloud.sharedInstance(App.mContext.applicationContext)
        audioEffectManager = trtcCloud?.audioEffectManager

        // The observer is registered before the signature check, so even a session that never
        // joins has its instance destroyed when the fragment is destroyed.
        fragment.lifecycle.addObserver(this)
        if (sign.isNullOrEmpty()) return
        // The fragment must also implement MyTRTCListener.
        cloudImplListener = TRTCCloudImplListener(fragment.activity, fragment as MyTRTCListener)
        joinRoom(roomId, sign, appId)
    }

    private fun leaveRoom() {
        stopMusic()
        // cloudImplListener is only set on the path through joinRoom, so room exit and listener
        // removal happen only after a join was attempted.
        if (cloudImplListener != null) {
            joinSuccess = false
            trtcCloud?.stopLocalAudio()
            trtcCloud?.exitRoom()
            cloudImplListener?.removeListener()
            trtcCloud?.removeListener(cloudImplListener)
        }
        trtcCloud?.setListener(null)
        // Clearing the field before destroying the shared instance is what lets a pending init
        // retry go ahead.
        trtcCloud = null
        TRTCCloud.destroySharedInstance()
    }

    fun joinRoom(roomId: String, sign: String, appId: String) {
        trtcCloud?.addListener(cloudImplListener)
        val params = TRTCCloudDef.TRTCParams()
        // A non-numeric appId throws NumberFormatException here.
        params.sdkAppId = appId.toInt()
        params.userId = Account.curUid()
        params.strRoomId = roomId
        params.userSig = sign
        params.role = TRTCCloudDef.TRTCRoleAnchor
        // The anchor enters with local audio and main-stream video muted.
        trtcCloud?.muteLocalAudio(true)
        trtcCloud?.muteLocalVideo(0, true)
        trtcCloud?.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE)
        // This is set as soon as entry is requested, not when the SDK confirms it.
        joinSuccess = true
    }

    fun addAnchorVideo(userId: String?, view: TXCloudVideoView?) {
        LogUtil.dx("腾讯直播：加载主播视图")
        trtcCloud?.startRemoteView(userId, 0, view)
    }

    /**
     * Unlike leaveRoom, this keeps trtcCloud alive, so isJoinSuccess turns false only through the
     * flag and init still waits until leaveRoom runs.
     */
    fun leaveChannel(uid: String) {
        joinSuccess = false
        LogUtil.dx("腾讯直播：离开频道")
        removeLiveVideoWhenOffline(uid)
        trtcCloud?.stopLocalAudio()
        trtcCloud?.exitRoom()
        trtcCloud?.removeListener(cloudImplListener)
        trtcCloud?.setListener(null)
    }

    fun playMusic(fileName: String?) {
        // Music id 0 is used for every track, so any current track is stopped before that id is
        // reused.
        audioEffectManager?.stopPlayMusic(0)
        val musicPath = getAssetsCacheFile(fileName!!)
        val musicParam = TXAudioEffectManager.AudioMusicParam(0, musicPath)
        // With publish set to false, the sound plays on this device only and is not sent to the
        // room.
        musicParam.publish = false
        audioEffectManager?.setMusicPlayoutVolume(0, 100)
        audioEffectManager?.startPlayMusic(musicParam)
    }

    private fun removeLiveVideoWhenOffline(userId: String) {
        trtcCloud?.stopRemoteView(userId, 0)
    }

    private fun stopMusic() {
        audioEffectManager?.stopPlayMusic(0)
    }

    fun isJoinSuccess() = trtcCloud != null && joinSuccess

    private fun getAssetsCacheFile(fileName: String): String {
        // startPlayMusic takes a file path, so the asset is copied into cacheDir under the same
        // name, replacing any earlier copy.
        val cacheFile = File(App.mContext.cacheDir, fileName)
        try {
            App.mContext.assets.open(fileName).use { inputStream ->
                FileOutputStream(cacheFile).use { outputStream ->
                    val buf = ByteArray(1024)
                    var len: Int
                    // read returns -1 at end of stream, which ends the loop.
                    while (inputStream.read(buf).also { len = it } > 0) {
                        outputStream.write(buf, 0, len)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return cacheFile.absolutePath
    }
}
