/*
 * Shows a registration reward dialog built from a RegisterPackage set through newInstance, with a
 * background, a coin amount and one button. Pressing the button sends a clear request, navigates
 * by URL or to a live room, and then closes the dialog.
 */
package com.dorsavik.ukaka.module.dialog

import android.os.Bundle
import android.view.View
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.dorsavik.ukaka.bean.im.RegisterPackage
import com.dorsavik.ukaka.bean.live.WaWaListInfo
import com.dorsavik.ukaka.databinding.DialogUserRegisterBinding
import com.dorsavik.ukaka.module.app.App
import com.dorsavik.ukaka.module.base.CompatDialogK
import com.dorsavik.ukaka.module.live.WaWaLiveRoomActivity
import com.dorsavik.ukaka.net.DollService
import com.dorsavik.ukaka.util.APPUtils
import com.dorsavik.ukaka.util.ImageUtil
import com.dorsavik.ukaka.util.LogUtil
import org.json.JSONObject

/**
 * 注册奖励弹出
 */
class UserRegisterCoinDialog : CompatDialogK<DialogUserRegisterBinding>() {


    companion object {

        @JvmStatic
        fun newInstance(info: RegisterPackage): UserRegisterCoinDialog {
            
            val args = Bundle()

            val fragment = UserRegisterCoinDialog()
            fragment.arguments = args
            fragment.info = info
            return fragment
        }
    }

    private lateinit var info: RegisterPackage

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // info is held in a field, not the Bundle, so an instance recreated by the system closes
        // here at once.
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        getViewBinding()?.let{ vb ->
            if (!info.coinPic.isNullOrEmpty()) {
                ImageUtil.loadImg(this, vb.ivBg, info.coinPic)
            }
            // The first reward's num is used; an empty or null rewardList, or a null num, falls
            // back to info.coin.
            val coin = info.rewardList?.firstOrNull()?.num ?: info.coin
            vb.stCoin.setLeftText(coin.toString())

            vb.ivCatch.setOnClickListener {
                // The reply is ignored and navigation doesn't wait for it.
                App.retrofit.create(DollService::class.java).clearRegAward()
                    .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                        override fun onCallback(t: BaseEntity<JSONObject>, isJsonObjectNull: Int) {

                        }
                    }.acceptNullData(true))
                // A URL wins over the room route, which needs both roomId and dollId.
                if (!info.url.isNullOrEmpty()) {
                    APPUtils.jumpUrl(context, info.url)
                } else if (!info.roomId.isNullOrEmpty() && !info.dollId.isNullOrEmpty()) {
                    val item = WaWaListInfo().apply {
                        roomId = info.roomId
                        dollId = info.dollId
                        jumpFrom = 1
                    }
                    WaWaLiveRoomActivity.start(context, item)
                } else {
                    LogUtil.dx("注册奖励弹出：没有对应的roomid,dollid,直接关闭，不跳转")
                }
                // This runs on every branch, so one press always closes the dialog.
                dismissAllowingStateLoss()

            }
        }
    }

}
